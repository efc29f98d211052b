/*
 * Binds each sent allocation order to a row of details and toggles the row's operation panel and
 * status stamp by order state. Tapping a row opens the detail screen. The dismiss button on a
 * state "1" order asks for confirmation in a shared dialog, then sends a cancel through the
 * presenter. The fragment passed in supplies the context and the loading dialog, and it receives
 * the refresh once the presenter reports success.
 */
package com.my.meiyouapp.ui.user.allocation.apply.send;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.AllocationOrder;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;
import com.my.meiyouapp.ui.user.allocation.apply.get.AllocationGetOrderDetailActivity;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.widgets.dialog.SureCancelDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class AllocationSendOrderStateAdapter extends RecyclerArrayAdapter<AllocationOrder.ListBean> implements RecyclerArrayAdapter.OnItemClickListener {

    private AllocationSendOrderFragment replenishOrderFragment;
    private AllocationSendOrderContact.Presenter mPresenter;
    private String userToken;
    /**
     * Created on first use and reused for every row, so there is one confirmation dialog per
     * adapter.
     */
    private SureCancelDialog sureCancelDialog;

    public AllocationSendOrderStateAdapter(AllocationSendOrderFragment replenishOrderFragment, AllocationSendOrderContact.Presenter mPresenter, String userToken) {
        // The fragment must already be attached, since its activity becomes the adapter's context;
        // the fragment builds the adapter in initView.
        super(replenishOrderFragment.getActivity());
        this.replenishOrderFragment = replenishOrderFragment;
        this.mPresenter = mPresenter;
        this.userToken = userToken;
        setOnItemClickListener(this);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new StateHolder(parent, R.layout.layout_allocation_order_status);
    }

    @Override
    public void onItemClick(int position) {
        // Passes the tapped order and a fixed 2 to AllocationGetOrderDetailActivity, which lives
        // in the received-orders package.
        AllocationGetOrderDetailActivity.show(getContext(), getItem(position), 2);
    }

    private class StateHolder extends BaseViewHolder<AllocationOrder.ListBean> {
        TextView orderGood = $(R.id.tv_order_good);
        TextView orderPersonal = $(R.id.tv_order_personal);
        TextView orderPhone = $(R.id.tv_order_phone);
        FrameLayout order_operate_1 = $(R.id.order_operate_1);
        FrameLayout order_operate_2 = $(R.id.order_operate_2);
        ImageView im_order_status = $(R.id.im_order_status);
        TextView tv_button_dismiss = $(R.id.tv_button_dismiss);
        TextView tv_button_refuse = $(R.id.tv_button_refuse);
        TextView tv_button_pass = $(R.id.tv_button_pass);

        TextView orderAmount = $(R.id.tv_order_amount);
        TextView orderAll = $(R.id.tv_order_all);
        TextView orderTime = $(R.id.tv_order_time);
        TextView orderNumber = $(R.id.tv_order_number);
        TextView orderPrice = $(R.id.tv_order_price);

        private StateHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void setData(AllocationOrder.ListBean mallOrder) {
            orderNumber.setText(String.format("订单号:%s", mallOrder.getOrderno()));
            orderGood.setText(String.format("商品:%s", mallOrder.getGoods_name()));
            orderPrice.setText(String.format("价格:%s", mallOrder.getGoods_price()));
            orderAmount.setText(String.format("数量:%s", mallOrder.getNumber()));
            orderTime.setText(String.format("申请时间:%s", mallOrder.getCreate_time()));
            orderAll.setText(String.format("合计:%s", mallOrder.getOrder_amount()));
            orderPersonal.setText(String.format("补货人:%s", mallOrder.getRequired_agent_name()));
            orderPhone.setText(String.format("手机号:%s", mallOrder.getRequired_agent_tel()));

            // State "1" shows the first operation panel and hides the stamp and the second panel;
            // "2" and "3" show a pass or refuse stamp and hide both panels. The inner TextUtils
            // checks repeat the case label and are always true. Holders are reused, so for "4" or
            // any other value nothing is changed and the row keeps the visibility left by the item
            // it showed before.
            switch (mallOrder.getOrderstate()) {
                case "1":
                    if (TextUtils.equals(mallOrder.getOrderstate(), "1")) {
                        order_operate_1.setVisibility(View.VISIBLE);
                    } else {
                        order_operate_1.setVisibility(View.GONE);
                    }
                    im_order_status.setVisibility(View.GONE);
                    order_operate_2.setVisibility(View.GONE);
                    break;
                case "2":
                    if (TextUtils.equals(mallOrder.getOrderstate(), "2")) {
                        im_order_status.setVisibility(View.VISIBLE);
                        im_order_status.setImageResource(R.mipmap.im_allocation_pass);
                    } else {
                        im_order_status.setVisibility(View.GONE);
                    }
                    order_operate_2.setVisibility(View.GONE);

                    order_operate_1.setVisibility(View.GONE);
                    break;
                case "3":
                    if (TextUtils.equals(mallOrder.getOrderstate(), "3")) {
                        im_order_status.setVisibility(View.VISIBLE);
                        im_order_status.setImageResource(R.mipmap.im_allocation_refuse);
                    } else {
                        im_order_status.setVisibility(View.GONE);
                    }
                    order_operate_1.setVisibility(View.GONE);
                    order_operate_2.setVisibility(View.GONE);
                    break;
                case "4":
                    break;
            }

            // A new listener is set on every bind, so it refers to the order now in this row; only
            // state "1" leads to a cancel.
            tv_button_dismiss.setOnClickListener(view -> {
                switch (mallOrder.getOrderstate()) {
                    case "1":
                        if (TextUtils.equals(mallOrder.getOrderstate(), "1")) {
                            cancelAllotOrder(mallOrder.getOrdertoken());
                        }
                        break;
                    case "2":
                        break;
                    case "3":
                        break;
                    case "4":
                        break;
                }
            });
        }
    }

    private void cancelAllotOrder(String ordertoken) {
        if (sureCancelDialog == null) {
            sureCancelDialog = new SureCancelDialog(getContext());
        }
        // The dialog is shown before its title and listener are set; both are applied to the
        // dialog while it is showing.
        sureCancelDialog.show();
        sureCancelDialog.setContentTitle("是否确认取消？");
        // Replacing the sure-listener on each call makes the confirm button cancel the order
        // tapped last, not one from an earlier row.
        sureCancelDialog.setOnSureListener(() -> {
            // receiptSuccess on the fragment hides this dialog after the presenter reports
            // success.
            replenishOrderFragment.showLoadingDialog("提交中...");
            JSONObject object = new JSONObject();
            try {
                object.put("user_token", userToken);
                object.put("ordertoken", ordertoken);
                // Only user_token and ordertoken are sent for a cancel.
                mPresenter.cancelAllotOrder(NetUtil.parseJson(object));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }
}
