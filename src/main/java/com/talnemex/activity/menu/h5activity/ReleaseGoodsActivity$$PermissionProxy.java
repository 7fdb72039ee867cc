/*
 * Routes permission results back into ReleaseGoodsActivity by request code. Code 0 is the storage
 * request and code 1 is the camera request. Any other code is ignored, and no rationale is ever
 * shown.
 */
package com.talnemex.activity.menu.h5activity;

import com.zhy.m.permission.PermissionProxy;

public class ReleaseGoodsActivity$$PermissionProxy implements PermissionProxy<ReleaseGoodsActivity> {

    @Override
    public void grant(ReleaseGoodsActivity source, int requestCode) {
        // A grant for code 0 starts picking or capturing a picture. A grant for code 1 calls a
        // method with an empty body.
        switch (requestCode) {
            case 0:
                source.requestSdcardSuccess();
                break;
            case 1:
                source.requestCameraSuccess();
                break;
            default:
                break;
        }

        }

    @Override
    public void denied(ReleaseGoodsActivity source, int requestCode) {
        switch (requestCode) {
            case 0:
                source.requestSdcardFailed();
                break;
            case 1:
                source.requestCameraFailed();
                break;
            default:
                break;
        }



        }

    @Override
	public void rationale(ReleaseGoodsActivity source, int requestCode) { }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Returning false for every code means rationale() is never reached.
        return false;
    }


}
