/*
 * Reads this app's package name and, from the package manager, its version code and version name.
 */
package com.zenvania.xingshanle.ui.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用包名和版本
 */
public class AppUtils {

    public static String getPackageName(Context ctx) {
        return ctx.getPackageName();
    }

    public static int getVersionCode(Context ctx) {
        PackageInfo info = packageInfo(ctx);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context ctx) {
        PackageInfo info = packageInfo(ctx);
        return info == null ? "" : info.versionName;
    }

    /**
     * Looks up the app's own package with no extra flags; NameNotFoundException gives null, which
     * callers turn into 0 or an empty name.
     */
    private static PackageInfo packageInfo(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
