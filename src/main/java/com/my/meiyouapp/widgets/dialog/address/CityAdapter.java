/*
 * Renders the breadcrumb of picked address names as plain strings, one layout_address_city row
 * each, with the name shown in city_name. AddressInfoDialog adds and removes entries as the user
 * moves between levels, and reads its item clicks by position.
 */
package com.my.meiyouapp.widgets.dialog.address;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;

public class CityAdapter  extends RecyclerArrayAdapter<String> {
    public CityAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityHolder(parent, R.layout.layout_address_city);
    }



    private class CityHolder extends BaseViewHolder<String>{
        TextView tvName;

        private CityHolder(ViewGroup itemView, @LayoutRes int layoutRes) {
            super(itemView, layoutRes);
            tvName = $(R.id.city_name);
        }
        @Override
        public void setData(String data) {
            super.setData(data);
            // The string is shown as given; AddressInfoDialog has already stripped ideographic
            // spaces before adding it.
            tvName.setText(data);
        }
    }
}
