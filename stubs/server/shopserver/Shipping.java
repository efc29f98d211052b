// Stand-in for the shop backend (test/dev only): delivery from own stock and the after-sales (refund) records.
package shopserver;

import java.util.*;

import static shopserver.ShopServer.*;

final class Shipping {
    private Shipping() {}

    static final List<String> STEPS = Arrays.asList("提交申请", "平台审核", "代理审核", "退款完成");
    static final String[] TITLE = {"", "已提交申请", "等待平台审核", "等待代理审核", "退款成功", "已拒绝"};

    /**
     * RefundDetail for a refund row. work_flow: 1 submitted, 2 platform review, 3 awaiting the agent's verify, 4 refunded,
     * 5 refused. line gives the product shown (originimage, goods_name, goods_price, number).
     */
    static Row refundView(Row rf, Row line, String type) {
        int wf = Math.max(1, Math.min(5, rf.n("work_flow")));
        String kind = "2".equals(rf.s("refund_type")) ? "退货退款" : "仅退款";
        return row("type", type,
                "header_arr", row("title", TITLE[wf], "note", "退款金额：￥" + rf.s("refund_amount"), "time", rf.s("time"), "sequence", Math.min(wf, 4)),
                "orders_info", line.pick("originimage", "goods_name", "goods_price", "number", "productid").set("ordertoken", rf.s("ordertoken")),
                "info_list", Arrays.asList("售后类型：" + kind, "退款原因：" + rf.s("return_reason"), "退款金额：￥" + rf.s("refund_amount"), "申请时间：" + rf.s("time")),
                "refund_state_all", STEPS,
                "refund_return_info", rf.pick("return_id", "ordertoken", "productid", "return_reason", "number", "refund_amount", "time",
                        "certificate_image_url", "return_receive_type", "return_receive_account")
                        .set("refund_no", "RF" + rf.s("return_id"), "work_flow", wf, "refund_state", String.valueOf(wf)));
    }

    /** The user's delivery order (order_type "2") line for ordertoken + productid. */
    static Row[] line(Req r, String uid) {
        Row o = Purchase.order(r, uid);
        Row ln = Data.lineOf(o, o.s("ordertoken"), r.s("productid"));
        if (ln == null) throw fail("商品不存在");
        return new Row[]{o, ln};
    }

    static Row allot(Req r, String uid) {
        Row a = must(Data.allots, "ordertoken", r.s("ordertoken"), "订单不存在");
        if (!a.is("creator_id", uid) && !a.is("approver_id", uid)) throw fail("订单不存在");
        return a;
    }

