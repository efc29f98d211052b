/*
 * Exercises agent replenishment ordering, the my-orders screen and after-sale requests on delivery
 * orders. Each test enters through the app's own navigation and checks both the UI and the rows in
 * Data that ShopServer changes. Small helpers find views inside RecyclerView rows once they are
 * laid out (row, last, click, rowText), tap activity buttons after clearing old toasts (tap),
 * locate the fragment behind an order tab (tab), and look up orders and agent 2's stock in Data.
 * home() logs in and opens MainActivity, the starting point of most tests. Some tests edit Data
 * before starting a screen to set limits, stock, ownership or a missing order.
 */
package com.my.meiyouapp.ui.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import com.my.meiyouapp.AppTest;
import com.my.meiyouapp.MainActivity;
import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.user.delivery.refund.DeliveryRefundActivity;
import com.my.meiyouapp.ui.user.order.detail.ReplenishOrderDetailActivity;
import com.my.meiyouapp.ui.user.order.refund.RefundDetailActivity;
import com.my.meiyouapp.ui.user.replenish.affirm.OrderAffirmActivity;
import com.my.meiyouapp.ui.user.replenish.apply.ReplenishProductActivity;
import com.my.meiyouapp.ui.user.replenish.pay.ReplenishOrderPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import shopserver.Data;
import shopserver.ShopServer;
import shopserver.ShopServer.Row;

/** 申请补货、我的订单与发货单售后，经由 App 自己的入口，对着本机的后台替身。 */
public class ReplenishOrderTest extends AppTest {

