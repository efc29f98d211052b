/*
 * Robolectric tests for the stock screens opened from the Me page. They cover the stock list, a
 * product's in/out records with their totals and date-range filter, row-to-product mapping after
 * load-more, date-range validation, and exchanging stock between products. pickDate sets the date
 * dialog's NumberPicker wheels through the private notifying setter, so the screen's listeners run
 * as if the user had scrolled. It returns the toast the choice produced, which lets tests assert
 * both accepted and rejected dates. Requests are checked with ShopServer.lastBody and hits, and
 * seeded stock with Data.stock.
 */
package com.my.meiyouapp.ui.user.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.user.address.Screens;
import com.my.meiyouapp.ui.user.stock.change.ChangeProjectActivity;
import com.my.meiyouapp.ui.user.stock.detail.DetailProjectActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import shopserver.Data;
import shopserver.ShopServer;

/** 我的库存：列表、出入库记录与日期范围、调换商品。 */
public class StockTest extends Screens {

    @Test
    public void showsStockAndRecordsInADateRange() throws Exception {
        loginAs("13800000002", "222222");
        // The seeded user has three stock rows.
        StockProjectActivity s = fromMe(1, StockProjectActivity.class);
        RecyclerView rv = s.findViewById(R.id.recycler_view);
        idleUntil(() -> rv.getAdapter().getItemCount() == 3);
        // 库存为 0 的商品没有“调换”
        assertEquals(Arrays.asList(Arrays.asList("玻尿酸补水面膜", "库存:50", "￥59.00", "级别:一级代理", "调换"),
                Arrays.asList("氨基酸洁面乳", "库存:20", "￥45.00", "级别:一级代理", "调换"),
                Arrays.asList("烟酰胺精华液", "库存:0", "￥118.00", "级别:一级代理")), rows(rv));
        // Shows the cumulative amount and the gap to the next level.
        assertEquals("累计￥：12000.00  距下一等级差￥：8000.00", text(s, R.id.tv_product_amount));
        row(rv, 0).performClick();
        DetailProjectActivity d = next(s, DetailProjectActivity.class);
        // Totals over the default range for the first product: 60 in, 10 out.
        idleUntil(() -> text(d, R.id.tv_search_in).equals("总入库:60件"));
        assertEquals("总出库:10件", text(d, R.id.tv_search_out));
        // 只看近 20 天：30 天前的入库不在其中
        pickDate(d, R.id.loyal_start_time, LocalDate.now().minusDays(20));
        pickDate(d, R.id.loyal_end_time, LocalDate.now());
        tap(d.findViewById(R.id.order_change));
        // The inbound total drops to 0 while the 10 out stays, so the outbound record falls inside
        // the last 20 days.
        idleUntil(() -> text(d, R.id.tv_search_in).equals("总入库:0件"));
        assertEquals("总出库:10件", text(d, R.id.tv_search_out));
        List<List<String>> records = rows(d.findViewById(R.id.recycler_view));
        // Exactly one record remains: type "发货出库" in column 0 and quantity "-10" in column 2.
        assertEquals(Arrays.asList(1, "发货出库", "-10"), Arrays.asList(records.size(), records.get(0).get(0), records.get(0).get(2)));
    }

    /** 上拉载入第 2 页后，第 1 页的行仍打开它自己的商品。 */
    @Test
    public void aFirstPageRowOpensItsOwnProductAfterPageTwo() throws Exception {
        // Nine extra rows for user 2 on top of the three seeded make 12: a first page of 10, then
        // 2 more on load-more.
        for (int i = 0; i < 9; i++)
            Data.stock.add(new ShopServer.Row().set("auth_id", "AU-more-" + i, "user_id", "2", "productid", "4", "inventory", 1, "purchase_num", 1));
        loginAs("13800000002", "222222");
        StockProjectActivity s = fromMe(1, StockProjectActivity.class);
        RecyclerView rv = s.findViewById(R.id.recycler_view);
        idleUntil(() -> count(rv) == 10);
        ((SmartRefreshLayout) s.findViewById(R.id.refresh_layout)).autoLoadMore();
        idleUntil(() -> count(rv) == 12);
        // After page 2 is appended, row 0 must still map to the first stock row.
        row(rv, 0).performClick();
        DetailProjectActivity d = next(s, DetailProjectActivity.class);
        idleUntil(() -> ShopServer.hits("Product/inventoryRecordList") == 1);
        // Expects the list to show user 2's rows in the same order as Data.stock.
        String first = Data.stock.stream().filter(r -> r.is("user_id", "2")).findFirst().get().s("auth_id");
        assertEquals(first, ShopServer.lastBody("Product/inventoryRecordList").s("auth_id"));
    }

