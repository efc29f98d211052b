// Stand-in for the shop backend (test/dev only): bank cards, withdrawals, rebates, recharge and the payment-provider
// calls. No money moves anywhere: a recharge order stays unpaid, withdrawals stay pending, no provider binding is ever claimed.
package shopserver;

import java.math.*;
import java.time.*;
import java.util.*;

import static shopserver.ShopServer.*;

final class Money {
    private Money() {}

    /** "yyyy-MM" prefix from year/month (current month when absent or unparsable). */
    static String month(Req r) {
        LocalDate now = LocalDate.now();
        int y = r.n("year", now.getYear()), m = r.n("month", now.getMonthValue());
        if (y < 1000 || m < 1 || m > 12) { y = now.getYear(); m = now.getMonthValue(); }
        return String.format("%04d-%02d", y, m);
    }

    static BigDecimal sum(List<Row> l, String k) {
        BigDecimal t = BigDecimal.ZERO;
        for (Row x : l) t = t.add(x.d(k));
        return t;
    }

    static List<Row> cards(String uid) { return map(where(Data.cards, c -> c.is("user_id", uid)), c -> c.pick("bank_info_id", "bank_name", "bank_no")); }

    /** A card number's last four digits. */
    static String tail(String no) { return no.substring(Math.max(0, no.length() - 4)); }

    /** The day's one withdrawal request is used up (a pending or paid one made today). */
    static boolean withdrawnToday(String uid) { return !where(Data.withdraws, w -> w.is("user_id", uid) && w.s("create_time").startsWith(today())).isEmpty(); }

