/*
 * Covers the "My" tab of MainActivity for user 2: changing the password, logging out, and the
 * forced logout that follows a server-side session change. Rows are reached by adapter position in
 * user_item_recycler. Position 6 opens ModifyPwdActivity and position 10 logs out. Password
 * results are checked by calling LoginTest.loginMessage against the server. The last test changes
 * the stored user_token under the Data lock, so the next request fails as "login abnormal". It
 * then checks that the account is cleared and that the performance and "My" tabs redirect to
 * login.
 */
package com.my.meiyouapp.ui.main.tab.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.my.meiyouapp.ui.user.login.LoginTest.loginMessage;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.my.meiyouapp.AppTest;
import com.my.meiyouapp.MainActivity;
import com.my.meiyouapp.R;
import com.my.meiyouapp.common.AccountInfo;
import com.my.meiyouapp.ui.user.login.LoginActivity;
import com.my.meiyouapp.ui.user.pwd.ModifyPwdActivity;
import com.my.meiyouapp.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import shopserver.Data;

/** “我的”标签：修改密码、退出；服务器结束会话；未登录时受限的标签。 */
public class UserTabTest extends AppTest {

    @Test
    public void changesPassword() throws Exception {
        MainActivity m = meTab();
        // Row 6 of the "My" list opens the change-password page.
        clickRow(m, 6);
        ModifyPwdActivity a = next(m, ModifyPwdActivity.class);
        type(a, R.id.original_pwd_input, "222222");
        type(a, R.id.first_pwd_input, "765432");
        type(a, R.id.second_pwd_input, "765432");
        clickToast(a.findViewById(R.id.modify_pwd), "修改成功");
        assertTrue(a.isFinishing());
        // After the change, the server rejects the old password and accepts the new one.
        assertEquals("密码错误", loginMessage("13800000002", "222222"));
        assertEquals("登录成功", loginMessage("13800000002", "765432"));
    }

    /** 离开“我的”再回来，各行仍在，点一行照样打开它的页面。 */
    @Test
    public void meTabKeepsItsRowsWhenShownAgain() throws Exception {
        MainActivity m = meTab();
        // Lets the tab's list bind before switching away.
        idleUntil(() -> true);
        tap(m.findViewById(R.id.nav_home));
        assertTrue(m.findViewById(R.id.nav_home).isSelected());
        tap(m.findViewById(R.id.nav_user));
        // The row must still be clickable after the tab is shown again.
        clickRow(m, 6);
        next(m, ModifyPwdActivity.class);
    }

    @Test
    public void modifyPwdChecksInputInOrder() throws Exception {
        loginAs("13800000002", "222222");
        ModifyPwdActivity a = start(ModifyPwdActivity.class, new Intent());
        View ok = a.findViewById(R.id.modify_pwd);
        clickToast(ok, "请输入原密码");
        type(a, R.id.original_pwd_input, "000000");
        clickToast(ok, "请输入新密码");
        type(a, R.id.first_pwd_input, "765432");
        clickToast(ok, "请确认新密码");
        type(a, R.id.second_pwd_input, "765433");
        clickToast(ok, "两次密码不一致");
        type(a, R.id.second_pwd_input, "765432");
        clickToast(ok, "原密码错误");
        assertFalse(a.isFinishing());
    }

    @Test
    public void logsOut() throws Exception {
        MainActivity m = meTab();
        // Row 10 is log out, which asks for confirmation first.
        clickRow(m, 10);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_not_cancel).performClick();
        LoginActivity back = next(m, LoginActivity.class);
        assertTrue(m.isFinishing());
        // 再次启动停在登录页
        idleUntil(() -> true);
        assertFalse(back.isFinishing());
        assertNull(shadowOf(back).getNextStartedActivity());
    }

    @Test
    public void serverEndedSessionLogsOutAndTabsNeedLogin() throws Exception {
        MainActivity m = meTab();
        clickRow(m, 6);
        ModifyPwdActivity a = next(m, ModifyPwdActivity.class);
        // Changes the stored token under the same lock ShopServer uses, so the change cannot
        // interleave with a reply.
        synchronized (Data.class) {
            Data.users.get(1).put("user_token", "tk-elsewhere"); // 服务器端会话已失效
        }
        type(a, R.id.original_pwd_input, "222222");
        type(a, R.id.first_pwd_input, "765432");
        type(a, R.id.second_pwd_input, "765432");
        // The server rejects the old token, and the app shows "login abnormal".
        clickToast(a.findViewById(R.id.modify_pwd), "登录异常");
        assertFalse(AccountInfo.isUserLogin(SPUtils.getInstance(a)));
        // A session end first returns to MainActivity, which then opens LoginActivity and
        // finishes.
        MainActivity main = next(a, MainActivity.class);
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());

        // 未登录时，业绩和“我的”标签提示先登录并打开登录页
        MainActivity home = start(MainActivity.class, new Intent());
        // Each restricted tab shows "please log in first", opens the login page, and leaves the
        // home tab selected.
        for (int tab : new int[]{R.id.nav_info, R.id.nav_user}) {
            clickToast(home.findViewById(tab), "请先登录");
            next(home, LoginActivity.class);
            assertTrue(home.findViewById(R.id.nav_home).isSelected());
        }
    }

    private MainActivity meTab() throws Exception {
        loginAs("13800000002", "222222");
        MainActivity m = start(MainActivity.class, new Intent());
        // Uses performClick directly, without idling. Callers that need the rows wait for them
        // through clickRow.
        m.findViewById(R.id.nav_user).performClick();
        return m;
    }

    private static void clickRow(MainActivity m, int position) {
        RecyclerView list = m.findViewById(R.id.user_item_recycler);
        // Rows are bound asynchronously, so the test waits until the view holder at this position
        // exists.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
