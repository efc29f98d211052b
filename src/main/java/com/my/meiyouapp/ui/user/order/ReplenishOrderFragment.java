/*
 * Shows one paged list of replenish orders, filtered by the top type and order state given to
 * newInstance. fetchData builds a JSON body from the user token, both filters and the current
 * page, and hands it to the presenter. The reply comes back through onSetAdapter, which fills
 * ReplenishOrderStateAdapter. That adapter opens pay and detail screens with ORDER_CODE and asks
 * the presenter to cancel or confirm receipt, so a RESULT_OK return or a success callback here
 * reloads the list.
 */
package com.my.meiyouapp.ui.user.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.OrderTopLevelTip;
import com.my.meiyouapp.bean.ReplenishOrder;
import com.my.meiyouapp.ui.base.improve.IBaseListFragment;
import com.my.meiyouapp.ui.user.order.adapter.ReplenishOrderStateAdapter;
import com.my.meiyouapp.ui.user.replenish.pay.ReplenishOrderPayActivity;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.widgets.dialog.SureCancelDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplenishOrderFragment extends IBaseListFragment<ReplenishOrderContact.Presenter, ReplenishOrder.OrderStateInfo> implements ReplenishOrderContact.View {

    /**
     * Top-level order type from "top_type". It goes to the server as "order_type" and to the
     * adapters, which branch on "1" and "2".
     */
    private String topType;
    /**
     * Order state filter from "order_type", sent to the server as "orderstate".
     */
    private int orderType;
    /**
     * Request code shared with ReplenishOrderStateAdapter for every screen it opens, so
     * onActivityResult can recognise those returns.
     */
    public final static int ORDER_CODE = 1;
    private ReplenishOrderStateAdapter orderStateAdapter;
    private SureCancelDialog tipDialog;

    public static ReplenishOrderFragment newInstance(String topLevelTitle, int orderType) {
        Bundle bundle = new Bundle();
        bundle.putString("top_type", topLevelTitle);
        bundle.putInt("order_type", orderType);
        ReplenishOrderFragment fragment = new ReplenishOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(@Nullable Bundle bundle) {
        super.setArguments(bundle);
        // When a key is absent, the top type defaults to "1" and the order state to 0.
        topType = bundle.getString("top_type", "1");
        orderType = bundle.getInt("order_type", 0);
    }

    @Override
    public void setPresenter(ReplenishOrderContact.Presenter presenter) {
        // Only a null argument makes the fragment build its own presenter; a non-null presenter
        // passed in is not stored.
        if (presenter == null) {
            mPresenter = new ReplenishOrderPresenter(this);
        }
    }

    @Override
    protected void initView(View root) {
        super.initView(root);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter keeps the presenter and token it is given here and uses them for its cancel
        // and receipt requests.
        orderStateAdapter = new ReplenishOrderStateAdapter(this, mPresenter, topType, userToken);
        recyclerView.setAdapter(orderStateAdapter);
    }

    @Override
    protected void fetchData() {
        onLoadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_replenish_order;
    }

    @Override
    public void onLoadData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_token", userToken);
            // The keys differ from the field names: topType goes out as "order_type" and orderType
            // as "orderstate".
            jsonObject.put("order_type", topType);
            jsonObject.put("orderstate", orderType);
            jsonObject.put("page", page);
            mPresenter.getReplenishOrderInfo(NetUtil.parseJson(jsonObject));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen started with ORDER_CODE, such as payment or order detail, triggers a reload
        // when it finishes with RESULT_OK. Other results leave the list as it is.
        if (requestCode == ORDER_CODE && resultCode == Activity.RESULT_OK) refreshData();
    }

    @Override
    public void onSetAdapter(List<ReplenishOrder.OrderStateInfo> list) {
        super.onSetAdapter(list);
        // A refresh replaces the rows; otherwise the new page is appended to the rows already
        // loaded. The empty view is then chosen from the total row count, not from the size of
        // this page.
        if (isRefresh) orderStateAdapter.clear();
        orderStateAdapter.addAll(list);
        onShowEmpty(orderStateAdapter.getCount(), R.string.replenish_order_empty_tip, R.mipmap.empty_order_icon);
    }

    @Override
    public void showTopLevelInfo(OrderTopLevelTip topLevelTip, String orderToken) {
        hideLoadingDialog();
        // A null tip only closes the loading dialog. The pay screen opens only when is_go_pay is
        // "1".
        if (topLevelTip == null) return;
        if (TextUtils.equals(topLevelTip.getIs_go_pay(), "1")) {
            Intent intent = new Intent(getActivity(), ReplenishOrderPayActivity.class);
            intent.putExtra("order_token", orderToken);
            startActivityForResult(intent, ORDER_CODE);
        }
    }

    @Override
    public void changeSuccess() {
        // Closes the loading dialog the adapter opened before sending its request, shows a toast,
        // and reloads so the card shows its new state.
        hideLoadingDialog();
        showMessage("提交成功");
        refreshData();
    }

    @Override
    public void cancelSuccess() {
        hideLoadingDialog();
        showMessage("取消成功");
        refreshData();
    }

    @Override
    public void receiptSuccess() {
        hideLoadingDialog();
        showMessage("确认收货成功");
        refreshData();
    }
}
