/*
 * Binds WithdrawRebate.ListBean rows into a RecyclerView list. The row layout is chosen from the
 * type fixed when the adapter is built, not from each row. Type 1 builds ProductHolder rows on
 * layout_rebate_product, and every other type builds MoneyHolder rows on layout_rebate_user. Each
 * holder looks up its TextViews once in its constructor and fills them in setData, so which bean
 * fields appear depends only on the holder that the adapter's type picked.
 */
package com.my.meiyouapp.ui.main.tab.achievement;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.WithdrawRebate;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;

public class WithdrawRebateAdapter extends RecyclerArrayAdapter<WithdrawRebate.ListBean> {
    private int type;

    WithdrawRebateAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is never read, so every row in one adapter uses the same holder;
        // changing the row style means building a new adapter.
        if (type == 1) {
            return new ProductHolder(parent, R.layout.layout_rebate_product);
        } else if (type == 2) {
            return new MoneyHolder(parent, R.layout.layout_rebate_user);
        } else {
            return new MoneyHolder(parent, R.layout.layout_rebate_user);
        }
    }

    private class ProductHolder extends BaseViewHolder<WithdrawRebate.ListBean> {

        TextView orderNo, orderName, userAmount, orderUser, orderPhone, orderStatus;

        private ProductHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            orderNo = $(R.id.tv_order_on);
            orderName = $(R.id.tv_order_name);
            userAmount = $(R.id.tv_user_amount);
            orderUser = $(R.id.tv_order_user);
            orderPhone = $(R.id.tv_order_phone);
            orderStatus = $(R.id.tv_order_status);
        }

        @Override
        public void setData(WithdrawRebate.ListBean bean) {
            // String.format renders a null field as the text null instead of failing; the buyer
            // name and phone share one view, separated by a space.
            orderNo.setText(String.format("订单号:%s", bean.getOrderno()));
            orderName.setText(bean.getGoods_name());
            userAmount.setText(String.format("￥%s", bean.getProfit_amount()));
            orderUser.setText(String.format("%s %s", bean.getBuyer_name(), bean.getPhone()));
            orderPhone.setText(bean.getCreate_time());
            orderStatus.setText(bean.getDescription());
        }
    }

    /**
     * Shows the description in the name view where ProductHolder shows goods_name, and leaves out
     * the buyer and status views.
     */
    private class MoneyHolder extends BaseViewHolder<WithdrawRebate.ListBean> {

        TextView orderNo, orderName, userAmount, orderPhone;

        private MoneyHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            orderNo = $(R.id.tv_order_on);
            userAmount = $(R.id.tv_user_amount);
            orderPhone = $(R.id.tv_order_phone);
            orderName = $(R.id.tv_order_name);
        }

        @Override
        public void setData(WithdrawRebate.ListBean bean) {
            orderNo.setText(String.format("订单号:%s", bean.getOrderno()));
            orderName.setText(bean.getDescription());
            userAmount.setText(String.format("￥%s", bean.getProfit_amount()));
            orderPhone.setText(bean.getCreate_time());
        }
    }

}
