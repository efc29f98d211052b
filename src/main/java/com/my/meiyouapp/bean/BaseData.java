/*
 * Generic envelope for a response: a code string, a message and a payload of type T, all
 * read-only.
 */
package com.my.meiyouapp.bean;

public class BaseData<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
