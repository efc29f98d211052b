/*
 * Exercises the stock transfer flows against the test server. A lower-level agent applies to the
 * upline, and the upline refuses or approves with an SMS code and uploads a voucher. Either side
 * cancels, and an agent transfers stock to a friend. Each flow logs in, opens home grid cell 1 and
 * follows buttons with the two-argument next. Tabbed order screens are read through page, which
 * returns the RecyclerView of the fragment the ViewPager currently shows. Confirmation dialogs are
 * matched by their content_title text through shown and sure. The class-level qualifier gives
 * every test a 400 by 1400 dp screen.
 */
package com.my.meiyouapp.ui.user.allocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.my.meiyouapp.AppTest;
import com.my.meiyouapp.MainActivity;
import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.user.allocation.apply.AllocationApplyActivity;
import com.my.meiyouapp.ui.user.allocation.apply.get.AllocationGetOrderActivity;
import com.my.meiyouapp.ui.user.allocation.apply.get.AllocationGetOrderDetailActivity;
import com.my.meiyouapp.ui.user.allocation.apply.get.photo.AllocationUpPhotoActivity;
import com.my.meiyouapp.ui.user.allocation.apply.send.AllocationSendOrderActivity;
import com.my.meiyouapp.ui.user.allocation.apply.up.apply.AllocationProductActivity;
import com.my.meiyouapp.ui.user.allocation.friends.AllocationFriendsActivity;
import com.my.meiyouapp.ui.user.allocation.friends.AllocationSelectActivity;
import com.my.meiyouapp.ui.user.allocation.friends.list.AllocationFriendsOrderActivity;
import com.my.meiyouapp.ui.user.allocation.type.AllocationTypeActivity;
import com.my.meiyouapp.ui.user.order.refund.RefundDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shopserver.Data;
import shopserver.ShopServer;

/** 库存调拨：申请、发出与收到的申请、好友调货。王芳(3)的上级是李明(2)。 */
@Config(qualifiers = "w400dp-h1400dp")
public class AllocationTest extends AppTest {

    @Test
    public void appliesToTheUpline() throws Exception {
        // The calls to next are nested so that each click runs on the activity the previous click
        // opened: first the account button, then the level-apply button.
        AllocationProductActivity p = next(next(home("13800000003", "333333"), R.id.enter_user_account, AllocationApplyActivity.class),
                R.id.enter_level_apply, AllocationProductActivity.class);
        RecyclerView list = p.findViewById(R.id.quality_product_recycler);
        // Row 1 is selected and raised once to quantity 2, as the upline later sees. The ￥90.00
        // total is therefore 2 × ￥45.00.
        row(list, 1).findViewById(R.id.select_icon).performClick();
        row(list, 1).findViewById(R.id.product_add).performClick();
        assertEquals("￥90.00", text(p, R.id.total_price));
        pickAddress(p);
        type(p, R.id.consignee_detail_address, "中山路8号");
        type(p, R.id.consignee_card_input, "110101199001011234");
        p.findViewById(R.id.submit_operate).performClick();
        // The success dialog must be confirmed before the screen finishes, so isFinishing is
        // checked only after sure.
        sure("调拨申请已提交，请等待上级审核");
        assertTrue(p.isFinishing());
        // 上级李明在收到的申请里看到它
        AllocationGetOrderActivity g = next(next(home("13800000002", "222222"), R.id.enter_user_account, AllocationApplyActivity.class),
                R.id.enter_user_carriage, AllocationGetOrderActivity.class);
        List<String> row = texts(row(page(g), 0));
        // containsAll is used because the row shows more fields than are checked. The row's texts
        // are passed as the message so that a failure shows what was there.
        assertTrue(row.toString(), row.containsAll(List.of("商品:氨基酸洁面乳", "数量:2", "补货人:王芳", "手机号:13800000003")));
    }

    @Test
    public void tracksAndCancelsSentRequests() throws Exception {
        AllocationSendOrderActivity s = next(next(home("13800000003", "333333"), R.id.enter_user_account, AllocationApplyActivity.class),
                R.id.enter_user_account, AllocationSendOrderActivity.class);
        // The first tab of the sent screen lists pending requests. Its row 0 is expected to name
        // the upline as provider.
        RecyclerView pending = page(s);
        assertTrue(texts(row(pending, 0)).contains("补货人:李明"));
        row(pending, 0).findViewById(R.id.tv_button_dismiss).performClick();
        sure("是否确认取消？");
        // Cancelling empties the pending tab, so this account had exactly one pending request.
        idleUntil(() -> pending.getAdapter().getItemCount() == 0);
        // tab clicks the first view in the window whose text contains the title, so that title
        // must not appear earlier in the view tree.
        tab(s, "已审核");
        // page is called again after the switch because it returns the list of whichever page is
        // current.
        RecyclerView done = page(s);
        assertTrue(texts(row(done, 0)).contains("商品:氨基酸洁面乳"));
        row(done, 0).performClick();
        AllocationGetOrderDetailActivity d = next(s, AllocationGetOrderDetailActivity.class);
        List<String> shown = texts(d.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("售后详情:查看") && shown.contains("补货人:李明"));
        // For the applicant, the pay/upload button stays hidden. On the upline's detail screen,
        // the same button opens the voucher upload.
        assertEquals(View.GONE, d.findViewById(R.id.tv_order_pay).getVisibility());
    }

