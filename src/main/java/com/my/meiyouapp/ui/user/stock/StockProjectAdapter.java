/*
 * Renders each stock row as a card with a Glide-loaded image, name, inventory, price and agent
 * level. It also has a change button that opens ChangeProjectActivity for that row's auth_id.
 * OnCreateViewHolder makes a holder from layout_stock_project, and setData fills it on every bind.
 */
package com.my.meiyouapp.ui.user.stock;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.StockProject;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;
import com.my.meiyouapp.ui.user.stock.change.ChangeProjectActivity;
import com.my.meiyouapp.utils.GlideConfig;

public class StockProjectAdapter extends RecyclerArrayAdapter<StockProject.ListBean> {

    StockProjectAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceProjectHolder(parent, R.layout.layout_stock_project);
    }

    private class ServiceProjectHolder extends BaseViewHolder<StockProject.ListBean> {

        RoundedImageView serviceBanner;
        TextView serviceName;
        TextView serviceAmount;
        TextView servicePrice;
        TextView serviceLevel;
        TextView serviceChange;

        private ServiceProjectHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            serviceBanner = $(R.id.service_project_banner);
            serviceName = $(R.id.service_project_name);
            serviceAmount = $(R.id.service_project_amount);
            servicePrice = $(R.id.service_project_price);
            serviceLevel = $(R.id.service_project_level);
            serviceChange = $(R.id.service_project_change);
        }

        @Override
        public void setData(StockProject.ListBean serviceProject) {
            // Loads with the shared GlideConfig.getRecOptions so this image matches the header
            // card in ChangeProjectActivity.
            Glide.with(getContext()).load(serviceProject.getThumbimage()).apply(GlideConfig.getRecOptions()).into(serviceBanner);
            serviceName.setText(serviceProject.getGoods_name());
            serviceAmount.setText(String.format("库存:%s", serviceProject.getInventory()));
            servicePrice.setText(String.format("￥%s", serviceProject.getPrice()));
            serviceLevel.setText(String.format("级别:%s", serviceProject.getAgent_name()));
            // The comparison is on text, so only the exact string "0" hides the change button.
            if (serviceProject.getInventory().equals("0")) {
                serviceChange.setVisibility(View.GONE);
            } else {
                serviceChange.setVisibility(View.VISIBLE);
            }
            // The listener is set again on each bind, so a recycled holder opens the auth_id of
            // the row now shown.
            serviceChange.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), ChangeProjectActivity.class);
                // This key must match the extra that ChangeProjectActivity.initView reads.
                intent.putExtra("auth_id", serviceProject.getAuth_id());
                getContext().startActivity(intent);
            });
        }
    }
}
