/*
 * Lists allocation orders and lets the user approve or refuse the pending ones. Each row shows the
 * order fields, then either a status image or the action buttons, chosen by orderstate. Tapping a
 * row opens the detail screen. Approval takes two steps: the pass button asks the fragment to show
 * a phone-code dialog and stores that row's token in the shared orderToken field, and the fragment
 * later calls agreeAllotOrder with the code, which sends the stored token. Refusal asks for
 * confirmation, then sends the row's own token at once.
 */
package com.my.meiyouapp.ui.user.allocation.apply.get;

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
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.widgets.dialog.SureCancelDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class AllocationGetOrderStateAdapter extends RecyclerArrayAdapter<AllocationOrder.ListBean> implements RecyclerArrayAdapter.OnItemClickListener {


    private AllocationGetOrderFragment replenishOrderFragment;
    private AllocationGetOrderContact.Presenter mPresenter;
    private String userToken;
    /**
     * Written by a row's pass button and read by agreeAllotOrder. Only one token is held, so the
     * most recently tapped row is the one approved.
     */
    private String orderToken;
    /**
     * Created on first use and then reused for every row.
     */
    private SureCancelDialog sureCancelDialog;

    /**
     * The fragment's activity serves as the adapter context, and the adapter registers itself as
     * its own row-click listener.
     */
    public AllocationGetOrderStateAdapter(AllocationGetOrderFragment replenishOrderFragment, AllocationGetOrderContact.Presenter mPresenter, String userToken) {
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
        // Opens the detail screen for the tapped row's bean, passing the fixed value 1.
        AllocationGetOrderDetailActivity.show(getContext(), getItem(position), 1);
    }

    private class StateHolder extends BaseViewHolder<AllocationOrder.ListBean> {

        /**
         * These views are looked up with $ when the holder is constructed, and recycled rows reuse
         * them.
         */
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
        public void setData(AllocationOrder.ListBean bean) {
            // Each value is inserted through %s, so a null field is shown as the text null.
            orderNumber.setText(String.format("订单号:%s", bean.getOrderno()));
            orderGood.setText(String.format("商品:%s", bean.getGoods_name()));
            orderPrice.setText(String.format("价格:%s", bean.getGoods_price()));
            orderAmount.setText(String.format("数量:%s", bean.getNumber()));
            orderTime.setText(String.format("申请时间:%s", bean.getCreate_time()));
            orderAll.setText(String.format("合计:%s", bean.getOrder_amount()));
            orderPersonal.setText(String.format("补货人:%s", bean.getRequired_agent_name()));
            orderPhone.setText(String.format("手机号:%s", bean.getRequired_agent_tel()));
            // State "1" shows the operate_2 buttons and hides the image. States "2" and "3" hide
            // both button groups and show the pass or refuse image. For any other value no
            // visibility is set, so a recycled holder keeps whatever the previous row it showed
            // had set.
            switch (bean.getOrderstate()) {
                case "1":
                    if (TextUtils.equals(bean.getOrderstate(), "1")) {
                        order_operate_2.setVisibility(View.VISIBLE);
                    } else {
                        order_operate_2.setVisibility(View.GONE);
                    }
                    im_order_status.setVisibility(View.GONE);
                    order_operate_1.setVisibility(View.GONE);
                    break;
                case "2":    //审核已通过
                    if (TextUtils.equals(bean.getOrderstate(), "2")) {
                        im_order_status.setVisibility(View.VISIBLE);
                        im_order_status.setImageResource(R.mipmap.im_allocation_pass);
                    } else {
                        im_order_status.setVisibility(View.GONE);
                    }
                    order_operate_1.setVisibility(View.GONE);
                    order_operate_2.setVisibility(View.GONE);
                    break;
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
            }

            // Listeners are set again on every bind, so each lambda captures the bean currently
            // shown in this holder.
            tv_button_pass.setOnClickListener(view -> {
                switch (bean.getOrderstate()) {
                    case "1":     //待审核
                        if (TextUtils.equals(bean.getOrderstate(), "1")) {
                            replenishOrderFragment.showPhoneCodeDialog();
                            // The token is stored only when the row is pending; agreeAllotOrder
                            // depends on this value once the code dialog is confirmed.
                            orderToken = bean.getOrdertoken();
                        }
                        break;
                }
            });
            tv_button_refuse.setOnClickListener(view -> {
                switch (bean.getOrderstate()) {
                    case "1":     //待审核
                        if (TextUtils.equals(bean.getOrderstate(), "1")) {
                            refuseAllotOrder(bean.getOrdertoken());
                        }
                        break;
                }
            });
        }
    }

    /**
     * The sure listener is replaced on every call, so confirming always refuses the row that
     * opened the dialog most recently, even though one dialog instance is shared.
     */
    private void refuseAllotOrder(String orderToken) {
        if (sureCancelDialog == null) {
            sureCancelDialog = new SureCancelDialog(getContext());
        }
        sureCancelDialog.show();
        sureCancelDialog.setContentTitle("是否确认拒绝？");
        sureCancelDialog.setOnSureListener(() -> {
            // The loading dialog appears before the request is built; if put throws, it is shown
            // but no request is sent.
            replenishOrderFragment.showLoadingDialog("提交中...");
            JSONObject object = new JSONObject();
            try {
                object.put("user_token", userToken);
                object.put("ordertoken", orderToken);
                // The body holds user_token and ordertoken, and NetUtil.parseJson turns it into
                // the request body.
                mPresenter.refuseAllotOrder(NetUtil.parseJson(object));
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        });
    }

    /**
     * Needs a pass-button tap first to set orderToken. If orderToken is still null, JSONObject.put
     * removes the key, so ordertoken is left out of the request.
     */
    public void agreeAllotOrder(String verifyCode) {
        replenishOrderFragment.showLoadingDialog("提交中...");
        JSONObject object = new JSONObject();
        try {
            object.put("user_token", userToken);
            object.put("ordertoken", orderToken);
            object.put("verify_code", verifyCode);
            mPresenter.agreeAllotOrder(NetUtil.parseJson(object));
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }
}
