/*
 * Shows a course detail page in an AgentWeb web view inside webContainer, built from intent extras
 * on creation and rebuilt when a new intent arrives. The share icon and share dialog are offered
 * only when the share_status extra equals "1". Each visible span is timed from onResume to
 * onPause. When a course id is present, that elapsed figure is posted through the presenter as a
 * learning-time record. The web view's resume, pause and destroy follow the activity's own
 * callbacks, so mAgentWeb must exist before onResume runs.
 */
package com.my.meiyouapp.ui.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.ShareData;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.utils.TimeUtils;
import com.my.meiyouapp.widgets.dialog.ShareDialog;
import com.umeng.socialize.UMShareAPI;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailWebActivity extends IBaseActivity<WebContact.Presenter> implements WebContact.View {
    @BindView(R.id.web_container)
    FrameLayout webContainer;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.share_detail)
    ImageView shareDetail;
    /**
     * Replaced on every setDetailInfo call; onResume, onPause and onDestroy use it without a null
     * check.
     */
    AgentWeb mAgentWeb;

    /**
     * Set in onResume and read in onPause to measure how long the page stayed on screen.
     */
    private Date startDate;
    private Date endDate;

    private ShareDialog shareDialog;

    private String detailId; //课程 ID
    private String linkUrl; //课程详情链接
    private String detailType;//课程类型 type

    /**
     * Starts as "0" but is overwritten by the share_status extra, which leaves it null when the
     * extra is absent; null is not equal to "1", so sharing stays off.
     */
    private String shareStatus = "0";// 是否分享 0-不分享 1-分享
    private String shareIconUrl; // 分享图标链接
    private String shareTitle;

    @Override
    public void setPresenter(WebContact.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new WebPresenter(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_web;
    }

    @Override
    protected void initView() {
        super.initView();
        setDetailInfo(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The old page's web view is destroyed and taken out before the new one is added.
        mAgentWeb.getWebLifeCycle().onDestroy();
        setDetailInfo(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setDetailInfo(Intent intent) {
        detailType = intent.getStringExtra("detail_type");
        detailId = intent.getStringExtra("detail_id");
        linkUrl = intent.getStringExtra("web_url");
        shareStatus = intent.getStringExtra("share_status");
        shareIconUrl = intent.getStringExtra("share_icon_url");
        shareTitle = intent.getStringExtra("share_title");
        shareDetail.setVisibility(TextUtils.equals(shareStatus, "1") ? View.VISIBLE : View.GONE);

        String title = intent.getStringExtra("detail_title");
        // With no detail_title extra the header keeps its earlier text, which carries over when
        // onNewIntent reuses this activity.
        if (title != null) {
            headerTitle.setText(title);
        }

        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(webContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                .useDefaultIndicator()// 使用默认进度条
                .createAgentWeb()
                .ready()
                .go(linkUrl);

        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);// 支持javascript
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy even when it is stale, and goes to the
        // network only when nothing is cached.
        mAgentWeb.getWebCreator().getWebView().getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 缓存
        mAgentWeb.getWebCreator().getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 支持内容重新布局
        mAgentWeb.getWebCreator().getWebView().getSettings().setLoadsImagesAutomatically(true);  //支持自动加载图片
        mAgentWeb.getWebCreator().getWebView().getSettings().setNeedInitialFocus(true); //请求初始焦点
        mAgentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true); //将图片调整到手机屏幕的大小（视屏幕宽度将图片进行缩放）

        mAgentWeb.getWebCreator().getWebView().getSettings().setLoadWithOverviewMode(true); // html布局范围超出屏幕范围，则使用缩小功能
        mAgentWeb.getWebCreator().getWebView().getSettings().setDomStorageEnabled(true);// localStorage storage etc 能使用的功能开启
        mAgentWeb.getWebCreator().getWebView().getSettings().setBuiltInZoomControls(true);// 支持缩放
        mAgentWeb.getWebCreator().getWebView().getSettings().setSupportZoom(true); // 管理支持缩放
        mAgentWeb.getWebCreator().getWebView().getSettings().setDisplayZoomControls(false);//不显示webView缩放按钮
    }


    @OnClick({R.id.iv_back, R.id.share_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.share_detail:
                // Sharing opens only for "1", the same test that made the icon visible in
                // setDetailInfo.
                if (TextUtils.equals(shareStatus, "1")) {
                    showShareDialog();
                }
                break;
        }
    }

    /**
     * The dialog is created once and reused, but its share data is rebuilt from the current fields
     * on each show, so after onNewIntent it reflects the new page; the title fills both name and
     * description.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        shareDialog.show();
        ShareData data = new ShareData();
        data.setName(shareTitle);
        data.setDesc(shareTitle);
        data.setImg_url(shareIconUrl);
        data.setUrl(linkUrl);
        shareDialog.setShareData(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share SDK so it can complete share flows started from the
        // dialog.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAgentWeb.getWebLifeCycle().onResume();
        // Restarted on every resume, so each resume–pause span is measured and reported
        // separately.
        startDate = TimeUtils.getDate();
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
        if (shareDialog != null) {
            shareDialog.dismissLoading();
        }
        // learning_time is the TimeUtils difference divided by 1000 with integer division, so a
        // difference of 90500 is sent as "90"; nothing is sent when detailId is null or empty.
        endDate = TimeUtils.getDate();
        if (!TextUtils.isEmpty(detailId)) {
            long diff = TimeUtils.getDiffTime(startDate, endDate) / 1000;
            String timeTotal = String.valueOf(diff);

            JSONObject object = new JSONObject();
            try {
                object.put("courses_type", detailType);
                object.put("courses_id", detailId);
                object.put("user_token", getUserToken());
                object.put("learning_time", timeTotal);
                // NetUtil.parseJson turns the JSON object into the RequestBody the presenter
                // expects.
                mPresenter.statisticsView(NetUtil.parseJson(object));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before super.onDestroy, and the share SDK is released after
        // it.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

}
