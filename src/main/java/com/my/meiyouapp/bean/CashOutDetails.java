/*
 * Holds a total amount and a list of cash-out records. Each record has a description, a time, an
 * amount, a state description and a remark, all strings.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class CashOutDetails {
    /**
     * A string, not a number. It is not recomputed from the entries' amounts and is returned
     * exactly as stored.
     */
    private String total_amount;
    private List<ListBean> list;

    public String getTotal_amount() {
        return total_amount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String description;
        private String create_time;
        private String amount;
        private String state_desc;
        private String remark;

        public String getDescription() {
            return description;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getAmount() {
            return amount;
        }

        public String getState_desc() {
            return state_desc;
        }

        public String getRemark() {
            return remark;
        }
    }
}
