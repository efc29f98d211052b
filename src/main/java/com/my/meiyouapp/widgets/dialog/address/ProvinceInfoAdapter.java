/*
 * Lists provinces, each row showing ChinaAddress.getProvince() in tv_info of layout_address_info.
 * AddressInfoDialog fills it once with the parsed address list, and the order of its items must
 * match chinaAddressList because the dialog indexes that list by this adapter's positions.
 */
package com.my.meiyouapp.widgets.dialog.address;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;

public class ProvinceInfoAdapter extends RecyclerArrayAdapter<ChinaAddress> {
    public ProvinceInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new InfoHolder(parent, R.layout.layout_address_info);
    }



    private class InfoHolder extends BaseViewHolder<ChinaAddress>{
        TextView tvInfo;

        private InfoHolder(ViewGroup itemView, @LayoutRes int layoutRes) {
            super(itemView, layoutRes);
            tvInfo = $(R.id.tv_info);
        }

        @Override
        public void setData(ChinaAddress data) {
            super.setData(data);
            // Shows the raw province name; only the value the dialog stores and reports has its
            // ideographic spaces removed, so padding still shows in the row.
            tvInfo.setText(data.getProvince());
        }
    }
}
