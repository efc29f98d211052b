/*
 * Stores the application context in a static field when the process starts, so code without its
 * own Context can reach it.
 */
package com.my.meiyouapp.common;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {

    //全局上下文，网络请求的缓存目录和网络状态判断要用
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
