/*
 * Shows order category titles in a grid, each paired with an icon chosen by the row's position.
 */
package com.my.meiyouapp.ui.main.tab.user;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;

public class UserCategoryAdapter extends RecyclerArrayAdapter<String> {

    /**
     * The icons run parallel to the titles that UserFragment adds, index for index. The two arrays
     * must keep the same order, and there must be at least as many icons as titles.
     */
    private int[] categoryIcons = new int[]{
            R.mipmap.user_order_unpay,
            R.mipmap.user_order_pay,
            R.mipmap.user_order_send,
            R.mipmap.user_order_finish
    };

    UserCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(parent, R.layout.layout_user_category);
    }

    private class CategoryHolder extends BaseViewHolder<String> {
        ImageView categoryIcon;
        TextView categoryTitle;

        private CategoryHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            categoryIcon = $(R.id.user_category_icon);
            categoryTitle = $(R.id.user_category_title);
        }

        @Override
        public void setData(String data) {
            this.categoryTitle.setText(data);
            // The icon is picked by adapter position; for example, the third title, at position 2,
            // gets user_order_send.
            this.categoryIcon.setImageResource(categoryIcons[getAdapterPosition()]);
        }
    }
}
