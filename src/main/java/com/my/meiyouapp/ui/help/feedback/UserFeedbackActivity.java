/*
 * Shows the user's feedback records as a paged list with a back button. A load request reaches
 * onLoadData, which builds a JSON body from the user token and the current page and hands it to
 * the presenter. The presenter calls back onSetAdapter with that page's items, which replace or
 * extend the adapter's contents. On refresh the list is cleared first; on later pages the items
 * are appended. The empty-state tip is then chosen from the adapter's total count.
 */
package com.my.meiyouapp.ui.help.feedback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.FeedbackDemo;
import com.my.meiyouapp.ui.base.improve.IBaseListActivity;
import com.my.meiyouapp.ui.help.FeedbackMessageAdapter;
import com.my.meiyouapp.utils.NetUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserFeedbackActivity extends IBaseListActivity<UserFeedbackContact.Presenter, FeedbackDemo> implements UserFeedbackContact.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * 意见反馈
     */
    private FeedbackMessageAdapter feedbackMessageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_list;
    }

    /**
     * Starts this screen from any activity with a plain explicit intent and no extras.
     */
    public static void show(Activity context) {
        Intent intent = new Intent(context, UserFeedbackActivity.class);
        context.startActivity(intent);
    }

    /**
     * The presenter is built here only when the argument is null; a non-null argument is ignored
     * and mPresenter keeps whatever it held.
     */
    @Override
    public void setPresenter(UserFeedbackContact.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new UserFeedbackPresenter(this);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created once per view setup, and onSetAdapter fills it page by page.
        feedbackMessageAdapter = new FeedbackMessageAdapter(this);
        recyclerView.setAdapter(feedbackMessageAdapter);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is also passed to the Umeng share SDK, so its share or login flows started
        // from this screen get their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onSetAdapter(List<FeedbackDemo> bean) {
        super.onSetAdapter(bean);
        // On refresh the old rows are cleared so the reloaded first page replaces them; otherwise,
        // for example page 2, the new rows are appended after page 1.
        if (isRefresh) {
            feedbackMessageAdapter.clear();
        }
        feedbackMessageAdapter.addAll(bean);
        // The total adapter count is passed, not the size of this page, so an empty later page
        // does not bring up the empty tip over rows already shown.
        onShowEmpty(feedbackMessageAdapter.getCount(), R.string.evaluate_feedback_empty_tip, R.mipmap.empty_record_icon);
    }

    /**
     * The request body holds the user token and the current page number, converted to a
     * RequestBody by NetUtil.parseJson.
     */
    private void getFeedbackList() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_token", getUserToken());
            json.put("page", page);
            mPresenter.feedbackList(NetUtil.parseJson(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // With no parent activity declared, upIntent is null and only the default back action
        // runs.
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        if (upIntent != null) {
            if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
                // This activity is NOT part of this app's task, so create a new task
                // when navigating up, with a synthesized back stack.
                TaskStackBuilder.create(this)
                        // Add all of this activity's parents to the back stack
                        .addNextIntentWithParentStack(upIntent)
                        // Navigate up to the closest parent
                        .startActivities();
            } else {
                // This activity is part of this app's task, so simply
                // navigate up to the logical parent activity.
                upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                NavUtils.navigateUpTo(this, upIntent);
            }
        }
        // This runs after either up-navigation path, so the activity is still finished by the
        // default back handling.
        super.onBackPressed();
    }

    @Override
    public void onLoadData() {
        // Each load, first or next page, goes through the same request and reads the page field at
        // call time.
        getFeedbackList();
    }
}
