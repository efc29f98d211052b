/*
 * Lists industry news items as rows of image, title and time, and opens a tapped item in
 * DetailWebActivity. Both constructors register the adapter as its own item click listener, so
 * tapping works without outside wiring. IndustryNewsHolder inflates layout_industry_news and fills
 * it from one NewsListBean.
 */
package com.my.meiyouapp.ui.main.tab.news;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.IndustryNews;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;
import com.my.meiyouapp.ui.web.DetailWebActivity;
import com.my.meiyouapp.utils.GlideConfig;

public class IndustryNewsAdapter extends RecyclerArrayAdapter<IndustryNews.NewsListBean> implements RecyclerArrayAdapter.OnItemClickListener {
    /**
     * Set only by the two-argument constructor; the one-argument constructor leaves it false.
     */
    private boolean isShowTopMargin;

    public IndustryNewsAdapter(Context context) {
        super(context);
        this.setOnItemClickListener(this);
    }

    public IndustryNewsAdapter(Context context, boolean isShowTopMargin) {
        super(context);
        this.isShowTopMargin = isShowTopMargin;
        this.setOnItemClickListener(this);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new IndustryNewsHolder(parent, R.layout.layout_industry_news);
    }

    @Override
    public void onItemClick(int position) {
        // Each extra is read from the item at the tapped position: its id, page URL, forward
        // status, image URL as the share icon, and title. detail_type is always the fixed string
        // "5".
        Intent intent = new Intent(getContext(), DetailWebActivity.class);
        intent.putExtra("detail_type", "5");
        intent.putExtra("detail_id", getItem(position).getNews_id());
        intent.putExtra("web_url", getItem(position).getHtml_url());
        intent.putExtra("share_status", getItem(position).getForward_status());
        intent.putExtra("share_icon_url", getItem(position).getImage_url());
        intent.putExtra("share_title", getItem(position).getTitle());
        getContext().startActivity(intent);
    }

    private class IndustryNewsHolder extends BaseViewHolder<IndustryNews.NewsListBean> {
        RoundedImageView newsBanner;
        TextView newsTitle;
        TextView newsTime;

        private IndustryNewsHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            // $ looks up the row's child views once when the holder is created, so setData only
            // assigns values.
            newsBanner = $(R.id.news_banner);
            newsTitle = $(R.id.tv_news_title);
            newsTime = $(R.id.tv_news_time);
        }

        @Override
        public void setData(IndustryNews.NewsListBean data) {
            // The image loads asynchronously through Glide with the shared options from
            // GlideConfig.getRecOptions. Title and time text are set directly from the bean.
            Glide.with(this.getContext()).load(data.getImage_url())
                    .apply(GlideConfig.getRecOptions())
                    .into(newsBanner);
            newsTitle.setText(data.getTitle());
            newsTime.setText(data.getCreate_time());
        }
    }
}
