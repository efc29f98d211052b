/*
 * Shows a list of title strings in the user tab. Each row is paired with an icon chosen by its
 * position from a fixed array, and a divider follows every row except the last.
 */
package com.my.meiyouapp.ui.main.tab.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;

public class UserItemAdapter extends RecyclerArrayAdapter<String> {

    /**
     * Icon for each row position, starting at index 0 for the first row. The array has 11 entries,
     * so the list is expected to hold at most 11 titles.
     */
    private int[] itemIcon1 = {R.mipmap.im_user_9, R.mipmap.im_user_10, R.mipmap.im_user_3, R.mipmap.im_user_5,
            R.mipmap.im_user_4, R.mipmap.im_user_1, R.mipmap.im_user_8, R.mipmap.im_user_6,
            R.mipmap.im_user_11, R.mipmap.im_user_12, R.mipmap.im_user_13};

    private boolean isShowRebate;


    public UserItemAdapter(Context context) {
        super(context);
    }

    public void setShowRebate(boolean showRebate) {
        isShowRebate = showRebate;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserItemHolder(parent, R.layout.layout_user_item);
    }

    private class UserItemHolder extends BaseViewHolder<String> {

        ImageView itemIcon;
        TextView itemTitle;
        View line;

        private UserItemHolder(ViewGroup parent, int res) {
            super(parent, res);
            itemIcon = $(R.id.user_item_icon);
            itemTitle = $(R.id.user_item_title);
            line = $(R.id.line);
        }

        @Override
        public void setData(String data) {
            itemTitle.setText(data);
            itemIcon.setImageResource(itemIcon1[getAdapterPosition()]);
            // The divider is hidden only on the last row. With 11 items, position 10 equals
            // getCount() - 1 and gets GONE, while positions 0 to 9 stay VISIBLE.
            line.setVisibility(getAdapterPosition() == getCount() - 1 ? View.GONE : View.VISIBLE);
        }
    }
}
