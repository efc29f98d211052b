// Stand-in for the shop backend (test/dev only): daily sign-in and points.
package shopserver;

import java.time.*;
import java.util.*;
import java.util.regex.*;

import static shopserver.ShopServer.*;

final class Sign {
    private Sign() {}

    static final int SIGN_SCORE = 5;

    static int total(String uid) {
        int t = 0;
        for (Row s : Data.scores) if (s.is("user_id", uid)) t += s.n("change_score");
        return t;
    }

    static boolean signed(String uid, LocalDate d) {
        for (Row s : Data.scores) if (s.is("user_id", uid) && s.is("kind", "sign") && s.is("date", d)) return true;
        return false;
    }

    static void init() {
        on("Usermanage/addSignScore", r -> {
            String uid = r.uid();
            if (signed(uid, LocalDate.now())) throw fail("今日已签到");   // any msg but "操作成功" keeps the screen silent
            Data.add(Data.scores, "user_id", uid, "score_type", "每日签到", "kind", "sign", "date", today(), "change_score", SIGN_SCORE);
            return null;   // msg "操作成功" is what the app checks
        });
        on("Usermanage/getSignScoreInfo", r -> {
            String uid = r.uid();
            LocalDate now = LocalDate.now();
            Matcher m = Pattern.compile("(\\d{4})-(\\d{1,2})").matcher(r.s("year_and_month"));
            String ym = String.format("%04d-%02d", now.getYear(), now.getMonthValue());   // "0-00" or junk = this month
            if (m.find() && Integer.parseInt(m.group(2)) >= 1 && Integer.parseInt(m.group(2)) <= 12 && Integer.parseInt(m.group(1)) > 1000)
                ym = String.format("%s-%02d", m.group(1), Integer.parseInt(m.group(2)));
            List<Row> days = new ArrayList<>();
            for (Row s : Data.scores)
                if (s.is("user_id", uid) && s.is("kind", "sign") && s.s("date").startsWith(ym))
                    days.add(row("day", String.valueOf(Integer.parseInt(s.s("date").substring(8)))));
            int run = 0;
            for (LocalDate d = signed(uid, now) ? now : now.minusDays(1); signed(uid, d); d = d.minusDays(1)) run++;
            return row("continue_number_days", String.valueOf(run), "list", days);
        });
        on("Usermanage/getSignScoreList", r -> {
            String uid = r.uid();
            List<Row> l = newest(where(Data.scores, s -> s.is("user_id", uid)), "date");
            return page(r, map(l, s -> row("score_type", s.s("score_type"), "date", s.s("date"),
                    "change_score", (s.n("change_score") > 0 ? "+" : "") + s.n("change_score"))), "list", row("total_sign_score", String.valueOf(total(uid))));
        });
    }
}
