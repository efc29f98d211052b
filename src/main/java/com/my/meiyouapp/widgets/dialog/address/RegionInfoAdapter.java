/*
 * Lists the regions of one city, each row showing RegionInfo.getArea() in tv_info of
 * layout_address_info. AddressInfoDialog clears and refills it when a city with areas is picked,
 * and a click on a row completes the three-level selection.
 */
package com.my.meiyouapp.widgets.dialog.address;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;

public class RegionInfoAdapter extends RecyclerArrayAdapter<ChinaAddress.RegionInfo> {
    public RegionInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new InfoHolder(parent, R.layout.layout_address_info);
    }



    private class InfoHolder extends BaseViewHolder<ChinaAddress.RegionInfo>{
        TextView tvInfo;

        private InfoHolder(ViewGroup itemView, @LayoutRes int layoutRes) {
            super(itemView, layoutRes);
            tvInfo = $(R.id.tv_info);
        }

        @Override
        public void setData(ChinaAddress.RegionInfo data) {
            super.setData(data);
            // Shows the raw area name; only the value the dialog reports has its ideographic
            // spaces removed, so padded names display with their padding.
            tvInfo.setText(data.getArea());
        }
    }
}
