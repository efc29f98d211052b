/*
 * Robolectric tests for the promotion screens, run against ShopServer and the rows seeded in Data.
 * They cover claiming a free item from the home list through detail, order confirmation and
 * payment, paying from balance, the review list with its counts, filter and paging, and the
 * refusals for logged-out users, already-joined claims, a missing address and the quantity cap.
 * The static helpers walk the view tree: lists gathers shown RecyclerViews, row and tap find views
 * by exact displayed text, and pager and page find the current ViewPager page. confirm and detail
 * open a screen straight from an Intent and wait for its first load. Effects on the server are
 * read back through ShopServer.lastBody, ShopServer.hits and the Data rows.
 */
package com.my.meiyouapp.ui.user.shopping;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.my.meiyouapp.AppTest;
import com.my.meiyouapp.MainActivity;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.ProductsOrder;
import com.my.meiyouapp.ui.user.login.LoginActivity;
import com.my.meiyouapp.ui.user.order.free.tree.FreeOrderActivity;
import com.my.meiyouapp.ui.user.shopping.detail.GoodDetailActivity;
import com.my.meiyouapp.ui.user.shopping.evaluate.UserEvaluateActivity;
import com.my.meiyouapp.ui.user.shopping.order.OrderInfoActivity;
import com.my.meiyouapp.ui.user.shopping.pay.MallOrderPayActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopserver.Data;
import shopserver.ShopServer;

/** 活动商品：详情、确认订单、支付（账单替身答未支付），以及商品评价。 */
@Config(qualifiers = "h1600dp") // 高屏：列表的每一行都排得下
public class PromotionTest extends AppTest {

