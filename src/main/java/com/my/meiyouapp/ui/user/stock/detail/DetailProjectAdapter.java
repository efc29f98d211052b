/*
 * Shows inventory record rows in a RecyclerView: the adapter builds one holder per row from
 * layout_detail_product, and each holder fills three text views from one list item.
 */
package com.my.meiyouapp.ui.user.stock.detail;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.InvertoryDetail;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;

public class DetailProjectAdapter extends RecyclerArrayAdapter<InvertoryDetail.ListBean> {

    DetailProjectAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so every row gets the same holder and layout.
        return new BillingHolder(parent, R.layout.layout_detail_product);
    }

    private class BillingHolder extends BaseViewHolder<InvertoryDetail.ListBean> {

        TextView productName, productPrice, productTime;

        private BillingHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            // Views are looked up once here and reused each time the holder is rebound to another
            // item.
            productName = $(R.id.product_name);
            productPrice = $(R.id.product_price);
            productTime = $(R.id.product_time);
        }

        @Override
        public void setData(InvertoryDetail.ListBean productBean) {
            // Description, quantity change and creation time are shown exactly as the getters
            // return them, with no formatting.
            productName.setText(productBean.getDescription());
            productPrice.setText(productBean.getChange_qty());
            productTime.setText(productBean.getCreate_time());
        }
    }
}
