// Stand-in for the shop backend (test/dev only): replenishment (purchase) orders; also lists the delivery orders
// (order_type "2", created by Shipping/addShippingOrder).
package shopserver;

import java.math.*;
import java.util.*;

import static shopserver.ShopServer.*;

final class Purchase {
    private Purchase() {}

    static final String[] STATE = {"", "待支付", "待发货", "待收货", "已完成", "已取消"};

    static Row order(Req r, String uid) { return mine(Data.buyOrders, "ordertoken", r.s("ordertoken"), uid, "订单不存在"); }

    /**
     * Checks select_product [{productid, number}] against the company stock (stockUid null) or a
     * user's stock, and answers {product_list[{productid, goods_name, originimage, price, number}], total_count, total_amount}.
     */
    static Row selection(Req r, String stockUid, String priceKey) {
        List<Row> sel = r.rows("select_product");
        if (sel.isEmpty()) throw fail("请选择商品");
        List<Row> out = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (Row s : sel) {
            Row p = must(Data.products, "productid", s.s("productid"), "商品不存在");
            int n = s.n("number");
            if (n < 1) throw fail("请输入数量");
            Row st = stockUid == null ? p : Data.stockRow(stockUid, p.s("productid"), false);
            if (st == null || n > st.n("inventory")) throw fail("库存不足");
            if (stockUid == null && p.n("max_buy_num") > 0 && n > p.n("max_buy_num")) throw fail("超过单次最大购买数量");
            out.add(p.pick("productid", "goods_name", "originimage").set("price", p.s(priceKey), "number", String.valueOf(n)));
            total = total.add(p.d(priceKey).multiply(BigDecimal.valueOf(n)));
            count += n;
        }
        return row("product_list", out, "total_count", String.valueOf(count), "total_amount", money(total));
    }

    /** Order lines for the product_list of a selection. */
    static List<Row> lines(Row sel) {
        List<Row> l = new ArrayList<>();
        for (Object o : (List<?>) sel.get("product_list")) { Row p = (Row) o; l.add(Data.line(p.s("productid"), p.n("number"), p.s("price"))); }
        return l;
    }

    /** An unpaid payment order: WeChat's prepay fields (tenpay) or Alipay's signed order string. */
    static Row payInfo(String orderNo, String payType, BigDecimal due) {
        // Alipay's app payment string is a set of parameters (app_id, method, biz_content and
        // others) signed with the merchant's RSA key. This one carries only the order number, the
        // amount and a fixed sign, so the Alipay SDK cannot pay it.
        if ("alipay".equals(payType)) return row("sign_str", "out_trade_no=" + orderNo + "&total_amount=" + money(due) + "&sign=standin");
        // WeChat's app payment request also needs a package value and a signature made with the
        // merchant key over these fields. This answer has no package, and its sign is fixed text
        // followed by the amount.
        return row("appid", "wxstandin", "partnerid", "1900000000", "prepayid", "wx" + orderNo, "noncestr", orderNo,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "standin-" + money(due));
    }

    /**
     * Pays an unpaid order. With use_balance "1" a balance that covers the amount pays it (the balance is the shop's own ledger):
     * the order becomes "2" and already_pay "1". Otherwise what the balance leaves goes to the billing stand-in, which never pays.
     */
    static Row pay(Req r, Row o) {
        Row u = r.user();
        if (!o.is("orderstate", "1")) throw fail("订单状态已变更");
        BigDecimal due = o.d("order_amount");
        if (r.s("use_balance").equals("1")) {
            if (u.d("balance").compareTo(due) >= 0) {
                u.put("balance", money(u.d("balance").subtract(due)));
                o.put("orderstate", "2");
                return row("already_pay", "1");
            }
            due = due.subtract(u.d("balance"));
        }
        return row("already_pay", "0", "pay_info", payInfo(o.s("orderno"), r.s("paytype"), due));
    }

    static List<Row> extList(Row o) { return map(Data.ext(o), x -> x.pick("productid", "goods_name", "originimage", "goods_price", "number", "after_sale")); }

    static void init() {
        on("Purchase/replenishment", r -> {
            r.user();
            return row("list", map(Data.products, p -> p.pick("productid", "goods_name", "originimage", "price", "inventory", "max_buy_num").set("number", 1)));
        });
        on("Purchase/replenishmentShow", r -> { r.user(); return selection(r, null, "price"); });
        on("Purchase/addReplenishmentOrder", r -> {
            String uid = r.uid();
            Row o = Data.addBuyOrder(Data.id("PO"), uid, "1", "1", lines(selection(r, null, "price")), null, now(), r.s("remark"));
            return row("ordertoken", o.s("ordertoken"));
        });
        on("Purchase/replenishmentPayNow", r -> {
            Row u = r.user();
            Row o = order(r, u.s("user_id"));
            return row("profit_amount_available", num(u.get("balance")),
                    "orders_info", o.pick("ordertoken", "orderstate").set("order_amount", num(o.get("order_amount"))));
        });
        on("Purchase/immediatePay", r -> pay(r, order(r, r.uid())));
        on("Purchase/getOrdersList", r -> {
            Row u = r.user();
            String type = r.has("order_type") ? r.s("order_type").trim() : "1";
            int st = r.n("orderstate", 0);
            List<Row> l = newest(where(Data.buyOrders, o -> o.is("user_id", u.s("user_id")) && o.is("order_type", type)
                    && (st == 0 || ("1".equals(type) && st == 2 ? Arrays.asList(2, 3, 4).contains(o.n("orderstate")) : o.n("orderstate") == st))));
            return page(r, map(l, o -> o.pick("ordertoken", "orderstate", "order_amount").set("orderstate_desc", desc(STATE, o),
                    "to_pay_display", o.is("orderstate", "1") ? "1" : "0", "verify_display", "0", "realname", u.s("realname"),
                    "agent_name", u.s("agent_name"), "goods_num", o.s("total_num"), "logistic_link", o.s("link"), "ext_list", extList(o))), "list", new Row());
        });
        on("Purchase/getOrderDetail", r -> {
            Row o = order(r, r.uid());
            return row("list", o.pick("orderstate", "orderno", "create_time", "remark", "total_num", "order_amount", "consignee", "phone",
                    "province", "city", "areas", "address", "link").set("orderstate_desc", desc(STATE, o), "ext_list", extList(o)));
        });
        on("Purchase/cancelOrder", r -> { Mall.setState(order(r, r.uid()), "1", "5", "只有待支付订单可以取消"); return null; });
        on("Purchase/deleteOrder", r -> {
            Row o = order(r, r.uid());
            if (!o.is("orderstate", "5") && !o.is("orderstate", "4")) throw fail("该订单不可删除");
            Data.buyOrders.remove(o);
            return null;
        });
        on("Shipping/confirmReceiptOrder", r -> { Mall.setState(order(r, r.uid()), "3", "4", "订单不在待收货状态"); return null; });
    }
}
