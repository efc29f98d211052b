/*
 * Supplies the rows of the evaluation list. Each row comes from template_evaluate through
 * ConsumeTotalHolder, which finds its four views once when it is built and fills them in setData
 * with the reviewer's name, text, date and avatar.
 */
package com.my.meiyouapp.ui.user.shopping.detail;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.Evaluate;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;
import com.my.meiyouapp.utils.GlideConfig;

public class GoodEvaluateAdapter extends RecyclerArrayAdapter<Evaluate> {
    /**
     * The activity is kept so that Glide can tie avatar loads to its lifecycle.
     */
    private Activity activity;
    public GoodEvaluateAdapter(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConsumeTotalHolder(parent, R.layout.template_evaluate);
    }

    private class ConsumeTotalHolder extends BaseViewHolder<Evaluate> {

        /**
         * Java runs these initializers only after the super constructor returns, so they run once
         * BaseViewHolder's constructor has finished with the layout id.
         */
        TextView textName = $(R.id.tv_name);

        RoundedImageView textHead = $(R.id.iv_head);

        TextView textTime = $(R.id.tv_time);

        TextView textDel= $(R.id.tv_dec);

        private ConsumeTotalHolder(ViewGroup itemView, int layoutResId) {
            super(itemView, layoutResId);
        }

        @Override
        public void setData(Evaluate data) {

            textName.setText(data.getName());
            textDel.setText(data.getContents());
            textTime.setText(data.getDate());

            Glide.with(activity).load(data.getAvatar())
                    .apply(GlideConfig.getSquareOptions())
                    .into(textHead);
        }
    }
}
