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

/**
 * desc: 意见反馈 item列表
 */
public class FeedbackMessageAdapter extends RecyclerArrayAdapter<FeedbackDemo> {
    /**
     * One flag shared by every row, not one per row. false means the reply block is shown with the
     * close icon, and true hides it.
     */
    private boolean isOpen = false;

    public FeedbackMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(parent, R.layout.layout_feedback_message);
    }

    private class ProductHolder extends BaseViewHolder<FeedbackDemo> {
        TextView title = (TextView) $(R.id.tv_title);
        TextView phone = (TextView) $(R.id.tv_phone);
        TextView content = (TextView) $(R.id.tv_content);
        ImageView contentOpen = (ImageView) $(R.id.im_content_open);
        LinearLayout linearLayout = (LinearLayout) $(R.id.ll_content);

        private ProductHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(FeedbackDemo demo) {
            // Binding the first row resets the shared flag and shows that row's reply block.
            if (getAdapterPosition() == 0) {
                isOpen = false;
                contentOpen.setImageResource(R.mipmap.im_help_close);
                linearLayout.setVisibility(View.VISIBLE);
            }
            title.setText(demo.getContent());
            phone.setText(String.format("手机号:%s",demo.getMobile()));
            // An empty reply shows a placeholder instead of blank text.
            if (demo.getReply_content().equals("")) {
                content.setText("暂未回复");
            } else {
                content.setText(demo.getReply_content());
            }

            // The title and the icon toggle in the same way. Both listeners are set again on every
            // bind.
            title.setOnClickListener(v -> {
                if (isOpen) {
                    isOpen = false;
                    contentOpen.setImageResource(R.mipmap.im_help_close);
                    linearLayout.setVisibility(View.VISIBLE);

                } else {
                    isOpen = true;
                    contentOpen.setImageResource(R.mipmap.im_help_open);
                    linearLayout.setVisibility(View.GONE);

                }
            });
            contentOpen.setOnClickListener(v -> {
                if (isOpen) {
                    isOpen = false;
                    contentOpen.setImageResource(R.mipmap.im_help_close);
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    isOpen = true;
                    contentOpen.setImageResource(R.mipmap.im_help_open);
                    linearLayout.setVisibility(View.GONE);
                }
            });

        }
    }


}
