// Stand-in for the shop backend (test/dev only): login / register / codes / passwords.
package shopserver;

import java.nio.charset.*;
import java.security.*;
import java.util.*;

import static shopserver.ShopServer.*;

final class Account {
    private Account() {}

    /** What the app sends as user_pass on login: "f258608ad356" + md5(password) + "my63". */
    static String loginHash(String plain) {
        try {
            StringBuilder sb = new StringBuilder("f258608ad356");
            for (byte b : MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.append("my63").toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static Row userByPhone(String phone) { return find(Data.users, "tel", phone); }

    static void init() {
        on("Usermanage/login", r -> {
            String tel = r.need("tel", "请输入手机号");
            String pass = r.need("user_pass", "请输入密码");
            Row u = userByPhone(tel);
            if (u == null) throw fail("该手机号未注册");
            if (!loginHash(u.s("password")).equalsIgnoreCase(pass)) throw fail("密码错误");
            r.msg = "登录成功";
            return u.pick("user_token", "login_token", "user_id", "tel", "realname", "avatar", "agentlevel", "agent_name")
                    .set("phone", u.s("tel"), "name", u.s("realname"), "amount", u.s("balance"));
        });
        on("Usermanage/register", r -> {
            Row ref = Data.byToken(r.s("recommend_token"));
            if (ref == null) throw fail("请选择分享人");
            String name = r.need("realname", "请输入姓名"), phone = r.need("phone", "请输入手机号");
            if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
            String wechat = r.need("wechat", "请输入微信号"), pass = r.need("user_pass", "请输入登录密码");
            checkCode(phone, r.s("verify_code"));
            if (userByPhone(phone) != null) throw fail("该手机号已注册");
            String uid = Data.id("");
            Data.add(Data.users, "user_id", uid, "tel", phone, "password", pass, "realname", name, "wechat", wechat, "avatar", Data.IMG + "avatar.png",
                    "agentlevel", 0, "agent_name", "体验代理", "parent_id", ref.s("user_id"), "user_token", "tk-" + uid + "-" + phone.substring(7),
                    "login_token", "lg-" + uid, "balance", "0.00", "pending", "0.00", "purchase_amount", "0.00", "diff_purchase_amount", "3000.00",
                    "create_time", now());
            r.msg = "注册成功";
            return null;
        });
        on("Usermanage/getCheckCode", r -> {
            String phone = r.s("phone").trim();
            if (phone.isEmpty()) phone = r.user().s("tel");   // "" = the logged-in user's phone
            if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
            issueCode(phone);
            r.msg = "发送成功";
            return null;
        });
        on("Usermanage/searchAgent", r -> {
            String k = r.need("keyword", "请输入搜索内容");
            List<Row> hit = where(Data.users, u -> u.s("realname").contains(k) || u.s("tel").contains(k));
            if (hit.isEmpty()) throw fail("查无此用户");
            return row("agent_list", map(hit, u -> u.pick("user_token", "realname", "tel")));
        });
        on("Usermanage/resetPwd", r -> {
            Row u = userByPhone(r.need("tel", "请输入手机号"));
            if (u == null) throw fail("该手机号未注册");
            String p = r.need("user_pass", "请输入新密码");
            if (!p.equals(r.s("ruser_pass").trim())) throw fail("两次密码不一致");
            checkCode(u.s("tel"), r.s("verify_code"));
            u.put("password", p);
            return null;
        });
        on("Usermanage/changePassword", r -> {
            Row u = r.user();
            if (!u.s("password").equals(r.need("old_password", "请输入原密码"))) throw fail("原密码错误");
            u.put("password", r.need("new_password", "请输入新密码"));
            return null;
        });
        on("Usermanage/getAgreement", r -> row("link", Data.PAGE + "agreement-" + r.n("agreement_type", 1)));
    }
}
