/*
 * Lists help topics by title. Tapping a row opens FeedbackDetailActivity with that topic's
 * content, and that screen renders the content as HTML. The adapter stores the hosting activity
 * and also uses it as its context.
 */
package com.my.meiyouapp.ui.help;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.Feedback;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;

/**
 * desc: 帮助适配器
 */
public class HelpMessageAdapter extends RecyclerArrayAdapter<Feedback.HelpListBean>
        implements RecyclerArrayAdapter.OnItemClickListener {

    HelpFeedbackActivity activity;

    public HelpMessageAdapter(HelpFeedbackActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HelpHolder(parent, R.layout.layout_help_message);
    }

    @Override
    public void onItemClick(int position) {

    }

    private class HelpHolder extends BaseViewHolder<Feedback.HelpListBean> {
        TextView title = $(R.id.user_item_title);
        RelativeLayout rl_feedback = $(R.id.rl_feedback);

        private HelpHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final Feedback.HelpListBean helpListBean) {
            title.setText(helpListBean.getTitle());
            // The listener is set on every bind and captures the bean being bound, so a recycled
            // row opens the content of the topic it now shows.
            rl_feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FeedbackDetailActivity.show(getContext(), helpListBean.getContent());
                }
            });
        }
    }


}
