/*
 * Routes permission results for MapActivity by request code: code 0 calls requestSdcardSuccess
 * when granted and requestSdcardFailed when denied, and any other code is ignored.
 */
package com.talnemex.Location;

import com.zhy.m.permission.PermissionProxy;

public class MapActivity$$PermissionProxy implements PermissionProxy<MapActivity> {


  @Override
  public void denied(final MapActivity o,  int requestCode){
    switch(requestCode){
      case 0: 
      o.requestSdcardFailed();
      break;
      default:
      break;
    }
  }

  @Override
  public void grant(final MapActivity o,  int requestCode){
    switch(requestCode){
      case 0: 
      o.requestSdcardSuccess();
      break;
      default:
      break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode){
    switch(requestCode){
      default:
      break;
    }
    // No request code asks for a rationale, so rationale has nothing to handle.
    return false;
  }

  @Override
  public void rationale(final MapActivity o,  int requestCode){
    switch(requestCode){
      default:
      break;
    }
  }
}
