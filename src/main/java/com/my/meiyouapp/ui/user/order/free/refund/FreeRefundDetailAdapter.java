/*
 * Shows a list of plain strings, one row each, with each string placed in the single text view of
 * layout_free_refund_detail.
 */
package com.my.meiyouapp.ui.user.order.free.refund;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;

public class FreeRefundDetailAdapter extends RecyclerArrayAdapter<String> {

    FreeRefundDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RefundDetailHolder(parent, R.layout.layout_free_refund_detail);
    }

    /**
     * The text view is looked up once, when the holder is built, so each rebind only replaces the
     * displayed string.
     */
    private class RefundDetailHolder extends BaseViewHolder<String> {
        TextView text = $(R.id.text);

        private RefundDetailHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        public void setData(String data) {
            this.text.setText(data);
        }
    }
}
