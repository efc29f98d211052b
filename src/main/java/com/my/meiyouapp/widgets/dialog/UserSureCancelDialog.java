/*
 * Privacy-and-user-agreement dialog that shows web content inside its layout and has a single
 * confirm button. initView loads mContent into an embedded AgentWeb view and tunes the WebView
 * settings so the page fits and can be zoomed. It then wires the button. Confirming notifies
 * OnSureListener, stores the "is_look" flag as true through SPUtils, and closes the dialog.
 */
package com.my.meiyouapp.widgets.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.just.agentweb.AgentWeb;
import com.my.meiyouapp.R;
import com.my.meiyouapp.utils.SPUtils;

/**
 * @Description: 隐私权限与用户协议确认弹框
 */

public class UserSureCancelDialog extends BaseDialog implements View.OnClickListener {

    private TextView contentFirstTitle;
    private TextView sureAction;
    /**
     * AgentWeb is built with the Activity, which is why the constructor takes an Activity rather
     * than a plain Context.
     */
    private Activity mActivity;
    private String mContent;
    private AgentWeb mAgentWeb;

    public UserSureCancelDialog(@NonNull Activity context, String content) {
        super(context, R.style.BoDialog);
        this.mActivity = context;
        this.mContent = content;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_sure_cancel;
    }

    @Override
    protected void initView() {
        super.initView();
        FrameLayout webFrame = findViewById(R.id.web_container);
        // Fills the web_container frame completely and starts loading mContent at once, since it
        // is handed to go as the address to open.
        mAgentWeb = AgentWeb.with(mActivity)
                .setAgentWebParent(webFrame, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(mContent);
        WebSettings webSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
        webSettings.setJavaScriptEnabled(true);//是否可以执行js，默认是false
        // Uses a cached copy whenever one exists, even if expired, and goes to the network only
        // when nothing is cached.
        mAgentWeb.getWebCreator().getWebView().getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//设置 缓存模式
        mAgentWeb.getWebCreator().getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mAgentWeb.getWebCreator().getWebView().getSettings().setLoadsImagesAutomatically(true);//支持自动加载图片
        mAgentWeb.getWebCreator().getWebView().getSettings().setNeedInitialFocus(true);//当webview调用requestFocus时为webview设置节点
        // Together with overview mode, the page is laid out at its viewport width and then zoomed
        // out to fit the dialog's width.
        mAgentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true); // 是否支持viewport属性，默认值 false
        mAgentWeb.getWebCreator().getWebView().getSettings().setLoadWithOverviewMode(true);  //<!--是否使用overview mode加载页面-->
        //开启 DOM storage API 功能
        mAgentWeb.getWebCreator().getWebView().getSettings().setDomStorageEnabled(true);//DOM Storage
        // Pinch zoom stays available, while the on-screen zoom buttons are hidden two lines below.
        mAgentWeb.getWebCreator().getWebView().getSettings().setBuiltInZoomControls(true);//设置内置的缩放控件。默认为false
        mAgentWeb.getWebCreator().getWebView().getSettings().setSupportZoom(true);//设置可缩放
        mAgentWeb.getWebCreator().getWebView().getSettings().setDisplayZoomControls(false);//隐藏原生的缩放控件
        contentFirstTitle = findViewById(R.id.content_first_title);
        sureAction = findViewById(R.id.sure_not_cancel);
        sureAction.setOnClickListener(this);
    }

    /**
     * Null or empty falls back to the default heading. Like setSureTitle, this only works after
     * initView has found the views.
     */
    public void setContentTitle(String title) {
        contentFirstTitle.setText(TextUtils.isEmpty(title) ? "隐私权限&用户协议" : title);
    }

    public void setSureTitle(String title) {
        sureAction.setText(title);
        // A custom confirm label always comes with red text.
        sureAction.setTextColor(ContextCompat.getColor(mContext, R.color.red_text));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_not_cancel:
                if (onSureListener != null) {
                    onSureListener.onSure();
                }
                // Written after the listener runs and whether or not one is set, so acceptance is
                // recorded even without a callback.
                SPUtils.getInstance(mActivity).putBoolean("is_look",true);
                dismiss();
                break;
        }
    }

    private OnSureListener onSureListener;

    public interface OnSureListener {
        void onSure();
    }

    public void setOnSureListener(OnSureListener listener) {
        this.onSureListener = listener;
    }
}
