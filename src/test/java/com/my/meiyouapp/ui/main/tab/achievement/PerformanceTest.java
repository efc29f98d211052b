/*
 * Checks the performance tab of MainActivity against the rows held in Data.profits for user 2.
 * Expected totals and row counts are computed from that data, and ShopServer.lastBody gives the
 * request the screen last sent. Filters and the month picker are checked both by the list they
 * show and by the fields they put in that request. A separate test pads the current month past one
 * page to exercise load-more. Another opens the withdrawal history as a user with no records to
 * reach the list base class's empty tip.
 */
package com.my.meiyouapp.ui.main.tab.achievement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.my.meiyouapp.AppTest;
import com.my.meiyouapp.MainActivity;
import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.user.withdraw.cashout.details.CashOutDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import shopserver.Data;
import shopserver.ShopServer;
import shopserver.ShopServer.Row;

/** 业绩页：合计、筛选、月份；分页；IBaseListActivity 的空状态。 */
public class PerformanceTest extends AppTest {
    /**
     * First seven characters of today's ISO date, year dash month, matched as a prefix of each
     * row's create_time.
     */
    private static final String MONTH = LocalDate.now().toString().substring(0, 7);

    @Test
    public void performanceShowsTotalsAndRowsAndFiltersAskTheStandIn() throws Exception {
        loginAs("13800000002", "222222");
        MainActivity m = performanceTab();
        RecyclerView list = m.findViewById(R.id.recycler_view);
        List<Row> month = profits(MONTH);
        // With no filter, the list shows every row of the current month.
        idleUntil(() -> count(list) == month.size());
        assertEquals(sum(month), text(m, R.id.tv_all_money));
        assertTrue(texts(list).contains("订单号:" + month.get(0).s("orderno")));
        // 第二个等级（待结算）→ pending_status 1
        assertEquals("待结算", text(m, R.id.second_level_name));
        // Selecting the second level makes the screen re-query with pending_status 1. The wait
        // below checks the request body and the shown count together, so an earlier reply cannot
        // satisfy it.
        tap(m.findViewById(R.id.second_level_container));
        List<Row> pending = month.stream().filter(p -> p.is("pending", "1")).collect(Collectors.toList());
        idleUntil(() -> "1".equals(body().s("pending_status")) && count(list) == pending.size());
        assertEquals(sum(pending), text(m, R.id.tv_all_money));
        // 月份选择：上个月
        LocalDate last = LocalDate.now().minusMonths(1);
        tap(m.findViewById(R.id.time_filter));
        Dialog d = ShadowDialog.getLatestDialog();
        // Views are found in layout order: the first NumberPicker is the year, the second is the
        // month, and the second Button confirms.
        List<NumberPicker> wheels = views(d.getWindow().getDecorView(), NumberPicker.class);
        wheels.get(0).setValue(last.getYear());
        wheels.get(1).setValue(last.getMonthValue());
        views(d.getWindow().getDecorView(), Button.class).get(1).performClick();
        String lastMonth = last.toString().substring(0, 7);
        // The picker label is year, dash, month, the same shape as lastMonth.
        idleUntil(() -> (lastMonth.substring(0, 4) + "-" + lastMonth.substring(5)).equals(text(m, R.id.time_filter)));
        // The request sends only the two-digit month part, not the year.
        assertEquals(lastMonth.substring(5), body().s("month"));
        // The pending filter chosen earlier still applies after the month changes.
        assertEquals(profits(lastMonth).stream().filter(p -> p.is("pending", "1")).count(), count(list));
    }

    /** 两页的月份：上拉加载第 2 页，之后没有更多。 */
    @Test
    public void loadMoreFetchesTheSecondPage() throws Exception {
        // Ten copies of this month's first row are added, so the month has more rows than the
        // first page of 10 holds.
        Row today = profits(MONTH).get(0);
        for (int i = 0; i < 10; i++) {
            Row r = new Row();
            r.putAll(today);
            Data.profits.add(r);
        }
        int total = profits(MONTH).size();
        loginAs("13800000002", "222222");
        MainActivity m = performanceTab();
        RecyclerView list = m.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = m.findViewById(R.id.refresh_layout);
        idleUntil(() -> count(list) == 10);
        // autoLoadMore returns true while a further page may be loaded. It returns false once the
        // last page has arrived.
        assertTrue(refresh.autoLoadMore());
        idleUntil(() -> count(list) == total);
        assertEquals(2, body().n("page"));
        assertTrue(!refresh.autoLoadMore());
    }

    /** IBaseListActivity：没有记录的月份显示空提示。 */
    @Test
    public void withdrawalHistoryWithoutRecordsShowsTheEmptyTip() throws Exception {
        // User 3 has no withdrawal records, so the history list comes back empty.
        loginAs("13800000003", "333333");
        MainActivity m = performanceTab();
        tap(m.findViewById(R.id.tv_use_history));
        CashOutDetailsActivity a = next(m, CashOutDetailsActivity.class);
        idleUntil(() -> texts(a.findViewById(R.id.multiple_status_view)).contains("暂无提现记录"));
    }

    private static MainActivity performanceTab() {
        MainActivity m = start(MainActivity.class, new Intent());
        tap(m.findViewById(R.id.nav_info));
        return m;
    }

    private static List<Row> profits(String month) {
        // Filters to user 2 and to rows whose create_time starts with the month prefix.
        return Data.profits.stream().filter(p -> p.is("user_id", "2") && p.s("create_time").startsWith(month)).collect(Collectors.toList());
    }

    private static String sum(List<Row> rows) {
        // Sums profit_amount exactly with BigDecimal and formats it to two decimals; for example,
        // 12.5 and 3 give "15.50". setScale(2) without a rounding mode throws if any amount has
        // more than two decimal places.
        return rows.stream().map(p -> p.d("profit_amount")).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2).toPlainString();
    }

    private static Row body() {
        // Returns the last request body sent to the performance endpoint.
        return ShopServer.lastBody("Usermanage/myPerformance");
    }
}
