// Stand-in for the shop backend (test/dev only): promotions (free / points / buy-again), their orders and refunds.
package shopserver;

import java.util.*;

import static shopserver.ShopServer.*;

final class Mall {
    private Mall() {}

    static final String[] STATE = {"", "待支付", "待发货", "配送中", "已完成", "已取消", "已关闭"};

    /** The user's promotion order by ordertoken (order or line token). */
    static Row order(Req r, String uid) {
        String t = r.need("ordertoken", "订单不存在");
        for (Row o : Data.promoOrders) if (o.is("user_id", uid) && Data.lineOf(o, t, "") != null) return o;
        throw fail("订单不存在");
    }

    static boolean joined(String uid, String promotionId) {
        for (Row o : Data.promoOrders) if (o.is("user_id", uid) && o.is("promotion_id", promotionId) && !o.is("orderstate", "5")) return true;
        return false;
    }

    static Row promotion(Req r) { return must(Data.promotions, "promotion_id", r.s("promotion_id"), "活动不存在"); }

    static Row evaluate(Row e) { return e.pick("name", "avatar", "contents", "date"); }

    static void setState(Row o, String from, String to, String failMsg) {
        if (!o.is("orderstate", from)) throw fail(failMsg);
        o.put("orderstate", to);
    }

    static void init() {
        on("Index/getPromotionList", r -> {
            Row u = r.userOrNull();   // pre-login call
            List<Row> out = new ArrayList<>();
            if (r.n("page", 1) <= 1)
                for (Row p : Data.promotions)
                    if (!r.has("exchange_type") || p.is("exchange_type", r.s("exchange_type").trim()))
                        out.add(p.pick("promotion_id", "title", "imgurl", "goods_price", "promotion_price", "promotion_score", "exchange_type")
                                .set("is_join", u != null && p.is("exchange_type", "1") && joined(u.s("user_id"), p.s("promotion_id")) ? "1" : "0"));
            return row("promotion_list", out);
        });
        on("Promotion/freeReceive", r -> {
            Row p = promotion(r);
            List<Row> ev = where(Data.evaluates, e -> e.is("productid", p.s("productid")));
            return row("list", p.pick("productid", "promotion_id", "title", "imgurl", "shopabout", "shopabout_html_url", "shipping_fee",
                            "promotion_price", "promotion_score", "goods_price", "spec_name", "exchange_type"),
                    "evaluate_count", String.valueOf(ev.size()), "evaluate_list", map(ev.subList(0, Math.min(3, ev.size())), Mall::evaluate));
        });
        on("Promotion/evaluateList", r -> {
            r.user();
            List<Row> all = where(Data.evaluates, e -> e.is("productid", r.s("productid")));
            List<Row> good = where(all, e -> e.is("good", "1")), bad = where(all, e -> e.is("good", "0"));
            String t = r.s("evaluate_type");
            Row out = row("all_evaluate", String.valueOf(all.size()), "good_evaluate", String.valueOf(good.size()), "bad_evaluate", String.valueOf(bad.size()));
            return page(r, map("1".equals(t) ? good : "2".equals(t) ? bad : all, Mall::evaluate), "list", out);
        });
        on("Promotion/confirmFreeReceiveOrder", r -> {
            String uid = r.uid();
            Row p = promotion(r);
            return row("promotion_info", p.pick("exchange_type", "title", "imgurl").set("promotion_price", num(p.get("promotion_price")),
                            "promotion_score", p.n("promotion_score"), "shipping_fee", num(p.get("shipping_fee")), "promotion_number", p.n("promotion_number")),
                    "address_list", Addresses.of(uid), "total_amount", money(p.d("promotion_price").add(p.d("shipping_fee"))));
        });
        on("Promotion/addFreeOrder", r -> {
            String uid = r.uid();
            List<Row> items = r.rows("promotion_list");
            if (items.isEmpty()) throw fail("请选择商品");
            Row item = items.get(0);   // the app sends one promotion per order
            Row p = must(Data.promotions, "promotion_id", item.s("promotion_id"), "活动不存在");
            int n = Math.max(1, item.n("number"));
            Row a = Addresses.mine(uid, r.s("address_id"));
            String type = p.s("exchange_type");
            if ("1".equals(type) && joined(uid, p.s("promotion_id"))) throw fail("您已参与过该活动");
            if ("1".equals(type) && n > 1) throw fail("每人限领一份");
            int cost = p.n("promotion_score") * n;
            if (cost > 0) {
                if (Sign.total(uid) < cost) throw fail("积分不足");
                Data.add(Data.scores, "user_id", uid, "score_type", "积分兑换", "kind", "exchange", "date", today(), "change_score", -cost);
            }
            Row ln = Data.line(p.s("productid"), n, p.s("promotion_price")).set("promotion_score", p.s("promotion_score"));
            Row o = Data.addPromoOrder(Data.id("FO"), uid, p, ln, "1", 0, a, now(), r.s("remark"));
            return row("ordertoken", o.s("ordertoken"), "already_pay", "0");
        });
        on("Promotion/getFreeOrderPayInfo", r -> {
            Row u = r.user();
            Row o = order(r, u.s("user_id"));
            return row("profit_amount_available", num(u.get("balance")),
                    "orders_info", o.pick("ordertoken", "orderstate").set("order_amount", num(o.get("order_amount"))));
        });
        on("Promotion/freeImmediatePay", r -> Purchase.pay(r, order(r, r.uid())));
        on("Promotion/getOrdersList", r -> {
            String uid = r.uid();
            int st = r.n("orderstate", 0);
            List<Row> l = newest(where(Data.promoOrders, o -> o.is("user_id", uid) && (st == 0 || o.n("orderstate") == st)));
            return page(r, map(l, o -> o.pick("ordertoken", "orderstate", "after_sale", "order_amount", "total_num", "express_no", "logistic_link")
                    .set("online_amount", o.s("order_amount"), "profit_amount", "0.00", "express_link", o.s("logistic_link"),
                            "orderstate_desc", desc(STATE, o), "link", o.s("logistic_link"),
                            "ext_list", map(Data.ext(o), x -> x.pick("ordertoken", "productid", "goods_name", "spec_name", "number",
                                    "goods_price", "promotion_score", "originimage")))), "list", new Row());
        });
        on("Promotion/getOrderDetail", r -> {
            Row o = order(r, r.uid());
            return row("list", o.pick("orderstate", "orderno", "create_time", "remark", "total_num", "order_amount", "consignee", "phone",
                    "province", "city", "areas", "address", "logistic_link").set("orderstate_desc", desc(STATE, o),
                    "ext_list", map(Data.ext(o), x -> x.pick("thumbimage", "goods_name", "goods_price", "number"))));
        });
        on("Promotion/cancelFreeOrder", r -> {
            Row o = order(r, r.uid());
            setState(o, "1", "5", "只有待支付订单可以取消");
            if (o.n("score_used") > 0)
                Data.add(Data.scores, "user_id", o.s("user_id"), "score_type", "取消兑换退回", "kind", "exchange", "date", today(), "change_score", o.n("score_used"));
            return null;
        });
        on("Promotion/deleteFreeOrder", r -> {
            Row o = order(r, r.uid());
            if (!Arrays.asList("4", "5", "6").contains(o.s("orderstate"))) throw fail("该订单不可删除");
            Data.promoOrders.remove(o);
            return null;
        });
        on("Promotion/confirmReceiptFreeOrder", r -> { setState(order(r, r.uid()), "3", "4", "订单不在配送中"); return null; });
        on("Refundreturn/refundApply", r -> {
            String uid = r.uid();
            Row o = order(r, uid);
            Row ln = Data.lineOf(o, r.s("ordertoken"), r.s("productid"));
            if (ln == null) throw fail("商品不存在");
            if (!Arrays.asList("2", "3", "6").contains(o.s("orderstate"))) throw fail("当前订单不可申请售后");
            if (o.n("after_sale") != 0) throw fail("该订单已申请售后");
            int type = r.n("refund_type", 0);
            if (type != 1 && type != 2) throw fail("请选择售后类型");
            String reason = r.need("return_reason", "请说明退货原因");
            o.put("after_sale", 1);
            ln.put("after_sale", 1);
            Data.add(Data.refunds, "return_id", Data.id("RT"), "kind", "free", "ordertoken", ln.s("ordertoken"), "order", o.s("ordertoken"),
                    "productid", ln.s("productid"), "user_id", uid, "number", r.has("number") ? r.s("number") : ln.s("number"),
                    "refund_amount", r.has("refund_amount") ? r.s("refund_amount") : o.s("order_amount"), "return_reason", reason,
                    "refund_type", String.valueOf(type), "work_flow", 2, "certificate_image_url", "", "time", now(),
                    "return_receive_type", "0", "return_receive_account", "", "images", r.body.get("image_url_arr"));
            r.msg = "提交成功";
            return null;
        });
        on("Refundreturn/refundDetail", r -> {
            String uid = r.uid();
            Row o = order(r, uid);
            Row ln = Data.lineOf(o, r.s("ordertoken"), r.s("productid"));
            for (Row rf : Data.refunds)
                if (rf.is("kind", "free") && ln != null && rf.is("ordertoken", ln.s("ordertoken"))) return Shipping.refundView(rf, ln, "0");
            throw fail("暂无售后记录");
        });
    }
}
