/*
 * Fixed-width update prompt that shows a version heading, a list of change notes, and update and
 * cancel buttons. The constructor stores the version and notes and stops outside touches from
 * closing the dialog. initView builds the heading and wires the buttons. initEvent then fills the
 * list using the recycler found in initView, so initView has to run first. Both buttons report to
 * OnVersionUpdateListener.
 */
package com.my.meiyouapp.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.my.meiyouapp.R;
import com.my.meiyouapp.utils.TDevice;

import java.util.List;

/**
 * @Description: 版本更新Dialog
 */

public class VersionUpdateDialog extends BaseDialog implements View.OnClickListener {

    private String appVersion;
    private List<String> descList;
    private RecyclerView updateRecycler;

    public VersionUpdateDialog(@NonNull Context context, String version, List<String> desc) {
        super(context, R.style.BoDialog);
        this.appVersion = version;
        this.descList = desc;
        // Touching outside does not dismiss, so the user has to answer through one of the two
        // buttons.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_version_update;
    }

    @Override
    protected void initView() {
        super.initView();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // 282 dp converted to pixels for the current density.
        p.width = (int) TDevice.dp2px(mContext, 282);
        getWindow().setAttributes(p);
        TextView versionName = findViewById(R.id.version_name);
        updateRecycler = findViewById(R.id.version_update_recycler);
        findViewById(R.id.update_sure).setOnClickListener(this);
        findViewById(R.id.update_cancel).setOnClickListener(this);
        // The version string goes in front of the fixed suffix; for example, a version "V" shows
        // "V更新说明".
        versionName.setText(appVersion + "更新说明");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        updateRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        VersionUpdateAdapter adapter = new VersionUpdateAdapter(mContext);
        updateRecycler.setAdapter(adapter);
        // Adds the notes passed to the constructor in their list order, one row per string.
        adapter.addAll(descList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_cancel:
                // Without a listener neither button closes the dialog. Because outside touches are
                // also disabled, the listener must be set before showing the dialog, or the
                // buttons cannot close it.
                if (onVersionUpdateListener != null) {
                    onVersionUpdateListener.cancel();
                    dismiss();
                }
                break;
            case R.id.update_sure:
                if (onVersionUpdateListener != null) {
                    onVersionUpdateListener.update();
                    dismiss();
                }
                break;
        }
    }

    private OnVersionUpdateListener onVersionUpdateListener;

    public interface OnVersionUpdateListener {
        void update();

        void cancel();
    }

    public void setOnVersionUpdateListener(OnVersionUpdateListener listener) {
        this.onVersionUpdateListener = listener;
    }
}
