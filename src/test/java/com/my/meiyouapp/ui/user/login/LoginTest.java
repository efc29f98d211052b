package com.my.meiyouapp.ui.user.login;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.my.meiyouapp.AppTest;
import com.my.meiyouapp.MainActivity;
import com.my.meiyouapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppTest {

    @Test
    public void logsInAndOpensHome() {
        LoginActivity a = start(LoginActivity.class, new Intent());
        System.out.println(texts(a.getWindow().getDecorView()));
        // 首次启动弹出用户协议，同意后关闭
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_not_cancel).performClick();
        type(a, R.id.login_phone, "13800000002");
        type(a, R.id.login_pwd, "222222");
        a.findViewById(R.id.user_login).performClick();
        waitToast("登录成功");
        MainActivity m = next(a, MainActivity.class);
        idleUntil(() -> true);
        System.out.println(texts(m.getWindow().getDecorView()));
        assertTrue(a.isFinishing());
    }
}
