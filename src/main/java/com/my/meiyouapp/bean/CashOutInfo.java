/*
 * Gathers the figures for a withdrawal: a minimum amount, available balances, a fee rate, timing
 * text, a discount and a list of bank accounts. Every amount except the fee rate is held as a
 * string, so callers parse it before doing any arithmetic. The bank list is a mutable list of
 * nested entries, each with a bank name, a card number and an id. Its getter returns the stored
 * list itself, so a caller that edits that list changes this object's state.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class CashOutInfo {

    private String min_amount;
    private String tips;
    private String profit_amount_available;
    /**
     * A second form of the available amount, kept beside the first; the class does not relate the
     * two, so the caller decides which one to display or compute with.
     */
    private String profit_amount_available_real;
    /**
     * The only primitive field, so it reads 0.0 rather than null when no value was ever set, and
     * callers cannot tell an unset rate from a real rate of zero.
     */
    private double service_charge_rate;
    private String withdraw_time_desc;
    /**
     * Indicator kept as raw text; the values it may take are not checked here.
     */
    private String is_withdraw;
    /**
     * Discount type and amount are separate strings with no check that they agree, so an amount
     * may be set while the type is null.
     */
    private String discount_type;
    private String discount_amount;
    /**
     * Null until set; a missing list and an empty list are distinct states that callers must
     * handle separately.
     */
    private List<BankInfoListBean> bank_info_list;

    public String getMin_amount() {
        return min_amount;
    }

    public void setMin_amount(String min_amount) {
        this.min_amount = min_amount;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getProfit_amount_available() {
        return profit_amount_available;
    }

    public void setProfit_amount_available(String profit_amount_available) {
        this.profit_amount_available = profit_amount_available;
    }

    public String getProfit_amount_available_real() {
        return profit_amount_available_real;
    }

    public void setProfit_amount_available_real(String profit_amount_available_real) {
        this.profit_amount_available_real = profit_amount_available_real;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(String discount_type) {
        this.discount_type = discount_type;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
    }

    public double getService_charge_rate() {
        return service_charge_rate;
    }

    public void setService_charge_rate(double service_charge_rate) {
        this.service_charge_rate = service_charge_rate;
    }

    public String getWithdraw_time_desc() {
        return withdraw_time_desc;
    }

    public void setWithdraw_time_desc(String withdraw_time_desc) {
        this.withdraw_time_desc = withdraw_time_desc;
    }

    public String getIs_withdraw() {
        return is_withdraw;
    }

    public void setIs_withdraw(String is_withdraw) {
        this.is_withdraw = is_withdraw;
    }

    public List<BankInfoListBean> getBank_info_list() {
        return bank_info_list;
    }

    public void setBank_info_list(List<BankInfoListBean> bank_info_list) {
        this.bank_info_list = bank_info_list;
    }

    /**
     * One bank entry; its id is a string rather than a number, so it is compared and passed on as
     * text.
     */
    public static class BankInfoListBean {

        private String bank_name;
        private String bank_no;
        private String bank_info_id;

        public String getBank_no() {
            return bank_no;
        }

        public void setBank_no(String bank_no) {
            this.bank_no = bank_no;
        }

        public String getBank_info_id() {
            return bank_info_id;
        }

        public void setBank_info_id(String bank_info_id) {
            this.bank_info_id = bank_info_id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }
    }
}
