/*
 * Routes permission results for OrderRecordActivity by request code. Code 0 goes to the storage
 * callbacks and code 1 to the camera callbacks, and any other code does nothing. No request code
 * ever asks for a rationale, and the rationale callback is empty.
 */
package com.talnemex.activity.menu.h5activity;

import com.zhy.m.permission.PermissionProxy;

public class OrderRecordActivity$$PermissionProxy implements PermissionProxy<OrderRecordActivity> {

    @Override
    public void grant(OrderRecordActivity source, int requestCode) {
        // The case labels match the @PermissionGrant and @PermissionDenied values that are
        // declared on the activity's methods.
        switch (requestCode) {
                case 0:
                source.requestSdcardSuccess();
                break;
                case 1:
                source.requestCameraSuccess();
                break;
        }
    }

    @Override
    public void denied(OrderRecordActivity source, int requestCode) {
        switch (requestCode) {
                case 0:
                source.requestSdcardFailed();
                break;
                case 1:
                source.requestCameraFailed();
                break;
        }
    }

    @Override
    public void rationale(OrderRecordActivity source, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Both known codes return false, as does the fallback.
        switch (requestCode) {
                case 0:
                return false;
                case 1:
                return false;
        }
        return false;
    }
}
