/*
 * Holds a phone number, a user token and a real name, all strings read through getters only.
 */
package com.my.meiyouapp.bean;

public class VerifyAgentInfo {
    private String phone;
    private String user_token;
    private String realname;

    public String getPhone() {
        return phone;
    }

    public String getUser_token() {
        return user_token;
    }

    public String getRealname() {
        return realname;
    }
}
