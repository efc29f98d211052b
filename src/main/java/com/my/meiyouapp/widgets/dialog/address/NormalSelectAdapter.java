/*
 * Binds a plain list of strings into the select_info view of dialog_layout_normal_select, one row
 * each. It keeps an OnDialogSelectListener supplied through setOnDialogSelectListener and
 * implements RecyclerArrayAdapter.OnItemClickListener itself, with an empty onItemClick body.
 */
package com.my.meiyouapp.widgets.dialog.address;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;

public class NormalSelectAdapter extends RecyclerArrayAdapter<String>
        implements RecyclerArrayAdapter.OnItemClickListener {

    /**
     * Stays null until setOnDialogSelectListener is called; a later call replaces the earlier
     * listener.
     */
    private OnDialogSelectListener mListener;

    public NormalSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalSelectHolder(parent, R.layout.dialog_layout_normal_select);
    }

    public void setOnDialogSelectListener(OnDialogSelectListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onItemClick(int position) {

    }

    private class NormalSelectHolder extends BaseViewHolder<String>{
        TextView selectInfo;
        private NormalSelectHolder(ViewGroup itemView, int layoutRes) {
            super(itemView, layoutRes);
            selectInfo = $(R.id.select_info);
        }

        @Override
        public void setData(String data) {
            // Unlike the other holders in this package, this one sets the text without calling the
            // base setData first.
            selectInfo.setText(data);
        }
    }

    public interface OnDialogSelectListener{
        /**
         * Receives a row position as an int.
         */
        void onSelect(int position);
    }
}
