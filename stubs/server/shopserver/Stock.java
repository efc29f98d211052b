// Stand-in for the shop backend (test/dev only): an agent's stock, its in/out records and product swaps.
package shopserver;

import java.math.*;
import java.time.*;
import java.time.format.*;
import java.util.*;

import static shopserver.ShopServer.*;

final class Stock {
    private Stock() {}

    /** "YYYY-M-D" (as the date picker sends it) or null. */
    static LocalDate date(String s) {
        try { return s.trim().isEmpty() ? null : LocalDate.parse(s.trim(), DateTimeFormatter.ofPattern("yyyy-M-d")); } catch (RuntimeException e) { return null; }
    }

    static void init() {
        on("Product/productInventoryList", r -> {
            Row u = r.user();
            BigDecimal total = BigDecimal.ZERO;
            List<Row> l = where(Data.stock, s -> s.is("user_id", u.s("user_id")));
            List<Row> items = map(l, s -> {
                Row p = Data.product(s.s("productid"));
                return s.pick("auth_id", "productid").set("goods_name", p.s("goods_name"), "thumbimage", p.s("thumbimage"),
                        "inventory", s.s("inventory"), "price", p.s("price"), "agent_name", u.s("agent_name"), "purchase_num", s.s("purchase_num"),
                        "all_shipping_num", String.valueOf(s.n("shipping_num") + s.n("transfer_num")), "transfer_num", s.s("transfer_num"),
                        "shipping_num", s.s("shipping_num"), "totol_price", money(p.d("price").multiply(BigDecimal.valueOf(s.n("inventory")))));
            });
            for (Row i : items) total = total.add(i.d("totol_price"));
            return page(r, items, "list", row("is_next_level", u.n("agentlevel") == 1 ? "0" : "1", "purchase_amount", u.s("purchase_amount"),
                    "diff_purchase_amount", u.s("diff_purchase_amount"), "totol_amount", money(total)));
        });
        on("Product/inventoryRecordList", r -> {
            String uid = r.uid();
            LocalDate from = date(r.s("startTime")), to = date(r.s("endTime"));
            List<Row> l = newest(where(Data.stockLog, x -> {
                LocalDate d = LocalDate.parse(x.s("create_time").substring(0, 10));
                return x.is("user_id", uid) && (r.has("auth_id") ? x.is("auth_id", r.s("auth_id")) : x.is("productid", r.s("productid")))
                        && (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
            }));
            int in = 0, out = 0;
            for (Row x : l) { int q = toInt(x.get("change_qty"), 0); if (q > 0) in += q; else out -= q; }
            return page(r, map(l, x -> x.pick("description", "change_qty", "create_time")), "list",
                    row("total_info", row("total_in_num", String.valueOf(in), "total_out_num", String.valueOf(out))));
        });
        on("Product/exchangeProductList", r -> {
            Row s = mine(Data.stock, "auth_id", r.s("auth_id"), r.uid(), "库存记录不存在");
            Row p = Data.product(s.s("productid"));
            int inv = s.n("inventory");
            return row("agent_auth_info", s.pick("auth_id", "productid").set("goods_name", p.s("goods_name"), "thumbimage", p.s("thumbimage"),
                            "goods_price", p.s("price"), "inventory", String.valueOf(inv)),
                    "exchange_product_list", map(where(Data.products, x -> !x.is("productid", p.s("productid"))), x -> x.pick("productid", "goods_name",
                            "thumbimage").set("goods_price", x.s("price"), "inventory", inv, "max_buy_num", x.n("max_buy_num"), "number", 1)));
        });
        on("Product/exchangeProduct", r -> {
            String uid = r.uid();
            Row s = mine(Data.stock, "auth_id", r.s("auth_id"), uid, "库存记录不存在");
            Row t = must(Data.products, "productid", r.s("select_productid"), "请选择商品");
            if (t.is("productid", s.s("productid"))) throw fail("请选择其他商品");
            int n = r.n("number", 0);
            if (n < 1) throw fail("请输入数量");
            if (n > s.n("inventory")) throw fail("库存不足");
            Data.move(uid, s.s("productid"), -n, "调换转出", null, now());
            Data.move(uid, t.s("productid"), n, "调换转入", null, now());
            r.msg = "调换成功";
            return null;
        });
    }
}
