/*
 * Covers the engagement pages reached from the home header and the "My" tab: sign-in points, the
 * QR code, authorisation, customer service, help and feedback, about us, and agent certification.
 * Each test logs in as user 2, opens MainActivity, and reaches its page by clicking visible text
 * or view ids. Results are read from toasts, the request bodies ShopServer records, and the Data
 * tables. The helpers idle the main looper around each click and search the view tree for text.
 * Private fields such as signMap, bankInfoList and Glide's request model are read by reflection.
 */
package com.my.meiyouapp.ui.user;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.my.meiyouapp.AppTest;
import com.my.meiyouapp.MainActivity;
import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.about.AboutUsActivity;
import com.my.meiyouapp.ui.help.FeedbackDetailActivity;
import com.my.meiyouapp.ui.help.HelpFeedbackActivity;
import com.my.meiyouapp.ui.help.feedback.UserFeedbackActivity;
import com.my.meiyouapp.ui.user.contract.UserContractActivity;
import com.my.meiyouapp.ui.user.customer.CustomerServiceActivity;
import com.my.meiyouapp.ui.user.message.UserMessageActivity;
import com.my.meiyouapp.ui.user.share.ShareCodeActivity;
import com.my.meiyouapp.ui.user.sign.UserSignActivity;
import com.my.meiyouapp.ui.user.total.UserTotalActivity;
import com.my.meiyouapp.ui.user.withdraw.set.BankCardActivity;
import com.my.meiyouapp.widgets.dialog.ShareDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import shopserver.Data;
import shopserver.ShopServer;

/** 签到积分、我的二维码、我的授权、联系客服、帮助与反馈、关于我们、代理认证资料。 */
@Config(qualifiers = "h2000dp") // 高屏：“我的”页各行都排得下
public class EngagementTest extends AppTest {

    @Test
    public void signsInOncePerDayAndMarksTheCalendar() throws Exception {
        // last is the 15th of the previous month. It is added as an older sign-in, so the calendar
        // can be checked one month back.
        LocalDate today = LocalDate.now(), last = today.minusMonths(1).withDayOfMonth(15);
        Data.scores.add(new ShopServer.Row().set("user_id", "2", "score_type", "每日签到", "kind", "sign", "date", last.toString(), "change_score", 5));
        MainActivity m = home();
        press(m.findViewById(R.id.tv_sign_in));
        ActivityController<UserTotalActivity> c = Robolectric.buildActivity(UserTotalActivity.class, shadowOf(m).getNextStartedActivity()).setup();
        UserTotalActivity t = c.get();
        // 1015 is the 1000-point registration gift plus the 5-point sign-in added above.
        idleUntil(() -> text(t, R.id.user_total_number).equals("1015"));
        assertTrue(texts(t.findViewById(R.id.user_total_recycler)).containsAll(java.util.Arrays.asList("注册赠送", "+1000", "每日签到", "+5")));

        press(t.findViewById(R.id.go_lucky_wheel));
        UserSignActivity s = next(t, UserSignActivity.class);
        // Opening the sign-in page signs in for today without any further click.
        waitToast("签到成功");
        // days keeps only the dates that fall in the shown month. Today and the two days before it
        // count only when they are in this month.
        idleUntil(() -> marks(s).equals(days(today, today, today.minusDays(1), today.minusDays(2))));
        assertEquals("本月您已签到3天啦", text(s, R.id.sign_days));
        press(s.findViewById(R.id.previous_month));
        assertEquals(last.getYear() + "年" + last.getMonthValue() + "月", text(s, R.id.select_month));
        // Going back one month shows last and any of the two recent days that fall in that month.
        idleUntil(() -> marks(s).equals(days(last, last, today.minusDays(1), today.minusDays(2))));
        press(s.findViewById(R.id.cancel_action));
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        // Resuming the totals page reloads the points: 1015 plus today's 5 gives 1020.
        c.pause().resume();
        idleUntil(() -> text(t, R.id.user_total_number).equals("1020"));

        // 当天再进签到页：服务器拒绝，不提示，日历仍标出已签的日子
        ShadowToast.reset();
        press(t.findViewById(R.id.go_lucky_wheel));
        UserSignActivity again = next(t, UserSignActivity.class);
        idleUntil(() -> marks(again).equals(days(today, today, today.minusDays(1), today.minusDays(2))));
        assertNull(ShadowToast.getLatestToast());
        // The refused second sign-in adds no second score row for today.
        assertEquals(1, Data.scores.stream().filter(r -> r.is("date", today)).count());
    }

