/*
 * Holds one page of score entries: a total sign score, a page count and a list of TotalInfo rows,
 * each row giving a score type, a date and a changed amount, all kept as strings.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class TotalList {
    private String total_sign_score;
    private List<TotalInfo> list;
    private int page_count;

    public String getTotal_sign_score() {
        return total_sign_score;
    }

    public List<TotalInfo> getList() {
        return list;
    }

    public int getPage_count() {
        return page_count;
    }

    public static class TotalInfo {
        private String score_type;
        private String date;
        private String change_score;

        public String getScore_type() {
            return score_type;
        }

        public String getDate() {
            return date;
        }

        public String getChange_score() {
            return change_score;
        }
    }
}
