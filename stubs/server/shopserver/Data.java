// Stand-in for the shop backend (test/dev only): the in-memory data and its seed.
package shopserver;

import java.time.*;
import java.time.format.*;
import java.math.*;
import java.util.*;

import static shopserver.ShopServer.*;

/**
 * Tables are lists of rows (JSON-ready maps). Internal keys: user_id (owner), password (plain). Money is kept as
 * two-decimal text. Images and links use "@HOST@" (replaced by the server's address when sent).
 * Seed agents: 13800000001/111111 (总代理, top), 13800000002/222222 (一级代理, upline 1), 13800000003/333333
 * (体验代理, level 0, upline 2); tokens tk-agent-1..3.
 */
public final class Data {
    public static final String IMG = "@HOST@/img/", PAGE = "@HOST@/page/", SERVICE_PHONE = "4000000000";
    /** Exchange types by id: 1 free claim, 2 points, 3 buy again. */
    static final String[] KINDS = {"", "免费领取", "积分兑换", "复购"};
    /** Every table by name (cleared by reset). */
    public static final Map<String, List<Row>> TABLES = new LinkedHashMap<>();
    public static final List<Row> users = t("users"), products = t("products"), promotions = t("promotions"), stock = t("stock"),
            stockLog = t("stockLog"), promoOrders = t("promoOrders"), buyOrders = t("buyOrders"), allots = t("allots"), refunds = t("refunds"),
            addresses = t("addresses"), banks = t("banks"), cards = t("cards"), news = t("news"), help = t("help"), feedback = t("feedback"),
            scores = t("scores"), withdraws = t("withdraws"), profits = t("profits"), evaluates = t("evaluates"), certs = t("certs"),
            versions = t("versions"), learning = t("learning"), banners = t("banners");
    /** phone -> last verification code issued. */
    public static final Map<String, String> codes = new HashMap<>();
    static int seq;

    static { reset(); }

    private static List<Row> t(String name) { List<Row> l = new ArrayList<>(); TABLES.put(name, l); return l; }

    private Data() {}

    static String id(String prefix) { return prefix + (++seq); }
    static String orderNo() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", ++seq); }
    static String day(int daysAgo) { return LocalDate.now().minusDays(daysAgo).toString(); }
    static String at(int daysAgo) { return day(daysAgo) + " 10:" + String.format("%02d", (daysAgo * 7) % 60) + ":00"; }

    static Row byToken(String token) { return token == null || token.isEmpty() ? null : find(users, "user_token", token); }
    static Row user(String uid) { return find(users, "user_id", uid); }
    static Row product(String pid) { return find(products, "productid", pid); }

    @SuppressWarnings("unchecked")
    static List<Row> ext(Row order) { return (List<Row>) order.get("ext"); }

    /** The line of an order matching tok (line or order token) and pid (when given), or null. */
    static Row lineOf(Row order, String tok, String pid) {
        for (Row l : ext(order))
            if ((l.is("ordertoken", tok) || order.is("ordertoken", tok)) && (pid.isEmpty() || l.is("productid", pid))) return l;
        return null;
    }

    static Row add(List<Row> t, Object... kv) { Row r = row(kv); t.add(r); return r; }

    /** The user's stock row for a product (created empty when asked). */
    static Row stockRow(String uid, String pid, boolean create) {
        for (Row s : stock) if (s.is("user_id", uid) && s.is("productid", pid)) return s;
        return create ? add(stock, "auth_id", id("AU"), "user_id", uid, "productid", pid, "inventory", 0, "purchase_num", 0,
                "shipping_num", 0, "transfer_num", 0) : null;
    }

    /** Changes a user's stock and writes the in/out record; counter (e.g. "shipping_num") is bumped by |delta|. */
    static void move(String uid, String pid, int delta, String desc, String counter, String time) {
        Row s = stockRow(uid, pid, true);
        s.put("inventory", s.n("inventory") + delta);
        if (counter != null) s.put(counter, s.n(counter) + Math.abs(delta));
        add(stockLog, "user_id", uid, "auth_id", s.s("auth_id"), "productid", pid, "description", desc,
                "change_qty", (delta > 0 ? "+" : "") + delta, "create_time", time);
    }

    /** An order line for product pid. */
    static Row line(String pid, int number, String price) {
        Row p = product(pid);
        return row("ordertoken", id("LN"), "productid", pid, "goods_name", p.s("goods_name"), "spec_name", p.s("spec_name"),
                "originimage", p.s("originimage"), "thumbimage", p.s("thumbimage"), "goods_price", price, "number", String.valueOf(number),
                "after_sale", 0, "promotion_score", "0");
    }

