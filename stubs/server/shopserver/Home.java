// Stand-in for the shop backend (test/dev only): home / version / news / about us / learning record.
package shopserver;

import java.util.*;

import static shopserver.ShopServer.*;

final class Home {
    private Home() {}

    static void init() {
        on("Index/index", r -> {
            Row u = r.userOrNull();   // pre-login call: a missing/stale token just means "guest"
            Row up = u == null ? null : Data.user(u.s("parent_id"));
            Row parent = up == null ? row("avatar", Data.IMG + "hq.png", "realname", "公司总部", "agent_name", "公司", "tel", Data.SERVICE_PHONE)
                    : up.pick("avatar", "realname", "agent_name", "tel");
            List<Row> types = new ArrayList<>();
            for (int i = 1; i < Data.KINDS.length; i++) types.add(row("id", String.valueOf(i), "name", Data.KINDS[i]));
            return row("new_banner", map(Data.banners, b -> b.pick("image_url", "link_url", "share_status")), "banner_list", new Row(),
                    "direct_parent_info", parent, "content_phone", row("work_time", "9:00-18:00", "phone", Data.SERVICE_PHONE), "exchange_type", types);
        });
        // the newest published version (the last one added); a test publishes one by adding a row to Data.versions
        on("Index/getPublishLog", r -> Data.versions.get(Data.versions.size() - 1).pick("app_code", "app_version", "desc", "is_update", "address"));
        on("News/NewsList", r -> page(r, map(Data.news, n -> n.pick("news_id", "title", "image_url", "create_time", "html_url", "forward_status")),
                "news_list", new Row()));
        on("Usermanage/AboutUs", r -> row("about_us", row("html_url", Data.PAGE + "about")));
        on("Learningcenter/learningRecord", r -> {
            Data.add(Data.learning, "user_id", r.uid(), "courses_type", r.s("courses_type"), "courses_id", r.need("courses_id", "参数错误"),
                    "learning_time", r.n("learning_time", 0), "create_time", now());
            return null;
        });
    }
}
