/*
 * Holds the user's bank cards with an auth status, a settings URL and a phone number. Each card
 * gives a bank name, card number and id.
 */
package com.my.meiyouapp.bean;

import java.io.Serializable;
import java.util.List;

public class MyBankCardListInfo {
    private List<ListBean> list;
    /**
     * Status is a string returned as is; no check on it happens here.
     */
    private String allinpay_auth_status;
    private String app_allinpay_set_url;
    private String phone;

    public List<ListBean> getList() {
        return list;
    }

    public String getAllinpay_auth_status() {
        return allinpay_auth_status;
    }

    public String getApp_allinpay_set_url() {
        return app_allinpay_set_url;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Serializable, so one card can be passed as an Intent extra without its wrapper.
     */
    public static class ListBean implements Serializable {
        private String bank_name;
        private String bank_no;
        private String bank_info_id;

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_no() {
            return bank_no;
        }

        public String getBank_info_id() {
            return bank_info_id;
        }
    }
}
