/*
 * Shows a paged list of free-claim orders, filtered by the order type given to newInstance. Each
 * load builds a JSON body from the user token, order type and page, and sends it through
 * FreeOrderPresenter. The presenter returns rows to onSetAdapter, which clears the adapter on a
 * refresh and appends to it otherwise. The list reloads on every resume, after a RESULT_OK from a
 * screen started with ORDER_CODE, and after a receipt is confirmed.
 */
package com.my.meiyouapp.ui.user.order.free.tree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.MallOrder;
import com.my.meiyouapp.ui.base.improve.IBaseListFragment;
import com.my.meiyouapp.utils.NetUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能:免费领取 订单列表Fragment
 */
public class FreeOrderFragment extends IBaseListFragment<FreeOrderContact.Presenter, MallOrder.ListBean> implements FreeOrderContact.View {
    private FreeOrderStateAdapter orderStateAdapter;
    private int orderType; //订单类型
    static final int ORDER_CODE = 0x1;  //页面跳转结果

    public static FreeOrderFragment newInstance(int orderType) {
        Bundle bundle = new Bundle();
        bundle.putInt("order_type", orderType);
        FreeOrderFragment fragment = new FreeOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Caches order_type, defaulting to 0, as soon as arguments are attached, so orderType is
        // set before the first load builds its request.
        orderType = args.getInt("order_type", 0);
    }

    @Override
    public void setPresenter(FreeOrderContact.Presenter presenter) {
        // Creates a FreeOrderPresenter bound to this fragment when the caller passes null.
        if (presenter == null) {
            mPresenter = new FreeOrderPresenter(this);
        }
    }

    @Override
    protected void initView(android.view.View view) {
        super.initView(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderStateAdapter = new FreeOrderStateAdapter(this, mPresenter, userToken);
        recyclerView.setAdapter(orderStateAdapter);
    }

    @Override
    protected void fetchData() {
        onLoadData();
    }

    /**
     * 获取订单列表
     */
    @Override
    public void onLoadData() {
        // The body is {user_token, orderstate, page}, using the inherited page counter. If a
        // JSONException occurs, only its stack trace is printed and no request is sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_token", userToken);
            jsonObject.put("orderstate", orderType);
            jsonObject.put("page", page);
            mPresenter.getOrdersList(NetUtil.parseJson(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when a screen started with ORDER_CODE returns RESULT_OK; cancels and other
        // request codes are ignored.
        if (requestCode == ORDER_CODE && resultCode == Activity.RESULT_OK) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so returning from any other screen shows current order
        // states.
        refreshData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSetAdapter(List<MallOrder.ListBean> list) {
        super.onSetAdapter(list);
        // A refresh drops the old rows first; loading a further page appends to them.
        if (isRefresh) {
            orderStateAdapter.clear();
        }
        orderStateAdapter.addAll(list);
        // The empty state uses the adapter's total count after the add, not this page's size. An
        // empty later page therefore leaves the earlier rows visible.
        onShowEmpty(orderStateAdapter.getCount(), R.string.mall_order_empty_tip, R.mipmap.empty_order_icon);
    }

    @Override
    public void receiptSuccess() {
        // Closes the loading dialog, shows a confirmation message, and reloads so the confirmed
        // order appears in its new state.
        hideLoadingDialog();
        showMessage("确认收货成功");
        refreshData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_replenish_order;
    }
}
