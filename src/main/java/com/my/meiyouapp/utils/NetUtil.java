/*
 * Request helpers: wrap a JSONObject as a UTF-8 JSON body, check connectivity through the
 * application context, and build a header value from the current time in whole seconds.
 */
package com.my.meiyouapp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.my.meiyouapp.common.BaseApplication;

import org.json.JSONObject;

import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NetUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    //请求参数转成 json 请求体
    public static RequestBody parseJson(JSONObject jsonObject) {
        return RequestBody.create(JSON, jsonObject.toString());
    }

    public static boolean isNetWorkConnected() {
        // Needs BaseApplication.appContext to be set before the first call.
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as not connected.
        return info != null && info.isConnected();
    }

    //请求头 Myencrypt：当前秒级时间戳的 MD5
    public static String getNetWorkHeader() {
        return MD5Utils.md5(String.valueOf(getSecondTimestamp(new Date())));
    }

    //秒级时间戳
    public static long getSecondTimestamp(Date date) {
        // Integer division drops the milliseconds, so 5999 ms gives 5.
        return date.getTime() / 1000;
    }
}
