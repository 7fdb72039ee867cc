/*
 * Routes runtime-permission results for GoodsSaled1Activity to its handler methods by request
 * code: 0 goes to the storage callbacks and 1 to the camera callbacks, whether granted or denied,
 * and any other code is ignored. rationale has an empty body.
 */
package com.talnemex.activity.menu;

import com.zhy.m.permission.PermissionProxy;

public class GoodsSaled1Activity$$PermissionProxy implements PermissionProxy<GoodsSaled1Activity> {
    @Override
    public void grant(GoodsSaled1Activity target, int requestCode) {
        switch (requestCode) {
            case 0 : {
                target.requestSdcardSuccess();
                break;
            }
            case 1 : {
                target.requestCameraSuccess();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void denied(GoodsSaled1Activity target, int requestCode) {
        switch (requestCode) {
            case 0 : {
                target.requestSdcardFailed();
                break;
            }
            case 1 : {
                target.requestCameraFailed();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Returning false for every request code reports that no rationale step is needed.
        return false;
    }

    @Override
    public void rationale(GoodsSaled1Activity target, int requestCode) {
    }
}
