/*
 * Shows a paged list of evaluations for the product whose id arrives in the "product_id" extra,
 * filtered by three tabs: all, good and bad. A tab click stores that tab's type code, moves the
 * highlighted background to it and calls the inherited refreshData. onLoadData turns the token,
 * product id, inherited page number and current type into a JSON body and passes it to the
 * presenter. The presenter's success path feeds rows back through onSetAdapter and rewrites the
 * tab labels with counts through showEvaluateAmount.
 */
package com.my.meiyouapp.ui.user.shopping.evaluate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.Evaluate;
import com.my.meiyouapp.bean.UserEvaluate;
import com.my.meiyouapp.ui.base.improve.IBaseListActivity;
import com.my.meiyouapp.ui.user.shopping.detail.GoodEvaluateAdapter;
import com.my.meiyouapp.utils.NetUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的评价
 */

public class UserEvaluateActivity extends IBaseListActivity<UserEvaluateContact.Presenter, Evaluate>
        implements UserEvaluateContact.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.all_evaluate)
    TextView allEvaluate;
    @BindView(R.id.good_evaluate)
    TextView goodEvaluate;
    @BindView(R.id.bad_evaluate)
    TextView badEvaluate;
    private GoodEvaluateAdapter goodEvaluateAdapter;
    private String userToken;
    private String productId;
    /**
     * Tab code sent as evaluate_type: "0" all, "1" good, "2" bad. onViewClicked writes it and
     * onLoadData reads it, so a tab change only takes effect on the next request.
     */
    private String evaluateType = "0";

    @Override
    public void setPresenter(UserEvaluateContact.Presenter presenter) {
        // A presenter is built only when null is passed; a non-null argument is not stored by this
        // method.
        if (presenter == null) {
            mPresenter = new UserEvaluatePresenter(this);
        }
    }

    /**
     * getEvaluate reads the id back under "product_id" on every request. Without it, productid is
     * left out of the body, because JSONObject.put with a null value removes the key.
     */
    public static void show(Activity activity, String id) {
        Intent intent = new Intent(activity, UserEvaluateActivity.class);
        intent.putExtra("product_id", id);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_evaluate;
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodEvaluateAdapter = new GoodEvaluateAdapter(this);
        // The next statement casts to DefaultItemAnimator, so it relies on the RecyclerView's
        // default animator still being installed. Turning off change animations stops a rebound
        // row from cross-fading.
        recyclerView.setAdapter(goodEvaluateAdapter);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the UMeng share SDK so its share and login callbacks can
        // complete.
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
    public void onSetAdapter(List<Evaluate> data) {
        super.onSetAdapter(data);
        // isRefresh is inherited list state. Clearing on a refresh makes a tab switch replace the
        // previous tab's rows instead of appending to them.
        if (isRefresh) {
            goodEvaluateAdapter.clear();
        }
        goodEvaluateAdapter.addAll(data);
        // The empty tip depends on the adapter's total count, not on this page's size, so an empty
        // later page does not hide rows already shown.
        onShowEmpty(goodEvaluateAdapter.getCount(), R.string.evaluate_details_empty_tip, R.mipmap.empty_record_icon);

    }

    @OnClick({R.id.iv_back, R.id.all_evaluate, R.id.good_evaluate, R.id.bad_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back ://返回
                finish();
                break;
            case R.id.all_evaluate ://全部
                // Each tab case sets its code, gives itself shape_96_19 and the other two tabs
                // shape_9b_19, then reloads. The three branches must stay in step.
                evaluateType = "0";
                allEvaluate.setBackgroundResource(R.drawable.shape_96_19);
                goodEvaluate.setBackgroundResource(R.drawable.shape_9b_19);
                badEvaluate.setBackgroundResource(R.drawable.shape_9b_19);
                refreshData();
                break;
            case R.id.good_evaluate ://好评
                evaluateType = "1";
                allEvaluate.setBackgroundResource(R.drawable.shape_9b_19);
                goodEvaluate.setBackgroundResource(R.drawable.shape_96_19);
                badEvaluate.setBackgroundResource(R.drawable.shape_9b_19);
                refreshData();
                break;
            case R.id.bad_evaluate ://差评
                evaluateType = "2";
                allEvaluate.setBackgroundResource(R.drawable.shape_9b_19);
                goodEvaluate.setBackgroundResource(R.drawable.shape_9b_19);
                badEvaluate.setBackgroundResource(R.drawable.shape_96_19);
                refreshData();
                break;
            default:
                break;
        }
    }

    private void getEvaluate(String evaluate_type) {
        // Re-read from the intent on each request rather than once at start-up.
        productId = getIntent().getStringExtra("product_id");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", getUserToken());
            jsonObject.put("productid", productId);
            // page is inherited paging state, so the same method serves both the first load and
            // later pages.
            jsonObject.put("page", page);
            jsonObject.put("evaluate_type", evaluate_type);
            // NetUtil.parseJson turns the object into the RequestBody the presenter expects.
            mPresenter.evaluateList(NetUtil.parseJson(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // getParentActivityIntent returns null when the manifest names no parent. If a parent
        // exists, it is started either by rebuilding the task (when this screen runs in a foreign
        // task) or by clearing the stack above it. super.onBackPressed then finishes this screen
        // in every case.
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        if (upIntent != null) {
            if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
                TaskStackBuilder.create(this)
                        .addNextIntentWithParentStack(upIntent)
                        .startActivities();
            } else {
                upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                NavUtils.navigateUpTo(this, upIntent);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onLoadData() {
        getEvaluate(evaluateType);
    }

    @Override
    public void showEvaluateAmount(UserEvaluate userEvaluate) {
        // The counts come with every page response, so the labels are rewritten on each load,
        // including later pages.
        allEvaluate.setText("全部(" + userEvaluate.getAll_evaluate() + ")");
        goodEvaluate.setText("好评(" + userEvaluate.getGood_evaluate() + ")");
        badEvaluate.setText("差评(" + userEvaluate.getBad_evaluate() + ")");
    }
}
