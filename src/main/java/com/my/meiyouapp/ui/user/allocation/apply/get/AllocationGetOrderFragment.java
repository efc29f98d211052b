/*
 * List fragment for allocation orders in one state, paging data through the presenter into
 * AllocationGetOrderStateAdapter. Each load sends a JSON body with the user token, the state, the
 * page and fixed type fields. Results arrive in onSetAdapter, which clears the adapter on refresh
 * before appending. Agreeing to an order goes through a phone-code dialog: this fragment requests
 * the code, resets the dialog's timer once the code is sent, passes the entered code to the
 * adapter, and on receiptSuccess closes the dialog and reloads the list.
 */
package com.my.meiyouapp.ui.user.allocation.apply.get;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.AllocationOrder;
import com.my.meiyouapp.ui.base.improve.IBaseListFragment;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.widgets.dialog.PhoneCodeDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AllocationGetOrderFragment extends IBaseListFragment<AllocationGetOrderContact.Presenter,
        AllocationOrder.ListBean> implements AllocationGetOrderContact.View,
        PhoneCodeDialog.OnCodeSelectListener, PhoneCodeDialog.OnGetCodeSelectListener {

    /**
     * Request code that, when returned with RESULT_OK, makes onActivityResult reload the list.
     */
    public static final int ORDER_CODE = 0x01;

    /**
     * Taken from the order_type argument, 1 when the key is absent, and sent to the server as
     * orderstate.
     */
    private int orderType;

    private AllocationGetOrderStateAdapter orderStateAdapter;

    private PhoneCodeDialog phoneCodeDialog;

    public static AllocationGetOrderFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("order_type", type);
        AllocationGetOrderFragment fragment = new AllocationGetOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Reading the arguments here rather than in onCreate fills orderType as soon as
        // newInstance attaches the bundle.
        orderType = args.getInt("order_type", 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allocation_order;
    }

    @Override
    public void setPresenter(AllocationGetOrderContact.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new AllocationGetOrderPresenter(this);
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives this fragment, the presenter and the token, so mPresenter must
        // already exist when initView runs.
        orderStateAdapter = new AllocationGetOrderStateAdapter(this, mPresenter, userToken);
        recyclerView.setAdapter(orderStateAdapter);
    }

    @Override
    protected void fetchData() {
        onLoadData();
    }

    @Override
    public void onLoadData() {
        JSONObject object = new JSONObject();
        try {
            object.put("user_token", userToken);
            object.put("orderstate", orderType);
            object.put("transfer_type", "1");
            object.put("page", page);
            object.put("type", "2");
            // The body is sent only if every put succeeds; a JSONException is printed and no
            // request goes out.
            mPresenter.allotOrder(NetUtil.parseJson(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ORDER_CODE && resultCode == Activity.RESULT_OK) {
            refreshData();
        }
    }

    @Override
    public void OnCodeSelect() {
        showLoadingDialog("验证码发送中...");
        JSONObject object = new JSONObject();
        try {
            object.put("phone", "");
            object.put("user_token", getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This call sits outside the try, so the code request is sent even if building the body
        // failed.
        mPresenter.getVerifyCode(NetUtil.parseJson(object));
    }

    @Override
    public void OnGetCodeSelect(String code) {
        orderStateAdapter.agreeAllotOrder(code);
    }

    public void showPhoneCodeDialog() {
        // The dialog is built once and reused, with this fragment registered as both of its
        // listeners.
        if (phoneCodeDialog == null) {
            phoneCodeDialog = new PhoneCodeDialog(getActivity());
            phoneCodeDialog.setOnCodeSelectListener(this);
            phoneCodeDialog.setOnGetCodeSelectListener(this);
        }
        phoneCodeDialog.show();
    }

    @Override
    public void verifyCodeResult() {
        hideLoadingDialog();
        showMessage("发送成功");
        if (phoneCodeDialog != null) {
            phoneCodeDialog.resetTime();
        }
    }

    @Override
    public void onSetAdapter(List<AllocationOrder.ListBean> list) {
        super.onSetAdapter(list);
        // isRefresh decides whether the new items replace or extend the current list; the empty
        // state is then chosen from the adapter's total count.
        if (isRefresh) {
            orderStateAdapter.clear();
        }
        orderStateAdapter.addAll(list);
        onShowEmpty(orderStateAdapter.getCount(), R.string.mall_order_empty_tip, R.mipmap.empty_order_icon);
    }

    @Override
    public void receiptSuccess() {
        hideLoadingDialog();
        if (phoneCodeDialog != null) {
            phoneCodeDialog.dismiss();
        }
        refreshData();
    }
}
