// Stand-in for the shop backend (test/dev only): stock allocation between agents.
package shopserver;

import java.math.*;
import java.util.*;

import static shopserver.ShopServer.*;

/**
 * An allocation row: transfer_type "1" = a request for stock from the upline (creator = taker, approver = giver = upline);
 * "2" = a friend transfer (creator = giver, approver = taker = the friend). orderstate "1" pending, "2" approved (stock moved
 * giver -> taker), "3" refused / out of stock; after_sale "0" none; agent_verify_state "0".."2".
 */
final class Transfer {
    private Transfer() {}

    static List<Row> stockList(String uid) {
        return map(where(Data.stock, s -> s.is("user_id", uid)), s -> Data.product(s.s("productid"))
                .pick("productid", "goods_name", "originimage", "price").set("number", 1, "inventory", s.n("inventory"), "max_buy_num", 0));
    }

    static Row create(String type, String creator, String giver, String taker, String approver, Row p, int n) {
        return Data.add(Data.allots, "ordertoken", Data.id("AL"), "orderno", Data.orderNo(), "transfer_type", type, "creator_id", creator,
                "giver_id", giver, "taker_id", taker, "approver_id", approver, "productid", p.s("productid"), "goods_name", p.s("goods_name"),
                "goods_price", p.s("price"), "number", String.valueOf(n), "order_amount", money(p.d("price").multiply(BigDecimal.valueOf(n))),
                "create_time", now(), "orderstate", "1", "after_sale", "0", "agent_verify_state", "0");
    }

    static Row pending(Req r, String uid, String role) {
        Row a = must(Data.allots, "ordertoken", r.s("ordertoken"), "订单不存在");
        if (!a.is(role, uid)) throw fail("无权操作该订单");
        if (!a.is("orderstate", "1")) throw fail("订单已处理");
        return a;
    }

    static int inventory(String uid, String pid) { Row s = Data.stockRow(uid, pid, false); return s == null ? 0 : s.n("inventory"); }

    static void init() {
        on("Transfer/allotApply", r -> {
            Row u = r.user();
            Row up = Data.user(u.s("parent_id"));
            return row("list", up == null ? new java.util.ArrayList<Row>() : stockList(up.s("user_id")), "realname", u.s("realname"),
                    "phone", u.s("tel"), "idcard_is_must", u.n("agentlevel") == 0 ? "1" : "0", "agentlevel", u.n("agentlevel"));
        });
        on("Transfer/allotApplyPost", r -> {
            Row u = r.user();
            Row up = Data.user(u.s("parent_id"));
            if (up == null) throw fail("没有可申请的上级代理");
            Row p = must(Data.products, "productid", r.s("productid"), "请选择商品");
            int n = r.n("number", 0);
            if (n < 1) throw fail("请输入数量");
            if (u.n("agentlevel") == 0) {
                r.need("user_name", "请输入收货人姓名"); r.need("phone", "请输入收货人手机号码");
                r.need("province", "请选择收货人所属区域"); r.need("address", "请输入收货人街道地址"); r.need("idcard", "请输入身份证号码");
            }
            Row a = create("1", u.s("user_id"), up.s("user_id"), u.s("user_id"), up.s("user_id"), p, n);
            a.putAll(r.body.pick("user_name", "phone", "province", "city", "areas", "address", "idcard"));
            boolean shortage = inventory(up.s("user_id"), p.s("productid")) < n;
            return row("is_shortage", shortage ? "1" : "0",
                    "tips_desc", shortage ? "上级库存不足，申请已提交，请等待上级补货后审核" : "调拨申请已提交，请等待上级审核");
        });
        on("Transfer/allotOrder", r -> {
            String uid = r.uid();
            boolean friend = r.s("transfer_type").trim().equals("2");
            int type = r.n("type", 1), st = r.n("orderstate", 1);
            List<Row> l = newest(where(Data.allots, a -> a.is("transfer_type", friend ? "2" : "1")
                    && a.is(type == 2 ? (friend ? "taker_id" : "approver_id") : "creator_id", uid)
                    // the friend list sends orderstate = type (1 initiated / 2 received): no state filter there
                    && (friend || (st == 4 ? !a.is("after_sale", "0") : a.n("orderstate") == st))));
            return page(r, map(l, a -> {
                Row other = Data.user(a.s(a.is("creator_id", uid) ? "approver_id" : "creator_id"));
                return a.pick("ordertoken", "orderno", "productid", "goods_name", "goods_price", "number", "order_amount", "create_time",
                        "orderstate", "after_sale", "agent_verify_state").set("required_agent_name", other == null ? "" : other.s("realname"),
                        "required_agent_tel", other == null ? "" : other.s("tel"));
            }), "list", new Row());
        });
        on("Transfer/agreeAllotOrder", r -> {
            Row u = r.user();
            Row a = pending(r, u.s("user_id"), "approver_id");
            checkCode(u.s("tel"), r.s("verify_code"));
            int n = a.n("number");
            if (inventory(a.s("giver_id"), a.s("productid")) < n) throw fail("库存不足");
            Data.move(a.s("giver_id"), a.s("productid"), -n, "调拨转出", "transfer_num", now());
            Data.move(a.s("taker_id"), a.s("productid"), n, "调拨转入", null, now());
            a.put("orderstate", "2");
            return null;
        });
        on("Transfer/refuseAllotOrder", r -> { pending(r, r.uid(), "approver_id").put("orderstate", "3"); return null; });
        on("Transfer/cancelAllotOrder", r -> { Data.allots.remove(pending(r, r.uid(), "creator_id")); return null; });
        on("Transfer/allotFriend", r -> row("list", stockList(r.uid())));
        on("Transfer/verifyAgentInfo", r -> {
            String uid = r.uid();
            Row t = Account.userByPhone(r.need("phone", "请输入手机号"));
            if (t == null) throw fail("查无此代理");
            if (t.is("user_id", uid)) throw fail("不能调拨给自己");
            return row("realname", t.s("realname"), "phone", t.s("tel"), "user_token", t.s("user_token"));
        });
        on("Transfer/allotFriendPost", r -> {
            String uid = r.uid();
            Row t = Data.byToken(r.s("required_agent_token"));
            if (t == null || !r.has("phone") || !t.is("tel", r.s("phone").trim())) throw fail("请先搜索并确认调拨对象");
            if (t.is("user_id", uid)) throw fail("不能调拨给自己");
            Row p = must(Data.products, "productid", r.s("productid"), "请选择商品");
            int n = r.n("number", 0);
            if (n < 1) throw fail("请输入数量");
            if (inventory(uid, p.s("productid")) < n) throw fail("库存不足");
            create("2", uid, uid, t.s("user_id"), t.s("user_id"), p, n);
            return row("is_shortage", "0", "tips_desc", "调拨申请已提交，等待" + t.s("realname") + "确认");
        });
    }
}