    /** 列表第 pos 行（等它排好版）。 */
    static View row(View root, int listId, int pos) {
        RecyclerView rv = root.findViewById(listId);
        // Rows are bound only during layout, and findViewHolderForAdapterPosition returns null
        // until then, so the wait must come before reading itemView.
        idleUntil(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** 行里最后一个此 id 的视图（订单卡片自己的按钮排在其商品行之后）。 */
    static View last(View v, int id) {
        // Pre-order walk where each later match overwrites found, so the deepest-last match wins.
        // The result is null when no view in the tree has the id.
        View found = v.getId() == id ? v : null;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = last(((ViewGroup) v).getChildAt(i), id);
                if (c != null) found = c;
            }
        return found;
    }

    static void click(View root, int listId, int pos, int id) {
        last(row(root, listId, pos), id).performClick();
    }

    static String rowText(View root, int listId, int pos, int id) {
        return ((TextView) last(row(root, listId, pos), id)).getText().toString();
    }

    /** 点界面自己的按钮（ButterKnife 的点击要等主线程放开上一次点击）；清掉旧提示。 */
    static void tap(Activity a, int id) {
        // Idling on an always-true condition lets pending main-thread work run before the click.
        idleUntil(() -> true);
        ShadowToast.reset();
        last(a.getWindow().getDecorView(), id).performClick();
    }

    /**
     * Linear search of Data.buyOrders that returns null when no order has the token, which the
     * delete test relies on.
     */
    static Row order(String token) {
        for (Row o : Data.buyOrders) if (o.is("ordertoken", token)) return o;
        return null;
    }

    /** 订单页里 top 类型（"1" 我发起的 / "2" 收到的）第 tab 个标签：点开它，返回它的列表。 */
    static View tab(FragmentActivity a, String top, int tab) {
        // A one-element array lets the lambda store the fragment it finds.
        Fragment[] found = new Fragment[1];
        idleUntil(() -> {
            // Tab fragments are children of the fragments hosted by the activity. The match needs
            // both arguments and a created view, so the wait also covers fragment creation.
            for (Fragment host : a.getSupportFragmentManager().getFragments())
                for (Fragment f : host.getChildFragmentManager().getFragments())
                    if (top.equals(f.getArguments().getString("top_type")) && f.getArguments().getInt("order_type") == tab && f.getView() != null)
                        found[0] = f;
            return found[0] != null;
        });
        // The first child of common_tab holds one view per tab, indexed the same way as
        // order_type, so clicking child tab selects the matching page.
        ViewGroup strip = (ViewGroup) ((ViewGroup) found[0].getParentFragment().getView().findViewById(R.id.common_tab)).getChildAt(0);
        strip.getChildAt(tab).performClick();
        return found[0].getView();
    }

    /** 代理 2 的库存。 */
    static int stock(String pid) {
        // Returns the first matching row's inventory, and 0 when agent 2 has no row for the
        // product.
        for (Row r : Data.stock) if (r.is("user_id", "2") && r.is("productid", pid)) return r.n("inventory");
        return 0;
    }

    MainActivity home() throws Exception {
        // Every test that uses home() runs as this account.
        loginAs("13800000002", "222222");
        return start(MainActivity.class, new Intent());
    }

    /**
     * Selects row 0 and adds twice to reach 3 at 59.00, then sets row 2 to 5 at 118.00 through the
     * number dialog. That gives 3 × 59 + 5 × 118 = 177 + 590 = 767, over 2 products and 8 items,
     * which the list, confirmation and pay screens all show.
     */
    @Test
    public void replenishChooseConfirmAndPayUnpaid() throws Exception {
        MainActivity m = home();
        row(m.getWindow().getDecorView(), R.id.home_category_recycler, 0).performClick();   // 申请补货
        ReplenishProductActivity p = next(m, ReplenishProductActivity.class);
        View root = p.getWindow().getDecorView();
        click(root, R.id.quality_product_recycler, 0, R.id.select_icon);   // 玻尿酸补水面膜 59.00
        click(root, R.id.quality_product_recycler, 0, R.id.product_add);
        click(root, R.id.quality_product_recycler, 0, R.id.product_add);
        click(root, R.id.quality_product_recycler, 2, R.id.select_icon);   // 烟酰胺精华液 118.00
        click(root, R.id.quality_product_recycler, 2, R.id.product_number);
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.content_title)).setText("5");
        d.findViewById(R.id.sure_not_cancel).performClick();
        // Row 3 has no stock, so its select icon is disabled.
        assertFalse(row(root, R.id.quality_product_recycler, 3).findViewById(R.id.select_icon).isEnabled());   // 无库存
        assertEquals("共2件商品, 合计：￥767.00", text(p, R.id.total_number) + text(p, R.id.total_price));
        tap(p, R.id.submit_operate);
        // The next screen opens only after a server round trip, so the test waits for it.
        idleUntil(() -> shadowOf(p).peekNextStartedActivity() != null);
        OrderAffirmActivity a = next(p, OrderAffirmActivity.class);
        assertEquals("共8件商品", text(a, R.id.total_number));
        tap(a, R.id.submit_operate);
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        ReplenishOrderPayActivity pay = next(a, ReplenishOrderPayActivity.class);
        idleUntil(() -> text(pay, R.id.actual_pay_price).equals("￥767.0"));
        // The order token comes from the body of the pay-now request. State "1" is asserted both
        // before and after the payment attempt, showing that a cancelled payment leaves the order
        // unchanged.
        String token = ShopServer.lastBody("Purchase/replenishmentPayNow").s("ordertoken");
        assertEquals("1", order(token).s("orderstate"));
        tap(pay, R.id.order_pay);   // 微信：交给 JPay，账单替身答未付
        waitToast("支付已取消");
        // WeChat is the default method, and it is sent as paytype "tenpay".
        assertEquals("tenpay", ShopServer.lastBody("Purchase/immediatePay").s("paytype"));
        assertFalse(pay.isFinishing());
        assertEquals("1", order(token).s("orderstate"));
    }

    @Test
    public void myOrdersPayCancelDeleteReceiptLogistics() throws Exception {
        MainActivity m = home();
        tap(m, R.id.nav_user);
        idleUntil(() -> m.findViewById(R.id.user_category_recycler) != null);
        // Row 0 of the user categories opens the orders screen.
        row(m.getWindow().getDecorView(), R.id.user_category_recycler, 0).performClick();   // 待付款
        ReplenishOrderActivity o = next(m, ReplenishOrderActivity.class);
        tap(o, R.id.initiated_order_filter);   // 我发起的（补货单）
        View all = tab(o, "1", 0);
        // The first row of the initiated "all" tab must be an unpaid order before payment is
        // tried.
        idleUntil(() -> rowText(all, R.id.recycler_view, 0, R.id.order_status).equals("待支付"));
        click(all, R.id.recycler_view, 0, R.id.order_operate);   // 立即付款 → 未付
        ReplenishOrderPayActivity pay = next(o, ReplenishOrderPayActivity.class);
        idleUntil(() -> text(pay, R.id.actual_pay_price).equals("￥590.0"));
        // Switches to Alipay before paying; the payment still ends cancelled.
        tap(pay, R.id.ali_select);
        tap(pay, R.id.order_pay);
        waitToast("支付已取消");
        // Cancelling from the list updates the same row's status in place.
        click(all, R.id.recycler_view, 0, R.id.order_dismiss);   // 交易取消
        waitToast("取消成功");
        idleUntil(() -> rowText(all, R.id.recycler_view, 0, R.id.order_status).equals("已取消"));
        // For a cancelled order, the operate button opens the detail screen, where the delete
        // happens.
        click(all, R.id.recycler_view, 0, R.id.order_operate);   // 删除订单 → 详情
        ReplenishOrderDetailActivity d = next(o, ReplenishOrderDetailActivity.class);
        idleUntil(() -> ((TextView) last(d.getWindow().getDecorView(), R.id.order_operate)).getText().toString().equals("删除订单"));
        tap(d, R.id.order_operate);
        // Delete and confirm-receipt each need a confirmation before the request is sent.
        sure();
        waitToast("删除成功");
        assertTrue(d.isFinishing());
        assertEquals(null, order("PO1"));
        // The list screen opened the detail for a result. Feeding back RESULT_OK with that
        // request's intent makes the list reload, which leaves 1 order.
        shadowOf(o).receiveResult(shadowOf(o).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        idleUntil(() -> ((RecyclerView) all.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1);

        tap(o, R.id.received_order_filter);   // 收到的（发货单），待收货
        // Tab 3 of received orders holds the orders awaiting receipt.
        View recv = tab(o, "2", 3);
        idleUntil(() -> rowText(recv, R.id.recycler_view, 0, R.id.order_dismiss).equals("查看物流"));
        click(recv, R.id.recycler_view, 0, R.id.order_dismiss);
        Intent web = shadowOf(o).getNextStartedActivity();
        // The logistics link ends with the order token SO1.
        assertTrue(web.getStringExtra("logistics_url").endsWith("/page/logistics-SO1"));
        click(recv, R.id.recycler_view, 0, R.id.order_operate);   // 确认收货
        sure();
        waitToast("确认收货成功");
        // Confirming receipt moves SO1 to state "4" and drops it from this tab.
        assertEquals("4", order("SO1").s("orderstate"));
        idleUntil(() -> ((RecyclerView) recv.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 0);
    }

    /**
     * Requests a refund for product row 0 of delivery order SO1, and then the agent agrees in the
     * refund detail. That marks the item's after_sale as "2" and returns its 2 units to agent 2's
     * stock.
     */
    @Test
    public void deliveryAfterSaleRequestProgressAndAgentAgrees() throws Exception {
        MainActivity m = home();
        tap(m, R.id.nav_user);
        idleUntil(() -> m.findViewById(R.id.user_category_recycler) != null);
        row(m.getWindow().getDecorView(), R.id.user_category_recycler, 2).performClick();   // 配送中
        ReplenishOrderActivity o = next(m, ReplenishOrderActivity.class);
        View recv = tab(o, "2", 3);
        View card = row(recv, R.id.recycler_view, 0);
        // Product rows nest inside the order card, so the card itself is passed as the root to
        // click.
        click(card, R.id.product_recycler, 0, R.id.order_operate);   // 申请退款
        DeliveryRefundActivity r = next(o, DeliveryRefundActivity.class);
        idleUntil(() -> text(r, R.id.refund_number).equals("2"));
        type(r, R.id.refund_explain, "瓶身破损");
        // refund_reason1 needs a proof photo, so one is picked before submitting, and the request
        // carries exactly that one image.
        tap(r, R.id.refund_reason1);   // 需凭证的类型
        pickPhoto(r, R.id.select_store_banner);
        tap(r, R.id.order_commit);
        waitToast("提交成功");
        assertTrue(r.isFinishing());
        assertEquals(1, ((List<?>) ShopServer.lastBody("Shipping/shippingRefundApplyPost").get("img")).size());

        tab(o, "2", 4);
        // Switching away to tab 4 and back reloads tab 3, which then shows the refund in progress.
        tab(o, "2", 3);   // 切回“待收货”即刷新
        // The card is looked up inside the condition, so each check reads the row as currently
        // bound.
        idleUntil(() -> rowText(row(recv, R.id.recycler_view, 0), R.id.product_recycler, 0, R.id.order_operate).equals("退款退货中"));
        click(row(recv, R.id.recycler_view, 0), R.id.product_recycler, 0, R.id.order_operate);
        RefundDetailActivity d = next(o, RefundDetailActivity.class);
        idleUntil(() -> text(d, R.id.tv_refund_title).equals("等待代理审核"));
        assertEquals(View.VISIBLE, d.findViewById(R.id.fl_order_status).getVisibility());
        // Stock is read before agreeing, so the check below holds for any starting inventory: the
        // refunded quantity 2 is added back.
        int before = stock("1");
        tap(d, R.id.order_agree);
        waitToast("提交成功");
        assertTrue(d.isFinishing());
        assertEquals("2", ((Row) ((List<?>) order("SO1").get("ext")).get(0)).s("after_sale"));   // 已退款退货
        assertEquals(before + 2, stock("1"));
    }

    @Test
    public void quantityRules() throws Exception {
        Data.products.get(0).put("max_buy_num", 2);   // 玻尿酸补水面膜：每次最多 2
        Data.products.get(1).put("inventory", 2);     // 氨基酸洁面乳：库存 2，不限购
        loginAs("13800000002", "222222");
        ReplenishProductActivity p = start(ReplenishProductActivity.class, new Intent());
        View root = p.getWindow().getDecorView();
        // Waits for the list to be laid out before submitting with nothing selected.
        row(root, R.id.quality_product_recycler, 1);
        ShadowToast.reset();
        tap(p, R.id.submit_operate);
        waitToast("请选择商品");
        // At the lowest count, reduce is refused with a toast.
        clickToast(last(row(root, R.id.quality_product_recycler, 0), R.id.product_reduce), "再减就没咯！");
        click(root, R.id.quality_product_recycler, 0, R.id.product_add);
        // One add reaches the limit of 2, and the next add is refused.
        clickToast(last(row(root, R.id.quality_product_recycler, 0), R.id.product_add), "亲,每次只能购买这么多噢！");
        click(root, R.id.quality_product_recycler, 1, R.id.product_add);
        // Product 1 stops at its stock of 2.
        clickToast(last(row(root, R.id.quality_product_recycler, 1), R.id.product_add), "库存不足咯！");
        assertEquals("2", rowText(root, R.id.quality_product_recycler, 1, R.id.product_number));
        click(root, R.id.quality_product_recycler, 1, R.id.product_number);
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.content_title)).setText("");
        // An empty number is refused, and the dialog stays open.
        clickToast(d.findViewById(R.id.sure_not_cancel), "请输入数量");
        assertTrue(d.isShowing());
        TextView input = d.findViewById(R.id.content_title);
        // Input equal to the stock is kept unchanged.
        input.setText("2");   // 正好等于库存
        assertEquals("2", input.getText().toString());
        d.findViewById(R.id.cancel_not_sure).performClick();
        // 再点另一行：按这一行的限购 2，正好 2 可以；超过的（含超长数字）提示后清成 0
        click(root, R.id.quality_product_recycler, 0, R.id.product_number);
        TextView input0 = ShadowDialog.getLatestDialog().findViewById(R.id.content_title);
        ShadowToast.reset();
        input0.setText("2");
        // A value equal to the limit raises no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        // A value just over the limit and an 11-digit value both produce the limit toast and reset
        // the field to "0".
        for (String s : new String[]{"3", "99999999999"}) {
            ShadowToast.reset();
            input0.setText(s);
            waitToast("亲,每次只能购买2噢！");
            assertEquals("0", input0.getText().toString());
        }
    }

    /**
     * On a short screen, scrolling until row 3 is bound pushes row 0 out of view. After scrolling
     * back, row 0's icon must still be the selected drawable, and the total must still count 1
     * item.
     */
    @Test
    @Config(qualifiers = "h160dp")   // 矮屏：一次只排得下一两行
    public void selectedRowStaysMarkedAfterScrolling() throws Exception {
        loginAs("13800000002", "222222");
        ReplenishProductActivity p = start(ReplenishProductActivity.class, new Intent());
        View root = p.getWindow().getDecorView();
        click(root, R.id.quality_product_recycler, 0, R.id.select_icon);
        RecyclerView list = p.findViewById(R.id.quality_product_recycler);
        list.scrollBy(0, 10_000);
        idleUntil(() -> list.findViewHolderForAdapterPosition(3) != null);
        list.scrollBy(0, -10_000);
        ImageView icon = row(root, R.id.quality_product_recycler, 0).findViewById(R.id.select_icon);
        assertEquals(R.mipmap.red_select_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("共1件商品, 合计：", text(p, R.id.total_number));
    }

    /**
     * The orders screen is built from the intent MainActivity started, so that it can be
     * recreated. After recreation, the container must hold exactly 2 fragments with 1 visible, and
     * tab switching in the visible one must still work.
     */
    @Test
    public void recreatedOrderScreenKeepsOneOfEachList() throws Exception {
        MainActivity m = home();
        tap(m, R.id.nav_user);
        idleUntil(() -> m.findViewById(R.id.enter_user_earn) != null);
        tap(m, R.id.enter_user_earn);   // 全部订单
        ActivityController<ReplenishOrderActivity> c = Robolectric.buildActivity(ReplenishOrderActivity.class,
                shadowOf(m).getNextStartedActivity()).setup();
        tap(c.get(), R.id.initiated_order_filter);
        idleUntil(() -> true);
        c.recreate();   // 例如转屏
        idleUntil(() -> true);
        List<Fragment> lists = c.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.replenish_order_container).collect(Collectors.toList());
        assertEquals(2, lists.size());
        assertEquals(1, lists.stream().filter(f -> !f.isHidden()).count());
        tab(c.get(), "1", 1);   // 留下的列表照常换页
        idleUntil(() -> true);
    }

    /**
     * Walks the after-sale checks in order: reason text, type, a photo for reason1, payment type
     * for this account, and account. It also checks that a fourth photo is refused once 3 are
     * picked.
     */
    @Test
    public void afterSaleFormChecksAndThreePhotoLimit() throws Exception {
        order("SO1").put("user_id", "3");   // 体验代理（级别 0）还要填退款方式与账号
        loginAs("13800000003", "333333");
        DeliveryRefundActivity r = start(DeliveryRefundActivity.class,
                new Intent().putExtra("ordertoken", "SO1").putExtra("productid", "1"));
        idleUntil(() -> r.findViewById(R.id.refund_pay_type).getVisibility() == View.VISIBLE);
        tap(r, R.id.order_commit);
        waitToast("请说明退货原因");
        type(r, R.id.refund_explain, "少发一瓶");
        tap(r, R.id.order_commit);
        waitToast("请选择售后类型");
        tap(r, R.id.refund_reason1);
        tap(r, R.id.order_commit);
        waitToast("请先选择图片");
        tap(r, R.id.refund_reason2);
        tap(r, R.id.order_commit);
        waitToast("请选择付款类型");
        tap(r, R.id.refund_pay_zfb);
        tap(r, R.id.order_commit);
        waitToast("请输入账号");
        for (int i = 0; i < 3; i++) pickPhoto(r, R.id.select_store_banner);
        tap(r, R.id.select_store_banner);
        waitToast("最多只可选择3张图片");
        type(r, R.id.refund_account, "wf@example.com");
        tap(r, R.id.order_commit);
        waitToast("提交成功");
        Row sent = ShopServer.lastBody("Shipping/shippingRefundApplyPost");
        // The four sent fields are joined with "/" so that one assertion covers reason type,
        // receive type, account and image count.
        assertEquals("1/2/wf@example.com/3", sent.s("reason_type") + "/" + sent.s("return_receive_type") + "/"
                + sent.s("return_receive_account") + "/" + ((List<?>) sent.get("img")).size());
    }

    @Test
    public void afterSaleOfAGoneOrderIsNotSubmitted() throws Exception {
        Data.buyOrders.remove(order("SO1"));   // 打开售后前这张单已不在了
        loginAs("13800000002", "222222");
        DeliveryRefundActivity r = start(DeliveryRefundActivity.class,
                new Intent().putExtra("ordertoken", "SO1").putExtra("productid", "1"));
        // The missing order is reported when the screen opens. Submitting then gives a generic
        // error, and no refund request reaches ShopServer.
        waitToast("订单不存在");
        type(r, R.id.refund_explain, "少发一瓶");
        tap(r, R.id.refund_reason2);
        tap(r, R.id.order_commit);
        waitToast("发生了未知错误，请重试！");
        assertEquals(0, ShopServer.hits("Shipping/shippingRefundApplyPost"));
    }
}
