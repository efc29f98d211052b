/*
 * Covers the delivery request. On the product screen the test picks items and checks stock, and
 * confirm opens the order confirmation screen. That screen gets its address either from the
 * address list or from the add-address screen, both opened for a result. returnTo hands the
 * finished screen's result back to the confirmation screen by hand. Submitting needs an SMS code.
 */
package com.my.meiyouapp.ui.user.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.user.address.MallAddressActivity;
import com.my.meiyouapp.ui.user.address.Screens;
import com.my.meiyouapp.ui.user.address.detail.MallAddressDetailActivity;
import com.my.meiyouapp.ui.user.delivery.apply.DeliveryProductActivity;
import com.my.meiyouapp.ui.user.delivery.order.OrderInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import shopserver.ShopServer;

/** 申请发货：选商品与数量，确认页换收货地址、验证码、提交；两个界面的输入检查。 */
public class DeliveryTest extends Screens {

    @Test
    public void deliversToThePickedAddress() throws Exception {
        loginAs("13800000002", "222222");
        // Delivery is home grid cell 2.
        DeliveryProductActivity d = fromHome(2, DeliveryProductActivity.class);
        RecyclerView products = d.findViewById(R.id.quality_product_recycler);
        tap(row(products, 1).findViewById(R.id.select_icon));
        tap(row(products, 1).findViewById(R.id.product_add));
        // Row 1 raised to quantity 2 totals ￥90.00, the same as in the stock transfer apply flow.
        assertEquals("￥90.00", text(d, R.id.total_price));
        OrderInfoActivity o = confirm(d);
        // The confirmation screen opens on one of the account's addresses before any is picked.
        assertEquals("广东省深圳市南山区科技园路1号", text(o, R.id.agency_address));
        // 从地址列表（选择模式）点第二条地址带回确认页
        o.findViewById(R.id.fl_address_goto).performClick();
        MallAddressActivity pick = next(o, MallAddressActivity.class);
        // In selection mode a row click finishes the list with the chosen address as its result,
        // instead of opening the detail screen.
        row(pick.findViewById(R.id.recycler_view), 1).performClick();
        returnTo(o, pick);
        assertEquals("广东省广州市天河区体育西路2号", text(o, R.id.agency_address));
        clickToast(o.findViewById(R.id.gain_verify_code), "发送成功");
        type(o, R.id.verify_code_input, ShopServer.lastCode("13800000002"));
        clickToast(o.findViewById(R.id.enter_next), "操作成功");
        assertTrue(o.isFinishing());
        ShopServer.Row sent = ShopServer.lastBody("Shipping/addShippingOrder");
        // The body sends consignee, city and street as separate fields. select_product holds
        // product id 2 with the quantity 2 chosen above, read back as a string through s.
        assertEquals(Arrays.asList("李明(公司)", "广州市", "体育西路2号", "[{productid=2, number=2}]"),
                Arrays.asList(sent.s("consignee"), sent.s("city"), sent.s("address"), sent.s("select_product")));
    }

    @Test
    public void productScreenChecks() throws Exception {
        loginAs("13800000002", "222222");
        DeliveryProductActivity d = fromHome(2, DeliveryProductActivity.class);
        clickToast(d.findViewById(R.id.submit_operate), "请选择商品");
        // Row 2 has no stock, so selecting it is refused with a toast, and no preview request
        // reaches the server.
        clickToast(row(d.findViewById(R.id.quality_product_recycler), 2).findViewById(R.id.select_icon), "此商品暂无库存！");
        assertEquals(0, ShopServer.hits("Shipping/shippingShow"));
        // 数量对话框按所点那一行的库存（50、20、0）检查
        RecyclerView products = d.findViewById(R.id.quality_product_recycler);
        row(products, 0).findViewById(R.id.product_number).performClick();
        // Row 0 (stock 50) is only opened and cancelled. Rows 1 and 2 (stock 20 and 0) are each
        // given 30.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_not_sure).performClick();
        for (int i = 1; i <= 2; i++) {
            ShadowToast.reset();
            row(products, i).findViewById(R.id.product_number).performClick();
            TextView input = ShadowDialog.getLatestDialog().findViewById(R.id.content_title);
            input.setText("30");
            waitToast("库存不足咯！");
            // An entry above the stock resets the input to 0; it is not capped at the stock.
            assertEquals("0", input.getText().toString());
            ShadowDialog.getLatestDialog().findViewById(R.id.cancel_not_sure).performClick();
        }
    }

    @Test
    public void confirmScreenChecks() throws Exception {
        loginAs("13800000003", "333333");
        DeliveryProductActivity d = fromHome(2, DeliveryProductActivity.class);
        tap(row(d.findViewById(R.id.quality_product_recycler), 0).findViewById(R.id.select_icon));
        OrderInfoActivity o = confirm(d);
        View submit = o.findViewById(R.id.enter_next);
        clickToast(submit, "请选择地址");
        // 没有地址时去新增，回来后确认页重新取地址
        o.findViewById(R.id.fl_address_add).performClick();
        MallAddressDetailActivity add = next(o, MallAddressDetailActivity.class);
        fillAddress(add, "王芳", "13800000003", 1, "文三路3号");
        clickToast(add.findViewById(R.id.enter_next), "添加成功");
        // The add screen finishes after saving. Once its result is passed back, the confirmation
        // screen loads addresses again, hence the wait on the text.
        returnTo(o, add);
        idleUntil(() -> text(o, R.id.agency_address).equals("浙江省杭州市上城区文三路3号"));
        clickToast(submit, "请输入验证码");
        type(o, R.id.verify_code_input, "123456");
        // A made-up code fails the check, and the screen stays open.
        clickToast(submit, "验证码错误");
        // 在地址列表里删掉这唯一的地址再返回：确认页重新取地址为空，不能再提交
        o.findViewById(R.id.fl_address_goto).performClick();
        MallAddressActivity pick = next(o, MallAddressActivity.class);
        row(pick.findViewById(R.id.recycler_view), 0).findViewById(R.id.txt_del).performClick();
        sure();
        waitToast("删除成功");
        idleUntil(() -> count(pick.findViewById(R.id.recycler_view)) == 0);
        // Leaving by the back icon returns no chosen address. The confirmation screen still
        // fetches again and now finds none.
        pick.findViewById(R.id.iv_back).performClick();
        returnTo(o, pick);
        idleUntil(() -> text(o, R.id.agency_address).isEmpty());
        clickToast(submit, "请选择地址");
    }

    /**
     * Waits until the product screen has started another activity, since the start does not happen
     * at the click itself. It then returns the confirmation screen.
     */
    private static OrderInfoActivity confirm(DeliveryProductActivity d) {
        d.findViewById(R.id.submit_operate).performClick();
        idleUntil(() -> shadowOf(d).peekNextStartedActivity() != null);
        return next(d, OrderInfoActivity.class);
    }

    /** 被 from 以 startActivityForResult 打开的 done 结束后，结果交回 from。 */
    private static void returnTo(Activity from, Activity done) {
        // Waits for done to finish, then replays its result code and intent into from through
        // Robolectric's receiveResult. receiveResult matches them to the request that started
        // done.
        idleUntil(done::isFinishing);
        shadowOf(from).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }
}
