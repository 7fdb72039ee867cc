/*
 * Routes permission results for ShopLocationActivity: request code 0 goes to its grant or denied
 * handler, other codes are ignored, and no rationale handling exists.
 */
package com.talnemex.activity.menu.OpenShopStep;

import com.zhy.m.permission.PermissionProxy;

public class ShopLocationActivity$$PermissionProxy implements PermissionProxy<ShopLocationActivity> {
  @Override
  public void grant(ShopLocationActivity source, int requestCode) {
    switch (requestCode) {
      case 0:
        source.requestSdcardSuccess();
        break;
    }
  }

  @Override
  public void denied(ShopLocationActivity source, int requestCode) {
    switch (requestCode) {
      case 0:
        source.requestSdcardFailed();
        break;
    }
  }

  @Override
  public void rationale(ShopLocationActivity source, int requestCode) {
    switch (requestCode) {
      default:
        break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    // Every request code falls through to false, so no code asks for a rationale.
    switch (requestCode) {
      default:
        break;
    }
    return false;
  }
}
