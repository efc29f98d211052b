/*
 * Adapter for the friend allocation order list. Tapping a row opens the order detail screen. Each
 * row shows the order fields and a status view chosen by orderstate. In state "1" the dismiss
 * button opens a confirmation dialog, and confirming sends cancelAllotOrder through the shared
 * presenter.
 */
package com.my.meiyouapp.ui.user.allocation.friends.list;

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

public class AllocationFriendsOrderStateAdapter extends RecyclerArrayAdapter<AllocationOrder.ListBean> implements RecyclerArrayAdapter.OnItemClickListener {

    private AllocationFriendsOrderContact.Presenter mPresenter;
    private AllocationFriendsOrderFragment replenishOrderFragment;
    private String userToken;

    /**
     * Needs a fragment that is attached, because the context comes from getActivity(). The adapter
     * registers itself as its own row click listener.
     */
    public AllocationFriendsOrderStateAdapter(AllocationFriendsOrderFragment fragment, AllocationFriendsOrderContact.Presenter presenter, String userToken) {
        super(fragment.getActivity());
        replenishOrderFragment = fragment;
        mPresenter = presenter;
        this.userToken = userToken;
        setOnItemClickListener(this);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new StateHolder(parent, R.layout.layout_allocation_order_status);
    }

    @Override
    public void onItemClick(int position) {
        // Passes the clicked row bean and the constant 2 to the detail screen.
        AllocationGetOrderDetailActivity.show(getContext(), getItem(position), 2);
    }

    private class StateHolder extends BaseViewHolder<AllocationOrder.ListBean> {

        /**
         * The views are looked up once, when the holder is created, and then reused for every bean
         * bound to this row.
         */
        TextView orderGood = $(R.id.tv_order_good);
        TextView orderPersonal = $(R.id.tv_order_personal);
        TextView orderPhone = $(R.id.tv_order_phone);
        FrameLayout order_operate_1 = $(R.id.order_operate_1);
        FrameLayout order_operate_2 = $(R.id.order_operate_2);
        ImageView im_order_status = $(R.id.im_order_status);
        TextView tv_button_dismiss = $(R.id.tv_button_dismiss);
        TextView tv_button_refuse =$(R.id.tv_button_refuse);
        TextView tv_button_pass = $(R.id.tv_button_pass);
        TextView orderAmount = $(R.id.tv_order_amount);
        TextView orderAll = $(R.id.tv_order_all);
        TextView orderTime = $(R.id.tv_order_time);
        TextView orderNumber = $(R.id.tv_order_number);
        TextView orderPrice = $(R.id.tv_order_price);

        private StateHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void setData(AllocationOrder.ListBean bean) {

            // The values are formatted with %s, so a null field shows up as the text "null".
            orderNumber.setText(String.format("订单号:%s", bean.getOrderno()));
            orderGood.setText(String.format("商品:%s", bean.getGoods_name()));
            orderPrice.setText(String.format("价格:%s", bean.getGoods_price()));
            orderAmount.setText(String.format("数量:%s", bean.getNumber()));
            orderTime.setText(String.format("申请时间:%s", bean.getCreate_time()));
            orderAll.setText(String.format("合计:%s", bean.getOrder_amount()));
            orderPersonal.setText(String.format("补货人:%s", bean.getRequired_agent_name()));
            orderPhone.setText(String.format("手机号:%s", bean.getRequired_agent_tel()));
            // Rows are recycled, so every state sets all three status views. State "4" and
            // unlisted values hide them all.
            switch (bean.getOrderstate()) {
                // State "1" shows only the operate_1 layout, which holds the dismiss button.
                case "1":
                    if (TextUtils.equals(bean.getOrderstate(), "1")) {
                        order_operate_1.setVisibility(View.VISIBLE);
                    } else {
                        order_operate_1.setVisibility(View.GONE);
                    }
                    im_order_status.setVisibility(View.GONE);
                    order_operate_2.setVisibility(View.GONE);
                    break;
                // State "2" shows only the status image, using the pass icon.
                case "2":
                    if (TextUtils.equals(bean.getOrderstate(), "2")) {
                        im_order_status.setVisibility(View.VISIBLE);
                        im_order_status.setImageResource(R.mipmap.im_allocation_pass);
                    } else {
                        im_order_status.setVisibility(View.GONE);
                    }
                    order_operate_2.setVisibility(View.GONE);
                    order_operate_1.setVisibility(View.GONE);
                    break;
                // State "3" shows only the status image, using the refuse icon.
                case "3":
                    if (TextUtils.equals(bean.getOrderstate(), "3")) {
                        im_order_status.setVisibility(View.VISIBLE);
                        im_order_status.setImageResource(R.mipmap.im_allocation_refuse);
                    } else {
                        im_order_status.setVisibility(View.GONE);
                    }
                    order_operate_1.setVisibility(View.GONE);
                    order_operate_2.setVisibility(View.GONE);
                    break;
                case "4":
                default:
                    order_operate_1.setVisibility(View.GONE);
                    order_operate_2.setVisibility(View.GONE);
                    im_order_status.setVisibility(View.GONE);
                    break;

            }

            // 申请撤销
            tv_button_dismiss.setOnClickListener(v -> {
                // The click handler checks the bean's state when it fires. Only state "1" opens
                // the cancel confirmation, and any other state ignores the click.
                switch (bean.getOrderstate()) {
                    case "1":
                        if (TextUtils.equals(bean.getOrderstate(), "1")) {
                            cancelAllotOrder(bean.getOrdertoken());
                        }
                        break;
                }
            });

        }
    }


    /**
     * Created the first time it is needed and reused for every later cancel from this adapter.
     */
    private SureCancelDialog sureCancelDialog;

    private void cancelAllotOrder(String orderToken) {
        if (sureCancelDialog == null) {
            sureCancelDialog = new SureCancelDialog(getContext());
        }
        sureCancelDialog.show();
        sureCancelDialog.setContentTitle("是否确认取消？");
        // The listener is replaced on each call, so confirming always cancels the order that was
        // tapped most recently.
        sureCancelDialog.setOnSureListener(() -> {
            // This loading dialog stays open until receiptSuccess hides it in the fragment.
            replenishOrderFragment.showLoadingDialog("提交中...");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_token", userToken);
                jsonObject.put("ordertoken", orderToken);
                mPresenter.cancelAllotOrder(NetUtil.parseJson(jsonObject));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

    }

}
