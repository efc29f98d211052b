/*
 * Shows a list of bank entries for the cash-out screen, one row per CashOutInfo.BankInfoListBean.
 * Every row uses the layout_bank_card layout, whatever the view type, and the inner holder copies
 * the entry's bank name and bank number into it.
 */
package com.my.meiyouapp.ui.user.withdraw.cashout;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.CashOutInfo;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;

public class CashOutAdapter extends RecyclerArrayAdapter<CashOutInfo.BankInfoListBean> implements RecyclerArrayAdapter.OnItemLongClickListener {

    public CashOutAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConsumeTotalHolder(parent, R.layout.layout_bank_card);
    }

    @Override
    public boolean onItemLongClick(int position) {
        return true;
    }

    /**
     * Despite the field names, totalName holds the bank name and totalTime holds the bank number,
     * not a time.
     */
    private class ConsumeTotalHolder extends BaseViewHolder<CashOutInfo.BankInfoListBean> {
        TextView totalName;
        TextView totalTime;

        /**
         * Looks up the two text views once, when the row is created, so setData only has to set
         * their text.
         */
        private ConsumeTotalHolder(ViewGroup parent, int viewId) {
            super(parent, viewId);
            totalName = $(R.id.total_name);
            totalTime = $(R.id.total_time);
        }

        @Override
        public void setData(CashOutInfo.BankInfoListBean info) {
            totalName.setText(info.getBank_name());
            totalTime.setText(info.getBank_no());
        }
    }
}