    static void init() {
        on("Agentbank/getBankList", r -> row("list", map(Data.banks, b -> b.pick("bank_id", "bank_name"))));
        on("Agentbank/addBankCard", r -> {   // shop-side payout-card record only; no provider call
            Row u = r.user();
            r.need("bank_user", "请输入姓名");
            Row b = must(Data.banks, "bank_id", r.s("bank_id"), "请选择银行");
            r.need("branch_bank_name", "请输入支行");
            String no = r.need("bank_no", "请输入银行卡号").replace(" ", "");
            if (!r.has("idcard_front") || !r.has("idcard_back")) throw fail("请上传身份证正反面");
            checkCode(u.s("tel"), r.s("verify_code"));
            if (find(where(Data.cards, c -> c.is("user_id", u.s("user_id"))), "bank_no", no) != null) throw fail("该银行卡已添加");
            Data.add(Data.cards, "bank_info_id", Data.id(""), "user_id", u.s("user_id"), "bank_id", b.s("bank_id"), "bank_name", b.s("bank_name"),
                    "bank_no", no, "bank_user", r.s("bank_user").trim(), "branch_bank_name", r.s("branch_bank_name").trim(), "phone", u.s("tel"));
            r.msg = "添加成功";
            return null;
        });
        on("Agentbank/getMyBankCardList", r -> {
            Row u = r.userOrNull();
            // the app reads data even on failure, so a failure still carries a full object
            if (u == null) throw new Fail("登录异常", row("list", new ArrayList<>(), "allinpay_auth_status", "0", "app_allinpay_set_url", "", "phone", ""));
            return row("list", cards(u.s("user_id")), "allinpay_auth_status", "0", "app_allinpay_set_url", Data.PAGE + "pay-password", "phone", u.s("tel"));
        });
        on("Agentbank/untyingBankCard", r -> {
            Data.cards.remove(mine(Data.cards, "bank_info_id", r.s("bank_info_id"), r.uid(), "银行卡不存在"));
            r.msg = "解绑成功";
            return null;
        });
        on("Agentbank/withdraw", r -> {
            Row u = r.user();
            return row("profit_amount_available", u.s("balance"), "profit_amount_available_real", u.s("balance"), "service_charge_rate", 0.006,
                    "is_withdraw", withdrawnToday(u.s("user_id")) ? "0" : "1", "withdraw_time_desc", "每日可申请提现一次", "tips", "提现申请审核通过后1-3个工作日到账",
                    "discount_amount", "0.00", "discount_type", "0", "min_amount", "1.00",
                    "bank_info_list", map(cards(u.s("user_id")), c -> c.set("bank_no", tail(c.s("bank_no")))));
        });
        on("Agentbank/withdrawRequest", r -> {   // PAYOUT: recorded as pending, never paid out
            Row u = r.user();
            Row c = mine(Data.cards, "bank_info_id", r.s("bank_info_id"), u.s("user_id"), "请选择银行卡");
            String a = r.need("amount", "请输入金额");
            if (!a.matches("\\d+(\\.\\d{1,2})?") || dec(a).signum() <= 0) throw fail("请输入正确的金额");
            if (dec(a).compareTo(u.d("balance")) > 0) throw fail("提现金额大于最大提现金额:" + u.s("balance") + "元");
            if (withdrawnToday(u.s("user_id"))) throw fail("暂时不可提现");
            checkCode(u.s("tel"), r.s("verify_code"));
            u.put("balance", money(u.d("balance").subtract(dec(a))));
            String no = c.s("bank_no");
            Data.add(Data.withdraws, "user_id", u.s("user_id"), "description", "提现到" + c.s("bank_name") + "(尾号" + tail(no) + ")",
                    "create_time", now(), "amount", money(dec(a)), "state_desc", "审核中", "remark", "");
            r.msg = "提现成功";
            return null;
        });
        on("Agentbank/withdrawRecord", r -> {
            String uid = r.uid(), m = month(r);
            List<Row> l = newest(where(Data.withdraws, w -> w.is("user_id", uid) && w.s("create_time").startsWith(m)));
            return row("total_amount", money(sum(l, "amount")), "list", map(l, w -> w.pick("description", "create_time", "amount", "state_desc", "remark")));
        });
        on("Agentbank/buyerProfitCommissionRequest", r -> {
            String uid = r.uid(), m = month(r), pid = r.s("productid").trim(), ps = r.s("pending_status").trim();
            Row buyer = Data.byToken(r.s("buyer_token"));
            List<Row> l = newest(where(Data.profits, p -> p.is("user_id", uid) && p.s("create_time").startsWith(m)
                    && (pid.isEmpty() || "0".equals(pid) || p.is("productid", pid)) && buyer != null && p.is("buyer_id", buyer.s("user_id"))
                    && (!"0".equals(ps) && !"1".equals(ps) || p.is("pending", ps))));
            List<Row> prods = new ArrayList<>();
            prods.add(row("productid", "0", "goods_name", "全部"));
            prods.addAll(map(Data.products, p -> p.pick("productid", "goods_name")));
            return page(r, map(l, p -> p.pick("goods_name", "create_time", "profit_amount", "orderno", "number")), "profit_list",
                    row("product_list", prods, "total_amount", money(sum(l, "profit_amount"))));
        });
        on("Usermanage/myPerformance", r -> {
            Row u = r.user();
            String uid = u.s("user_id"), m = month(r), pt = r.s("profit_type").trim(), ps = r.s("pending_status").trim();
            int top = r.n("top_type", 1);
            List<Row> l;
            if (top == 3) {
                l = map(newest(where(Data.withdraws, w -> w.is("user_id", uid) && w.s("create_time").startsWith(m))), w -> row("orderno", "",
                        "goods_name", w.s("description"), "profit_amount", "-" + w.s("amount"), "buyer_name", "", "phone", "",
                        "create_time", w.s("create_time"), "description", w.s("state_desc")));
            } else {
                l = newest(where(Data.profits, p -> p.is("user_id", uid) && p.s("create_time").startsWith(m) && (top != 2 || p.is("mine", "1"))
                        && (pt.isEmpty() || "0".equals(pt) || p.is("profit_type", pt)) && (!"0".equals(ps) && !"1".equals(ps) || p.is("pending", ps))));
            }
            List<Row> pend = where(l, p -> p.is("pending", "1"));
            Row out = row("is_superagent", u.n("agentlevel") == 1 ? "1" : "0", "profit_amount", top == 3 ? u.s("balance") : money(sum(l, "profit_amount")),
                    "profit_amount_pending", money(sum(pend, "profit_amount")));
            return page(r, map(l, p -> p.pick("orderno", "goods_name", "profit_amount", "buyer_name", "phone", "create_time", "description")), "list", out);
        });
        on("Usermanage/goRecharge", r -> {   // PAYMENT: an unpaid order for the pay SDK; the balance grows only once paid, never here
            r.user();
            String a = r.need("recharge_amount", "请输入充值金额"), type = r.s("recharge_type").trim();
            if (!a.matches("\\d+(\\.\\d{1,2})?") || dec(a).signum() <= 0) throw fail("请输入正确的金额");
            if (!"1".equals(type) && !"2".equals(type)) throw fail("请选择支付方式");
            return row("already_pay", "0", "pay_info", Purchase.payInfo(Data.orderNo(), "1".equals(type) ? "tenpay" : "alipay", dec(a)));
        });
    }
}
