/*
 * Shows each feedback entry as a row with its content as the title, the mobile number, and either
 * the reply or a placeholder. A set on the adapter records which items have their reply block
 * collapsed. Each bind reads that set, and each tap on the title or the icon flips it. The
 * collapse state therefore belongs to the item, not to the recycled view that happens to show it.
 */
package com.my.meiyouapp.ui.help;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.FeedbackDemo;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * desc: 意见反馈 item列表
 */
public class FeedbackMessageAdapter extends RecyclerArrayAdapter<FeedbackDemo> {
    /**
     * The rows whose reply block is hidden (open icon); every other row shows it with the close
     * icon. Kept per row, so a recycled view takes the state of the row it now shows.
     */
    private final Set<FeedbackDemo> openRows = new HashSet<>();

    public FeedbackMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeedbackHolder(parent, R.layout.layout_feedback_message);
    }

    private class FeedbackHolder extends BaseViewHolder<FeedbackDemo> {
        TextView title = $(R.id.tv_title);
        TextView phone = $(R.id.tv_phone);
        TextView content = $(R.id.tv_content);
        ImageView contentOpen = $(R.id.im_content_open);
        LinearLayout linearLayout = $(R.id.ll_content);

        private FeedbackHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(FeedbackDemo demo) {
            // Every bind shows this row's own state.
            boolean isOpen = openRows.contains(demo);
            // A collapsed item hides its reply block and shows the open icon. An expanded item
            // shows the block with the close icon, so a row starts expanded until it is tapped.
            contentOpen.setImageResource(isOpen ? R.mipmap.im_help_open : R.mipmap.im_help_close);
            linearLayout.setVisibility(isOpen ? View.GONE : View.VISIBLE);
            title.setText(demo.getContent());
            phone.setText(String.format("手机号:%s",demo.getMobile()));
            // An empty reply string shows the placeholder text instead of a blank reply block.
            if (demo.getReply_content().equals("")) {
                content.setText("暂未回复");
            } else {
                content.setText(demo.getReply_content());
            }

            // Listeners are attached again on every bind and capture the item being bound, so a
            // recycled row toggles its current item. A tap removes the item from the set and shows
            // the block, or adds it and hides the block.
            title.setOnClickListener(v -> {
                if (openRows.contains(demo)) {
                    openRows.remove(demo);
                    contentOpen.setImageResource(R.mipmap.im_help_close);
                    linearLayout.setVisibility(View.VISIBLE);

                } else {
                    openRows.add(demo);
                    contentOpen.setImageResource(R.mipmap.im_help_open);
                    linearLayout.setVisibility(View.GONE);

                }
            });
            // The icon runs the same toggle as the title, so a tap on either one leaves the row in
            // the same state.
            contentOpen.setOnClickListener(v -> {
                if (openRows.contains(demo)) {
                    openRows.remove(demo);
                    contentOpen.setImageResource(R.mipmap.im_help_close);
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    openRows.add(demo);
                    contentOpen.setImageResource(R.mipmap.im_help_open);
                    linearLayout.setVisibility(View.GONE);
                }
            });

        }
    }


}
