/*
 * Shows the home category entries in a RecyclerView, each row pairing a title string from the
 * adapter's data with an icon chosen by that row's position.
 */
package com.my.meiyouapp.ui.main.tab.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;

public class HomeCategoryAdapter extends RecyclerArrayAdapter<String> {

    /**
     * Icons are matched to titles by position, so the first title gets the first icon; the data
     * list must hold no more than these four entries, or the lookup below throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] categoryIcons = {R.mipmap.im_home_replenishment, R.mipmap.im_home_stock,
            R.mipmap.im_home_deliver, R.mipmap.im_home_share};


    public HomeCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(parent, R.layout.layout_home_category);
    }

    private class CategoryHolder extends BaseViewHolder<String> {
        ImageView categoryIcon = $(R.id.home_category_icon);
        TextView categoryTitle = $(R.id.home_category_title);
        private CategoryHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(String s) {
            categoryTitle.setText(s);
            categoryIcon.setImageResource(categoryIcons[getDataPosition()]);
        }
    }
}
