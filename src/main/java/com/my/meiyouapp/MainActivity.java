package com.my.meiyouapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.my.meiyouapp.ui.base.BaseActivity;
import com.my.meiyouapp.ui.main.nav.NavFragment;
import com.my.meiyouapp.ui.user.login.LoginActivity;
import com.my.meiyouapp.utils.StateUtils;

/**
 * Home screen: the bottom NavFragment switches the four tabs in main_container. When the server
 * ends the session (action "login_abnormal" or the "login_action" broadcast) it returns to login.
 */
public class MainActivity extends BaseActivity {

    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            toLogin();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * The tabs lie under a transparent status bar; each moves its header down by the notch height.
     */
    @Override
    protected void setCurrentState() {
        StateUtils.setStatusBar(this, true, true);
    }

    @Override
    protected void initView() {
        super.initView();
        // The NavFragment comes from the layout, so its buttons are bound before setup runs.
        NavFragment navFragment = (NavFragment) getSupportFragmentManager().findFragmentById(R.id.nav_fragment);
        navFragment.setup(this, getSupportFragmentManager(), R.id.main_container, false);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        registerReceiver(loginReceiver, new IntentFilter("login_action"));
        checkAbnormalLogin(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        checkAbnormalLogin(intent);
    }

    private void checkAbnormalLogin(Intent intent) {
        if ("login_abnormal".equals(intent.getAction())) {
            toLogin();
        }
    }

    private void toLogin() {
        LoginActivity.show(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(loginReceiver);
        super.onDestroy();
    }
}
