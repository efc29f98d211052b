/*
 * Shows the refund progress messages as plain text rows, one string per item, in the activity's
 * refund_message list.
 */
package com.my.meiyouapp.ui.user.order.refund;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;

public class RefundDetailAdapter extends RecyclerArrayAdapter<String> {

    public RefundDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RefundDetailHolder(parent, R.layout.layout_refund_detail);
    }

    private class RefundDetailHolder extends BaseViewHolder<String> {


        /**
         * Field initialisers run right after super(...) returns, so $ looks up the text view in
         * the row built by the base constructor.
         */
        TextView text = $(R.id.text);

        private RefundDetailHolder(ViewGroup itemView, int layoutId) {
            super(itemView, layoutId);
        }

        @Override
        public void setData(String data) {
            text.setText(data);
        }
    }
}
