/*
 * Lists the cities of one province, each row showing CityInfo.getCity() in tv_info of
 * layout_address_info. AddressInfoDialog clears and refills it whenever a province with cities is
 * picked, then reads the clicked CityInfo back by position.
 */
package com.my.meiyouapp.widgets.dialog.address;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;

public class CityInfoAdapter extends RecyclerArrayAdapter<ChinaAddress.CityInfo> {
    public CityInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new InfoHolder(parent, R.layout.layout_address_info);
    }



    private class InfoHolder extends BaseViewHolder<ChinaAddress.CityInfo>{
        TextView tvInfo;

        private InfoHolder(ViewGroup itemView, @LayoutRes int layoutRes) {
            super(itemView, layoutRes);
            tvInfo = $(R.id.tv_info);
        }

        @Override
        public void setData(ChinaAddress.CityInfo data) {
            super.setData(data);
            // Shows the raw name; only the value the dialog stores and reports has its ideographic
            // spaces removed, so padded names display with their padding.
            tvInfo.setText(data.getCity());
        }
    }
}
