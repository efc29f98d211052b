/*
 * Shows one row per cash-out record, all using the layout_cashout_details layout whatever the view
 * type. The inner holder finds the five text views once and, for each record, fills in its
 * description, creation time, amount with a "￥" prefix, state text and remark. New rows are added
 * by the activity through the base adapter's clear and addAll.
 */
package com.my.meiyouapp.ui.user.withdraw.cashout.details;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.CashOutDetails;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;

public class CashOutDetailsAdapter extends RecyclerArrayAdapter<CashOutDetails.ListBean> {
    public CashOutDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(parent, R.layout.layout_cashout_details);
    }

    /**
     * Holds the view references for a row so that rebinding a reused row does not look them up
     * again.
     */
    private class RecordHolder extends BaseViewHolder<CashOutDetails.ListBean> {
        TextView recordTitle;
        TextView recordTime;
        TextView recordMoney;
        TextView recordStatus;
        TextView tvRemark;

        private RecordHolder(ViewGroup parent, int viewId) {
            super(parent, viewId);
            recordTitle = $(R.id.carriage_record_title);
            recordTime = $(R.id.carriage_record_time);
            recordMoney = $(R.id.carriage_record_money);
            recordStatus = $(R.id.carriage_record_status);
            tvRemark = $(R.id.tv_remark);

        }

        @Override
        public void setData(CashOutDetails.ListBean info) {
            // Every field comes from the record as it is; the time and state are shown exactly as
            // the server text gives them.
            recordTitle.setText(info.getDescription());
            recordTime.setText(info.getCreate_time());
            // Unlike the screen header, no space follows the currency sign here, so an amount of
            // 50 shows as "￥50".
            recordMoney.setText("￥" + info.getAmount());
            recordStatus.setText(info.getState_desc());
            // The remark is set even when empty, so a reused row never keeps the remark of an
            // earlier record.
            tvRemark.setText(info.getRemark());
        }
    }
}