    @Test
    public void approvesRefusesAndUploadsTheVoucher() throws Exception {
        // The direct post adds a second pending request before the upline opens the list, so the
        // pending tab starts with two rows.
        post("Transfer/allotApplyPost", "{user_token:'tk-agent-3',productid:'2',number:1,user_name:'王芳',phone:'13800000003',"
                + "province:'江苏省',address:'中山路8号',idcard:'110101199001011234'}");
        AllocationGetOrderActivity g = next(next(home("13800000002", "222222"), R.id.enter_user_account, AllocationApplyActivity.class),
                R.id.enter_user_carriage, AllocationGetOrderActivity.class);
        RecyclerView pending = page(g);
        idleUntil(() -> pending.getAdapter().getItemCount() == 2);
        // Refusing row 0 leaves one row. Approving that row needs the code dialog.
        row(pending, 0).findViewById(R.id.tv_button_refuse).performClick();
        sure("是否确认拒绝？");
        idleUntil(() -> pending.getAdapter().getItemCount() == 1);
        row(pending, 0).findViewById(R.id.tv_button_pass).performClick();
        Dialog code = ShadowDialog.getLatestDialog();
        clickToast(code.findViewById(R.id.get_charge_code), "发送成功");
        ((TextView) code.findViewById(R.id.charge_code_input)).setText(ShopServer.lastCode("13800000002"));
        code.findViewById(R.id.phone_column_submit).performClick();
        // An approved request leaves the pending tab and appears under the out-of-stock tab.
        idleUntil(() -> pending.getAdapter().getItemCount() == 0);
        tab(g, "缺货中");
        assertTrue(texts(row(page(g), 0)).contains("商品:氨基酸洁面乳"));
        tab(g, "已审核");
        RecyclerView done = page(g);
        idleUntil(() -> done.getAdapter().getItemCount() == 2);
        row(done, 0).performClick(); // 已售后的 AL2
        AllocationGetOrderDetailActivity d = next(g, AllocationGetOrderDetailActivity.class);
        // The refund detail opens on top of the order detail. The order detail is still used
        // afterwards for the upload button.
        d.findViewById(R.id.tv_order_detail).performClick();
        RefundDetailActivity r = next(d, RefundDetailActivity.class);
        idleUntil(() -> texts(r.getWindow().getDecorView()).contains("等待代理审核"));
        d.findViewById(R.id.tv_order_pay).performClick();
        AllocationUpPhotoActivity u = next(d, AllocationUpPhotoActivity.class);
        pickPhoto(u, R.id.select_store_banner);
        u.findViewById(R.id.order_commit).performClick();
        waitToast("上传成功");
        // A successful upload finishes both the upload screen and the order detail behind it.
        assertTrue(u.isFinishing() && d.isFinishing());
        // The last body sent to the upload endpoint carries this order's token and a list with
        // exactly one image.
        ShopServer.Row sent = ShopServer.lastBody("Shipping/shippingRefundUploadImgPost");
        assertEquals("AL2", sent.s("ordertoken"));
        assertEquals(1, ((List<?>) sent.get("img")).size());
    }

