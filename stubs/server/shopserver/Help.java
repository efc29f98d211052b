// Stand-in for the shop backend (test/dev only): help rows, feedback and the agent certificate form.
package shopserver;

import java.util.*;

import static shopserver.ShopServer.*;

final class Help {
    private Help() {}

    static final String[] IMGS = {"idcard_front", "idcard_back", "bankcard_img_url", "agent_img_url", "store_outer_img_url",
            "store_counter_img_url", "store_inner_img_url"};

    static List<Row> mine(String uid) {
        return map(newest(where(Data.feedback, f -> f.is("user_id", uid))), f -> f.pick("content", "mobile", "reply_content"));
    }

    static Row certificate(String uid) {
        Row c = find(Data.certs, "user_id", uid);
        Row info = row("state", "0", "remark", "", "bank_name", "", "bank_no", "", "bank_user", "", "phone", "", "branch_bank_name", "", "bank_idcard", "");
        if (c != null) { info.putAll(c); info.remove("user_id"); }   // no image fields before the first upload
        return row("bank_info", info, "bank_list", map(Data.banks, b -> b.pick("bank_id", "bank_name")));
    }

    static void init() {
        on("Usermanage/helpFeedback", r -> row("help_list", map(Data.help, h -> h.pick("title", "content")), "feedback_list", mine(r.uid())));
        on("Usermanage/feedbackPost", r -> {
            String uid = r.uid();
            String content = r.need("content", "请输入反馈原因"), mobile = r.need("mobile", "请输入联系方式");
            Data.add(Data.feedback, "user_id", uid, "content", content, "mobile", mobile, "reply_content", "", "create_time", now());
            r.msg = "提交成功";
            return null;
        });
        on("Usermanage/feedbackList", r -> page(r, mine(r.uid()), "list", new Row()));
        on("Usermanage/getUploadCertificateInfo", r -> certificate(r.uid()));
        on("Usermanage/uploadCertificatePost", r -> {
            String uid = r.uid();
            Row card = "0".equals(r.s("bank_info_id").trim()) ? null : find(Data.cards, "bank_info_id", r.s("bank_info_id"));
            if (card != null && !card.is("user_id", uid)) card = null;
            Row bank = card != null ? card : must(Data.banks, "bank_id", r.s("bank_id"), "请选择银行");
            Row c = row("user_id", uid, "state", "1", "remark", "", "bank_name", bank.s("bank_name"),
                    "bank_user", r.need("bank_user", "请输入姓名"), "phone", r.s("phone").trim(),
                    "branch_bank_name", card != null ? card.s("branch_bank_name") : r.need("branch_bank_name", "请输入支行"),
                    "bank_no", card != null ? card.s("bank_no") : r.need("bank_no", "请输入银行卡号"), "bank_idcard", r.need("bank_idcard", "请输入身份证号码"));
            Row old = find(Data.certs, "user_id", uid);
            for (String k : IMGS)   // images arrive as base64; only a placeholder URL is kept
                c.put(k, r.has(k) ? Data.IMG + "cert-" + uid + "-" + k + ".png" : old == null ? "" : old.s(k));
            if (c.s("idcard_front").isEmpty() || c.s("idcard_back").isEmpty()) throw fail("请上传身份证正反面");
            if (old != null) Data.certs.remove(old);
            Data.certs.add(c);
            r.msg = "添加成功";
            return certificate(uid);
        });
    }
}
