/*
 * Shows the top-up amounts as selectable tiles in a grid and tracks one selected position. The
 * selection starts at 0 and changes through notifySelectPosition. Every tile except the one at
 * position 4 gets a currency suffix.
 */
package com.my.meiyouapp.ui.user.recharge;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;

public class ChargeMoneyAdapter extends RecyclerArrayAdapter<String> {
    private int selectPosition = 0;

    public ChargeMoneyAdapter(Context context) {
        super(context);
    }

    /**
     * Redraws every item rather than only the old and new tiles, so each holder re-reads
     * selectPosition in setData.
     */
    void notifySelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MoneyHolder(parent, R.layout.layout_charge_money);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    private class MoneyHolder extends BaseViewHolder<String> {
        TextView chargeMoney;

        private MoneyHolder(ViewGroup parent, int res) {
            super(parent, res);
            chargeMoney = $(R.id.charge_money);
        }

        @Override
        public void setData(String str) {
            super.setData(str);
            // Position 4 is shown as is, while any other value gets the suffix; for example "20"
            // is shown as "20元".
            if (getAdapterPosition() == 4)
                chargeMoney.setText(str);
            else
                chargeMoney.setText(String.format("%s元", str));
            chargeMoney.setSelected(getAdapterPosition() == selectPosition);
        }
    }
}
