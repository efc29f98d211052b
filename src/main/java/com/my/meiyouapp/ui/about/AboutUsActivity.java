/*
 * Opens a screen that fetches the about-us page address from the server and loads it into a web
 * view. The request runs on an IO thread, answers on the main thread and is bound to the activity,
 * so it is disposed at ON_DESTROY. On success the web view is built inside the container; on
 * failure ICommonSubscriber hands the message to the activity's error handlers.
 */
package com.my.meiyouapp.ui.about;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.just.agentweb.AgentWeb;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.AboutUs;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.http.RetrofitFactory;
import com.my.meiyouapp.http.api.UserAPIService;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 关于我们: asks the server for the page address, then shows that page in an AgentWeb view.
 */
public class AboutUsActivity extends IBaseActivity<IBasePresenter> {

    public static void show(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    /**
     * The single request is made by the screen itself, so there is no presenter.
     */
    @Override
    public void setPresenter(IBasePresenter presenter) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Started in initEvent, after BaseActivity has set the layout and bound the views, so
        // web_container exists by the time the answer arrives.
        RetrofitFactory.getRetrofit().create(UserAPIService.class).AboutUs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new ICommonSubscriber<AboutUs>(this) {
                    @Override
                    protected void onSuccess(AboutUs aboutUs) {
                        FrameLayout webContainer = findViewById(R.id.web_container);
                        // The web view is built only after the address arrives, so the container
                        // stays empty while loading and after an error.
                        AgentWeb.with(AboutUsActivity.this)
                                .setAgentWebParent(webContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                                .useDefaultIndicator()
                                .createAgentWeb()
                                .ready()
                                .go(aboutUs.getAbout_us().getHtml_url());
                    }
                });
    }
}
