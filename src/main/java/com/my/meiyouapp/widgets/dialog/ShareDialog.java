/*
 * Bottom sheet that shares a web link to a WeChat friend or to WeChat moments. setShareData must
 * be called before a share button is tapped, because shareInfo reads the link, title, description
 * and images from it. onClick starts the share through ShareUtils.shareWeb and then dismisses the
 * sheet on any tap. The share callbacks later post to the activity's UI thread, where they show or
 * hide a separate progress dialog. That progress dialog outlives the sheet, and callers can close
 * it through dismissLoading.
 */
package com.my.meiyouapp.widgets.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.ShareData;
import com.my.meiyouapp.utils.ShareUtils;
import com.my.meiyouapp.widgets.view.DialogHelper;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * @Description: 第三方分享Dialog
 */

public class ShareDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Kept as an Activity because both the share call and runOnUiThread need one.
     */
    private Activity mActivity;
    private ProgressDialog mLoadingDialog;

    public ShareDialog(@NonNull Activity context) {
        super(context, R.style.BottomDialog);
        this.mActivity = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void initView() {
        super.initView();
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        p.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(p);

        findViewById(R.id.cancel_action).setOnClickListener(this);
        findViewById(R.id.wchat_friend_share).setOnClickListener(this);
        findViewById(R.id.wchat_circle_share).setOnClickListener(this);
    }

    public void dismissLoading(){
        hideLoadingDialog();
    }

    private ShareData shareData;

    public void setShareData(ShareData shareData){
        this.shareData = shareData;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wchat_friend_share:
                shareInfo(mActivity, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.wchat_circle_share:
                shareInfo(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
        }
        // Runs after every click, cancel included, so the sheet closes as soon as a share is
        // started. From then on the only feedback is the toasts and the progress dialog.
        dismiss();
    }

    private void shareInfo(Activity context, SHARE_MEDIA share_media){
        // A default image of -1 means none was set, so the launcher icon is passed instead. Any
        // other value is passed through as the resource id.
        ShareUtils.shareWeb(context, shareData.getUrl(), shareData.getName(), shareData.getDesc(),
                shareData.getImg_url(), shareData.getDefaultImg() == -1 ? R.mipmap.ic_launcher : shareData.getDefaultImg(),
                share_media, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // runOnUiThread runs the lambda at once when already on the UI thread and queues
                // it otherwise, so every callback can touch views safely.
                context.runOnUiThread(() -> showLoadingDialog(context, "启动分享中..."));
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                context.runOnUiThread(() -> {
                    // Compares the enum's name, so the success toast appears only for
                    // WEIXIN_FAVORITE. Other successful shares just hide the progress dialog.
                    if (share_media.name().equals("WEIXIN_FAVORITE")) {
                        Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                    }
                    hideLoadingDialog();
                });
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                context.runOnUiThread(() -> {
                    Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                    hideLoadingDialog();
                });
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                context.runOnUiThread(() -> {
                    Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
                    hideLoadingDialog();
                });
            }
        });
    }

    protected void showLoadingDialog(Context context, String text) {
        // Created on first use and reused afterwards, so later starts only update the message and
        // show it again.
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogHelper.getProgressDialog(context, true);
        }
        mLoadingDialog.setMessage(text);
        mLoadingDialog.show();
    }

    protected void hideLoadingDialog() {
        // Nothing to hide if no share has started yet.
        if (mLoadingDialog == null) {
            return;
        }
        mLoadingDialog.dismiss();
    }
}
