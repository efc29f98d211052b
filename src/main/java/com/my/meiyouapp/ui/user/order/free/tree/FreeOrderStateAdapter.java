/*
 * Binds each free order to a card showing its state label, total, a nested list of its products
 * and up to two action buttons chosen by the order state string. Tapping the card, a product row
 * or some buttons opens the detail or payment screen through the owning fragment with
 * FreeOrderFragment.ORDER_CODE, while the logistics button opens LogisticsActivity directly.
 * Confirming receipt goes through one shared confirmation dialog, whose sure action shows a
 * loading dialog on the fragment and hands a JSON body with the user and order tokens to the
 * presenter.
 */
package com.my.meiyouapp.ui.user.order.free.tree;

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
import com.my.meiyouapp.bean.MallOrder;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;
import com.my.meiyouapp.ui.user.logistics.LogisticsActivity;
import com.my.meiyouapp.ui.user.order.free.detail.FreeOrderDetailActivity;
import com.my.meiyouapp.ui.user.shopping.pay.MallOrderPayActivity;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.widgets.dialog.SureCancelDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists free orders. Every screen it opens is started through the fragment with ORDER_CODE, so
 * results come back to the fragment rather than to the activity.
 */
public class FreeOrderStateAdapter extends RecyclerArrayAdapter<MallOrder.ListBean> implements RecyclerArrayAdapter.OnItemClickListener {

    /**
     * Supplies the activity used as context and launches every child screen, so their results
     * arrive in this fragment; it also shows the loading dialog while a receipt confirmation is
     * submitted.
     */
    private FreeOrderFragment replenishOrderFragment;
    private FreeOrderContact.Presenter mPresenter;
    /**
     * Sent as user_token in the receipt confirmation body; it is only set in the constructor.
     */
    private String userToken;
    /**
     * One dialog for the whole adapter, created by the first holder that needs it and then reused
     * by every row; each show replaces its sure listener, so the order token of the latest row is
     * the one submitted.
     */
    private SureCancelDialog sureCancelDialog;

    public FreeOrderStateAdapter(FreeOrderFragment replenishOrderFragment,
                                 FreeOrderContact.Presenter mPresenter,
                                 String userToken) {
        // The fragment's activity becomes the adapter context, so the fragment must already be
        // attached when the adapter is built.
        super(replenishOrderFragment.getActivity());
        this.replenishOrderFragment = replenishOrderFragment;
        this.mPresenter = mPresenter;
        this.userToken = userToken;
        setOnItemClickListener(this);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new FreeOrderStateAdapter.StateHolder(parent, R.layout.layout_replenish_order_state);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(replenishOrderFragment.getActivity(), FreeOrderDetailActivity.class);
        // Only the tapped order's token is passed, under the extra key order_token, the same key
        // every launch in this adapter uses.
        intent.putExtra("order_token", getItem(position).getOrdertoken());
        replenishOrderFragment.startActivityForResult(intent, FreeOrderFragment.ORDER_CODE);
    }


    /**
     * One order card, rebound by setData each time the recycled holder shows another order.
     */
    private class StateHolder extends BaseViewHolder<MallOrder.ListBean> {

        TextView statusInfo = $(R.id.order_status_info);
        TextView orderStatus = $(R.id.order_status);
        RecyclerView productRecycler = $(R.id.product_recycler);
        TextView orderPrice = $(R.id.order_price);
        TextView orderOperate = $(R.id.order_operate);
        TextView orderDismiss = $(R.id.order_dismiss);


