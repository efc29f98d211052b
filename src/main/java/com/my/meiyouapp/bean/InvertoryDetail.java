/*
 * Holds one page of stock change records, the total page count, and totals of units in and out.
 * Each record has a description, a change quantity and a time, all strings.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class InvertoryDetail {
    private List<ListBean> list;
    private int page_count;
    private TotalInfoBean total_info;

    public List<ListBean> getList() {
        return list;
    }

    public int getPage_count() {
        return page_count;
    }

    public TotalInfoBean getTotal_info() {
        return total_info;
    }

    public static class TotalInfoBean {
        /**
         * Both totals are strings kept apart from the records; they are not summed here from the
         * page's change_qty values.
         */
        private String total_in_num;
        private String total_out_num;

        public String getTotal_in_num() {
            return total_in_num;
        }

        public String getTotal_out_num() {
            return total_out_num;
        }
    }

    public static class ListBean {
        private String description;
        private String change_qty;
        private String create_time;

        public String getDescription() {
            return description;
        }

        public String getChange_qty() {
            return change_qty;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
