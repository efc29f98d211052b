/*
 * Reads and writes the login state and the signed-in user's details through SPUtils, each under a
 * fixed key. Most methods take an SPUtils so the caller chooses the store, while saveUserInfo and
 * clearUserInfo get it from a Context themselves. saveUserInfo is the only writer of the seven
 * user fields, and clearUserInfo removes six of them, keeping the phone. The login flag is set
 * separately through setUserLogin.
 */
package com.my.meiyouapp.common;

import android.content.Context;

import com.my.meiyouapp.bean.UserInfo;
import com.my.meiyouapp.utils.SPUtils;

public class AccountInfo {

    /**
     * Keys for the stored values; a reader and a writer must use the same key, or the read falls
     * back to its default.
     */
    private static final String IS_LOGIN = "is_login";
    private static final String IS_LOOK = "is_look";
    private static final String NOTCH_HEIGHT = "notch_height";
    private static final String USER_TOKEN = "user_token";
    private static final String LOGIN_TOKEN = "login_token";
    private static final String USER_ID = "user_id";
    private static final String PHONE = "phone";
    private static final String NAME = "name";
    private static final String AVATAR = "avatar";
    private static final String AMOUNT = "amount";

    /**
     * Passes false as the default, so a flag that was never written reads as logged out.
     */
    public static boolean isUserLogin(SPUtils sp) {
        return sp.getBoolean(IS_LOGIN, false);
    }

    public static void setUserLogin(SPUtils sp, boolean isLogin) {
        sp.putBoolean(IS_LOGIN, isLogin);
    }

    //是否已看过用户协议
    public static boolean isUserLook(SPUtils sp) {
        return sp.getBoolean(IS_LOOK, false);
    }

    public static int getNotchHeight(SPUtils sp, int defValue) {
        return sp.getInt(NOTCH_HEIGHT, defValue);
    }

    public static void saveNotchHeight(SPUtils sp, int height) {
        sp.putInt(NOTCH_HEIGHT, height);
    }

    /**
     * Copies all seven UserInfo values but leaves the login flag alone, so callers still set it
     * with setUserLogin.
     */
    public static void saveUserInfo(Context context, UserInfo userInfo) {
        SPUtils sp = SPUtils.getInstance(context);
        sp.putString(USER_TOKEN, userInfo.getUser_token());
        sp.putString(LOGIN_TOKEN, userInfo.getLogin_token());
        sp.putString(USER_ID, userInfo.getUser_id());
        sp.putString(PHONE, userInfo.getPhone());
        sp.putString(NAME, userInfo.getName());
        sp.putString(AVATAR, userInfo.getAvatar());
        sp.putString(AMOUNT, userInfo.getAmount());
    }

    //退出登录：手机号保留，登录页回填用
    public static void clearUserInfo(Context context) {
        SPUtils.getInstance(context).remove(USER_TOKEN, LOGIN_TOKEN, USER_ID, NAME, AVATAR, AMOUNT);
    }

    /**
     * Both token getters pass an empty default, so a key removed by clearUserInfo gives that
     * default instead of the old token.
     */
    public static String getUserToken(SPUtils sp) {
        return sp.getString(USER_TOKEN, "");
    }

    public static String getLoginToken(SPUtils sp) {
        return sp.getString(LOGIN_TOKEN, "");
    }

    public static String getUserPhone(SPUtils sp) {
        return sp.getString(PHONE, "");
    }

    public static String getUserId(SPUtils sp, String defValue) {
        return sp.getString(USER_ID, defValue);
    }

    public static String getName(SPUtils sp, String defValue) {
        return sp.getString(NAME, defValue);
    }

    public static String getAvatar(SPUtils sp, String defValue) {
        return sp.getString(AVATAR, defValue);
    }

    public static String getAmount(SPUtils sp, String defValue) {
        return sp.getString(AMOUNT, defValue);
    }
}
