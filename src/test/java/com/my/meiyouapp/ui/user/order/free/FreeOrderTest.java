/*
 * Tests the free-claim, points-exchange and repurchase order screens: status pages, order detail,
 * cancel, delete, confirm receipt, logistics, the refund form and refund progress. orders() builds
 * FreeOrderActivity and waits until its starting page shows delivering orders. Helpers reused from
 * PromotionTest then reach pages and rows by their visible text. Tests log in as the agent
 * account, and may edit Data.promoOrders beforehand.
 */
package com.my.meiyouapp.ui.user.order.free;

import static com.my.meiyouapp.ui.user.shopping.PromotionTest.page;
import static com.my.meiyouapp.ui.user.shopping.PromotionTest.row;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.my.meiyouapp.AppTest;
import com.my.meiyouapp.ui.user.shopping.PromotionTest;
import com.my.meiyouapp.MainActivity;
import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.user.order.free.detail.FreeOrderDetailActivity;
import com.my.meiyouapp.ui.user.order.free.refund.FreeRefundActivity;
import com.my.meiyouapp.ui.user.order.free.refund.FreeRefundDetailActivity;
import com.my.meiyouapp.ui.user.order.free.tree.FreeOrderActivity;
import com.my.meiyouapp.ui.user.shopping.pay.MallOrderPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

import shopserver.Data;
import shopserver.ShopServer;

/** 免费领取、积分兑换和复购订单：状态页、详情、取消、删除、确认收货、物流、退款申请与进度。 */
@Config(qualifiers = "h1600dp") // 高屏：列表的每一行都排得下
public class FreeOrderTest extends AppTest {

    static ActivityController<FreeOrderActivity> orders(Intent i) {
        ActivityController<FreeOrderActivity> c = Robolectric.buildActivity(FreeOrderActivity.class, i).setup();
        // Advances the main looper clock 200ms, past the 100ms delay before the start page is
        // selected, so that the wait below can find the delivering page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // 起始页在 100ms 后选中
        idleUntil(() -> texts(page(c.get())).contains("配送中"));
        return c;
    }

