/*
 * One page of friend allocation orders, filtered by an order type taken from its arguments. The
 * view setup creates the presenter and the list adapter. Each load builds a JSON body with the
 * token, type and page and sends it through allotOrder. The presenter passes results back to
 * onSetAdapter. A successful cancel started from the adapter leads to receiptSuccess, which
 * reloads the list.
 */
package com.my.meiyouapp.ui.user.allocation.friends.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.AllocationOrder;
import com.my.meiyouapp.ui.base.improve.IBaseListFragment;
import com.my.meiyouapp.utils.NetUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AllocationFriendsOrderFragment extends IBaseListFragment<AllocationFriendsOrderContact.Presenter, AllocationOrder.ListBean> implements AllocationFriendsOrderContact.View {
    private int orderType;
    /**
     * Used both as the request code checked in onActivityResult and as the order type used when
     * the argument is missing.
     */
    public static final int ORDER_CODE = 1;
    private AllocationFriendsOrderStateAdapter orderStateAdapter;

    public static AllocationFriendsOrderFragment newInstance(int orderType) {
        Bundle bundle = new Bundle();
        bundle.putInt("order_type", orderType);
        AllocationFriendsOrderFragment orderFragment = new AllocationFriendsOrderFragment();
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // When the "order_type" key is missing, orderType becomes ORDER_CODE, which is 1.
        orderType = args.getInt("order_type", ORDER_CODE);
    }

    @Override
    public void setPresenter(AllocationFriendsOrderContact.Presenter presenter) {
        // A presenter is created only when null is passed in, and the one passed in is never
        // stored.
        if (presenter == null) {
            mPresenter = new AllocationFriendsOrderPresenter(this);
        }
    }

    @Override
    protected void initView(android.view.View view) {
        super.initView(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives mPresenter here, so setPresenter must already have run by the time
        // initView is called.
        orderStateAdapter = new AllocationFriendsOrderStateAdapter(this, mPresenter, userToken);
        recyclerView.setAdapter(orderStateAdapter);
    }

    @Override
    protected void fetchData() {
        onLoadData();
    }


    @Override
    public void onLoadData() {
        // orderType goes into both "orderstate" and "type", and "transfer_type" is always the
        // string "2". If building the JSON throws, the stack trace is printed and no request is
        // sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_token", userToken);
            jsonObject.put("orderstate", orderType);
            jsonObject.put("transfer_type", "2");
            jsonObject.put("page", page);
            jsonObject.put("type", orderType);
            mPresenter.allotOrder(NetUtil.parseJson(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when the started activity finishes with RESULT_OK for this request
        // code.
        if (requestCode == ORDER_CODE && resultCode == Activity.RESULT_OK) {
            refreshData();
        }
    }

    @Override
    public void onSetAdapter(List<AllocationOrder.ListBean> list) {
        super.onSetAdapter(list);
        // On a refresh the old rows are dropped first. Otherwise the new page is added after the
        // rows already shown.
        if (isRefresh) {
            orderStateAdapter.clear();
        }
        orderStateAdapter.addAll(list);
        // The count is taken after the append, so the empty tip reflects every row loaded so far,
        // not only this page.
        onShowEmpty(orderStateAdapter.getCount(), R.string.mall_order_empty_tip, R.mipmap.empty_order_icon);
    }

    @Override
    public void receiptSuccess() {
        // Closes the loading dialog that the adapter opened before sending the cancel request.
        hideLoadingDialog();
        refreshData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allocation_order;
    }

}
