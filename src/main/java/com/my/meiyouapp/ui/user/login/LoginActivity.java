/*
 * Runs the login screen: it restores the last phone number, asks for storage permissions, fetches
 * the user-agreement link and sends login requests through LoginPresenter, whose callbacks
 * loginResult and showAgreeUrl bring the results back. On first run it measures the notch or
 * status-bar height and stores it in SPUtils preferences. A stored non-zero height plus a saved
 * logged-in flag lets the permission callback skip straight to MainActivity. Login input is
 * checked locally and the password is hashed and wrapped before sending. A successful login saves
 * the user and the login flag, then opens MainActivity and closes this screen.
 */
package com.my.meiyouapp.ui.user.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.meiyouapp.MainActivity;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.Agreement;
import com.my.meiyouapp.bean.UserInfo;
import com.my.meiyouapp.common.AccountInfo;
import com.my.meiyouapp.common.BaseConstants;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.ui.user.forget.ForgetPwdActivity;
import com.my.meiyouapp.ui.user.register.RegisterActivity;
import com.my.meiyouapp.utils.FileUtil;
import com.my.meiyouapp.utils.MD5Utils;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.utils.NotchHelper;
import com.my.meiyouapp.utils.SPUtils;
import com.my.meiyouapp.widgets.dialog.UserSureCancelDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends IBaseActivity<LoginContact.Presenter> implements LoginContact.View {


    public static void show(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public void setPresenter(LoginContact.Presenter presenter) {
        // Only when handed null does it build a LoginPresenter tied to this view and store it in
        // mPresenter, which initEvent, the click handlers and userLogin use for their requests.
        if (presenter == null) {
            mPresenter = new LoginPresenter(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        super.initView();
        // Height measurement runs only while the stored value is still 0, so it happens on the
        // first launch and is skipped afterwards.
        if (!isGetHeight()) {
            initNotch();
        }
    }

    @BindView(R.id.login_phone)
    EditText loginPhone; //手机号
    @BindView(R.id.login_pwd)
    EditText loginPwd; //登录密码
    /**
     * Set by showAgreeUrl and read by privacyPolicy; it stays null until the agreement response
     * arrives.
     */
    private String userPolicy; //用户协议链接

    @SuppressLint("CheckResult")
    @Override
    protected void initEvent() {
        super.initEvent();

        //获取登录的手机号
        String userPhone = AccountInfo.getUserPhone(SPUtils.getInstance(this));
        if (!TextUtils.isEmpty(userPhone)) {
            loginPhone.setText(userPhone);
        }

        //密码框按下回车键，立即执行登录
        loginPwd.setOnKeyListener((v, keyCode, event) -> {
            // Reacting only to ACTION_UP fires one login per Enter press, instead of one for the
            // down event and one for the up event.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                //隐藏软键盘
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                //执行登录请求
                userLogin();
            }
            // Returning false leaves the key event unconsumed, so the field's default key handling
            // still runs.
            return false;
        });

        //使用RxPermissions框架实现运行时权限处理
        RxPermissions rxPermissions = new RxPermissions(this);
        //权限请求
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            // RxPermissions emits a single boolean that is true only when both storage permissions
            // are granted.
            if (granted) { // 获取权限
                //创建应用程序存储的文件路径
                FileUtil.createFolder(BaseConstants.IMG_SAVE_PATH);
                FileUtil.createFolder(BaseConstants.FILE_SAVE_PATH);
                //已登录且已获取过刘海高度，直接进入首页
                if (isUserLogin() && isGetHeight()) {
                    // Both conditions are needed: with a saved login flag but a stored height of
                    // 0, the user stays on this screen.
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
            } else { //用户拒绝权限
                showMessage("请允许应用相关权限");
                // Denying either permission closes the screen.
                finish();
            }
        });

        //获取用户协议链接
        JSONObject jsonObject = new JSONObject();
        try {
            // The agreement request carries only the agreement_type field, and its response
            // arrives in showAgreeUrl.
            jsonObject.put("agreement_type", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.getAgreement(NetUtil.parseJson(jsonObject));
    }

    /**
     * 获取并存储刘海高度
     */
    private void initNotch() {
        // Three sources are tried in order: the Android 9 cutout API, the vendor notch check in
        // NotchHelper, and finally the system status bar height.
        if (NotchHelper.isSupportVersionP()) { //9.0以上的版本获取
            getNotchParams();
        } else if (NotchHelper.has3rdNotch(this)) {
            int height = NotchHelper.get3rdSafeInsetHeight(this);
            saveNotchHeight(height);
        } else {
            saveDefaultHeight();
        }
    }

    /**
     * 存储状态栏高度
     */
    private void saveDefaultHeight() {
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the platform dimen is not found, -1 is stored; because that is non-zero, isGetHeight
        // still reports the height as fetched and measurement is not retried.
        int height = identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1;
        saveNotchHeight(height);
    }

    /**
     * 9.0以上获取刘海屏幕的参数
     */
    @TargetApi(28)
    public void getNotchParams() {
        View decorView = getWindow().getDecorView();
        // Posting defers reading the insets until the decor view is attached and has window
        // insets, so the height is saved later, after this method has returned.
        decorView.post(() -> {
            DisplayCutout displayCutout = decorView.getRootWindowInsets().getDisplayCutout();
            if (displayCutout == null) {
                saveDefaultHeight();
            } else {
                List<Rect> rects = displayCutout.getBoundingRects();
                // A cutout with no bounding rects counts as no notch and falls back to the status
                // bar height.
                if (rects == null || rects.size() == 0) {
                    saveDefaultHeight();
                } else {
                    // The top safe inset is the distance content must keep from the top edge to
                    // clear the cutout.
                    int notchHeight = displayCutout.getSafeInsetTop();
                    saveNotchHeight(notchHeight);
                }
            }
        });
    }

    /**
     * 存储刘海高度
     */
    private void saveNotchHeight(int height) {
        AccountInfo.saveNotchHeight(SPUtils.getInstance(this), height);
    }

    /**
     * 是否获取过高度，如果获取过，则不再获取
     */
    private boolean isGetHeight() {
        // 0 is both the default and the not-yet-measured marker; any other stored value, including
        // -1, counts as measured.
        return AccountInfo.getNotchHeight(SPUtils.getInstance(this), 0) != 0;
    }

    @OnClick(R.id.user_login)
    public void onViewClicked() {
        //登录
        userLogin();
    }

    @OnClick(R.id.forget_pwd)
    public void forgetPwd() {
        //忘记密码
        ForgetPwdActivity.show(this);
    }

    @OnClick(R.id.register_user)
    public void registerUser() {
        //立即注册
        RegisterActivity.show(this);
    }

    @OnClick(R.id.tv_privacy_policy)
    public void privacyPolicy() {
        //用户协议
        UserSureCancelDialog sureCancelDialog = new UserSureCancelDialog(LoginActivity.this, userPolicy);
        sureCancelDialog.show();
        sureCancelDialog.setContentTitle("用户协议&隐私权限");
    }

    /**
     * 用户登录
     */
    private void userLogin() {
        //隐藏软键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        //获取用户输入的手机号
        String userPhone = loginPhone.getText().toString().trim();
        // Both inputs are trimmed first, so whitespace-only input counts as empty.
        String userPwd = loginPwd.getText().toString().trim();
        //判断手机号不能为空
        if (TextUtils.isEmpty(userPhone)) {
            showMessage("请输入手机号");
            return;
        }
        //密码不能为空
        if (TextUtils.isEmpty(userPwd)) {
            showMessage("请输入密码");
            return;
        }
        //判断手机号长度
        if (userPhone.length() != 11) {
            // Only the length is checked, not the characters: 12345678901 passes, while the
            // 10-digit 1380013800 is rejected.
            showMessage("手机号格式不正确");
            return;
        }
        //显示登录Dialog
        showLoadingDialog("登录中...");
        //封装登录请求参数
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tel", userPhone);
            // The plain password is not sent: its MD5 hex digest is lowercased and placed between
            // fixed prefix and suffix strings, and any change to this format changes what is sent
            // as user_pass.
            jsonObject.put("user_pass", "f258608ad356" + MD5Utils.md5(userPwd).toLowerCase() + "my63");
        } catch (JSONException e) {
            // A JSONException is only logged; the request is still sent with whatever fields were
            // added.
            e.printStackTrace();
        }
        //用户登录
        mPresenter.userLogin(NetUtil.parseJson(jsonObject));
    }

    @Override
    public void loginResult(UserInfo userInfo) {
        // Closes the dialog opened in userLogin before navigating away.
        hideLoadingDialog();
        showMessage("登录成功");
        //存储用户登录信息
        AccountInfo.saveUserInfo(this, userInfo);
        //存储登录状态true
        AccountInfo.setUserLogin(SPUtils.getInstance(this), true);
        //跳转到首页
        Intent intent = new Intent(this, MainActivity.class);
        // This extra sets this path apart from the permission callback, which starts MainActivity
        // without it.
        intent.putExtra("login_success_enter", true);
        startActivity(intent);
        // Finishing removes the login screen from the back stack.
        finish();
    }

    @Override
    public void showAgreeUrl(Agreement agreement) {
        userPolicy = agreement.getLink();
        //没有点击同意用户协议和隐私权限，则弹出对话协议框
        if (!AccountInfo.isUserLook(SPUtils.getInstance(this))) {
            // The dialog opens on its own only while AccountInfo.isUserLook reports that the user
            // has not yet viewed the agreement.
            UserSureCancelDialog sureCancelDialog = new UserSureCancelDialog(LoginActivity.this, agreement.getLink());
            sureCancelDialog.show();
        }
    }
}