    @Test
    public void recordDatesMustFormARange() throws Exception {
        loginAs("13800000002", "222222");
        StockProjectActivity s = fromMe(1, StockProjectActivity.class);
        row(s.findViewById(R.id.recycler_view), 0).performClick();
        DetailProjectActivity d = next(s, DetailProjectActivity.class);
        // Yesterday as the start, so start + 2 days lands on tomorrow.
        LocalDate day = LocalDate.now().minusDays(1);
        pickDate(d, R.id.loyal_start_time, day);
        // The label shows the date in yyyy/MM/dd form.
        assertEquals(day.toString().replace('-', '/'), text(d, R.id.loyal_start_time));
        String end = text(d, R.id.loyal_end_time);
        // An end equal to the start is refused, so the end must be strictly later. The label keeps
        // its previous value.
        assertEquals("不能小于开始时间", pickDate(d, R.id.loyal_end_time, day));
        assertEquals(end, text(d, R.id.loyal_end_time));
        // 被拒的结束日不算数：开始日仍可后移
        assertNull(pickDate(d, R.id.loyal_start_time, day.plusDays(1)));
        assertNull(pickDate(d, R.id.loyal_end_time, day.plusDays(2)));
        // A start equal to the end is refused as well.
        assertEquals("不能大于结束时间", pickDate(d, R.id.loyal_start_time, day.plusDays(2)));
        // The query runs only when order_change is tapped, not when a date is picked; this is hit
        // 2 after the initial load.
        tap(d.findViewById(R.id.order_change));
        idleUntil(() -> ShopServer.hits("Product/inventoryRecordList") == 2);
        ShopServer.Row sent = ShopServer.lastBody("Product/inventoryRecordList");
        // The request sends the accepted pair as ISO yyyy-MM-dd, unlike the labels.
        assertEquals(Arrays.asList(day.plusDays(1).toString(), day.plusDays(2).toString()), Arrays.asList(sent.s("startTime"), sent.s("endTime")));
    }

    @Test
    public void exchangesAStockedProduct() throws Exception {
        loginAs("13800000002", "222222");
        StockProjectActivity s = fromMe(1, StockProjectActivity.class);
        RecyclerView rv = s.findViewById(R.id.recycler_view);
        // Opens the exchange screen for the first stocked product.
        row(rv, 0).findViewById(R.id.service_project_change).performClick();
        ChangeProjectActivity c = next(s, ChangeProjectActivity.class);
        RecyclerView list = c.findViewById(R.id.recycler_view);
        // Submitting with no product ticked is refused.
        clickToast(c.findViewById(R.id.order_change), "请选择商品");
        // 数量框守所点那一行的限购：先开第一行（不限购），再在第二行（限购 20）填 30
        tap(row(list, 0).findViewById(R.id.product_number));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_not_sure));
        tap(row(list, 1).findViewById(R.id.product_number));
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_title)).setText("30");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_not_cancel));
        // The quantity typed into row 1's dialog is held to that row's limit of 20.
        assertTrue(Integer.parseInt(((TextView) row(list, 1).findViewById(R.id.product_number)).getText().toString()) <= 20);
        tap(row(list, 0).findViewById(R.id.select_icon));
        // Two taps on plus for the ticked first row.
        tap(row(list, 0).findViewById(R.id.product_add));
        tap(row(list, 0).findViewById(R.id.product_add));
        clickToast(c.findViewById(R.id.order_change), "调换成功");
        assertTrue(c.isFinishing());
        back(s);
        // The exchange moved 3 units: 50 − 3 = 47 for the source product and 20 + 3 = 23 for the
        // target.
        idleUntil(() -> rows(rv).get(0).contains("库存:47"));
        assertTrue(rows(rv).get(1).contains("库存:23"));
    }

    /** 点日期框，在年月日滚轮上选好 date 并确定；返回随之出现的提示（没有则为 null）。 */
    private static String pickDate(Activity a, int label, LocalDate date) throws Exception {
        // Resets so a toast from an earlier step is not returned as this one's result.
        ShadowToast.reset();
        tap(a.findViewById(label));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Assumes the dialog's wheels come in year, month, day order.
        List<NumberPicker> wheels = views(dialog, NumberPicker.class);
        // setValue does not call the value-change listener. The private setValueInternal with
        // notify set to true does.
        Method scroll = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        scroll.setAccessible(true);
        int[] ymd = {date.getYear(), date.getMonthValue(), date.getDayOfMonth()};
        for (int i = 0; i < 3; i++) scroll.invoke(wheels.get(i), ymd[i], true); // 像用户滚动一样通知监听
        // Presses every TextView labelled "确定" in the dialog.
        for (TextView b : views(dialog, TextView.class)) if (b.getText().toString().equals("确定")) tap(b);
        // Null when no toast appeared since the reset.
        return ShadowToast.getTextOfLatestToast();
    }

}
