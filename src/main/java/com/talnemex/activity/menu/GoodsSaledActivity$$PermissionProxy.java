/*
 * Routes runtime-permission results for GoodsSaledActivity by request code. Code 0, which
 * selectPic uses for the storage request, calls requestSdcardSuccess when granted and
 * requestSdcardFailed when denied, and other codes are ignored.
 */
package com.talnemex.activity.menu;

import com.zhy.m.permission.PermissionProxy;

public class GoodsSaledActivity$$PermissionProxy implements PermissionProxy<GoodsSaledActivity> {
    @Override
    public void grant(GoodsSaledActivity target, int requestCode) {
        switch (requestCode) {
            case 0 : {
                target.requestSdcardSuccess();
                break;
            }

            default: {
                break;
            }
        }
    }

    @Override
    public void denied(GoodsSaledActivity target, int requestCode) {
        switch (requestCode) {
            case 0 : {
                target.requestSdcardFailed();
                break;
            }

            default: {
                break;
            }
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Reports that no rationale is needed for any request code.
        return false;
    }

    @Override
    public void rationale(GoodsSaledActivity target, int requestCode) {
    }
}