    @Test
    public void transfersToAFriend() throws Exception {
        AllocationSelectActivity s = next(home("13800000002", "222222"), R.id.enter_user_carriage, AllocationSelectActivity.class);
        // s is kept because the order list is later opened from it as well.
        AllocationFriendsActivity f = next(s, R.id.enter_user_carriage, AllocationFriendsActivity.class);
        RecyclerView list = f.findViewById(R.id.quality_product_recycler);
        row(list, 1).findViewById(R.id.select_icon).performClick();
        row(list, 1).findViewById(R.id.product_add).performClick();
        // Typing the friend's phone and searching opens a dialog naming the match. Confirming it
        // fills the name field.
        type(f, R.id.consignee_phone_input, "13800000003");
        f.findViewById(R.id.iv_info_search).performClick();
        sure("搜索姓名是:王芳吗?");
        assertEquals("王芳", text(f, R.id.consignee_name_input));
        f.findViewById(R.id.submit_operate).performClick();
        // shown waits for the dialog without pressing anything, so the screen can be checked while
        // it is still open.
        shown("调拨申请已提交，等待王芳确认");
        assertFalse(f.isFinishing()); // 提示看完、点确定才关闭
        sure("调拨申请已提交，等待王芳确认");
        assertTrue(f.isFinishing());
        AllocationFriendsOrderActivity o = next(s, R.id.enter_user_account, AllocationFriendsOrderActivity.class);
        RecyclerView mine = page(o);
        // Row 0 is the new transfer and row 1 is an earlier one.
        idleUntil(() -> mine.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(mine, 0)).containsAll(List.of("商品:氨基酸洁面乳", "数量:2", "补货人:王芳")));
        assertEquals(View.VISIBLE, row(mine, 0).findViewById(R.id.order_operate_1).getVisibility());
        // Data.allots is edited in place, and its last element is taken to be the transfer just
        // submitted.
        Data.allots.get(Data.allots.size() - 1).put("orderstate", "4"); // 新单在服务器上已到状态 4
        // Cancelling row 1 reloads the list, and the reload is what picks up the edited state for
        // row 0.
        row(mine, 1).findViewById(R.id.tv_button_dismiss).performClick();
        sure("是否确认取消？");
        idleUntil(() -> mine.getAdapter().getItemCount() == 1);
        // 刷新后第一行换成状态 4 的单，不再留着上一次的取消栏
        assertEquals(View.GONE, row(mine, 0).findViewById(R.id.order_operate_1).getVisibility());
        // 王芳在“我收到的”里看到它
        AllocationFriendsOrderActivity o3 = next(next(home("13800000003", "333333"), R.id.enter_user_carriage, AllocationSelectActivity.class),
                R.id.enter_user_account, AllocationFriendsOrderActivity.class);
        tab(o3, "我收到的");
        assertTrue(texts(row(page(o3), 0)).containsAll(List.of("商品:氨基酸洁面乳", "数量:2", "补货人:李明")));
    }

    @Test
    public void applyFormChecksInOrder() throws Exception {
        loginAs("13800000003", "333333");
        // Started directly rather than from home, since only the form's checks are under test.
        AllocationProductActivity p = start(AllocationProductActivity.class, new Intent());
        RecyclerView list = p.findViewById(R.id.quality_product_recycler);
        // The return value is ignored. The call only waits until the product list has bound row 0.
        row(list, 0); // 等商品列表加载
        View submit = p.findViewById(R.id.submit_operate);
        clickToast(submit, "请选择商品");
        row(list, 0).findViewById(R.id.select_icon).performClick();
        // Name and phone are cleared before their checks because they may hold a value when the
        // screen opens.
        type(p, R.id.consignee_name_input, "");
        clickToast(submit, "请输入收货人姓名");
        type(p, R.id.consignee_name_input, "王芳");
        type(p, R.id.consignee_phone_input, "");
        clickToast(submit, "请输入收货人手机号码");
        type(p, R.id.consignee_phone_input, "13800000003");
        clickToast(submit, "请选择收货人所属区域");
        pickAddress(p);
        clickToast(submit, "请输入收货人街道地址");
        type(p, R.id.consignee_detail_address, "中山路8号");
        clickToast(submit, "请输入身份证号码");
        // No apply request reached the server while any check was failing.
        assertEquals(0, ShopServer.hits("Transfer/allotApplyPost"));
    }

    @Test
    public void approvalNeedsTheRightCode() throws Exception {
        loginAs("13800000002", "222222");
        AllocationGetOrderActivity g = start(AllocationGetOrderActivity.class, new Intent());
        row(page(g), 0).findViewById(R.id.tv_button_pass).performClick();
        Dialog code = ShadowDialog.getLatestDialog();
        View submit = code.findViewById(R.id.phone_column_submit);
        clickToast(submit, "请输入验证码");
        ((TextView) code.findViewById(R.id.charge_code_input)).setText("000000");
        clickToast(submit, "验证码错误");
        assertTrue(code.isShowing());
    }

    @Test
    public void friendTransferChecksProductAndQuantity() throws Exception {
        loginAs("13800000002", "222222");
        AllocationFriendsActivity f = start(AllocationFriendsActivity.class, new Intent());
        clickToast(f.findViewById(R.id.submit_operate), "请选择商品");
        assertEquals(0, ShopServer.hits("Transfer/allotFriendPost"));
        // 先改库存 50 的面膜的数量，再改库存 20 的洁面乳：输入 25 按洁面乳的库存判
        RecyclerView list = f.findViewById(R.id.quality_product_recycler);
        // Row 0's dialog is confirmed without any change, so the limit seen next comes from row 1
        // alone.
        tap(row(list, 0).findViewById(R.id.product_number));
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_not_cancel).performClick();
        tap(row(list, 1).findViewById(R.id.product_number));
        Dialog input = ShadowDialog.getLatestDialog();
        // Toasts are reset so that waitToast matches only a toast raised by the text entered next.
        ShadowToast.reset();
        ((TextView) input.findViewById(R.id.content_title)).setText("25");
        waitToast("库存不足咯！");
        input.findViewById(R.id.sure_not_cancel).performClick();
        // After confirm, row 1 still shows 1, so a rejected entry leaves the quantity unchanged.
        assertEquals("1", ((TextView) row(list, 1).findViewById(R.id.product_number)).getText().toString());
    }

    @Test
    public void voucherTakesOnePhoto() throws Exception {
        loginAs("13800000002", "222222");
        // The upload screen takes the order token as an intent extra.
        AllocationUpPhotoActivity u = start(AllocationUpPhotoActivity.class, new Intent().putExtra("ordertoken", "AL2"));
        pickPhoto(u, R.id.select_store_banner);
        // Once one photo is chosen, clicking the picker again shows the limit toast instead of
        // picking another.
        clickToast(u.findViewById(R.id.select_store_banner), "最多只可选择1张图片");
    }

    @Test
    public void recreatedOrderScreensKeepOneList() throws Exception {
        loginAs("13800000002", "222222");
        for (Class<? extends FragmentActivity> cls : List.of(AllocationGetOrderActivity.class, AllocationSendOrderActivity.class,
                AllocationFriendsOrderActivity.class)) {
            // recreate destroys and rebuilds the activity. Exactly one fragment afterwards means
            // the screen does not end up with a second copy of its list.
            FragmentActivity a = Robolectric.buildActivity(cls, new Intent()).setup().recreate().get();
            assertEquals(cls.getSimpleName(), 1, a.getSupportFragmentManager().getFragments().size());
            tab(a, cls == AllocationFriendsOrderActivity.class ? "我收到的" : "已审核"); // 留下的这份照常换页
            idleUntil(() -> true);
        }
    }

    // ---- helpers ----

    /** 登录后从首页“库存调拨”进入。 */
    private AllocationTypeActivity home(String phone, String pwd) throws Exception {
        loginAs(phone, pwd);
        MainActivity m = start(MainActivity.class, new Intent());
        RecyclerView grid = m.findViewById(R.id.home_category_recycler);
        // Stock transfer is home grid cell 1.
        row(grid, 1).performClick();
        return next(m, AllocationTypeActivity.class);
    }

    /** 点击按钮，进入它启动的界面。 */
    private static <T extends Activity> T next(Activity from, int button, Class<T> cls) {
        from.findViewById(button).performClick();
        return next(from, cls);
    }

    /** 等列表加载出第 i 行。 */
    private static View row(RecyclerView list, int i) {
        // Unlike Screens.row, this version forces no measure or layout. It relies on the screen's
        // own layout having bound row i.
        idleUntil(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** 标签页界面当前页的列表。 */
    private static RecyclerView page(Activity a) {
        // An idle pass first, so the pager and its current fragment have created their views.
        idleUntil(() -> true);
        ViewPager pager = a.findViewById(R.id.common_pager);
        // Relies on the adapter's getItem returning the fragment already shown, because that
        // fragment's view is read.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.recycler_view);
    }

    private static void tab(Activity a, String title) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        // Throws IndexOutOfBoundsException when no view contains the title.
        found.get(0).performClick();
    }

    /** 确认框显示这句话，点确定。 */
    private static void sure(String title) {
        shown(title);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_not_cancel).performClick();
    }

    /** 等确认框显示这句话。 */
    private static void shown(String title) {
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // A missing or dismissed dialog counts as not shown, so the wait goes on past a dialog
            // that closed before the expected one opened.
            TextView t = d == null || !d.isShowing() ? null : d.findViewById(R.id.content_title);
            return t != null && title.contentEquals(t.getText());
        });
    }

    /** 在地址弹窗里依次点第一个省、市、区。 */
    private static void pickAddress(Activity a) {
        a.findViewById(R.id.select_address).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Each click fills the next level's list, and the district click closes the dialog, as
        // asserted below.
        for (int id : new int[]{R.id.address_province_recycler, R.id.address_city_recycler, R.id.address_region_recycler})
            row(d.findViewById(id), 0).performClick();
        assertFalse(d.isShowing());
    }

    /** 直接向替身服务发请求，准备数据。 */
    private static void post(String path, String json) throws Exception {
        // Uses a fresh OkHttpClient rather than the app's own. JsonParser turns the relaxed
        // single-quoted text into strict JSON before sending, and the response is closed unread.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.baseUrl() + path)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                        new com.google.gson.JsonParser().parse(json).toString())).build()).execute().close();
    }
}
