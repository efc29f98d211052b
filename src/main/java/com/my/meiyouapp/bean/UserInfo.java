/*
 * Holds the signed-in user's details as strings: two tokens, an id, phone, name, avatar and
 * amount. AccountInfo.saveUserInfo copies each of the seven getters into preferences under its own
 * key.
 */
package com.my.meiyouapp.bean;

public class UserInfo {
    private String user_token;
    private String login_token;
    private String user_id;
    private String phone;
    private String name;
    private String avatar;
    private String amount;

    public String getUser_token() {
        return user_token;
    }

    public String getLogin_token() {
        return login_token;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAmount() {
        return amount;
    }
}
