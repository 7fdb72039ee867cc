/*
 * Routes permission results for OpenShopTwoActivity by request code: code 0 goes to the storage
 * callbacks and code 1 to the camera callbacks, and any other code does nothing.
 */
package com.talnemex.activity.menu.OpenShopStep;

import com.zhy.m.permission.PermissionProxy;

public class OpenShopTwoActivity$$PermissionProxy implements PermissionProxy<OpenShopTwoActivity>
{
    @Override
    public void grant(OpenShopTwoActivity source, int requestCode) {
                switch (requestCode) {
              case 0: source.requestSdcardSuccess(); break;
              case 1: source.requestCameraSuccess(); break;
              }

    }

    @Override
    public void denied(OpenShopTwoActivity source, int requestCode) {
                switch (requestCode) {
              case 0: source.requestSdcardFailed(); break;
              case 1: source.requestCameraFailed(); break;
              }

    }

    /**
     * Empty, so nothing extra runs when a rationale would be due.
     */
    @Override
    public void rationale(OpenShopTwoActivity source, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
       // Returning false for every code means a rationale is never requested before asking again.
       return false;
    }

}
