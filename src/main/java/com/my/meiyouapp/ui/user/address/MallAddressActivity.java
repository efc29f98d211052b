/*
 * Lists the user's saved addresses and, depending on the type extra passed to show, either returns
 * a tapped address to the caller or opens it in an editor. Loading goes through the presenter:
 * onLoadData builds a token request, and the presenter calls back onSetAdapter with the list. The
 * list is reloaded when the user returns to this screen and after a delete is reported through
 * showDelMsg.
 */
package com.my.meiyouapp.ui.user.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.AddressList;
import com.my.meiyouapp.ui.base.improve.IBaseListActivity;
import com.my.meiyouapp.ui.user.address.detail.MallAddressDetailActivity;
import com.my.meiyouapp.utils.NetUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MallAddressActivity extends IBaseListActivity<MallAddressContact.Presenter, AddressList> implements MallAddressContact.View {

    private String type = "1";
    private MallAddressAdapter mallAddressAdapter;
    private List<AddressList> myAddressList = new ArrayList<>();

    /**
     * Starts this screen with request code 1. resultKey becomes the type extra, where "1" makes a
     * tapped row go back to the caller instead of being edited.
     */
    public static void show(Activity activity,String resultKey){
        Intent intent = new Intent(activity,MallAddressActivity.class);
        intent.putExtra("type",resultKey);
        activity.startActivityForResult(intent,1);
    }

    @Override
    protected void initView() {
        super.initView();
        // Replaces the default "1" with the extra before the adapter is built with it.
        type =getIntent().getStringExtra("type");
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mallAddressAdapter = new MallAddressAdapter(this, mPresenter, type);
        recyclerView.setAdapter(mallAddressAdapter);
    }

    @OnClick({R.id.iv_back, R.id.add_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.add_card:
                //添加地址
                MallAddressDetailActivity.show(this,null);
                break;
        }
    }

    @Override
    public void onLoadData() {
        getMyAddressList();
    }

    @Override
    protected void onRestart() {
        // Reloads when the screen comes back, such as after the address editor closes, so added or
        // edited addresses show up.
        super.onRestart();
        refreshData();
        if (mallAddressAdapter != null) {
            mallAddressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSetAdapter(List<AddressList> result) {
        super.onSetAdapter(result);
        // On a refresh the old rows are removed first. Otherwise the new result is appended after
        // the rows already shown.
        if (isRefresh) {
            mallAddressAdapter.clear();
        }
        // myAddressList holds only the latest result, so it is emptied on every call, whether or
        // not this is a refresh.
        if (myAddressList != null &&myAddressList.size()>0){
            myAddressList.clear();
        }

        if (result != null && result.size() > 0) {
            mallAddressAdapter.addAll(result);
            myAddressList.addAll(result);
        } else {
            // A null or empty result adds nothing and only dismisses the loading dialog.
            hideLoadingDialog();
        }
    }

    private void getMyAddressList() {
        // The request body is JSON holding the user token. If building it throws, the error is
        // printed and no request is sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_token", getUserToken());
            mPresenter.getAddressList(NetUtil.parseJson(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPresenter(MallAddressContact.Presenter presenter) {
        // A presenter is created here only when none is passed in.
        if (presenter == null) {
            mPresenter = new MallAddressPresenter(this);
        }
    }

    @Override
    public void showDelMsg() {
        showMessage("删除成功");
        // Reloads the list so the deleted row disappears.
        refreshData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }
}