    static void init() {
        on("Shipping/shippingList", r -> row("list", Transfer.stockList(r.uid())));
        on("Shipping/shippingShow", r -> {
            String uid = r.uid();
            return Purchase.selection(r, uid, "price").set("address_list", Addresses.of(uid));
        });
        on("Shipping/addShippingOrder", r -> {
            Row u = r.user();
            String uid = u.s("user_id");
            Row sel = Purchase.selection(r, uid, "price");
            Row a = row("user_name", r.need("consignee", "请选择地址"), "phone", r.need("phone", "请选择地址"), "province", r.need("province", "请选择地址"),
                    "city", r.s("city"), "areas", r.s("areas"), "address", r.need("address", "请选择地址"));
            checkCode(u.s("tel"), r.s("verify_code"));
            List<Row> lines = Purchase.lines(sel);
            for (Row l : lines) Data.move(uid, l.s("productid"), -l.n("number"), "发货出库", "shipping_num", now());
            Row o = Data.addBuyOrder(Data.id("SO"), uid, "2", "2", lines, a, now(), r.s("remark"));
            return row("order_amount", o.s("order_amount"), "ordertoken", o.s("ordertoken"));
        });
        on("Shipping/shippingRefundApply", r -> {
            Row u = r.user();
            Row[] ol = line(r, u.s("user_id"));
            return row("orders_info", ol[1].pick("productid", "goods_name", "goods_price", "number", "originimage")
                    .set("ordertoken", ol[0].s("ordertoken"), "order_amount", money(ol[1].d("goods_price").multiply(ol[1].d("number"))),
                            "agentlevel", u.s("agentlevel"), "orderstate", ol[0].s("orderstate"), "send_time", ol[0].s("create_time"),
                            "after_sale", ol[1].s("after_sale")));
        });
        on("Shipping/shippingRefundApplyPost", r -> {
            Row u = r.user();
            Row[] ol = line(r, u.s("user_id"));
            if (!Arrays.asList("2", "3", "4").contains(ol[0].s("orderstate"))) throw fail("当前订单不可申请售后");
            if (ol[1].n("after_sale") != 0) throw fail("该商品已申请售后");
            String reason = r.need("return_reason", "请说明退货原因");
            int type = r.n("reason_type", 0), recv = r.n("return_receive_type", 0);
            if (type != 1 && type != 2) throw fail("请选择售后类型");
            if (type == 2 && !(r.body.get("img") instanceof List && !((List<?>) r.body.get("img")).isEmpty())) throw fail("请先选择图片");
            if (u.n("agentlevel") == 0) {
                if (recv != 1 && recv != 2) throw fail("请选择付款类型");
                r.need("return_receive_account", "请输入账号");
            }
            ol[1].put("after_sale", 1);
            // No platform reviewer exists here, so a delivery refund waits straight at the agent-verify step (work_flow 3).
            Data.add(Data.refunds, "return_id", Data.id("RT"), "kind", "ship", "ordertoken", ol[0].s("ordertoken"), "line", ol[1].s("ordertoken"),
                    "productid", ol[1].s("productid"), "user_id", u.s("user_id"), "number", r.has("number") ? r.s("number") : ol[1].s("number"),
                    "refund_amount", r.s("refund_amount"), "return_reason", reason, "refund_type", String.valueOf(type), "work_flow", 3,
                    "certificate_image_url", "", "time", now(), "return_receive_type", String.valueOf(recv),
                    "return_receive_account", r.s("return_receive_account"));
            r.msg = "提交成功";
            return null;
        });
        on("Shipping/shippingRefundDetail", r -> {
            String uid = r.uid();
            if (r.n("type", 1) == 2) {
                Row a = allot(r, uid);
                Row rf = find(Data.refunds, "ordertoken", a.s("ordertoken"));
                if (rf == null) throw fail("暂无售后记录");
                Row p = Data.product(a.s("productid"));
                return refundView(rf, a.pick("goods_name", "goods_price", "number", "productid").set("originimage", p.s("originimage")), "2");
            }
            Row[] ol = line(r, uid);
            for (Row rf : Data.refunds) if (rf.is("kind", "ship") && rf.is("line", ol[1].s("ordertoken"))) return refundView(rf, ol[1], "1");
            throw fail("暂无售后记录");
        });
        on("Shipping/shippingRefundAgentVerify", r -> {
            String uid = r.uid();
            Row rf = mine(Data.refunds, "return_id", r.s("return_id"), uid, "售后记录不存在");
            if (rf.n("work_flow") != 3) throw fail("当前状态不可审核");
            int v = r.n("agent_verify_state", 0);
            if (v != 1 && v != 2) throw fail("请选择审核结果");
            rf.put("work_flow", v == 1 ? 4 : 5);
            for (Row o : Data.buyOrders) {
                Row ln = Data.lineOf(o, rf.s("line"), "");
                if (ln != null && ln.is("ordertoken", rf.s("line"))) {
                    ln.put("after_sale", v == 1 ? 2 : 3);
                    if (v == 1) Data.move(uid, ln.s("productid"), toInt(rf.get("number"), 0), "售后退回入库", null, now());
                }
            }
            r.msg = "提交成功";
            return null;
        });
        on("Shipping/shippingRefundUploadImgPost", r -> {
            Row a = allot(r, r.uid());
            Object img = r.body.get("img");
            if (!(img instanceof List) || ((List<?>) img).isEmpty()) throw fail("请先选择图片");
            if (!a.is("agent_verify_state", "1")) throw fail("当前状态不可上传凭证");
            a.put("agent_verify_state", "2");
            Row rf = find(Data.refunds, "ordertoken", a.s("ordertoken"));
            if (rf != null) rf.put("certificate_image_url", Data.IMG + "cert-" + a.s("ordertoken") + ".png");
            r.msg = "上传成功";
            return null;
        });
    }
}
