/*
 * Shows the user's contract as a single image. On start it sends the stored user token to the
 * presenter. When the presenter returns the contract info, the image address from getAuthorize is
 * loaded into the banner with Glide. The view and presenter reach each other only through the
 * UserContractContact interfaces.
 */
package com.my.meiyouapp.ui.user.contract;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.ContractInfo;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.utils.GlideConfig;
import com.my.meiyouapp.utils.NetUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的合同
 */

public class UserContractActivity extends IBaseActivity<UserContractContact.Presenter> implements UserContractContact.View {

    @BindView(R.id.contract_banner)
    ImageView contractBanner;

    public static void show(Context context) {
        context.startActivity(new Intent(context, UserContractActivity.class));
    }

    /**
     * A presenter is created only when the argument is null; a non-null argument is ignored and
     * mPresenter keeps its previous value.
     */
    @Override
    public void setPresenter(UserContractContact.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new UserContractPresenter(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_contract;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The request is sent each time initEvent runs, and the banner is filled later and
        // asynchronously through showContractInfo.
        getUserContract();
    }

    private void getUserContract() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The token is wrapped as {"user_token": ...} and turned into a request body by
            // NetUtil.parseJson.
            jsonObject.put("user_token", getUserToken());
            mPresenter.getContractInfo(NetUtil.parseJson(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showContractInfo(ContractInfo contractInfo) {
        // A null result leaves the banner empty instead of failing.
        if (contractInfo == null) return;
        // Glide.with(this) ties the load to this activity's lifecycle, so the load stops if the
        // screen is destroyed first.
        Glide.with(this)
                .load(contractInfo.getAuthorize())
                .apply(GlideConfig.getRecOptions())
                .into(contractBanner);
    }
}