    /**
     * Pre-order walk: a RecyclerView is added before any list nested inside its rows, so callers
     * see outer lists first.
     */
    static List<RecyclerView> lists(View v) {
        List<RecyclerView> out = new ArrayList<>();
        // isShown drops lists that are not visible or that sit under a non-visible ancestor.
        if (v instanceof RecyclerView && v.isShown()) out.add((RecyclerView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(lists(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** 视图里含有这条文字的（最外层）列表行。 */
    public static View row(View root, String text) {
        // Only attached children are searched, which is why the tall screen qualifier matters.
        // texts() is matched with contains, so a row needs a text element equal to the whole
        // string, not a substring. Outer lists come first, so the row returned is the outermost
        // one holding the text.
        for (RecyclerView rv : lists(root))
            for (int i = 0; i < rv.getChildCount(); i++)
                if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        // The failure message dumps every text under root, which shows what was on screen instead.
        throw new AssertionError("no row " + text + " in " + texts(root));
    }

    /** 点击视图里显示这条文字的那个控件。 */
    public static void tap(View v, String text) {
        // Only an exact match on a shown TextView is clicked. Button extends TextView, so buttons
        // match too.
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().equals(text)) { v.performClick(); return; }
        // Descends only into the first child whose subtree holds the text, then stops.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (texts(((ViewGroup) v).getChildAt(i)).contains(text)) { tap(((ViewGroup) v).getChildAt(i), text); return; }
    }

    /** 分页界面（ViewPager）当前显示的那一页。 */
    public static View page(Activity a) {
        // The current page is the child whose left edge equals the pager's scroll offset. For
        // example, with 1080-wide pages, no padding and no margin, item 1 sits at left 1080 and
        // scrollX is 1080.
        ViewPager p = pager(a.getWindow().getDecorView());
        for (int i = 0; i < p.getChildCount(); i++) if (p.getChildAt(i).getLeft() == p.getScrollX()) return p.getChildAt(i);
        throw new AssertionError("no page");
    }

    /**
     * Depth-first search that returns the first ViewPager in pre-order, or null when the tree has
     * none.
     */
    static ViewPager pager(View v) {
        if (v instanceof ViewPager) return (ViewPager) v;
        // The instanceof check in the loop condition sends leaf views straight to the null return.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ViewPager p = pager(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    /** 像详情页的“免费领取/立即购买”那样打开确认订单页。 */
    static OrderInfoActivity confirm(String promotionId) {
        // The confirm screen takes an ArrayList of ProductsOrder under "products_order". Here it
        // holds one entry: quantity 1 of the given promotion.
        ProductsOrder po = new ProductsOrder();
        po.setNumber(1);
        po.setProductid(promotionId);
        ArrayList<ProductsOrder> l = new ArrayList<>();
        l.add(po);
        OrderInfoActivity o = start(OrderInfoActivity.class, new Intent().putExtra("products_order", l));
        // The total-price label is filled only after the order data has loaded.
        idleUntil(() -> text(o, R.id.tv_price_total).length() > 0);
        return o;
    }

    static GoodDetailActivity detail(String promotionId) {
        GoodDetailActivity d = start(GoodDetailActivity.class, new Intent().putExtra("promotion_id", promotionId));
        // The review label gains "(" once the count arrives, for example "商品评价 ( 12 )".
        idleUntil(() -> text(d, R.id.tv_evaluate).contains("("));
        return d;
    }

    /** 首页点免费领取·氨基酸洁面乳，确认默认地址，到付款页（运费 8 元）。 */
    private MallOrderPayActivity freeClaimPayScreen() throws Exception {
        // The same user account is used across these tests; its seeded address and balance decide
        // the expected values.
        loginAs("13800000002", "222222");
        MainActivity m = start(MainActivity.class, new Intent());
        // row() throws when the text is absent, so this waits for the home list to show the item
        // first.
        idleUntil(() -> texts(m.getWindow().getDecorView()).contains("免费领取·氨基酸洁面乳"));
        row(m.getWindow().getDecorView(), "免费领取·氨基酸洁面乳").performClick();
        GoodDetailActivity d = next(m, GoodDetailActivity.class);
        // The button reads "免费领取" only once the detail has loaded as a free claim.
        idleUntil(() -> text(d, R.id.mAddBtn).equals("免费领取"));
        d.findViewById(R.id.mAddBtn).performClick();
        OrderInfoActivity o = next(d, OrderInfoActivity.class);
        // The default address appearing marks the confirm screen as loaded.
        idleUntil(() -> text(o, R.id.agency_address).equals("广东省深圳市南山区科技园路1号"));
        o.findViewById(R.id.enter_next).performClick();
        // peekNextStartedActivity leaves the queued intent in place, so next() can still consume
        // it.
        idleUntil(() -> shadowOf(o).peekNextStartedActivity() != null);
        MallOrderPayActivity p = next(o, MallOrderPayActivity.class);
        // The free item itself costs nothing, so ￥8.0 is the shipping fee alone.
        idleUntil(() -> text(p, R.id.actual_pay_price).equals("￥8.0"));
        return p;
    }

    /**
     * The pay request must carry paytype "tenpay". The unpaid order then appears on the second tab
     * (index 1) of FreeOrderActivity with a "去付款" action.
     */
    @Test
    public void freeClaimFromHomeGoesToPayAndEndsUnpaid() throws Exception {
        MallOrderPayActivity p = freeClaimPayScreen();
        p.findViewById(R.id.order_pay).performClick();
        waitToast("支付已取消");
        assertEquals("tenpay", ShopServer.lastBody("Promotion/freeImmediatePay").s("paytype"));
        FreeOrderActivity f = next(p, FreeOrderActivity.class);
        // Advances 200 ms of main-looper time so work posted with a delay can run before the
        // polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Both conditions are needed: the tab must have switched and that page's list must have
        // loaded.
        idleUntil(() -> pager(f.getWindow().getDecorView()).getCurrentItem() == 1 && texts(page(f)).contains("氨基酸洁面乳"));
        assertTrue(texts(row(page(f), "氨基酸洁面乳")).contains("去付款"));
    }

    /** 勾选余额且余额够付：从余额扣款，订单已付，不经支付 SDK。 */
    @Test
    public void balanceThatCoversTheOrderPaysIt() throws Exception {
        // Ticking the balance option brings the amount due from ￥8.0 down to ￥0.00.
        MallOrderPayActivity p = freeClaimPayScreen();
        tap(p.findViewById(R.id.prepaid_deposit_select));
        assertEquals("￥0.00", text(p, R.id.actual_pay_price));
        clickToast(p.findViewById(R.id.order_pay), "订单支付成功!");
        // The balance after payment is read from the second seeded user row in Data.
        assertEquals("1272.50", Data.users.get(1).s("balance"));
        String token = ShopServer.lastBody("Promotion/freeImmediatePay").s("ordertoken");
        // Finds the server's promotion order by the ordertoken sent with the pay request and
        // checks its orderstate.
        assertEquals("2", Data.promoOrders.stream().filter(o -> o.is("ordertoken", token)).findFirst().get().s("orderstate"));
        // The screen finishes only after a delay, so 300 ms of looper time is run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(p.isFinishing());
    }

    @Test
    public void reviewsAreCountedFilteredAndPaged() throws Exception {
        // The four added reviews are good ones. With the seed, the counts asserted below are 12 in
        // all, 10 good and 2 bad, so the seed holds 8 reviews for product 1: 6 good and 2 bad.
        for (int i = 0; i < 4; i++)
            Data.evaluates.add(new ShopServer.Row().set("productid", "1", "name", "新用户" + i, "avatar", "", "contents", "不错", "date", "2024-01-01", "good", "1"));
        loginAs("13800000002", "222222");
        GoodDetailActivity d = detail("301");
        assertEquals("商品评价 ( 12 )", text(d, R.id.tv_evaluate));
        d.findViewById(R.id.more_evaluate).performClick();
        UserEvaluateActivity e = next(d, UserEvaluateActivity.class);
        RecyclerView list = e.findViewById(R.id.recycler_view);
        // A page holds 10 rows, so the 12 reviews arrive as 10 now and 2 on load-more.
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("全部(12)", text(e, R.id.all_evaluate));
        assertEquals("好评(10)", text(e, R.id.good_evaluate));
        assertEquals("差评(2)", text(e, R.id.bad_evaluate));
        // 列表基类的分页：加载更多接在后面，到最后一页为止；下拉刷新回到第 1 页
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = e.findViewById(R.id.refresh_layout);
        // Returns true because a load-more actually starts.
        assertTrue(refresh.autoLoadMore());
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(2, ShopServer.lastBody("Promotion/evaluateList").n("page"));
        assertFalse(refresh.autoLoadMore());
        assertTrue(refresh.autoRefresh());
        // Three hits are page 1, page 2 and the refresh. The count going back to 10 shows the
        // refresh replaced the rows rather than appending them.
        idleUntil(() -> ShopServer.hits("Promotion/evaluateList") == 3 && list.getAdapter().getItemCount() == 10);
        assertEquals(1, ShopServer.lastBody("Promotion/evaluateList").n("page"));
        e.findViewById(R.id.bad_evaluate).performClick();
        // The bad filter keeps only the 2 bad reviews.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Checks the content as well as the count: a bad review's text is present and a good one's
        // is absent.
        idleUntil(() -> texts(list).contains("一般般，效果不明显") && !texts(list).contains("很好用，回购！"));
    }

    /** 没有兑换类型的活动：详情页照常显示，按钮保留布局的文字，确认订单页照常打开。 */
    @Test
    public void promotionWithoutExchangeTypeOpensToConfirm() throws Exception {
        // Edits the seeded promotion before the detail screen requests it.
        Data.promotions.stream().filter(p -> p.is("promotion_id", "301")).findFirst().get().remove("exchange_type");
        loginAs("13800000002", "222222");
        GoodDetailActivity d = detail("301");
        // Waits for the detail body so the button is checked after loading and not before.
        idleUntil(() -> text(d, R.id.html_text).contains("玻尿酸补水面膜 商品详情"));
        assertEquals("立即购买", text(d, R.id.mAddBtn));
        d.findViewById(R.id.mAddBtn).performClick();
        OrderInfoActivity o = next(d, OrderInfoActivity.class);
        idleUntil(() -> text(o, R.id.agency_address).equals("广东省深圳市南山区科技园路1号"));
    }

    /**
     * This user has already joined the 补水面膜 free claim: tapping its home row only shows a toast
     * and starts no activity.
     */
    @Test
    public void joinedFreeClaimIsNotOpenedAgain() throws Exception {
        loginAs("13800000002", "222222");
        MainActivity m = start(MainActivity.class, new Intent());
        idleUntil(() -> texts(m.getWindow().getDecorView()).contains("免费领取·玻尿酸补水面膜"));
        clickToast(row(m.getWindow().getDecorView(), "免费领取·玻尿酸补水面膜"), "您已参与过该活动");
        assertNull(shadowOf(m).getNextStartedActivity());
    }

    @Test
    public void loggedOutUserIsSentToLogin() {
        // No login here, yet the detail still loads.
        GoodDetailActivity d = detail("301");
        clickToast(d.findViewById(R.id.mAddBtn), "请先登录");
        // getNextStartedActivity consumes the intent, so the second check sees only the intent
        // from the second click.
        assertEquals(LoginActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        clickToast(d.findViewById(R.id.more_evaluate), "请先登录");
        assertEquals(LoginActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void confirmScreenNeedsAddressAndLimitsQuantity() throws Exception {
        // This user has no address, so submitting is refused before any order is made.
        loginAs("13800000003", "333333");   // 没有收货地址
        OrderInfoActivity o = confirm("102");
        clickToast(o.findViewById(R.id.enter_next), "请选择地址");

        loginAs("13800000002", "222222");
        o = confirm("301");                  // 复购，promotion_number 10
        ViewGroup stepper = o.findViewById(R.id.num_control);
        // Child 2 of the stepper is the plus button. Twelve taps stop at 9, one under
        // promotion_number 10.
        for (int i = 0; i < 12; i++) stepper.getChildAt(2).performClick();
        assertEquals("9", ((TextView) stepper.getChildAt(1)).getText().toString());
        // 9 items totalling ￥621.0 means a unit price of 621 / 9 = 69.0.
        assertEquals("共9件商品,合计:￥621.0", text(o, R.id.tv_price_total));
        clickToast(o.findViewById(R.id.enter_next), "免费领取只能领一个哦");
        // Both refusals happen on the phone: the server never receives addFreeOrder.
        assertEquals(0, ShopServer.hits("Promotion/addFreeOrder"));
    }
}
