// Stand-in for MPermissions (com.zhy.m.permission): requests through the platform and routes the
// outcome to the checked-in X$$PermissionProxy of the activity, found by class name.
package com.zhy.m.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class MPermissions {
    private static final String SUFFIX = "$$PermissionProxy";

    /**
     * Asks the platform for the permissions not yet granted. When all are granted already, the
     * grant method for requestCode runs at once.
     */
    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        List<String> denied = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            findProxy(activity).grant(activity, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), requestCode);
        }
    }

    /**
     * Calls grant when every result is granted, denied otherwise (also for an empty result, which
     * means the request was cancelled).
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            findProxy(activity).grant(activity, requestCode);
        } else {
            findProxy(activity).denied(activity, requestCode);
        }
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Object> findProxy(Object source) {
        String name = source.getClass().getName() + SUFFIX;
        try {
            return (PermissionProxy<Object>) Class.forName(name).newInstance();
        } catch (Exception e) {
            throw new RuntimeException("can not find " + name, e);
        }
    }
}
