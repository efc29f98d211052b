/*
 * Shows the products of an order as a list, inflating one row layout for every item and filling
 * each row from an OrderConfirm.ProductsListBean. Each holder looks up its child views once when
 * it is created. setData then writes the image, name, price and quantity whenever a row is bound
 * to an item.
 */
package com.my.meiyouapp.ui.user.delivery.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.OrderConfirm;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;
import com.my.meiyouapp.utils.GlideConfig;

public class OrderProductAdapter extends RecyclerArrayAdapter<OrderConfirm.ProductsListBean> {

    public OrderProductAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new BillingHolder(viewGroup, R.layout.layout_order_product);
    }

    private class BillingHolder extends BaseViewHolder<OrderConfirm.ProductsListBean> {
        /**
         * These initializers run after the super constructor has been given the row layout, so the
         * lookups find that layout's views.
         */
        ImageView productSelect = $(R.id.select_icon);
        RoundedImageView productPic = $(R.id.product_pic);
        TextView productName = $(R.id.product_name);
        TextView productPrice = $(R.id.product_price);
        ImageView productReduce = $(R.id.product_reduce);
        TextView productNumber = $(R.id.product_number);
        ImageView productAdd = $(R.id.product_add);
        TextView authorizeStatus = $(R.id.authorize_status);
        View line = $(R.id.line);
        private BillingHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        public void setData(OrderConfirm.ProductsListBean productsListBean) {
            Glide.with(getContext())
                    .load(productsListBean.getOriginimage())
                    .apply(GlideConfig.getRecOptions())
                    .into(productPic);
            productName.setText(productsListBean.getGoods_name());
            // Price and quantity are shown with a prefix, so a price of 12 becomes ￥12 and a
            // number of 3 becomes X3.
            productPrice.setText("￥" + productsListBean.getPrice());
            productNumber.setText("X" + productsListBean.getNumber());
        }
    }
}
