/*
 * Lists score change records in a RecyclerView: every row uses the layout_consume_total holder,
 * which fills name, time and amount text views from one record.
 */
package com.my.meiyouapp.ui.user.total;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.TotalList;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;

public class UserTotalAdapter extends RecyclerArrayAdapter<TotalList.TotalInfo> {

    public UserTotalAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share one layout.
        return new ConsumeTotalHolder(parent, R.layout.layout_consume_total);
    }

    private class ConsumeTotalHolder extends BaseViewHolder<TotalList.TotalInfo> {

        TextView totalName, totalTime, totalNumber;

        private ConsumeTotalHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            // The three text views are found once when the holder is built and reused on each
            // rebind.
            totalName = $(R.id.total_name);
            totalTime = $(R.id.total_time);
            totalNumber = $(R.id.total_number);
        }

        @Override
        public void setData(TotalList.TotalInfo totalInfo) {
            // Score type, date and change score are shown exactly as the getters return them,
            // without formatting.
            totalName.setText(totalInfo.getScore_type());
            totalTime.setText(totalInfo.getDate());
            totalNumber.setText(totalInfo.getChange_score());
        }
    }
}
