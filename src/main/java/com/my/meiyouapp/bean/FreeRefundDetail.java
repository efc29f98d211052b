/*
 * Groups a return address with two nested records. The first holds the order's goods name,
 * quantity, price, payment type and image. The second holds the refund itself: amount, current and
 * prior states, reasons, three times, a refund number and a remark. The two records are
 * independent objects filled separately, so either may be null while the other is set. Every
 * value, including amounts, quantities and times, is a string, so formatting and parsing are left
 * to the caller.
 */
package com.my.meiyouapp.bean;

public class FreeRefundDetail {

    private String return_address;
    private OrdersInfoBean orders_info;
    /**
     * Null until set; code that reads the refund record must check it separately from orders_info.
     */
    private RefundReturnInfoBean refund_return_info;

    public String getReturn_address() {
        return return_address;
    }

    public void setReturn_address(String return_address) {
        this.return_address = return_address;
    }

    public OrdersInfoBean getOrders_info() {
        return orders_info;
    }

    public void setOrders_info(OrdersInfoBean orders_info) {
        this.orders_info = orders_info;
    }

    public RefundReturnInfoBean getRefund_return_info() {
        return refund_return_info;
    }

    public void setRefund_return_info(RefundReturnInfoBean refund_return_info) {
        this.refund_return_info = refund_return_info;
    }

    /**
     * The order line under refund; number is a string, so a quantity such as "2" must be parsed
     * before it is multiplied by the price string, for example 2 × "15.00" gives 30.00.
     */
    public static class OrdersInfoBean {

        private String goods_name;
        private String number;
        private String goods_price;
        /**
         * Payment type as raw text; its allowed values are not defined in this class.
         */
        private String paytype;
        private String originimage;

        public String getOriginimage() {
            return originimage;
        }

        public void setOriginimage(String originimage) {
            this.originimage = originimage;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }
    }

    /**
     * Refund record holding both a current state and a prior state, each with its own time, so one
     * object carries two stages at once; neither state is validated here.
     */
    public static class RefundReturnInfoBean {

        private String refund_amount;
        private String refund_state;
        /**
         * Three separate time strings are stored as given, with no format or order enforced, so a
         * verify time earlier than the request time would pass unchanged.
         */
        private String time;
        private String verify_time;
        private String prior_time;
        private String refund_no;
        private String return_reason;
        private String prior_state;
        /**
         * Refund type is raw text; which types exist is not defined in this class.
         */
        private String refund_type;
        /**
         * Remark attached to verification; it reads null when absent, like every other field here.
         */
        private String verify_remark;

        public String getVerify_remark() {
            return verify_remark;
        }

        public void setVerify_remark(String verify_remark) {
            this.verify_remark = verify_remark;
        }

        public String getRefund_type() {
            return refund_type;
        }

        public void setRefund_type(String refund_type) {
            this.refund_type = refund_type;
        }

        public String getPrior_state() {
            return prior_state;
        }

        public void setPrior_state(String prior_state) {
            this.prior_state = prior_state;
        }

        public String getPrior_time() {
            return prior_time;
        }

        public void setPrior_time(String prior_time) {
            this.prior_time = prior_time;
        }

        public String getReturn_reason() {
            return return_reason;
        }

        public void setReturn_reason(String return_reason) {
            this.return_reason = return_reason;
        }

        public String getRefund_no() {
            return refund_no;
        }

        public void setRefund_no(String refund_no) {
            this.refund_no = refund_no;
        }

        public String getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(String refund_amount) {
            this.refund_amount = refund_amount;
        }

        public String getRefund_state() {
            return refund_state;
        }

        public void setRefund_state(String refund_state) {
            this.refund_state = refund_state;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getVerify_time() {
            return verify_time;
        }

        public void setVerify_time(String verify_time) {
            this.verify_time = verify_time;
        }
    }
}
