/*
 * Renders each replenish order as a card and turns its buttons into actions for the fragment and
 * presenter. A card shows the total, a nested ReplenishOrderProductAdapter for its products, a
 * status label, and up to two buttons chosen from orderstate and the top type. Screens it opens
 * are started through the fragment with ORDER_CODE, so the fragment reloads on RESULT_OK. Cancel
 * and receipt first show the fragment's loading dialog and then call the presenter, whose success
 * callbacks on the fragment close that dialog and refresh.
 */
package com.my.meiyouapp.ui.user.order.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.ReplenishOrder;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;
import com.my.meiyouapp.ui.user.logistics.LogisticsActivity;
import com.my.meiyouapp.ui.user.order.ReplenishOrderContact;
import com.my.meiyouapp.ui.user.order.ReplenishOrderFragment;
import com.my.meiyouapp.ui.user.order.detail.ReplenishOrderDetailActivity;
import com.my.meiyouapp.ui.user.replenish.pay.ReplenishOrderPayActivity;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.utils.ToastUtil;
import com.my.meiyouapp.widgets.dialog.SureCancelDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplenishOrderStateAdapter extends RecyclerArrayAdapter<ReplenishOrder.OrderStateInfo> implements RecyclerArrayAdapter.OnItemClickListener {
    /**
     * Every screen this adapter opens is started through this fragment, so the results return to
     * its onActivityResult.
     */
    private ReplenishOrderFragment replenishOrderFragment;
    private ReplenishOrderContact.Presenter mPresenter;
    /**
     * topType decides which buttons states "3" and "5" show. userToken goes into every cancel and
     * receipt body.
     */
    private String topType, userToken;
    /**
     * Created on the first receipt tap and then reused by every holder in this adapter.
     */
    private SureCancelDialog sureCancelDialog;

    public ReplenishOrderStateAdapter(ReplenishOrderFragment replenishOrderFragment, ReplenishOrderContact.Presenter mPresenter, String topType, String userToken) {
        // The adapter's context is whatever activity the fragment has when the adapter is
        // constructed.
        super(replenishOrderFragment.getActivity());
        this.replenishOrderFragment = replenishOrderFragment;
        this.mPresenter = mPresenter;
        this.topType = topType;
        this.userToken = userToken;
        // The adapter handles its own item clicks, so tapping a card opens that order's detail.
        setOnItemClickListener(this);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new StateHolder(parent, R.layout.layout_replenish_order_state);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(replenishOrderFragment.getActivity(), ReplenishOrderDetailActivity.class);
        // The detail screen receives the order token and the top type, which it gets under
        // "order_type".
        intent.putExtra("order_token", getItem(position).getOrdertoken());
        intent.putExtra("order_type", topType);
        replenishOrderFragment.startActivityForResult(intent, ReplenishOrderFragment.ORDER_CODE);
    }

    private class StateHolder extends BaseViewHolder<ReplenishOrder.OrderStateInfo> {
        TextView statusInfo = $(R.id.order_status_info);
        TextView orderStatus = $(R.id.order_status);
        RecyclerView productRecycler = $(R.id.product_recycler);
        TextView orderPrice = $(R.id.order_price);
        TextView orderOperate = $(R.id.order_operate);
        TextView orderDismiss = $(R.id.order_dismiss);

        private StateHolder(ViewGroup parent, int id) {
            super(parent, id);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void setData(ReplenishOrder.OrderStateInfo data) {
            orderPrice.setText("合计：￥ " +data.getOrder_amount());
            // A new product adapter is built on every bind from this order's state and token, so a
            // recycled card starts with only this order's products.
            productRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            ReplenishOrderProductAdapter productAdapter = new ReplenishOrderProductAdapter(getContext(),
                    topType, data.getOrderstate(), data.getOrdertoken());
            productRecycler.setAdapter(productAdapter);
            productAdapter.addAll(data.getExt_list());
            // Tapping a product row opens the same detail screen as tapping the card itself.
            productAdapter.setOnItemClickListener(position -> {
                Intent intent = new Intent(replenishOrderFragment.getActivity(), ReplenishOrderDetailActivity.class);
                intent.putExtra("order_token", data.getOrdertoken());
                intent.putExtra("order_type", topType);
                replenishOrderFragment.startActivityForResult(intent, ReplenishOrderFragment.ORDER_CODE);
            });
            // Both buttons are hidden at the start of each bind so a recycled card drops the
            // buttons of its previous order. Each case below then turns on only what it needs.
            orderOperate.setVisibility(View.GONE);
            orderDismiss.setVisibility(View.GONE);
            // State "1" shows cancel and pay, "2" a waiting label, "3" receipt and logistics
            // depending on top type, "4" no buttons, and "5" a delete button for top type "1"
            // only.
            switch (data.getOrderstate()) {
                case "1":
                    orderStatus.setText("待支付");
                    orderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.pink_200));
                    orderDismiss.setVisibility(View.VISIBLE);
                    orderDismiss.setText("交易取消");
                    orderDismiss.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_text));
                    orderDismiss.setBackgroundResource(R.drawable.bound_32_13);
                    orderOperate.setVisibility(View.VISIBLE);
                    orderOperate.setText("立即付款");
                    orderOperate.setTextColor(ContextCompat.getColor(getContext(), R.color.pink_200));
                    orderOperate.setBackgroundResource(R.drawable.bound_red_13);
                    break;
                case "2":
                    orderStatus.setText("待发货");
                    orderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.pink_200));
                    orderOperate.setVisibility(View.VISIBLE);
                    orderOperate.setText("等待发货");
                    orderOperate.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_text));
                    orderOperate.setBackgroundResource(R.drawable.bound_32_13);
                    orderDismiss.setVisibility(View.GONE);
                    break;
                case "3":
                    orderStatus.setText("待收货");
                    orderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.pink_200));
                    // The receipt and logistics buttons appear only for top type "2". For any
                    // other top type the card has no buttons in this state.
                    if (TextUtils.equals(topType, "2")) {
                        orderOperate.setVisibility(View.VISIBLE);
                        orderOperate.setText("确认收货");
                        orderOperate.setTextColor(ContextCompat.getColor(getContext(), R.color.pink_200));
                        orderOperate.setBackgroundResource(R.drawable.bound_red_13);
                        orderDismiss.setVisibility(View.VISIBLE);
                        orderDismiss.setText("查看物流");
                        orderDismiss.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_text));
                        orderDismiss.setBackgroundResource(R.drawable.bound_32_13);
                    } else {
                        orderOperate.setVisibility(View.GONE);
                        orderDismiss.setVisibility(View.GONE);
                    }
                    break;
                case "4":
                    orderStatus.setText("已完成");
                    orderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.pink_200));
                    orderDismiss.setVisibility(View.GONE);
                    orderOperate.setVisibility(View.GONE);
                    break;
                case "5":
                    orderStatus.setText("已取消");
                    orderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.pink_200));
                    orderOperate.setVisibility(View.GONE);
                    orderDismiss.setVisibility(View.GONE);
                    // Only top type "1" gets "删除订单". Tapping it opens the order detail rather than
                    // sending a request from here.
                    if (TextUtils.equals(topType, "1")) {
                        orderOperate.setVisibility(View.VISIBLE);
                        orderOperate.setText("删除订单");
                        orderOperate.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_text));
                        orderOperate.setBackgroundResource(R.drawable.bound_32_13);
                    }
                    break;
            }
            // orderstate is read when the button is tapped. States "2" and "4" do nothing, so the
            // "等待发货" button acts as a label only.
            orderOperate.setOnClickListener(view -> {
                switch (data.getOrderstate()) {
                    case "1":
                        Intent intent = new Intent(replenishOrderFragment.getActivity(), ReplenishOrderPayActivity.class);
                        intent.putExtra("order_token", data.getOrdertoken());
                        replenishOrderFragment.startActivityForResult(intent, ReplenishOrderFragment.ORDER_CODE);
                        break;
                    case "3":
                        showReceiptDialog(data.getOrdertoken());
                        break;
                    case "5":
                        Intent intent2 = new Intent(replenishOrderFragment.getActivity(), ReplenishOrderDetailActivity.class);
                        intent2.putExtra("order_token", data.getOrdertoken());
                        intent2.putExtra("order_type", topType);
                        replenishOrderFragment.startActivityForResult(intent2, ReplenishOrderFragment.ORDER_CODE);
                        break;
                }
            });
            orderDismiss.setOnClickListener(view -> {
                // Only state "1" (cancel) and state "3" (logistics) give this button an action; in
                // every other state it is hidden.
                if (TextUtils.equals(data.getOrderstate(), "1")) {
                    // The loading dialog stays up until the presenter's success path calls
                    // cancelSuccess on the fragment.
                    replenishOrderFragment.showLoadingDialog("取消中...");
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("user_token", userToken);
                        jsonObject.put("ordertoken", data.getOrdertoken());
                        mPresenter.cancelReplenishOrder(NetUtil.parseJson(jsonObject));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(data.getOrderstate(), "3")) {
                    // A null or empty logistics link shows a toast instead of opening
                    // LogisticsActivity.
                    if (!TextUtils.isEmpty(data.getLogistic_link())) {
                        LogisticsActivity.show(getContext(), data.getLogistic_link());
                    } else {
                        ToastUtil.showToastMessage(getContext(), "暂无物流信息");
                    }
                }
            });
        }

        private void showReceiptDialog(String orderToken) {
            // The title and listener are set after show(). The listener is replaced on every call,
            // so confirming acts on the order whose button was tapped last.
            if (sureCancelDialog == null) sureCancelDialog = new SureCancelDialog(getContext());
            sureCancelDialog.show();
            sureCancelDialog.setContentTitle("是否确认收货？");
            sureCancelDialog.setOnSureListener(() -> {
                // Confirming sends user_token and ordertoken to receiptReplenishOrder. The
                // fragment's receiptSuccess then closes this loading dialog and reloads the list.
                replenishOrderFragment.showLoadingDialog("提交中...");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("user_token", userToken);
                    jsonObject.put("ordertoken", orderToken);
                    mPresenter.receiptReplenishOrder(NetUtil.parseJson(jsonObject));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
    }
}
