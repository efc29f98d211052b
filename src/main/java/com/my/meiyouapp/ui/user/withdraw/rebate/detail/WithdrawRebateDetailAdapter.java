/*
 * Turns each profit record into one list row by inflating the row layout and filling in its text
 * views.
 */
package com.my.meiyouapp.ui.user.withdraw.rebate.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.WithdrawRebateDetail;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;

public class WithdrawRebateDetailAdapter extends RecyclerArrayAdapter<WithdrawRebateDetail.ProfitListBean> {
    public WithdrawRebateDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row type, so viewType is ignored.
        return new ProductHolder(parent, R.layout.layout_rebate_product_detail);
    }

    private class ProductHolder extends BaseViewHolder<WithdrawRebateDetail.ProfitListBean> {
        private TextView productName;
        private TextView userTime;
        private TextView userAmount;
        private TextView productNumber;
        private TextView productAmount;

        /**
         * Each text view is looked up once, when the holder is created, and then reused for every
         * record shown in it.
         */
        private ProductHolder(ViewGroup parent, @LayoutRes int res) {
            super(parent, res);
            productName = $(R.id.product_name);
            userTime = $(R.id.user_time);
            userAmount = $(R.id.tv_user_amount);
            productNumber = $(R.id.product_number);
            productAmount = $(R.id.product_amount);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void setData(WithdrawRebateDetail.ProfitListBean info) {
            productName.setText(info.getGoods_name());
            userTime.setText(info.getCreate_time());
            // The profit amount gets a yuan sign, the order number gets a Chinese order-number
            // label, and the quantity gets an "X" prefix.
            userAmount.setText("￥"+info.getProfit_amount());
            productNumber.setText("订单号:"+info.getOrderno());
            productAmount.setText("X"+info.getNumber());
        }
    }
}
