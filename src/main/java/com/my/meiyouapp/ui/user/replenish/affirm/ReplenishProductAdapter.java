/*
 * Lists the products of a replenishment order, one row per ReplenishOrderTip product, showing the
 * image, name, price and quantity.
 */
package com.my.meiyouapp.ui.user.replenish.affirm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.ReplenishOrderTip;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;
import com.my.meiyouapp.utils.GlideConfig;

public class ReplenishProductAdapter extends RecyclerArrayAdapter<ReplenishOrderTip.ProductListBean> {
    public ReplenishProductAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type uses the same row layout.
        return new ProductHolder(parent, R.layout.layout_replenish_order_product);
    }

    private class ProductHolder extends BaseViewHolder<ReplenishOrderTip.ProductListBean> {
        RoundedImageView productPic = $(R.id.product_pic);
        TextView productName = $(R.id.product_name);
        TextView productPrice = $(R.id.product_price);
        TextView productNumber = $(R.id.product_number);
        View bottomLine = $(R.id.bottom_line);

        private ProductHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(ReplenishOrderTip.ProductListBean data) {
            // The divider is hidden only on the last row: with 3 items, position 2 hides it and
            // positions 0 and 1 show it.
            bottomLine.setVisibility(getAdapterPosition() == getCount() - 1 ? View.GONE : View.VISIBLE);
            // The image loads through Glide with the default options from GlideConfig, using the
            // banner placeholder resource.
            Glide.with(getContext())
                    .load(data.getOriginimage())
                    .apply(GlideConfig.getDefaultOptions(R.mipmap.default_rec_banner))
                    .into(productPic);
            productName.setText(data.getGoods_name());
            // Price and quantity are shown as received, after a currency sign and a multiplication
            // sign.
            productPrice.setText(String.format("￥%s", data.getPrice()));
            productNumber.setText(String.format("×%s", data.getNumber()));
        }
    }
}
