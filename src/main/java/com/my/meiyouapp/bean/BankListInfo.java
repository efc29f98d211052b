/*
 * Wraps a list of banks, each given only by a name and an id string.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class BankListInfo {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Both fields are read-only strings; nothing here assigns them.
     */
    public static class ListBean {
        private String bank_name;
        private String bank_id;

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_id() {
            return bank_id;
        }
    }
}
