package com.my.meiyouapp.ui.user.logistics;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.BaseActivity;

/**
 * Screen that shows a single web page whose URL is passed in by the caller.
 */
public class LogisticsActivity extends BaseActivity {

    @BindView(R.id.web_container)
    FrameLayout webContainer;

    /**
     * The page URL travels under the "logistics_url" extra, which initEvent reads back.
     */
    public static void show(Context context, String url) {
        Intent intent = new Intent(context, LogisticsActivity.class);
        intent.putExtra("logistics_url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Fills webContainer with the web view and loads the URL from the launching intent.
        AgentWeb.with(this)
                .setAgentWebParent(webContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("logistics_url"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }
}
