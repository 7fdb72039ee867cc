/*
 * Routes permission results for request code 0 to the login screen's annotated grant and denial
 * handlers and ignores every other code; the permission library calls it from the screen's result
 * callback.
 */
package com.talnemex.activity.login;

import com.zhy.m.permission.PermissionProxy;

public class LoginActivity$$PermissionProxy implements PermissionProxy<LoginActivity> {

    @Override
    public void grant(LoginActivity source, int requestCode) {
        switch (requestCode) {
            // Code 0 is the code LoginActivity passes when it requests the phone-state permission.
            case 0:
                source.requestLocationSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(LoginActivity source, int requestCode) {
        switch (requestCode) {
            case 0:
                source.requestLocationFailed();
                break;
            default:
                break;
        }
    }

    @Override
    public void rationale(LoginActivity source, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Returning false means rationale() is never invoked for any code.
        return false;
    }
}
