/*
 * Shows each bank card as one row built from layout_bank_card, with the bank name and card number
 * in two text views; all items share one view type.
 */
package com.my.meiyouapp.ui.user.withdraw.set;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.MyBankCardListInfo;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;

public class BankCardAdapter extends RecyclerArrayAdapter<MyBankCardListInfo.ListBean> {

    public BankCardAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the same holder.
        return new ConsumeTotalHolder(parent, R.layout.layout_bank_card);
    }

    private class ConsumeTotalHolder extends BaseViewHolder<MyBankCardListInfo.ListBean> {

        TextView totalName = $(R.id.total_name);
        TextView totalTime = $(R.id.total_time);

        private ConsumeTotalHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(MyBankCardListInfo.ListBean data) {

            totalName.setText(data.getBank_name());
            totalTime.setText(data.getBank_no());

        }
    }
}
