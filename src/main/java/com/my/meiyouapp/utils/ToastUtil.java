/*
 * Shows short toasts, with an optional screen gravity.
 */
package com.my.meiyouapp.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastMessage(Context context, String message, int gravity) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // Zero x and y offsets put the toast exactly at the gravity position; for example,
        // Gravity.CENTER shows it mid-screen.
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