    public static synchronized void reset() {
        for (List<Row> l : TABLES.values()) l.clear();
        codes.clear();
        seq = 1000;
        String[] lv = {"体验代理", "总代理", "一级代理"};
        Object[][] us = {{"1", "13800000001", "111111", "张总", 1, "", "5600.00", "320.00", "86000.00", "0.00"},
                {"2", "13800000002", "222222", "李明", 2, "1", "1280.50", "156.00", "12000.00", "8000.00"},
                {"3", "13800000003", "333333", "王芳", 0, "2", "0.00", "0.00", "600.00", "2400.00"}};
        for (Object[] u : us)
            add(users, "user_id", u[0], "tel", u[1], "password", u[2], "realname", u[3], "wechat", "wx" + u[1], "avatar", IMG + "avatar" + u[0] + ".png",
                    "agentlevel", u[4], "agent_name", lv[(Integer) u[4]], "parent_id", u[5], "user_token", "tk-agent-" + u[0],
                    "login_token", "lg-agent-" + u[0], "balance", u[6], "pending", u[7], "purchase_amount", u[8], "diff_purchase_amount", u[9],
                    "create_time", at(200));
        Object[][] ps = {{"1", "玻尿酸补水面膜", "10片/盒", "99.00", "59.00", 1000, 50}, {"2", "氨基酸洁面乳", "120ml", "79.00", "45.00", 800, 0},
                {"3", "烟酰胺精华液", "30ml", "199.00", "118.00", 500, 20}, {"4", "防晒隔离霜", "50g", "129.00", "76.00", 0, 0}};
        for (Object[] p : ps)
            add(products, "productid", p[0], "goods_name", p[1], "spec_name", p[2], "goods_price", p[3], "price", p[4], "inventory", p[5],
                    "max_buy_num", p[6], "originimage", IMG + "p" + p[0] + ".png", "thumbimage", IMG + "p" + p[0] + "_s.png",
                    "shopabout_html_url", PAGE + "product-" + p[0]);
        Object[][] pr = {{"101", "1", "1", "0.00", "0", "10.00", 1}, {"102", "2", "1", "0.00", "0", "8.00", 1},
                {"201", "3", "2", "0.00", "500", "0.00", 3}, {"301", "1", "3", "69.00", "0", "0.00", 10}, {"302", "2", "3", "55.00", "0", "0.00", 10}};
        for (Object[] p : pr) {
            Row prod = product((String) p[1]);
            add(promotions, "promotion_id", p[0], "productid", p[1], "exchange_type", p[2], "title", KINDS[Integer.parseInt((String) p[2])] + "·" + prod.s("goods_name"),
                    "imgurl", prod.s("originimage"), "goods_price", prod.s("goods_price"), "promotion_price", p[3], "promotion_score", p[4],
                    "shipping_fee", p[5], "promotion_number", p[6], "spec_name", prod.s("spec_name"),
                    "shopabout", "<p>" + prod.s("goods_name") + " 商品详情</p>", "shopabout_html_url", PAGE + "promotion-" + p[0]);
        }
        // stock: uid, pid, inventory, purchased
        int[][] st = {{1, 1, 500, 600}, {1, 2, 300, 300}, {1, 3, 200, 200}, {1, 4, 100, 100}, {2, 1, 50, 60}, {2, 2, 20, 30}, {2, 3, 0, 10}, {3, 1, 5, 5}};
        for (int[] s : st) {
            String uid = String.valueOf(s[0]), pid = String.valueOf(s[1]);
            Row r = stockRow(uid, pid, true);
            r.set("purchase_num", s[3], "shipping_num", s[3] - s[2]);
            move(uid, pid, s[3], "补货入库", null, at(30));
            if (s[3] > s[2]) move(uid, pid, s[2] - s[3], "发货出库", null, at(10));
        }
        add(addresses, "address_id", "11", "user_id", "2", "user_name", "李明", "phone", "13800000002", "province", "广东省", "city", "深圳市",
                "areas", "南山区", "address", "科技园路1号", "isdefault", "1");
        add(addresses, "address_id", "12", "user_id", "2", "user_name", "李明(公司)", "phone", "13800000002", "province", "广东省",
                "city", "广州市", "areas", "天河区", "address", "体育西路2号", "isdefault", "0");
        add(addresses, "address_id", "13", "user_id", "1", "user_name", "张总", "phone", "13800000001", "province", "上海市",
                "city", "上海市", "areas", "浦东新区", "address", "世纪大道3号", "isdefault", "1");
        // promotion orders of agent 2: promotion, state, after_sale, days ago
        Object[][] po = {{"101", "3", 0, 3}, {"201", "4", 0, 20}, {"301", "1", 0, 1}, {"302", "2", 0, 2}};
        for (Object[] o : po) {
            Row p = find(promotions, "promotion_id", o[0]);
            Row ln = line(p.s("productid"), 1, p.s("promotion_price")).set("promotion_score", p.s("promotion_score"));
            String tok = "FO" + o[0];
            addPromoOrder(tok, "2", p, ln, (String) o[1], o[2], find(addresses, "address_id", "11"), at((Integer) o[3]), "");
        }
        // replenishment (order_type 1) and delivery (order_type 2) orders of agent 2: token, type, state, pid, number, days ago
        Object[][] bo = {{"PO1", "1", "1", "1", 10, 1}, {"PO2", "1", "4", "2", 5, 25}, {"SO1", "2", "3", "1", 2, 3}, {"SO2", "2", "2", "2", 1, 1},
                {"SO3", "2", "4", "1", 3, 15}};
        for (Object[] o : bo) {
            Row p = product((String) o[3]);
            Row a = "2".equals(o[1]) ? find(addresses, "address_id", "11") : null;
            addBuyOrder((String) o[0], "2", (String) o[1], (String) o[2], new ArrayList<>(Arrays.asList(line(p.s("productid"), (Integer) o[4], p.s("price")))),
                    a, at((Integer) o[5]), "");
        }
        // allocations: token, transfer_type, creator, giver, taker, approver, pid, number, state, after_sale, agent_verify_state
        Object[][] al = {{"AL1", "1", "3", "2", "3", "2", "1", 3, "1", "0", "0"}, {"AL2", "1", "3", "2", "3", "2", "2", 2, "2", "1", "1"},
                {"AL3", "1", "2", "1", "2", "1", "3", 20, "3", "0", "0"}, {"AL4", "2", "2", "2", "3", "3", "1", 1, "1", "0", "0"}};
        for (Object[] a : al) {
            Row p = product((String) a[6]);
            int n = (Integer) a[7];
            add(allots, "ordertoken", a[0], "orderno", orderNo(), "transfer_type", a[1], "creator_id", a[2], "giver_id", a[3], "taker_id", a[4],
                    "approver_id", a[5], "productid", a[6], "goods_name", p.s("goods_name"), "goods_price", p.s("price"), "number", String.valueOf(n),
                    "order_amount", money(p.d("price").multiply(BigDecimal.valueOf(n))), "create_time", at(4), "orderstate", a[8],
                    "after_sale", a[9], "agent_verify_state", a[10]);
        }
        add(refunds, "return_id", "RT1", "kind", "allot", "ordertoken", "AL2", "productid", "2", "user_id", "3", "number", "2",
                "refund_amount", "90.00", "return_reason", "商品破损", "work_flow", 3, "certificate_image_url", "", "time", at(2),
                "refund_type", "1", "return_receive_type", "0", "return_receive_account", "");
        String[] bk = {"中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "招商银行", "交通银行"};
        for (int i = 0; i < bk.length; i++) add(banks, "bank_id", String.valueOf(i + 1), "bank_name", bk[i]);
        add(cards, "bank_info_id", "51", "user_id", "2", "bank_id", "5", "bank_name", "招商银行", "bank_no", "6225880012341234",
                "bank_user", "李明", "branch_bank_name", "深圳南山支行", "phone", "13800000002");
        add(versions, "app_code", 0, "app_version", "1.0.0", "desc", new ArrayList<>(Arrays.asList("当前已是最新版本")), "is_update", "0",
                "address", "@HOST@/apk/meiyou-1.0.0.apk");
        for (int i = 1; i <= 23; i++)
            add(news, "news_id", String.valueOf(i), "title", "行业资讯第" + i + "期", "image_url", IMG + "news" + i + ".png",
                    "create_time", at(i), "html_url", PAGE + "news-" + i, "forward_status", i % 2 == 0 ? "1" : "0");
        String[][] hp = {{"如何申请补货？", "<p>首页点击“申请补货”，选择商品和数量后提交订单并付款。</p>"},
                {"如何申请发货？", "<p>首页点击“申请发货”，选择库存商品、收货地址并输入验证码。</p>"},
                {"提现多久到账？", "<p>提现申请审核通过后1-3个工作日到账。</p>"}, {"如何联系客服？", "<p>客服电话 4000000000（9:00-18:00）。</p>"}};
        for (String[] h : hp) add(help, "title", h[0], "content", h[1]);
        add(banners, "image_url", IMG + "banner1.png", "link_url", PAGE + "banner-1", "share_status", "1");
        add(banners, "image_url", IMG + "banner2.png", "link_url", "", "share_status", "0");
        add(feedback, "user_id", "2", "content", "希望增加更多商品", "mobile", "13800000002", "reply_content", "感谢建议，我们会尽快上新。", "create_time", at(9));
        add(feedback, "user_id", "2", "content", "物流信息更新慢", "mobile", "13800000002", "reply_content", "", "create_time", at(2));
        add(scores, "user_id", "2", "score_type", "注册赠送", "kind", "gift", "date", day(60), "change_score", 1000);
        add(scores, "user_id", "2", "score_type", "每日签到", "kind", "sign", "date", day(2), "change_score", 5);
        add(scores, "user_id", "2", "score_type", "每日签到", "kind", "sign", "date", day(1), "change_score", 5);
        add(scores, "user_id", "1", "score_type", "注册赠送", "kind", "gift", "date", day(200), "change_score", 1000);
        add(withdraws, "user_id", "2", "description", "提现到招商银行(尾号1234)", "create_time", at(5), "amount", "200.00", "state_desc", "已到账", "remark", "");
        String[][] names = {{"3", "王芳", "13800000003"}, {"", "赵客户", "13900000009"}};
        for (int i = 0; i < 14; i++) {
            Row p = product(String.valueOf(i % 4 + 1));
            String[] b = names[i % 2];
            add(profits, "user_id", "2", "orderno", orderNo(), "productid", p.s("productid"), "goods_name", p.s("goods_name"),
                    "profit_amount", money(BigDecimal.valueOf(5 + i * 3)), "buyer_id", b[0], "buyer_name", b[1], "phone", b[2],
                    "create_time", at(i * 3), "number", String.valueOf(i % 3 + 1), "description", i % 2 == 0 ? "推广返利" : "销售返利",
                    "profit_type", i % 2 == 0 ? "1" : "2", "pending", i < 3 ? "1" : "0", "mine", i % 3 == 0 ? "0" : "1");
        }
        for (int i = 0; i < 12; i++)
            add(evaluates, "productid", String.valueOf(i % 3 == 2 ? 2 : 1), "name", "用户" + (i + 1), "avatar", IMG + "u" + i + ".png",
                    "contents", i % 4 == 3 ? "一般般，效果不明显" : "很好用，回购！", "date", day(i), "good", i % 4 == 3 ? "0" : "1");
    }

    static Row addPromoOrder(String tok, String uid, Row promo, Row line, String state, Object afterSale, Row a, String time, String remark) {
        int n = toInt(line.get("number"), 1);
        BigDecimal amt = promo.d("promotion_price").add(promo.d("shipping_fee")).multiply(BigDecimal.valueOf(n));
        Row o = add(promoOrders, "ordertoken", tok, "orderno", orderNo(), "user_id", uid, "promotion_id", promo.s("promotion_id"),
                "exchange_type", promo.s("exchange_type"), "orderstate", state, "after_sale", afterSale, "order_amount", money(amt),
                "total_num", String.valueOf(n), "score_used", promo.n("promotion_score") * n, "create_time", time, "remark", remark,
                "express_no", "SF100" + tok, "logistic_link", PAGE + "logistics-" + tok, "ext", new ArrayList<>(Arrays.asList(line)));
        o.putAll(a.pick("phone", "province", "city", "areas", "address"));
        o.put("consignee", a.s("user_name"));
        return o;
    }

    static Row addBuyOrder(String tok, String uid, String type, String state, List<Row> lines, Row a, String time, String remark) {
        BigDecimal amt = BigDecimal.ZERO;
        int n = 0;
        for (Row l : lines) { amt = amt.add(l.d("goods_price").multiply(BigDecimal.valueOf(l.n("number")))); n += l.n("number"); }
        Row o = add(buyOrders, "ordertoken", tok, "orderno", orderNo(), "user_id", uid, "order_type", type, "orderstate", state,
                "order_amount", money("2".equals(type) ? BigDecimal.ZERO : amt), "goods_amount", money(amt), "total_num", String.valueOf(n),
                "create_time", time, "remark", remark, "link", PAGE + "logistics-" + tok, "ext", lines,
                "consignee", "", "phone", "", "province", "", "city", "", "areas", "", "address", "");
        if (a != null) { o.putAll(a.pick("phone", "province", "city", "areas", "address")); o.put("consignee", a.s("user_name")); }
        return o;
    }
}
