/*
 * Routes MainActivity permission results by request code: for code 0 a grant calls
 * requestLocationSuccess, a denial calls requestLocationFailed, and rationale does nothing. Other
 * codes are ignored, and needShowRationale returns false for every code, so no rationale step is
 * ever asked for.
 */
package com.talnemex.activity;

import com.zhy.m.permission.PermissionProxy;

public class MainActivity$$PermissionProxy implements PermissionProxy<MainActivity> {


  @Override
  public void grant(MainActivity source, int requestCode) {
    switch (requestCode) {
      case 0:
        source.requestLocationSuccess();
        break;
      default:
        break;
    }
  }

  @Override
  public void denied(MainActivity source, int requestCode) {
    switch (requestCode) {
      case 0:
        source.requestLocationFailed();
        break;
      default:
        break;
    }
  }

  @Override
  public void rationale(MainActivity source, int requestCode) {
    switch (requestCode) {
      case 0:
        break;
      default:
        break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
      case 0:
        return false;
      default:break;
    }
    return false;
  }
}
