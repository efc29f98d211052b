/*
 * Holds one page of FeedbackDemo records and the total page count, which reads 0 until assigned.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class FeedbackList {
    private List<FeedbackDemo> list;
    private int page_count;

    public List<FeedbackDemo> getList() {
        return list;
    }

    public int getPage_count() {
        return page_count;
    }
}
