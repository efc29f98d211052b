/*
 * Lists the promotion items of a free order, each row showing a picture, title, price and a
 * quantity stepper. Every row uses the same layout, whatever the view type. A stepper click calls
 * showPrice with the stepper's value on the listener given at construction, cast to
 * OrderInfoActivity, so that listener has to be an OrderInfoActivity or the click throws
 * ClassCastException.
 */
package com.my.meiyouapp.ui.user.shopping.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.FreeOrder;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;
import com.my.meiyouapp.utils.GlideConfig;
import com.my.meiyouapp.widgets.view.NumberAddSubView;

public class OrderProductAdapter extends RecyclerArrayAdapter<FreeOrder.PromotionInfoBean> {

    private CheckItemListener mCheckListener;

    public OrderProductAdapter(Context mContext,CheckItemListener checkItemListener) {
        super(mContext);
        mCheckListener = checkItemListener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout id goes where BillingHolder takes its second argument; the recycler's
        // viewType is not used.
        return new BillingHolder(parent,R.layout.layout_order_product_shop);
    }

    public interface CheckItemListener
    {
        void itemChecked(FreeOrder.PromotionInfoBean obj,boolean isCheck);
    }

    private class BillingHolder extends BaseViewHolder<FreeOrder.PromotionInfoBean>
    {
        RoundedImageView productPic = $(R.id.product_pic);
        TextView productName = $(R.id.product_name);
        TextView productPrice = $(R.id.product_price);
        NumberAddSubView productNumber = $(R.id.num_control);
        ImageView productAdd = $(R.id.product_add);
        TextView product_nom = $(R.id.product_nom);
        View line = $(R.id.line);
        private BillingHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
        }

        @Override
        public void setData(FreeOrder.PromotionInfoBean bean) {
            Glide.with(getContext()).load(bean.getImgurl()).apply(GlideConfig.getDefaultOptions(R.mipmap.default_rec_banner)).into(productPic);
            productName.setText(bean.getTitle());
            productPrice.setText(String.format("￥%s",bean.getPromotion_price()));
            // The stepper's maximum is one below promotion_number: a promotion_number of 5 allows
            // up to 4.
            productNumber.setMaxValue(bean.getPromotion_number() - 1 );
            // Every bind starts the count at 1, so a recycled row never keeps the count from the
            // item it showed before.
            productNumber.setValue(1);
            // A fresh listener replaces the old one on each bind; add and subtract both hand the
            // value the stepper reports to showPrice.
            productNumber.setOnButtonClickListener(new NumberAddSubView.OnButtonClickListener() {
                @Override
                public void onButtonAddClick(View view, int value) {
                    ((OrderInfoActivity)mCheckListener).showPrice(value);
                }

                @Override
                public void onButtonSubClick(View view, int value) {
                    ((OrderInfoActivity)mCheckListener).showPrice(value);
                }
            });
        }
    }
}
