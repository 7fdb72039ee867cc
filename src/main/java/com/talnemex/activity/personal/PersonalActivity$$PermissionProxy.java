/*
 * Forwards runtime-permission outcomes from MPermissions to PersonalActivity by request code. Code
 * 0 goes to the storage callbacks and code 1 to the camera callbacks. Other codes do nothing, and
 * needShowRationale returns false for every code.
 */
package com.talnemex.activity.personal;

import com.zhy.m.permission.PermissionProxy;

public class PersonalActivity$$PermissionProxy implements PermissionProxy<PersonalActivity> {
	@Override
	public boolean needShowRationale(int requestCode) {
		return false;
	}
	@Override
	public void grant(PersonalActivity source, int requestCode) {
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
	public void denied(PersonalActivity source, int requestCode) {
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
	public void rationale(PersonalActivity source, int requestCode) {
		
	}
}
