/*
 * Routes permission results for MyShopDetailActivity by request code. Code 0 goes to the sdcard
 * success or failure handler and code 1 to the camera ones, while any other code is ignored. A
 * rationale is never requested, so rationale() is never needed.
 */
package com.talnemex.activity.menu.h5activity;

import com.zhy.m.permission.PermissionProxy;

public class MyShopDetailActivity$$PermissionProxy implements PermissionProxy<MyShopDetailActivity>
{
  @Override
  public void grant(MyShopDetailActivity source, int requestCode)
  {
    switch (requestCode) {
    default:
      break;
    case 0:
      source.requestSdcardSuccess();
      break;
    case 1:
      source.requestCameraSuccess();
    }
  }

  @Override
  public void denied(MyShopDetailActivity source, int requestCode)
  {
    switch (requestCode) {
    default:
      break;
    case 0:
      source.requestSdcardFailed();
      break;
    case 1:
      source.requestCameraFailed();
    }
  }

  @Override
  public void rationale(MyShopDetailActivity source, int requestCode)
  {
  }

  @Override
  public boolean needShowRationale(int requestCode)
  {
    // Always false, so the permission library asks directly and never calls rationale() first.
    return false;
  }
}
