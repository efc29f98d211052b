// Stand-in for the shop backend (test/dev only): area B, home / version / news, plus the unused store and about calls.
package shopserver;

import java.util.*;

import static shopserver.ShopServer.*;

final class Home {
    private Home() {}

    static void init() {
        on("Index/index", r -> {
            Row u = r.userOrNull();   // pre-login call: a missing/stale token just means "guest"
            Row up = u == null ? null : Data.user(u.s("parent_id"));
            Row parent = up == null ? row("avatar", Data.IMG + "hq.png", "realname", "公司总部", "agent_name", "公司", "tel", "4000000000")
                    : up.pick("avatar", "realname", "agent_name", "tel");
            return row("new_banner", Arrays.asList(
                            row("image_url", Data.IMG + "banner1.png", "link_url", Data.PAGE + "banner-1", "share_status", "1"),
                            row("image_url", Data.IMG + "banner2.png", "link_url", "", "share_status", "0")),
                    "banner_list", new Row(), "direct_parent_info", parent,
                    "content_phone", row("work_time", "9:00-18:00", "phone", "4000000000"),
                    "exchange_type", Arrays.asList(row("id", "1", "name", "免费领取"), row("id", "2", "name", "积分兑换"), row("id", "3", "name", "复购")));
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
