/*
 * Adjusts the status bar of an activity's window by editing the system UI flags on the decor view.
 */
package com.my.meiyouapp.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

public class StateUtils {

    /**
     * 设置状态栏
     *
     * @param translucent 内容是否延伸到透明状态栏下
     * @param darkText    状态栏是否用深色文字
     */
    public static void setStatusBar(Activity activity, boolean translucent, boolean darkText) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // Starts from the current flags, so bits set elsewhere survive.
        int flags = decorView.getSystemUiVisibility();
        if (translucent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clears only the light-status-bar bit, which brings back light text. When translucent
            // is false, the layout flags and the bar colour stay as they were.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
