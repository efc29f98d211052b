/*
 * List adapter that shows version-update notes, one string per row. Each row is inflated from
 * layout_version_update, and its holder writes the string into the version_desc text view.
 */
package com.my.meiyouapp.widgets.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;

/**
 * @Description: 版本更新说明
 */

public class VersionUpdateAdapter extends RecyclerArrayAdapter<String> {

    public VersionUpdateAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new VersionUpdateHolder(parent, R.layout.layout_version_update);
    }

    private class VersionUpdateHolder extends BaseViewHolder<String> {
        private TextView tvDesc;

        private VersionUpdateHolder(ViewGroup parent, int res) {
            super(parent, res);
            // Found once when the holder is created, so binding a recycled row only replaces the
            // text.
            tvDesc = $(R.id.version_desc);
        }

        @Override
        public void setData(String s) {
            super.setData(s);
            // The string is shown exactly as given, with no formatting or numbering added.
            tvDesc.setText(s);
        }
    }
}