        private StateHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void setData(MallOrder.ListBean data) {
            // A recycled holder may still show the logistics button from an earlier in-transit
            // order, so it is hidden first; only state 3 with a logistic link shows it again.
            orderDismiss.setVisibility(View.GONE);
            // The amount string is shown as given, e.g. an order_amount of 12.50 yields " 合计：￥
            // 12.50".
            orderPrice.setText(" 合计：￥ " + data.getOrder_amount());
            productRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            // A fresh product adapter is built on every bind and receives the parent order's
            // state, after-sale value and amount along with the product list from getExt_list().
            FreeOrderProductAdapter adapter = new FreeOrderProductAdapter(replenishOrderFragment.getActivity(),
                    getContext(), data.getOrderstate(), data.getAfter_sale(), data.getOrder_amount());
            productRecycler.setAdapter(adapter);
            adapter.addAll(data.getExt_list());
            // Tapping any product row opens the same detail screen as tapping the card.
            adapter.setOnItemClickListener(position -> {
                Intent intent = new Intent(replenishOrderFragment.getActivity(), FreeOrderDetailActivity.class);
                intent.putExtra("order_token", data.getOrdertoken());
                replenishOrderFragment.startActivityForResult(intent, FreeOrderFragment.ORDER_CODE);
            });
            // State strings 1 to 6 set the label and the operate button; any other value leaves
            // both as the previous bind set them.
            switch (data.getOrderstate()) {
                case "1"://待支付
                    orderStatus.setText("待支付");
                    orderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.pink_200));
                    if (TextUtils.equals(data.getOrderstate(), "1")) {
                        orderOperate.setVisibility(View.VISIBLE);
                        orderOperate.setText("去付款");
                        orderOperate.setTextColor(ContextCompat.getColor(getContext(), R.color.pink_200));
                        orderOperate.setBackgroundResource(R.drawable.bound_red_13);
                    } else {
                        orderOperate.setVisibility(View.GONE);
                    }
                    break;
                case "2"://待发货
                    orderStatus.setText("待发货");
                    orderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.pink_200));
                    orderOperate.setVisibility(View.VISIBLE);
                    orderOperate.setText("等待发货");
                    orderOperate.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_text));
                    orderOperate.setBackgroundResource(R.drawable.bound_32_13);
                    break;
                case "3":
                    orderStatus.setText("配送中");
                    orderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.pink_200));
                    orderOperate.setVisibility(View.VISIBLE);
                    orderOperate.setText("确认收货");
                    orderOperate.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_text));
                    orderOperate.setBackgroundResource(R.drawable.bound_32_13);
                    // A non-null link is enough to show the button; the click handler also
                    // requires it to be non-empty.
                    if (data.getLogistic_link() != null) {
                        orderDismiss.setText("查询物流");
                        orderDismiss.setVisibility(View.VISIBLE);
                    } else {
                        orderDismiss.setVisibility(View.GONE);
                    }
                    break;
                case "4":
                    orderStatus.setText("已完成");
                    orderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.pink_200));
                    orderOperate.setVisibility(View.GONE);
                    break;
                case "5":
                    orderStatus.setText("已取消");
                    orderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.pink_200));
                    orderOperate.setVisibility(View.VISIBLE);
                    orderOperate.setText("删除订单");
                    orderOperate.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_text));
                    orderOperate.setBackgroundResource(R.drawable.bound_32_13);
                    break;
                case "6":
                    orderStatus.setText("已关闭");
                    orderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.pink_200));
                    orderOperate.setVisibility(View.GONE);
                    orderOperate.setText("");
                    orderOperate.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_text));
                    orderOperate.setBackgroundResource(R.drawable.bound_32_13);
                    break;
                default:
                    break;
            }

            // The tap action follows the same state string: 1 opens payment with the token and
            // amount, 3 asks to confirm receipt, 5 opens the order detail, and states 2, 4, 6 or
            // any other value do nothing.
            orderOperate.setOnClickListener(v -> {
                switch (data.getOrderstate()) {
                    case "1"://去支付
                        if (TextUtils.equals(data.getOrderstate(), "1")) {
                            Intent intent = new Intent(replenishOrderFragment.getActivity(), MallOrderPayActivity.class);
                            intent.putExtra("order_token", data.getOrdertoken());
                            intent.putExtra("order_money", data.getOrder_amount());
                            // ORDER_CODE is shared by every screen launched from this list.
                            replenishOrderFragment.startActivityForResult(intent, FreeOrderFragment.ORDER_CODE);
                        }
                        break;
                    case "3":
                        showReceiptDialog(data.getOrdertoken());
                        break;
                    case "5":
                        Intent detailIntent = new Intent(replenishOrderFragment.getActivity(), FreeOrderDetailActivity.class);
                        detailIntent.putExtra("order_token", data.getOrdertoken());
                        replenishOrderFragment.startActivityForResult(detailIntent, FreeOrderFragment.ORDER_CODE);
                        break;
                    default:
                        break;
                }
            });
            // Runs only while the order is still in state 3 and the link is non-empty.
            orderDismiss.setOnClickListener(v -> {
                if (TextUtils.equals(data.getOrderstate(), "3")) {
                    if (!TextUtils.isEmpty(data.getLogistic_link())) {
                        LogisticsActivity.show(getContext(), data.getLogistic_link());
                    }
                }
            });
        }

        /**
         * Shows the dialog, then sets its title and sure listener; on sure the presenter receives
         * the body NetUtil.parseJson builds from user_token and ordertoken, and a JSONException is
         * only printed, so no request is made then.
         */
        private void showReceiptDialog(String orderToken) {
            if (sureCancelDialog == null) {
                sureCancelDialog = new SureCancelDialog(getContext());
            }
            sureCancelDialog.show();
            sureCancelDialog.setContentTitle("是否确认收货？");
            sureCancelDialog.setOnSureListener(() -> {
                replenishOrderFragment.showLoadingDialog("提交中...");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("user_token", userToken);
                    jsonObject.put("ordertoken", orderToken);
                    mPresenter.confirmReceiptFreeOrder(NetUtil.parseJson(jsonObject));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
    }
}