    @Test
    public void managesFreeOrdersFromMeTab() throws Exception {
        loginAs("13800000002", "222222");
        MainActivity m = start(MainActivity.class, new Intent());
        m.findViewById(R.id.nav_user).performClick();
        idleUntil(() -> texts(m.getWindow().getDecorView()).contains("免费领取,积分兑换和复购订单"));
        row(m.getWindow().getDecorView(), "免费领取,积分兑换和复购订单").performClick();
        ActivityController<FreeOrderActivity> fc = orders(shadowOf(m).getNextStartedActivity());
        FreeOrderActivity f = fc.get();

        // 配送中：查询物流，确认收货后到“已完成”页
        PromotionTest.tap(row(page(f), "配送中"), "查询物流");
        // Logistics opens the link for order FO101.
        assertTrue(shadowOf(f).getNextStartedActivity().getStringExtra("logistics_url").endsWith("logistics-FO101"));
        PromotionTest.tap(row(page(f), "配送中"), "确认收货");
        sure();
        waitToast("确认收货成功");
        // After receipt, the order appears on the completed tab with both of its products.
        PromotionTest.tap(f.getWindow().getDecorView(), "已完成");
        idleUntil(() -> texts(page(f)).contains("玻尿酸补水面膜") && texts(page(f)).contains("烟酰胺精华液"));
        PromotionTest.tap(f.getWindow().getDecorView(), "全部订单");

        // 待支付：去付款；详情里取消，再删除，返回后列表不再有它
        PromotionTest.tap(row(page(f), "待支付"), "去付款");
        MallOrderPayActivity p = next(f, MallOrderPayActivity.class);
        idleUntil(() -> text(p, R.id.actual_pay_price).equals("￥69.0"));
        row(page(f), "待支付").performClick();
        // Peeked before next, so the request intent is still available to pass to receiveResult
        // below.
        ShadowActivity.IntentForResult req = shadowOf(f).peekNextStartedActivityForResult();
        FreeOrderDetailActivity d = next(f, FreeOrderDetailActivity.class);
        View dv = d.getWindow().getDecorView();
        idleUntil(() -> texts(dv).contains("取消订单"));
        PromotionTest.tap(dv, "取消订单");
        sure();
        waitToast("取消成功");
        idleUntil(() -> texts(dv).contains("删除订单"));
        PromotionTest.tap(dv, "删除订单");
        sure();
        waitToast("删除成功");
        assertTrue(d.isFinishing());
        // Returns the detail's result code to the list, which then reloads without the deleted
        // unpaid order.
        shadowOf(f).receiveResult(req.intent, shadowOf(d).getResultCode(), null);
        idleUntil(() -> !texts(page(f)).contains("待支付"));

        // 待发货：退款，附两张凭证；回到列表显示退款中，点开看进度
        PromotionTest.tap(row(page(f), "待发货"), "退款");
        FreeRefundActivity r = next(f, FreeRefundActivity.class);
        pickPhoto(r, R.id.select_store_banner);
        pickPhoto(r, R.id.select_store_banner);
        type(r, R.id.refund_explain, "不想要了");
        r.findViewById(R.id.order_commit).performClick();
        waitToast("提交成功");
        // Both picked photos are sent in image_url_arr.
        assertEquals(2, ((List<?>) ShopServer.lastBody("Refundreturn/refundApply").get("image_url_arr")).size());
        // Pausing and resuming the list screen reloads it, so the row now shows the refund in
        // progress.
        fc.pause().resume();
        idleUntil(() -> texts(page(f)).contains("退款中"));
        PromotionTest.tap(row(page(f), "待发货"), "退款中");
        FreeRefundDetailActivity rd = next(f, FreeRefundDetailActivity.class);
        // The refund detail shows the platform-review state and the reason typed above.
        idleUntil(() -> text(rd, R.id.tv_refund_title).equals("等待平台审核"));
        assertTrue(texts(rd.getWindow().getDecorView()).contains("退款原因：不想要了"));
    }

    @Test
    public void refundFormChecksTypeReasonAndPhotoCount() throws Exception {
        loginAs("13800000002", "222222");
        FreeOrderActivity f = orders(new Intent()).get();
        PromotionTest.tap(row(page(f), "配送中"), "申请退货");
        FreeRefundActivity r = next(f, FreeRefundActivity.class);
        clickToast(r.findViewById(R.id.order_commit), "请选择售后类型");
        r.findViewById(R.id.refund_type_two).performClick();
        idleUntil(() -> true); // ButterKnife 的点击去抖：下一次点击要等主线程放行
        clickToast(r.findViewById(R.id.order_commit), "请说明退货原因");
        for (int i = 0; i < 3; i++) pickPhoto(r, R.id.select_store_banner);
        clickToast(r.findViewById(R.id.select_store_banner), "最多只可选择3张图片");
        assertEquals(0, ShopServer.hits("Refundreturn/refundApply"));
    }

    @Test
    public void logisticsWithoutLinkIsReported() throws Exception {
        // Blanks FO101's logistics link before loading, so the detail's logistics button reports
        // that no information is available and starts nothing.
        for (ShopServer.Row o : Data.promoOrders) if (o.is("ordertoken", "FO101")) o.put("logistic_link", "");
        loginAs("13800000002", "222222");
        FreeOrderActivity f = orders(new Intent()).get();
        row(page(f), "配送中").performClick();
        FreeOrderDetailActivity d = next(f, FreeOrderDetailActivity.class);
        idleUntil(() -> texts(d.getWindow().getDecorView()).contains("查看物流"));
        PromotionTest.tap(d.getWindow().getDecorView(), "查看物流");
        waitToast("暂无物流信息");
        assertNull(shadowOf(d).getNextStartedActivity());
    }
}
