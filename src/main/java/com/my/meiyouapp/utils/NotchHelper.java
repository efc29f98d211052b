/*
 * Detects display notches in three ways: a platform API-level check, vendor checks for older
 * systems done through reflection, and a notch height that falls back to the status bar height.
 * Every reflective lookup goes through invoke. invoke turns any failure into null, so a missing
 * vendor class reads as no notch.
 */
package com.my.meiyouapp.utils;

import android.content.Context;
import android.os.Build;

public class NotchHelper {

    //9.0以上系统自带刘海接口
    public static boolean isSupportVersionP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    //9.0以下厂商的刘海屏：华为、OPPO、VIVO
    public static boolean has3rdNotch(Context context) {
        // Any one of the three checks is enough. A null from invoke is not TRUE, so a class that
        // is absent counts as no.
        return Boolean.TRUE.equals(invoke(context, "com.huawei.android.util.HwNotchSizeUtil", "hasNotchInScreen"))
                || context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism")
                || Boolean.TRUE.equals(invoke(context, "android.util.FtFeature", "isFeatureSupport", 0x20));
    }

    //刘海高度：华为取厂商接口，其它按状态栏高度
    public static int get3rdSafeInsetHeight(Context context) {
        Object size = invoke(context, "com.huawei.android.util.HwNotchSizeUtil", "getNotchSize");
        if (size instanceof int[]) {
            // The height is the second element of the returned array.
            return ((int[]) size)[1];
        }
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Zero when the platform defines no such dimen resource.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    private static Object invoke(Context context, String className, String method, int... args) {
        try {
            Class<?> clazz = context.getClassLoader().loadClass(className);
            if (args.length == 0) {
                // The method is called as a static one; Method.invoke ignores the receiver
                // argument for static methods.
                return clazz.getMethod(method).invoke(clazz);
            }
            // Only the first extra argument is passed, as an int parameter.
            return clazz.getMethod(method, int.class).invoke(clazz, args[0]);
        } catch (Exception e) {
            return null;
        }
    }
}
