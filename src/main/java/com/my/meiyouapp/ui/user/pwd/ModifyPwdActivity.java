/*
 * Lets the user change their password. The click handler checks the three inputs and opens a
 * loading dialog. It then passes a JSON body with the token, the old password and the new password
 * to the presenter. The presenter calls modifySuccess back once the server accepts the change.
 * Checks stop at the first failure, so each click shows at most one message.
 */
package com.my.meiyouapp.ui.user.pwd;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.utils.NetUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPwdActivity extends IBaseActivity<ModifyPwdContact.Presenter> implements ModifyPwdContact.View {
    public static void show(Context context) {
        context.startActivity(new Intent(context, ModifyPwdActivity.class));
    }

    @BindView(R.id.original_pwd_input)
    EditText originalPwdInput;
    @BindView(R.id.first_pwd_input)
    EditText firstPwdInput;
    @BindView(R.id.second_pwd_input)
    EditText secondPwdInput;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    /**
     * A presenter is created only when null is passed in; a non-null argument is ignored and
     * mPresenter is left as it was.
     */
    @Override
    public void setPresenter(ModifyPwdContact.Presenter presenter) {
        if (presenter == null)
            mPresenter = new ModifyPwdPresenter(this);
    }

    @OnClick(R.id.modify_pwd)
    public void onViewClicked() {
        // Each input is trimmed, so a field holding only spaces counts as empty and leading or
        // trailing spaces never reach the server.
        String oldPwd = originalPwdInput.getText().toString().trim();
        String newPwd = firstPwdInput.getText().toString().trim();
        String confirmPwd = secondPwdInput.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)){
            showMessage("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd)){
            showMessage("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)){
            showMessage("请确认新密码");
            return;
        }
        // TextUtils.equals compares contents: "abc" and "abc" pass on to the request, while "abc"
        // and "abd" stop here with the mismatch message.
        if (!TextUtils.equals(newPwd,confirmPwd)){
            showMessage("两次密码不一致");
            return;
        }
        showLoadingDialog("修改中...");
        JSONObject params = new JSONObject();
        try {
            params.put("user_token", getUserToken());
            params.put("old_password", oldPwd);
            params.put("new_password", newPwd);
            mPresenter.modifyUserPwd(NetUtil.parseJson(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only after the request succeeded; it closes the dialog opened in onViewClicked and then
     * finishes the screen.
     */
    @Override
    public void modifySuccess() {
        hideLoadingDialog();
        showMessage("修改成功");
        finish();
    }
}
