/*
 * Recycler adapter for agent entries that shows each entry's real name and phone number. Rows are
 * built by NormalSelectHolder from dialog_layout_search_select. The base adapter hands each row
 * the entry at its position through setData.
 */
package com.my.meiyouapp.widgets.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.AgentList;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;

public class SearchSelectAdapter extends RecyclerArrayAdapter<AgentList.AgentListBean> implements RecyclerArrayAdapter.OnItemClickListener{
    public SearchSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalSelectHolder(parent, R.layout.dialog_layout_search_select);
    }

    @Override
    public void onItemClick(int position) {
    }

    private OnDialogSelectListener mListener;

    public void setOnDialogSelectListener(OnDialogSelectListener listener){
        this.mListener = listener;
    }

    /**
     * Looks up its two text views once when the holder is created, so rebinding a recycled row
     * only swaps their text.
     */
    private class NormalSelectHolder extends BaseViewHolder<AgentList.AgentListBean>{
        TextView selectInfo;
        TextView selectPhone;
        private NormalSelectHolder(ViewGroup parent, int res) {
            super(parent, res);
            selectInfo = $(R.id.select_info);
            selectPhone = $(R.id.select_phone);
        }

        @Override
        public void setData(AgentList.AgentListBean bean) {
            // Name goes in the first view and phone in the second. The holder keeps no reference
            // to the bean after binding.
            selectInfo.setText(bean.getRealname());
            selectPhone.setText(bean.getTel());
        }
    }

    public interface OnDialogSelectListener{
        void onSelect(int position);
    }
}
