/*
 * Shows one page of sent allocation orders filtered by a single order state. fetchData and
 * onLoadData post a JSON body with the token, state, page and fixed type flags through the
 * presenter, whose result comes back into onSetAdapter. A successful cancel started from the
 * adapter arrives as receiptSuccess. A RESULT_OK return for ORDER_CODE also calls refreshData.
 */
package com.my.meiyouapp.ui.user.allocation.apply.send;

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

public class AllocationSendOrderFragment extends IBaseListFragment<AllocationSendOrderContact.Presenter, AllocationOrder.ListBean> implements AllocationSendOrderContact.View {

    public static final int ORDER_CODE = 1;
    /**
     * Sent as orderstate; the status fragment passes 1 to 4, and 1 is used when the argument is
     * missing.
     */
    private int orderType;
    private AllocationSendOrderStateAdapter orderStateAdapter;

    public static AllocationSendOrderFragment newInstance(int orderType) {
        Bundle bundle = new Bundle();
        bundle.putInt("order_type", orderType);
        AllocationSendOrderFragment fragment = new AllocationSendOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(@Nullable Bundle bundle) {
        super.setArguments(bundle);
        // Reading the state here means it is set as soon as newInstance attaches the bundle,
        // before any lifecycle callback runs.
        orderType = bundle.getInt("order_type", 1);
    }

    @Override
    public void setPresenter(AllocationSendOrderContact.Presenter presenter) {
        // Builds its own presenter, bound to this fragment, when none is supplied.
        if (presenter == null) {
            mPresenter = new AllocationSendOrderPresenter(this);
        }
    }

    @Override
    protected void initView(android.view.View rootView) {
        super.initView(rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the same presenter and token, so cancel requests it sends report back
        // to this fragment.
        orderStateAdapter = new AllocationSendOrderStateAdapter(this, mPresenter, userToken);
        recyclerView.setAdapter(orderStateAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allocation_order;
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
            object.put("type", "1");
            // NetUtil.parseJson turns the object into the RequestBody the presenter expects; on a
            // JSONException the stack trace is printed and no request is made.
            mPresenter.allotOrder(NetUtil.parseJson(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ORDER_CODE && resultCode == Activity.RESULT_OK) {
            refreshData();
        }
    }

    @Override
    public void onSetAdapter(List<AllocationOrder.ListBean> list) {
        super.onSetAdapter(list);
        // On refresh the old rows are dropped first; otherwise the new page is appended. The empty
        // view is judged on the total row count after the append, so an empty later page does not
        // trigger it.
        if (isRefresh) {
            orderStateAdapter.clear();
        }
        orderStateAdapter.addAll(list);
        onShowEmpty(orderStateAdapter.getCount(), R.string.mall_order_empty_tip, R.mipmap.empty_order_icon);
    }

    @Override
    public void receiptSuccess() {
        hideLoadingDialog();
        refreshData();
    }
}
