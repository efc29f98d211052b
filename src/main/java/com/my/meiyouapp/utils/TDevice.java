/*
 * Device helpers: converts dp to pixels using the display density, and reads this app's installed
 * version code.
 */
package com.my.meiyouapp.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class TDevice {

    public static float dp2px(Context context, float dp) {
        // For example, 8 dp at density 2.0 gives 16.0 px; the result is not rounded.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    //已安装的 versionCode，取不到时为 0
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
