/*
 * Shows the user's total sign score and a paged list of score changes. Both onResume and load-more
 * build a JSON body from the token and the current page and ask the presenter for that page. The
 * presenter calls showTotalList, which replaces or extends the rows depending on isRefresh and
 * sets the no-more-data state from page_count.
 */
package com.my.meiyouapp.ui.user.total;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.TotalList;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.ui.user.sign.UserSignActivity;
import com.my.meiyouapp.utils.NetUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class UserTotalActivity extends IBaseActivity<UserTotalContact.Presenter> implements UserTotalContact.View {

    @BindView(R.id.user_total_number)
    TextView userTotalNumber;
    @BindView(R.id.user_total_recycler)
    RecyclerView userTotalRecycler;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private static final int SIGN_RESULT_CODE = 1;

    private UserTotalAdapter userTotalAdapter;
    /**
     * Set to true in onResume so the next result replaces the rows, and to false by load-more so
     * the result is appended.
     */
    private boolean isRefresh;
    private String userToken;
    /**
     * One-based page number sent with each request and compared with page_count to decide whether
     * more data exists.
     */
    private int page = 1;

    public static void show(Context context) {
        context.startActivity(new Intent(context, UserTotalActivity.class));
    }

    @Override
    public void setPresenter(UserTotalContact.Presenter presenter) {
        // A presenter is created here only when null is passed; a non-null argument is not stored.
        if (presenter == null)
            mPresenter = new UserTotalPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_total;
    }

    @Override
    protected int setStateMode() {
        return 0;
    }

    @Override
    protected void setStatusBar() {
        int colorRid = ContextCompat.getColor(this, R.color.color_1d);
        StatusBarUtil.setColorNoTranslucent(UserTotalActivity.this, colorRid);
    }

    @Override
    protected void initView() {
        super.initView();
        userTotalRecycler.setLayoutManager(new LinearLayoutManager(this));
        userTotalAdapter = new UserTotalAdapter(this);
        userTotalRecycler.setAdapter(userTotalAdapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        userToken = getUserToken();

        // Page is advanced before the request, so from page 1 the next request asks for page 2 and
        // its rows are appended.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            isRefresh = false;
            getTotalList();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each resume, including the return from UserSignActivity, the list restarts at page 1,
        // and the old rows are cleared once the result arrives.
        isRefresh = true;
        page = 1;
        getTotalList();
    }

    private void getTotalList() {
        JSONObject object = new JSONObject();
        try {
            object.put("user_token", userToken);
            object.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.getTotalList(NetUtil.parseJson(object));
    }

    @OnClick({R.id.iv_back, R.id.go_lucky_wheel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.go_lucky_wheel:
                startActivityForResult(new Intent(UserTotalActivity.this, UserSignActivity.class), SIGN_RESULT_CODE);
                overridePendingTransition(R.anim.anim_activity_open_alpha, 0);
                break;
        }
    }

    @Override
    public void showTotalList(TotalList totalList) {
        // The load-more indicator is stopped before the null check so it does not keep spinning
        // when no data comes back.
        refreshLayout.finishLoadMore();
        if (totalList == null) {
            return;
        }
        if (isRefresh){
            userTotalAdapter.clear();
        }

        userTotalNumber.setText(totalList.getTotal_sign_score());
        userTotalAdapter.addAll(totalList.getList());
        // There is no more data once page_count is not above the current page: page_count 3 with
        // page 3 sets it, and page 2 does not.
        refreshLayout.setNoMoreData(totalList.getPage_count() <= page);
    }
}
