/*
 * Robolectric tests for the money screens: recharging, withdrawing with an SMS code, one month's
 * withdrawal history, the amount rules, and listing, unbinding and adding bank cards with ID
 * photos. A last test covers a buyer's rebate detail. Most tests begin with tab(), which logs in
 * the seeded user, waits for the home data and switches the bottom tab. The other helpers locate
 * the recharge button, fill the card form, read text from the latest dialog, and click a list row
 * by adapter position. Results are checked from toasts, screen text and ShopServer's recorded
 * requests and hit counts. Expected values are recomputed from Data where the seed decides them.
 */
package com.my.meiyouapp.ui.user.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.my.meiyouapp.AppTest;
import com.my.meiyouapp.MainActivity;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.WithdrawRebate;
import com.my.meiyouapp.ui.main.tab.achievement.WithdrawRebateAdapter;
import com.my.meiyouapp.ui.user.recharge.UserCarriageActivity;
import com.my.meiyouapp.ui.user.withdraw.add.AddBankCardActivity;
import com.my.meiyouapp.ui.user.withdraw.cashout.CashOutActivity;
import com.my.meiyouapp.ui.user.withdraw.cashout.details.CashOutDetailsActivity;
import com.my.meiyouapp.ui.user.withdraw.rebate.detail.WithdrawRebateDetailActivity;
import com.my.meiyouapp.ui.user.withdraw.rebate.detail.WithdrawRebateDetailAdapter;
import com.my.meiyouapp.ui.user.withdraw.set.BankCardActivity;
import com.my.meiyouapp.utils.TimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.Data;
import shopserver.ShopServer;

/** 充值、提现、提现记录、银行卡、买家返利明细。 */
public class MoneyTest extends AppTest {

    @Test
    public void rechargeReachesPaymentAndIsNotPaid() throws Exception {
        MainActivity m = tab(R.id.nav_info);
        m.findViewById(R.id.order_pay).performClick();
        UserCarriageActivity a = next(m, UserCarriageActivity.class);
        // Amount cell 2 is the 100 option.
        clickRow(a.findViewById(R.id.charge_money_recycler), 2);
        clickToast(payButton(a), "支付已取消");
        ShopServer.Row body = ShopServer.lastBody("Usermanage/goRecharge");
        assertEquals("100", body.s("recharge_amount"));
        // Type "1" is sent when the default pay option is kept; after ali_select is tapped it
        // becomes "2".
        assertEquals("1", body.s("recharge_type"));
    }

    /** 其它金额：不填金额被拦下；填写后走支付宝，同样未支付。 */
    @Test
    public void rechargeOtherAmountByAlipay() throws Exception {
        loginAs("13800000002", "222222");
        UserCarriageActivity a = start(UserCarriageActivity.class, new Intent());
        // Cell 4 is the custom amount, and choosing it reveals the input field.
        clickRow(a.findViewById(R.id.charge_money_recycler), 4);
        assertTrue(a.findViewById(R.id.other_money_input).isShown());
        clickToast(payButton(a), "请输入充值金额");
        type(a, R.id.other_money_input, "88.5");
        tap(a.findViewById(R.id.ali_select));
        clickToast(payButton(a), "支付已取消");
        ShopServer.Row body = ShopServer.lastBody("Usermanage/goRecharge");
        assertEquals("88.5", body.s("recharge_amount"));
        assertEquals("2", body.s("recharge_type"));
    }

