/*
 * Pairs a list of help entries with a list of FeedbackDemo records, so both can be read from one
 * object.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class Feedback {
    private List<HelpListBean> help_list;
    private List<FeedbackDemo> feedback_list;

    public List<HelpListBean> getHelp_list() {
        return help_list;
    }

    public List<FeedbackDemo> getFeedback_list() {
        return feedback_list;
    }

    /**
     * Each help entry is just a title and its content, both strings.
     */
    public static class HelpListBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
