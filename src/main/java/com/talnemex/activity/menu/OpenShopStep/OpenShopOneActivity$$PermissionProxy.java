/*
 * Routes each permission result for OpenShopOneActivity by request code. Code 0 (the storage
 * request) calls the sdcard success or failure handler, and code 1 (the camera request) calls the
 * camera one. Any other code is ignored.
 */
package com.talnemex.activity.menu.OpenShopStep;

import com.zhy.m.permission.PermissionProxy;

public class OpenShopOneActivity$$PermissionProxy implements PermissionProxy<OpenShopOneActivity> {
  @Override
  public void grant(OpenShopOneActivity source, int requestCode) {
    switch(requestCode) {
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
  public void denied(OpenShopOneActivity source, int requestCode) {
    switch(requestCode) {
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
  public void rationale(OpenShopOneActivity source, int requestCode) {

  }

  @Override
  public boolean needShowRationale(int requestCode) {
    // No request code ever asks for a rationale, so rationale above is never needed and stays
    // empty.
    return false;
  }
}