    @Test
    public void withdrawsToTheCardWithAnSmsCode() throws Exception {
        MainActivity m = tab(R.id.nav_user);
        m.findViewById(R.id.notify_number).performClick();
        CashOutActivity c = next(m, CashOutActivity.class);
        // Waits for the bound card to load. Its number ends in 1234.
        idleUntil(() -> text(c, R.id.tv_bank_name).equals("招商银行"));
        assertEquals("尾号1234的储蓄卡", text(c, R.id.tv_bank_number));
        type(c, R.id.card_out_edit, "100");
        c.findViewById(R.id.commit_out).performClick();
        // The fee preview at 0.6%: 100 − 0.60 = 99.40.
        assertEquals("可到账金额为99.40,是否继续?", dialogText(R.id.content_title));
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_not_cancel).performClick();
        Dialog code = ShadowDialog.getLatestDialog();
        clickToast(code.findViewById(R.id.phone_column_submit), "请输入验证码");
        clickToast(code.findViewById(R.id.get_charge_code), "发送成功");
        ((TextView) code.findViewById(R.id.charge_code_input)).setText("000000".equals(ShopServer.lastCode("13800000002")) ? "111111" : "000000");
        clickToast(code.findViewById(R.id.phone_column_submit), "验证码错误");
        ((TextView) code.findViewById(R.id.charge_code_input)).setText(ShopServer.lastCode("13800000002"));
        clickToast(code.findViewById(R.id.phone_column_submit), "提现成功");
        assertTrue(c.isFinishing());
        // 51 is the id of the seeded bank card.
        assertEquals("51", ShopServer.lastBody("Agentbank/withdrawRequest").s("bank_info_id"));
        // 可用金额减少，本月记录里有这笔提现
        CashOutActivity again = start(CashOutActivity.class, new Intent());
        // The total falls by the withdrawal: 1280.50 − 100 = 1180.50.
        idleUntil(() -> text(again, R.id.profit_amount).startsWith("总金额1180.50元"));
        again.findViewById(R.id.withdraw_history).performClick();
        CashOutDetailsActivity d = next(again, CashOutDetailsActivity.class);
        // The new withdrawal is listed with status "审核中".
        idleUntil(() -> texts(d.getWindow().getDecorView()).contains("审核中"));
    }

    @Test
    public void showsAMonthsWithdrawals() throws Exception {
        MainActivity m = tab(R.id.nav_info);
        m.findViewById(R.id.tv_use_history).performClick();
        CashOutDetailsActivity d = next(m, CashOutDetailsActivity.class);
        LocalDate paid = LocalDate.now().minusDays(5);   // 种子数据：5 天前到账的 200 元
        d.findViewById(R.id.ll_date_choose).performClick();
        List<NumberPicker> wheels = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        // Only the year and month wheels are set, because the screen shows one whole month.
        wheels.get(0).setValue(paid.getYear());
        wheels.get(1).setValue(paid.getMonthValue());
        // Here the dialog's confirm control is a Button, so Buttons are searched.
        for (Button b : views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class))
            if (b.getText().toString().equals("确定")) b.performClick();
        idleUntil(() -> text(d, R.id.charge_info).equals("￥ 200.00"));
        // The month label uses a two-digit month.
        assertEquals(String.format("%d年%02d月", paid.getYear(), paid.getMonthValue()), text(d, R.id.date_info));
        assertTrue(texts(d.getWindow().getDecorView()).contains("提现到招商银行(尾号1234)"));
        // 一个月的记录一次就全到了：没有下一页可加载
        assertFalse(((SmartRefreshLayout) d.findViewById(R.id.refresh_layout)).autoLoadMore());
    }

    /** 提现金额规则：未输入、非法字符、手续费预览、超过最大金额、当日已提现。 */
    @Test
    public void withdrawAmountRules() throws Exception {
        // Moves the first seeded withdrawal to today, so today's limit is already used.
        Data.withdraws.get(0).put("create_time", LocalDate.now() + " 00:00:01");   // 今天已提现过一次
        MainActivity m = tab(R.id.nav_info);
        m.findViewById(R.id.tv_cash_out).performClick();
        CashOutActivity c = next(m, CashOutActivity.class);
        // 1280.50 − 0.6% of 1280.50 (7.683) = 1272.817, shown as 1272.82.
        idleUntil(() -> text(c, R.id.profit_amount).equals("总金额1280.50元,可到账金额1272.82元,手续费0.6%"));
        View commit = c.findViewById(R.id.commit_out);
        clickToast(commit, "请输入金额");
        type(c, R.id.card_out_edit, "1.234");
        // Three decimal places are refused, so the field stays empty.
        assertEquals("", text(c, R.id.card_out_edit));
        type(c, R.id.card_out_edit, "1280.51");
        // The preview follows the typed amount: 1280.51 − 7.68306 = 1272.82694, shown as 1272.83.
        assertEquals("总金额1280.51元,可到账金额1272.83元,手续费0.6%", text(c, R.id.profit_amount));
        clickToast(commit, "提现金额大于最大提现金额:1280.50元");
        tap(c.findViewById(R.id.all_withdraw));
        // all_withdraw fills the maximum. The only remaining refusal is the earlier withdrawal
        // today.
        clickToast(commit, "暂时不可提现");
    }

    @Test
    public void unbindsABankCard() throws Exception {
        MainActivity m = tab(R.id.nav_user);
        clickRow(m.findViewById(R.id.user_item_recycler), 4);   // 我的银行卡
        BankCardActivity b = next(m, BankCardActivity.class);
        RecyclerView list = b.findViewById(R.id.recycler_view);
        // One seeded card.
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals(Arrays.asList("招商银行", "6225880012341234"), texts(list));
        clickRow(list, 0);
        assertEquals("是否解绑此银行卡？", dialogText(R.id.content_title));
        clickToast(ShadowDialog.getLatestDialog().findViewById(R.id.sure_not_cancel), "解绑成功");
        idleUntil(() -> list.getChildCount() == 0);
    }

    @Test
    public void addsABankCardWithIdPhotos() throws Exception {
        MainActivity m = tab(R.id.nav_user);
        clickRow(m.findViewById(R.id.user_item_recycler), 4);
        // Builds the card list from the queued intent so the test holds its controller. The list
        // is paused and stopped while the add screen is on top, then restarted and resumed, and
        // the test asserts it then shows the new card.
        ActivityController<BankCardActivity> cards = Robolectric.buildActivity(BankCardActivity.class, shadowOf(m).getNextStartedActivity()).setup();
        tap(cards.get().findViewById(R.id.add_card));
        cards.pause().stop();
        AddBankCardActivity a = next(cards.get(), AddBankCardActivity.class);
        fillCard(a);
        pickPhoto(a, R.id.select_store_banner);
        pickPhoto(a, R.id.select_store_banner_1);
        tap(a.findViewById(R.id.enter_next));
        Dialog code = ShadowDialog.getLatestDialog();
        clickToast(code.findViewById(R.id.get_charge_code), "发送成功");
        ((TextView) code.findViewById(R.id.charge_code_input)).setText(ShopServer.lastCode("13800000002"));
        clickToast(code.findViewById(R.id.phone_column_submit), "添加成功");
        assertTrue(a.isFinishing());
        // The back ID photo reaches the server as encoded content of more than 100 characters.
        assertTrue(ShopServer.lastBody("Agentbank/addBankCard").s("idcard_back").length() > 100);
        cards.restart().resume();
        RecyclerView list = cards.get().findViewById(R.id.recycler_view);
        idleUntil(() -> list.getChildCount() == 2);
        // The new card is listed after the seeded one.
        assertEquals(Arrays.asList("招商银行", "6225880012341234", "中国建设银行", "6217000011112222"), texts(list));
    }

    /** 添卡检查依次为：姓名、银行、支行、卡号、协议、验证码、身份证照片；错误的验证码被拒。 */
    @Test
    public void addCardChecksInOrder() throws Exception {
        loginAs("13800000002", "222222");
        AddBankCardActivity a = start(AddBankCardActivity.class, new Intent());
        View submit = a.findViewById(R.id.enter_next);
        clickToast(submit, "请输入姓名");
        type(a, R.id.bankcard_name_input, "李明");
        clickToast(submit, "请选择银行");
        tap(a.findViewById(R.id.bankcard_bank_input));
        // The bank picker dialog appears asynchronously, so the test waits for it before clicking.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // Row 1 is 中国建设银行, as fillCard confirms.
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.select_recycler), 1);
        clickToast(submit, "请输入支行");
        type(a, R.id.bankcard_subbranch_input, "深圳分行");
        clickToast(submit, "请输入银行卡号");
        type(a, R.id.bankcard_number_input, "6217000011112222");
        // The agreement starts ticked: the first tap clears it, and the tap after the toast ticks
        // it again.
        tap(a.findViewById(R.id.select_user_agreement));
        clickToast(submit, "请同意美莜用户协议");
        tap(a.findViewById(R.id.select_user_agreement));
        tap(submit);
        Dialog code = ShadowDialog.getLatestDialog();
        clickToast(code.findViewById(R.id.phone_column_submit), "请输入验证码");
        ((TextView) code.findViewById(R.id.charge_code_input)).setText("123456");
        clickToast(code.findViewById(R.id.phone_column_submit), "请上传身份证正反面");
        pickPhoto(a, R.id.select_store_banner);
        pickPhoto(a, R.id.select_store_banner_1);
        // 选好的照片已不在（像真机那样读不出来）：提示重新上传，不提交
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // The picked photos are the cache files whose names start with "photo".
        for (File f : a.getCacheDir().listFiles((dir, n) -> n.startsWith("photo"))) assertTrue(f.delete());
        clickToast(code.findViewById(R.id.phone_column_submit), "身份证照片读取失败，请重新上传");
        assertEquals(0, ShopServer.hits("Agentbank/addBankCard"));
        pickPhoto(a, R.id.select_store_banner);
        pickPhoto(a, R.id.select_store_banner_1);
        // With the photos back, the code 123456 reaches the server and is refused.
        clickToast(code.findViewById(R.id.phone_column_submit), "验证码错误");
    }

    @Test
    public void showsABuyersRebatesFromThePerformanceList() throws Exception {
        MainActivity m = tab(R.id.nav_info);
        RecyclerView perf = m.findViewById(R.id.recycler_view);
        // The performance list on the info tab must have at least one buyer.
        idleUntil(() -> perf.getAdapter().getItemCount() > 0);
        WithdrawRebate.ListBean buyer = ((WithdrawRebateAdapter) perf.getAdapter()).getItem(0);
        // The detail request needs the buyer's user_token, found in Data.users by phone.
        String token = Data.users.stream().filter(u -> u.is("tel", buyer.getPhone())).findFirst().get().s("user_token");
        // Opens the detail for level "2" and the current year and month.
        WithdrawRebateDetailActivity.show(m, token, buyer.getBuyer_name(), "2", TimeUtils.getYear(), TimeUtils.getMonth());
        WithdrawRebateDetailActivity d = next(m, WithdrawRebateDetailActivity.class);
        // The same year-month prefix is matched against each profit's create_time.
        String month = TimeUtils.getYear() + "-" + TimeUtils.getMonth();
        List<String> want = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        // Recomputes the expected order numbers and total from Data.profits for this buyer and
        // month.
        for (ShopServer.Row p : Data.profits)
            if (p.is("phone", buyer.getPhone()) && p.s("create_time").startsWith(month)) {
                want.add(p.s("orderno"));
                total = total.add(p.d("profit_amount"));
            }
        // BigDecimal keeps the scale of its operands, for example 12.50 + 3.00 gives "￥15.50".
        String sum = "￥" + total;
        idleUntil(() -> text(d, R.id.charge_info).equals(sum));
        WithdrawRebateDetailAdapter rows = (WithdrawRebateDetailAdapter) ((RecyclerView) d.findViewById(R.id.recycler_view)).getAdapter();
        List<String> got = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) got.add(rows.getItem(i).getOrderno());
        // Both lists are sorted because the test does not check display order.
        got.sort(null);
        want.sort(null);
        assertEquals(want, got);
        assertTrue(texts(d.getWindow().getDecorView()).contains(buyer.getBuyer_name()));
        // 点第三个等级：重新加载时带上这个等级
        tap(d.findViewById(R.id.third_level_container));
        // The second request is the reload after tapping the level.
        idleUntil(() -> ShopServer.hits("Agentbank/buyerProfitCommissionRequest") == 2);
        // The third level is sent as pending_status "1".
        assertEquals("1", ShopServer.lastBody("Agentbank/buyerProfitCommissionRequest").s("pending_status"));
    }

    /** 登录后打开主界面并切到某个底部标签。 */
    private MainActivity tab(int navId) throws Exception {
        loginAs("13800000002", "222222");
        MainActivity m = start(MainActivity.class, new Intent());
        // 首页数据到了再切换（首页在数据返回前被切走会出错，见首页的任务）
        idleUntil(() -> texts(m.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("官方客服电话:")));
        m.findViewById(navId).performClick();
        idleUntil(() -> true);
        return m;
    }

    /** “立即充值”按钮（金额格子也用 charge_money 这个 id）。 */
    private static View payButton(Activity a) {
        // The pay button shares its parent with ali_select. The scan runs from the last child back
        // to the first, so it returns the last child with id charge_money.
        ViewGroup box = (ViewGroup) a.findViewById(R.id.ali_select).getParent();
        for (int i = box.getChildCount() - 1; ; i--) if (box.getChildAt(i).getId() == R.id.charge_money) return box.getChildAt(i);
    }

    /** 姓名、银行（弹窗里第二家）、支行、卡号。 */
    private static void fillCard(AddBankCardActivity a) {
        type(a, R.id.bankcard_name_input, "李明");
        tap(a.findViewById(R.id.bankcard_bank_input));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.select_recycler), 1);
        // Confirms that picker row 1 filled in 中国建设银行.
        assertEquals("中国建设银行", text(a, R.id.bankcard_bank_input));
        type(a, R.id.bankcard_subbranch_input, "深圳分行");
        type(a, R.id.bankcard_number_input, "6217000011112222");
    }

    /** 最新对话框里某个文字。 */
    private static String dialogText(int id) {
        // Reads from the most recently shown dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private static void clickRow(RecyclerView list, int position) {
        // Waits until the adapter has the position, then scrolls so its holder is bound.
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        idleUntil(() -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
