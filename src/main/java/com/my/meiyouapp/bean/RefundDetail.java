/*
 * Groups four parts: a HeaderArrBean, an OrdersInfoBean, a RefundReturnInfoBean, and a type string
 * with two string lists. Each part is set and read on its own, and any of them may be null when
 * not supplied. Only sequence and work_flow are primitive ints, reading 0 when unset; every other
 * leaf value is a String.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class RefundDetail {


    /**
     * header_arr holds one HeaderArrBean object, not a list.
     */
    private HeaderArrBean header_arr;
    private OrdersInfoBean orders_info;
    private RefundReturnInfoBean refund_return_info;
    private String type;
    /**
     * Both lists hold plain strings and are stored and returned by reference, without copying.
     */
    private List<String> info_list;
    private List<String> refund_state_all;

    public HeaderArrBean getHeader_arr() {
        return header_arr;
    }

    public void setHeader_arr(HeaderArrBean header_arr) {
        this.header_arr = header_arr;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getInfo_list() {
        return info_list;
    }

    public void setInfo_list(List<String> info_list) {
        this.info_list = info_list;
    }

    public List<String> getRefund_state_all() {
        return refund_state_all;
    }

    public void setRefund_state_all(List<String> refund_state_all) {
        this.refund_state_all = refund_state_all;
    }

    /**
     * Header block with three text fields and one int, all set independently.
     */
    public static class HeaderArrBean {
        private String title;
        private String note;
        private String time;
        /**
         * A primitive int, so it can never be null; an unset sequence reads 0 and cannot be told
         * apart from an explicit 0.
         */
        private int sequence;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getSequence() {
            return sequence;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }
    }

    /**
     * A different type from RefundApply.OrdersInfoBean. It adds user_token but lacks orderstate
     * and send_time, so one cannot be assigned to the other.
     */
    public static class OrdersInfoBean {
        private String ordertoken;
        private String user_token;
        private String after_sale;
        private String agentlevel;
        private String order_amount;
        private String originimage;
        private String productid;
        private String goods_name;
        private String goods_price;
        private String number;

        public String getOrdertoken() {
            return ordertoken;
        }

        public void setOrdertoken(String ordertoken) {
            this.ordertoken = ordertoken;
        }

        public String getUser_token() {
            return user_token;
        }

        public void setUser_token(String user_token) {
            this.user_token = user_token;
        }

        public String getAgentlevel() {
            return agentlevel;
        }

        public void setAgentlevel(String agentlevel) {
            this.agentlevel = agentlevel;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getAfter_sale() {
            return after_sale;
        }

        public void setAfter_sale(String after_sale) {
            this.after_sale = after_sale;
        }

        public String getOriginimage() {
            return originimage;
        }

        public void setOriginimage(String originimage) {
            this.originimage = originimage;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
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
    }

    /**
     * Refund or return record. Every field is text except work_flow, and no method checks or links
     * the values.
     */
    public static class RefundReturnInfoBean {
        private String return_id;
        private String ordertoken;
        private String refund_no;
        private String productid;
        private String return_reason;
        /**
         * number and refund_num are separate text counts. Compare them only after parsing, because
         * "10".compareTo("9") is negative although 10 is greater than 9.
         */
        private String number;
        private String refund_num;
        /**
         * Three amounts kept as text with nothing here tying them together. new
         * BigDecimal("30.00").add(new BigDecimal("20.00")) yields 50.00, whereas "30.00" + "20.00"
         * yields "30.0020.00".
         */
        private String refund_amount;
        private String refund_amount_return;
        private String refund_amount_tocompany;
        /**
         * time, verify_time, prior_time and agent_verify_time are free text with no format
         * enforced here. Parse them before comparing or ordering events.
         */
        private String time;
        private String verify_time;
        private String verify_remark;
        private String prior_state;
        private String prior_time;
        private String agent_verify_time;
        private String refund_state;
        /**
         * An int defaulting to 0 until setWork_flow runs, so 0 also means not set.
         */
        private int work_flow;
        /**
         * The URL string is stored exactly as given, with no checks on it.
         */
        private String certificate_image_url;
        private String return_receive_type;
        private String return_receive_account;

        public String getReturn_id() {
            return return_id;
        }

        public void setReturn_id(String return_id) {
            this.return_id = return_id;
        }

        public String getOrdertoken() {
            return ordertoken;
        }

        public void setOrdertoken(String ordertoken) {
            this.ordertoken = ordertoken;
        }

        public String getRefund_no() {
            return refund_no;
        }

        public void setRefund_no(String refund_no) {
            this.refund_no = refund_no;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getReturn_reason() {
            return return_reason;
        }

        public void setReturn_reason(String return_reason) {
            this.return_reason = return_reason;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getRefund_num() {
            return refund_num;
        }

        public void setRefund_num(String refund_num) {
            this.refund_num = refund_num;
        }

        public String getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(String refund_amount) {
            this.refund_amount = refund_amount;
        }

        public String getRefund_amount_return() {
            return refund_amount_return;
        }

        public void setRefund_amount_return(String refund_amount_return) {
            this.refund_amount_return = refund_amount_return;
        }

        public String getRefund_amount_tocompany() {
            return refund_amount_tocompany;
        }

        public void setRefund_amount_tocompany(String refund_amount_tocompany) {
            this.refund_amount_tocompany = refund_amount_tocompany;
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

        public String getVerify_remark() {
            return verify_remark;
        }

        public void setVerify_remark(String verify_remark) {
            this.verify_remark = verify_remark;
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

        public String getAgent_verify_time() {
            return agent_verify_time;
        }

        public void setAgent_verify_time(String agent_verify_time) {
            this.agent_verify_time = agent_verify_time;
        }

        public String getRefund_state() {
            return refund_state;
        }

        public void setRefund_state(String refund_state) {
            this.refund_state = refund_state;
        }

        public int getWork_flow() {
            return work_flow;
        }

        public void setWork_flow(int work_flow) {
            this.work_flow = work_flow;
        }

        public String getCertificate_image_url() {
            return certificate_image_url;
        }

        public void setCertificate_image_url(String certificate_image_url) {
            this.certificate_image_url = certificate_image_url;
        }

        public String getReturn_receive_type() {
            return return_receive_type;
        }

        public void setReturn_receive_type(String return_receive_type) {
            this.return_receive_type = return_receive_type;
        }

        public String getReturn_receive_account() {
            return return_receive_account;
        }

        public void setReturn_receive_account(String return_receive_account) {
            this.return_receive_account = return_receive_account;
        }
    }
}
