/*
 * Holds a submitted bank and identity record together with the list of banks to choose from.
 * BankInfoBean carries a state and a remark next to the account details (bank, number, holder,
 * phone, branch, identity card number). It also carries the addresses of uploaded images: both
 * sides of an identity card, a bank card, an agent photo and three store photos. BankListBean
 * pairs a bank name with its id. Every value is a string read through a getter, and neither class
 * has setters.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class UploadCertificate {
    private BankInfoBean bank_info;
    private List<BankListBean> bank_list;

    public BankInfoBean getBank_info() {
        return bank_info;
    }

    public List<BankListBean> getBank_list() {
        return bank_list;
    }

    /**
     * State and remark are plain strings, and no value of state is checked or mapped in this
     * class.
     */
    public static class BankInfoBean {
        private String state;
        private String remark;
        private String bank_name;
        private String bank_no;
        private String bank_user;
        private String phone;
        private String branch_bank_name;
        private String bank_idcard;
        private String idcard_front;
        private String idcard_back;
        private String bankcard_img_url;
        private String agent_img_url;
        private String store_outer_img_url;
        private String store_counter_img_url;
        private String store_inner_img_url;

        public String getState() {
            return state;
        }

        public String getRemark() {
            return remark;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_no() {
            return bank_no;
        }

        public String getBank_user() {
            return bank_user;
        }

        public String getPhone() {
            return phone;
        }

        public String getBranch_bank_name() {
            return branch_bank_name;
        }

        public String getBank_idcard() {
            return bank_idcard;
        }

        public String getIdcard_front() {
            return idcard_front;
        }

        public String getIdcard_back() {
            return idcard_back;
        }

        public String getBankcard_img_url() {
            return bankcard_img_url;
        }

        public String getAgent_img_url() {
            return agent_img_url;
        }

        public String getStore_outer_img_url() {
            return store_outer_img_url;
        }

        public String getStore_counter_img_url() {
            return store_counter_img_url;
        }

        public String getStore_inner_img_url() {
            return store_inner_img_url;
        }
    }

    /**
     * The bank id is a string, not a number, so callers compare it as text.
     */
    public static class BankListBean {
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
