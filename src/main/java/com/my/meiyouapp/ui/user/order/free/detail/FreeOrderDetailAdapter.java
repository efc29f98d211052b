/*
 * Supplies the product rows of the order detail list from a list of goods records. Every row uses
 * a single ProductHolder built from the product layout. setData fills the image, name, price and
 * quantity, and hides the divider on the last row.
 */
package com.my.meiyouapp.ui.user.order.free.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.MallOrderDetail;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;
import com.my.meiyouapp.utils.GlideConfig;

public class FreeOrderDetailAdapter extends RecyclerArrayAdapter<MallOrderDetail.ListBean.GoodsListBean> {

    FreeOrderDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row looks the same.
        return new ProductHolder(parent,R.layout.layout_replenish_order_product);
    }

    private class ProductHolder extends BaseViewHolder<MallOrderDetail.ListBean.GoodsListBean>{

        RoundedImageView productPic;
        TextView productName;
        TextView productPrice;
        TextView productNumber;
        View bottomLine;

        private ProductHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            productPic = $(R.id.product_pic);
            productName = $(R.id.product_name);
            productPrice = $(R.id.product_price);
            productNumber = $(R.id.product_number);
            bottomLine = $(R.id.bottom_line);
        }

        @Override
        public void setData(MallOrderDetail.ListBean.GoodsListBean item) {
            // The divider is shown between rows only. With three items, positions 0 and 1 show it
            // and position 2, where the position equals count − 1, hides it.
            bottomLine.setVisibility(getAdapterPosition() == getCount() - 1 ? View.GONE : View.VISIBLE);
            // Loads the thumbnail through Glide, using the shared default options built around the
            // default_rec_banner image.
            Glide.with(getContext()).load(item.getThumbimage()).apply(GlideConfig.getDefaultOptions(R.mipmap.default_rec_banner)).into(productPic);
            productName.setText(item.getGoods_name());
            productPrice.setText(String.format("￥%s",item.getGoods_price()));
            // The quantity is shown with a multiplication sign; a number of 2 becomes "×2".
            productNumber.setText(String.format("×%s",item.getNumber()));
        }
    }
    
}
