/*
 * Reads the installed package's version name and version code from the package manager. A failed
 * lookup gives an empty name or a code of 0 instead.
 */
package com.talnemex.upgrade;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version, for the update check.
 */
public class AppInforUtils {

    /**
     * 版本名称（versionName）
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * 版本号（versionCode）
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Looks up this app's own package with flags 0, since only the version fields are
            // read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
