/*
 * Holds one feedback record: its content, the mobile number given, and the reply content, all
 * read-only strings.
 */
package com.my.meiyouapp.bean;

public class FeedbackDemo {
    private String content;
    private String mobile;
    private String reply_content;

    public String getContent() {
        return content;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReply_content() {
        return reply_content;
    }
}
