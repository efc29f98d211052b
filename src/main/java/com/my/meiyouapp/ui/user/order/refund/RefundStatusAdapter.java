/*
 * Shows the refund status steps as numbered cells in one grid row. Each label is an item's data
 * and each number comes from its position, and the cell matching num is drawn with white text.
 */
package com.my.meiyouapp.ui.user.order.refund;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;

public class RefundStatusAdapter extends RecyclerArrayAdapter<String> {

    /**
     * A 1-based step number, compared against each cell's position plus one.
     */
    private int num;

    public RefundStatusAdapter(Context context, int num) {
        super(context);
        this.num = num;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(parent, R.layout.layout_refund_status);
    }

    private class CategoryHolder extends BaseViewHolder<String> {

        TextView selectName = $(R.id.select_name);
        TextView selectProcess = $(R.id.select_process);

        private CategoryHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(String data) {
            selectName.setText(data);
            // Numbers start at 1, so position 0 shows "1".
            selectProcess.setText(""+(getDataPosition() + 1));
            // With num 2, the cell at position 1 turns white; other cells keep the layout's
            // colour.
            if (num == getDataPosition()+1) {
                selectName.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
        }
    }

}
