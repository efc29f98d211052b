/*
 * Drives the login screen and the register and forgotten-password screens reached from its links,
 * checking toasts, started activities and what ShopServer received. Each test starts activities
 * through AppTest helpers and reads server-side effects back through ShopServer, such as the last
 * SMS code sent to a phone or the last request body. The private helpers pickReferrer and search
 * work the referrer dialog of RegisterActivity. loginMessage logs in on a fresh login screen and
 * returns the resulting toast, so any test can check whether a password works.
 */
package com.my.meiyouapp.ui.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.my.meiyouapp.AppTest;
import com.my.meiyouapp.MainActivity;
import com.my.meiyouapp.R;
import com.my.meiyouapp.common.AccountInfo;
import com.my.meiyouapp.ui.user.forget.ForgetPwdActivity;
import com.my.meiyouapp.ui.user.register.RegisterActivity;
import com.my.meiyouapp.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** 启动页（登录）及从它的链接进入的注册、找回密码。 */
public class LoginTest extends AppTest {

    /**
     * A first launch shows the agreement dialog, which must be confirmed before typing. A second
     * start of LoginActivity finishes by itself because the account is already logged in, and it
     * hands over to MainActivity.
     */
    @Test
    public void logsInAndOpensHome() {
        LoginActivity a = start(LoginActivity.class, new Intent());
        // 首次启动弹出用户协议，同意后关闭
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_not_cancel).performClick();
        type(a, R.id.login_phone, "13800000002");
        type(a, R.id.login_pwd, "222222");
        a.findViewById(R.id.user_login).performClick();
        waitToast("登录成功");
        MainActivity m = next(a, MainActivity.class);
        // The login screen closes itself after opening MainActivity, and the home tab is the
        // selected one.
        assertTrue(a.isFinishing());
        assertTrue(m.findViewById(R.id.nav_home).isSelected());
        // 已登录的用户再次启动 App，直接进入首页
        LoginActivity again = start(LoginActivity.class, new Intent());
        idleUntil(again::isFinishing);
        next(again, MainActivity.class);
    }

    /**
     * Checks run in a fixed order. An empty phone is reported first. Next comes a missing
     * password, even though "1380000000" (10 digits) is also malformed. The format is reported
     * only once a password is present. A well-formed phone with the wrong password shows the
     * server's message, the user is not marked as logged in and no activity is started.
     */
    @Test
    public void loginChecksInputThenShowsServerMessage() {
        LoginActivity a = start(LoginActivity.class, new Intent());
        View login = a.findViewById(R.id.user_login);
        type(a, R.id.login_phone, "");
        clickToast(login, "请输入手机号");
        type(a, R.id.login_phone, "1380000000");
        clickToast(login, "请输入密码");
        type(a, R.id.login_pwd, "222222");
        clickToast(login, "手机号格式不正确");
        type(a, R.id.login_phone, "13800000002");
        type(a, R.id.login_pwd, "999999");
        clickToast(login, "密码错误");
        assertFalse(AccountInfo.isUserLogin(SPUtils.getInstance(a)));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void registersAnAccountThatLogsIn() {
        LoginActivity l = start(LoginActivity.class, new Intent());
        l.findViewById(R.id.register_user).performClick();
        RegisterActivity a = next(l, RegisterActivity.class);
        // Picks the first search result for the keyword. That referrer's token is what the
        // register request sends, checked below as recommend_token "tk-agent-2".
        pickReferrer(a, "李");
        type(a, R.id.register_name_input, "赵新");
        type(a, R.id.register_phone_input, "13900000009");
        type(a, R.id.register_wechat_number, "zhao9");
        a.findViewById(R.id.gain_verify_code).performClick();
        waitToast("短信发送成功，请注意查收");
        // After a successful send, the code button stays disabled.
        assertFalse(a.findViewById(R.id.gain_verify_code).isEnabled());
        type(a, R.id.register_login_pwd, "999999");
        // The code is read back from what ShopServer recorded for this phone, so the submit passes
        // the server's code check.
        type(a, R.id.verify_code_input, ShopServer.lastCode("13900000009"));
        clickToast(a.findViewById(R.id.modify_register), "注册成功,请登录");
        assertTrue(a.isFinishing());
        assertEquals("tk-agent-2", ShopServer.lastBody("Usermanage/register").s("recommend_token"));
        // The new account is proven by logging in with it on a fresh login screen.
        assertEquals("登录成功", loginMessage("13900000009", "999999"));
    }

    /**
     * Walks every register check in the order the screen applies them, filling one field per step
     * so that each toast names the next missing field.
     */
    @Test
    public void registerChecksInputInOrder() {
        RegisterActivity a = start(RegisterActivity.class, new Intent());
        View submit = a.findViewById(R.id.modify_register);
        a.findViewById(R.id.bankcard_search_input).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Searching with an empty keyword inside the dialog is reported as no referrer chosen.
        clickToast(d.findViewById(R.id.bankcard_search_input), "请选择分享人");
        // Text typed straight into the share field does not count as choosing a referrer, so the
        // submit below still asks for one.
        type(a, R.id.register_share_input, "nobody"); // 手输的分享人不算
        d.dismiss();
        clickToast(submit, "请选择分享人");
        pickReferrer(a, "张");
        clickToast(submit, "请输入姓名");
        type(a, R.id.register_name_input, "赵新");
        clickToast(submit, "请输入手机号");
        // The code button applies the same empty-phone check as submit.
        clickToast(a.findViewById(R.id.gain_verify_code), "请输入手机号");
        type(a, R.id.register_phone_input, "13900000009");
        clickToast(submit, "请输入微信号");
        type(a, R.id.register_wechat_number, "zhao9");
        clickToast(submit, "请输入登录密码");
        type(a, R.id.register_login_pwd, "999999");
        clickToast(submit, "请输入验证码");
        type(a, R.id.verify_code_input, "000000");
        // The agreement box starts checked. One tap unchecks it to trigger the agreement toast,
        // and the second tap checks it again so that the wrong code "000000" reaches the server.
        tap(a.findViewById(R.id.select_user_agreement));
        clickToast(submit, "请同意美莜用户协议");
        tap(a.findViewById(R.id.select_user_agreement));
        clickToast(submit, "验证码错误");
        assertFalse(a.isFinishing());
        a.findViewById(R.id.bankcard_search_input).performClick();
        // A keyword with no match gives the user-not-found toast.
        search(ShadowDialog.getLatestDialog(), "无此人");
        waitToast("查无此用户");
    }

    /**
     * After the reset, the old password 333333 fails and the new one 654321 succeeds.
     */
    @Test
    public void resetsForgottenPassword() {
        LoginActivity l = start(LoginActivity.class, new Intent());
        l.findViewById(R.id.forget_pwd).performClick();
        ForgetPwdActivity a = next(l, ForgetPwdActivity.class);
        type(a, R.id.phone_input, "13800000003");
        a.findViewById(R.id.gain_verify_code).performClick();
        waitToast("短信发送成功，请注意查收");
        type(a, R.id.verify_code_input, ShopServer.lastCode("13800000003"));
        type(a, R.id.first_pwd_input, "654321");
        type(a, R.id.second_pwd_input, "654321");
        clickToast(a.findViewById(R.id.reset_pwd), "修改成功，请重新登录");
        assertTrue(a.isFinishing());
        assertEquals("密码错误", loginMessage("13800000003", "333333"));
        assertEquals("登录成功", loginMessage("13800000003", "654321"));
    }

    /**
     * The checks come in this order: phone missing, then phone format (the 10-digit "1380000000"
     * fails it on both buttons), then code, new password, confirmation, and a mismatch between the
     * two passwords. Last, the server rejects code "000000". The screen stays open throughout.
     */
    @Test
    public void forgetPwdChecksInputInOrder() {
        ForgetPwdActivity a = start(ForgetPwdActivity.class, new Intent());
        View reset = a.findViewById(R.id.reset_pwd), code = a.findViewById(R.id.gain_verify_code);
        clickToast(code, "请输入手机号");
        clickToast(reset, "请输入手机号");
        type(a, R.id.phone_input, "1380000000");
        clickToast(code, "请输入正确的手机格式");
        clickToast(reset, "请输入正确的手机格式");
        type(a, R.id.phone_input, "13800000003");
        clickToast(reset, "请输入验证码");
        type(a, R.id.verify_code_input, "000000");
        clickToast(reset, "请输入新密码");
        type(a, R.id.first_pwd_input, "654321");
        clickToast(reset, "请确认新密码");
        type(a, R.id.second_pwd_input, "654322");
        clickToast(reset, "两次密码不一致");
        type(a, R.id.second_pwd_input, "654321");
        clickToast(reset, "验证码错误");
        assertFalse(a.isFinishing());
    }

    /** 在分享人搜索框里搜索并选中第一个结果。 */
    private static void pickReferrer(RegisterActivity a, String keyword) {
        a.findViewById(R.id.bankcard_search_input).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        search(d, keyword);
        RecyclerView list = d.findViewById(R.id.select_recycler);
        // Waits until the first result row has been laid out, because the list fills only after
        // the search returns.
        idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Choosing a result closes the dialog.
        assertFalse(d.isShowing());
    }

    /**
     * The dialog uses the ids register_share_input and bankcard_search_input for its own keyword
     * field and search button, so these lookups act on the dialog, not on the activity.
     */
    private static void search(Dialog d, String keyword) {
        ((android.widget.EditText) d.findViewById(R.id.register_share_input)).setText(keyword);
        d.findViewById(R.id.bankcard_search_input).performClick();
    }

    /** 在登录页用这组账号密码登录，返回看到的提示。 */
    public static String loginMessage(String phone, String pwd) {
        LoginActivity a = start(LoginActivity.class, new Intent());
        type(a, R.id.login_phone, phone);
        type(a, R.id.login_pwd, pwd);
        // Clearing earlier toasts makes the wait below end only on the toast produced by this
        // login.
        ShadowToast.reset();
        a.findViewById(R.id.user_login).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
