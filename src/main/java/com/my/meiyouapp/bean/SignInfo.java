/*
 * Holds continue_number_days as text and a list of SignDate entries, each carrying one day string.
 * SignDate is a non-static inner class, so create it through an instance with signInfo.new
 * SignDate().
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class SignInfo {
    private String continue_number_days;
    private List<SignDate> list;

    public String getContinue_number_days() {
        return continue_number_days;
    }

    public void setContinue_number_days(String continue_number_days) {
        this.continue_number_days = continue_number_days;
    }

    public List<SignDate> getList() {
        return list;
    }

    public void setList(List<SignDate> list) {
        this.list = list;
    }

    public class SignDate {
        private String day;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }
    }
}