    @Test
    public void sharesMyInviteCode() throws Exception {
        MainActivity m = home();
        tap(m.getWindow().getDecorView(), "我的二维码");
        ShareCodeActivity a = next(m, ShareCodeActivity.class);
        // Waits until Glide has finished loading the QR image for user 2.
        idleUntil(() -> loaded(a.findViewById(R.id.im_share_code)).endsWith("/img/qr-2.png"));
        press(a.findViewById(R.id.share_detail));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ShareDialog && d.isShowing());
        clickToast(d.findViewById(R.id.wchat_friend_share), "分享取消");
    }

    @Test
    public void showsMyAuthorisation() throws Exception {
        UserContractActivity a = next(meRow("我的授权"), UserContractActivity.class);
        idleUntil(() -> loaded(a.findViewById(R.id.contract_banner)).endsWith("/img/authorize-2.png"));
    }

    @Test
    public void callsCustomerService() throws Exception {
        CustomerServiceActivity a = next(meRow("联系客服"), CustomerServiceActivity.class);
        // The customer-service page asks for confirmation before dialing; accepting it starts
        // ACTION_DIAL with the service number.
        press(a.findViewById(R.id.enter_user_account));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("是否拨打客服电话？", ((TextView) d.findViewById(R.id.content_title)).getText().toString());
        press(d.findViewById(R.id.sure_not_cancel));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void readsHelpAndSendsFeedback() throws Exception {
        MainActivity m = meRow("帮助与反馈");
        HelpFeedbackActivity a = next(m, HelpFeedbackActivity.class);
        tap(a.getWindow().getDecorView(), "提现多久到账？");
        FeedbackDetailActivity d = next(a, FeedbackDetailActivity.class);
        assertEquals("提现申请审核通过后1-3个工作日到账。", text(d, R.id.html_text).trim());
        // Opening the detail page with no content leaves the text empty and must not crash.
        FeedbackDetailActivity.show(a);   // 不带详情的入口：页面留空，不崩溃
        assertEquals("", text(next(a, FeedbackDetailActivity.class), R.id.html_text));
        press(a.findViewById(R.id.tv_feedback));
        type(a, R.id.remark_input, "希望支持夜间发货");
        type(a, R.id.phone_input, "13800000002");
        press(a.findViewById(R.id.commit_feedback));
        // A successful submit shows a toast and closes the help page.
        waitToast("提交成功");
        assertTrue(a.isFinishing());

        // The help page is opened again from "My" to reach the feedback list, which should include
        // the item just sent.
        tap(m.getWindow().getDecorView(), "帮助与反馈");
        HelpFeedbackActivity b = next(m, HelpFeedbackActivity.class);
        press(b.findViewById(R.id.tv_feedback));
        press(b.findViewById(R.id.tv_more_feedback));
        UserFeedbackActivity l = next(b, UserFeedbackActivity.class);
        idleUntil(() -> texts(l.findViewById(R.id.recycler_view)).contains("希望支持夜间发货"));
        assertTrue(texts(l.findViewById(R.id.recycler_view)).containsAll(java.util.Arrays.asList("物流信息更新慢", "感谢建议，我们会尽快上新。")));
        // 每行各自收起回复：收起一行后另一行点一次就收起，重新绑定后仍各按各的
        RecyclerView list = l.findViewById(R.id.recycler_view);
        // Tapping a title collapses that row's reply. Collapsing one row must not change how many
        // taps another row needs.
        tap(list, "希望支持夜间发货");
        tap(list, "物流信息更新慢");
        assertEquals(View.GONE, reply(list, "希望支持夜间发货").getVisibility());
        assertEquals(View.GONE, reply(list, "物流信息更新慢").getVisibility());
        assertEquals(View.VISIBLE, reply(list, "希望增加更多商品").getVisibility());
        // After rebinding, each row keeps its own collapsed state, and an untouched row stays
        // open.
        list.getAdapter().notifyDataSetChanged();
        idleUntil(() -> true);
        assertEquals(View.GONE, reply(list, "希望支持夜间发货").getVisibility());
        assertEquals(View.VISIBLE, reply(list, "希望增加更多商品").getVisibility());
    }

    @Test
    public void feedbackFormChecks() throws Exception {
        HelpFeedbackActivity a = next(meRow("帮助与反馈"), HelpFeedbackActivity.class);
        press(a.findViewById(R.id.tv_feedback));
        type(a, R.id.phone_input, "13800000002");
        // A remark of only spaces is treated as empty; the same holds for the phone field below.
        type(a, R.id.remark_input, "  ");
        clickToast(a.findViewById(R.id.commit_feedback), "请输入反馈原因");
        type(a, R.id.remark_input, "物流慢");
        type(a, R.id.phone_input, " ");
        clickToast(a.findViewById(R.id.commit_feedback), "请输入联系方式");
        // Neither rejected submit reaches the server.
        assertEquals(0, ShopServer.hits("Usermanage/feedbackPost"));
    }

    @Test
    public void showsAboutUs() throws Exception {
        AboutUsActivity a = next(meRow("关于我们"), AboutUsActivity.class);
        FrameLayout c = a.findViewById(R.id.web_container);
        idleUntil(() -> c.getChildCount() > 0);
        WebView w = (WebView) ((ViewGroup) c.getChildAt(0)).getChildAt(0);
        // The about page loads the about path on the local server's port.
        assertEquals("http://127.0.0.1:" + server.getPort() + "/page/about", shadowOf(w).getLastLoadedUrl());
    }

    @Test
    public void submitsAgentCertification() throws Exception {
        UserMessageActivity a = certificationForm();
        type(a, R.id.bankcard_name_input, "李明");
        pickBank(a, "中国银行");
        type(a, R.id.bankcard_subbranch_input, "深圳南山支行");
        pickCard(a);
        type(a, R.id.bankcard_card_input, "440301199001011234");
        // All seven photo slots are filled, including the inner-store image checked below.
        for (int id : new int[]{R.id.select_store_banner, R.id.select_store_banner_1, R.id.select_card_photo, R.id.select_head_photo,
                R.id.select_money_cashier, R.id.select_store_environmental, R.id.select_store_cashier})
            pickPhoto(a, id);
        press(a.findViewById(R.id.enter_next));
        waitToast("添加成功");
        assertTrue(a.isFinishing());
        ShopServer.Row sent = ShopServer.lastBody("Usermanage/uploadCertificatePost");
        assertEquals("51", sent.s("bank_info_id"));
        assertEquals("13800000002", sent.s("phone"));
        // store_inner_img_url is the uploaded address of one of the photos picked above.
        assertFalse(sent.s("store_inner_img_url").isEmpty());

        UserMessageActivity b = certificationForm();
        // Reopening the form fills every field from the record saved on the server.
        idleUntil(() -> text(b, R.id.bankcard_name_input).equals("李明"));
        assertEquals("招商银行", text(b, R.id.bankcard_bank_input));
        assertEquals("6225880012341234", text(b, R.id.bankcard_number_input));
        assertEquals("深圳南山支行", text(b, R.id.bankcard_subbranch_input));
        assertEquals("440301199001011234", text(b, R.id.bankcard_card_input));
        // 不换照片再提交：服务器上的图片地址不当作本机文件去压缩上传，服务器保留原图
        pickBank(b, "中国银行");
        clickToast(b.findViewById(R.id.enter_next), "添加成功");
        // Unchanged photos are server addresses rather than local files, so no idcard_front part
        // is sent and the server keeps the stored image.
        assertFalse(ShopServer.lastBody("Usermanage/uploadCertificatePost").containsKey("idcard_front"));
    }

    @Test
    public void certificationFormChecks() throws Exception {
        UserMessageActivity a = certificationForm();
        View next = a.findViewById(R.id.enter_next);
        clickToast(next, "请输入姓名");
        type(a, R.id.bankcard_name_input, "李明");
        clickToast(next, "请选择银行");
        pickBank(a, "中国银行");
        clickToast(next, "请输入支行");
        type(a, R.id.bankcard_subbranch_input, "深圳南山支行");
        clickToast(next, "请输入银行卡号");
        pickCard(a);
        clickToast(next, "请输入身份证号码");
        type(a, R.id.bankcard_card_input, "440301199001011234");
        // The ID check needs both sides of the card, so after one photo the same message appears
        // again.
        clickToast(next, "请上传身份证正反面");
        pickPhoto(a, R.id.select_store_banner);
        clickToast(next, "请上传身份证正反面");
        assertEquals(0, ShopServer.hits("Usermanage/uploadCertificatePost"));
        // 只有身份证正反面两张照片也能提交
        pickPhoto(a, R.id.select_store_banner_1);
        // The two ID photos alone are enough for the form to submit.
        clickToast(next, "添加成功");
    }

    // ---- helpers ----

    private MainActivity home() throws Exception {
        // Logs in, starts the main screen, and lets it finish its first round of work.
        loginAs("13800000002", "222222");
        MainActivity m = start(MainActivity.class, new Intent());
        idleUntil(() -> true);
        return m;
    }

    /** “我的”页上点这一行。 */
    private MainActivity meRow(String title) throws Exception {
        MainActivity m = home();
        // Uses press, not a bare click, so the "My" tab's rows are laid out before the text
        // search.
        press(m.findViewById(R.id.nav_user));
        tap(m.getWindow().getDecorView(), title);
        return m;
    }

    /** 点一下，前后都让主线程跑完（ButterKnife 的点击防抖要等主线程放开上一次点击）。 */
    private static void press(View v) {
        // An empty condition makes idleUntil just run the main looper, both before and after the
        // click.
        idleUntil(() -> true);
        v.performClick();
        idleUntil(() -> true);
    }

    /** 点显示这段文字的视图（或接收点击的上层视图）。 */
    private static void tap(View root, String s) {
        // Each pass advances the main looper by 20 ms, so lists can lay out new rows until the
        // text appears.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // 让列表完成下一帧布局
            return find(root, s) != null;
        });
        View v = find(root, s);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** 意见反馈列表里标题为 title 的那一行的回复块。 */
    private static View reply(View list, String title) {
        View row = find(list, title);
        while (row.findViewById(R.id.ll_content) == null) row = (View) row.getParent();
        return row.findViewById(R.id.ll_content);
    }

    /**
     * A depth-first search for a visible TextView whose text equals s exactly. Any branch that is
     * not VISIBLE is skipped whole. The first match in child order is returned, or null if none
     * matches.
     */
    private static View find(View v, String s) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), s);
                if (f != null) return f;
            }
        return null;
    }

    /**
     * Reads a field declared on the object's own class, not on a superclass, even if it is
     * private. Any reflection failure becomes an AssertionError.
     */
    private static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Glide 已在这个图片控件上显示完的图片地址（没显示完为空串）。 */
    private static String loaded(ImageView v) {
        // Gets the request Glide attached to the view. Its model field is the loaded address once
        // the request is complete; before that the result is "".
        Request r = new DrawableImageViewTarget(v).getRequest();
        return r != null && r.isComplete() ? String.valueOf(field(r, "model")) : "";
    }

    /** 日历上标“签”的日子（yyyyMMdd）。 */
    private static Set<String> marks(UserSignActivity s) {
        // The keys of the activity's signMap, sorted, are the calendar's marked days.
        return new TreeSet<>(((Map<String, ?>) field(s, "signMap")).keySet());
    }

    /** 这些日子中落在 month 那个月的，按日历的键写。 */
    private static Set<String> days(LocalDate month, LocalDate... ds) {
        Set<String> out = new TreeSet<>();
        for (LocalDate d : ds)
            if (d.getYear() == month.getYear() && d.getMonth() == month.getMonth()) out.add(d.toString().replace("-", ""));
        return out;
    }

    /** 经它的公开入口 show(...) 打开代理认证资料页，等服务器的记录和银行列表到达。 */
    private UserMessageActivity certificationForm() throws Exception {
        MainActivity m = home();
        // Opens the page through its public show entry rather than from a menu row.
        UserMessageActivity.show(m);
        UserMessageActivity a = next(m, UserMessageActivity.class);
        // bankInfoList is set only when the server's bank list arrives, so the form is not used
        // before that.
        idleUntil(() -> field(a, "bankInfoList") != null);
        return a;
    }

    private static void pickBank(UserMessageActivity a, String bank) {
        press(a.findViewById(R.id.bankcard_bank_input));
        // The bank name is clicked inside the latest dialog, which is the bank chooser.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), bank);
        assertEquals(bank, text(a, R.id.bankcard_bank_input));
    }

    /** 从我的银行卡列表选一张卡，把结果像系统那样交回。 */
    private static void pickCard(UserMessageActivity a) {
        press(a.findViewById(R.id.bankcard_number_input));
        // The card field starts BankCardActivity for a result. The test runs that activity itself
        // and hands its result back through receiveResult, as the system would.
        Intent i = shadowOf(a).getNextStartedActivity();
        BankCardActivity b = start(BankCardActivity.class, i);
        tap(b.getWindow().getDecorView(), "6225880012341234");
        shadowOf(a).receiveResult(i, shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
        assertEquals("6225880012341234", text(a, R.id.bankcard_number_input));
    }

}
