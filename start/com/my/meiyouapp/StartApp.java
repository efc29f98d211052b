/*
 * Opens the activity the manifest names as launcher, waits until Robolectric records a dialog,
 * then prints the app and activity class names, the server's base URL, and the text visible on the
 * screen and in the dialog.
 */
package com.my.meiyouapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * 启动命令（见 README 的 Start）：在本机回环地址上启动后台替身服务，像点桌面图标那样按清单打开启动页
 * （BaseApplication 由 Robolectric 按清单创建），打印屏幕上可见的文字。
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is taken from the launch intent's component, so a change of launcher activity
        // in the manifest needs no change here.
        Activity a = start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null); // 用户协议从替身服务取到后弹出
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("[start] " + app.getClass().getName() + " / " + a.getClass().getName() + ", shop stand-in at " + server.baseUrl());
        System.out.println("[start] screen: " + texts(a.getWindow().getDecorView()));
        System.out.println("[start] dialog: " + texts(d.getWindow().getDecorView()));
    }
}
