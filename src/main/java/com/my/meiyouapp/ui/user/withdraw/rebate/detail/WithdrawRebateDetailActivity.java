/*
 * Shows one buyer's rebate commission records as a paged list, with a level tab bar, a product
 * picker, a year-month picker and a total amount. The buyer token, name, level and year-month
 * arrive as intent extras; each filter change updates a field and calls refreshData, and
 * onLoadData packs those fields into a JSON body for the presenter. The presenter's response feeds
 * onSetAdapter for the rows and showProfitCommission for the total, the date label and the product
 * names. productList and stringList are rebuilt together, so a dialog row index also indexes
 * productList.
 */
package com.my.meiyouapp.ui.user.withdraw.rebate.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.picker.DatePicker;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.WithdrawRebateDetail;
import com.my.meiyouapp.ui.base.improve.IBaseListActivity;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.widgets.ThemeHeaderView;
import com.my.meiyouapp.widgets.dialog.BottomSelectDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows are WithdrawRebateDetail.ProfitListBean items, and the class also receives product choices
 * from the bottom dialog.
 */
public class WithdrawRebateDetailActivity extends IBaseListActivity<WithdrawRebateDetailContact.Presenter, WithdrawRebateDetail.ProfitListBean> implements WithdrawRebateDetailContact.View, BottomSelectDialog.OnNormalSelectListener {

    @BindView(R.id.bankcard_bank_input)
    TextView bandCardBank;
    @BindView(R.id.charge_info)
    TextView chargeInfo;
    @BindView(R.id.guide_line)
    Guideline guideLine;
    @BindView(R.id.time_filter)
    TextView timeFilter;
    @BindView(R.id.first_level_name)
    TextView firstLevelName;
    @BindView(R.id.second_level_name)
    TextView secondLevelName;
    @BindView(R.id.third_level_name)
    TextView thirdLevelName;
    @BindView(R.id.header_container)
    ThemeHeaderView themeHeaderView;

    private WithdrawRebateDetailAdapter personAdapter;
    private String buyerToken;
    private String buyerName;
    /**
     * Starts as the "pending_status" extra, is replaced by the tab level in cancelLevelOperate,
     * and is sent under the same key on every load.
     */
    private String pendingStatus;
    private String selectYear;
    private String selectMonth;

    /**
     * The directLevel argument is stored under "pending_status", which becomes the first level
     * filter sent to the server.
     */
    public static void show(Context context, String buyerToken, String buyerName, String directLevel, String selectYear, String selectMonth) {
        Intent intent = new Intent(context, WithdrawRebateDetailActivity.class);
        intent.putExtra("buyer_token", buyerToken);
        intent.putExtra("buyer_name", buyerName);
        intent.putExtra("pending_status", directLevel);
        intent.putExtra("year", selectYear);
        intent.putExtra("month", selectMonth);
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(WithdrawRebateDetailContact.Presenter presenter) {
        // A presenter is created only when null is passed in, and it is bound to this activity as
        // its view.
        if (presenter == null) {
            mPresenter = new WithdrawRebateDetailPresenter(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_rebate_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        // The extras must be read here, before any load, because onLoadData sends these fields as
        // they stand.
        buyerToken = getIntent().getStringExtra("buyer_token");
        buyerName = getIntent().getStringExtra("buyer_name");
        pendingStatus = getIntent().getStringExtra("pending_status");
        selectYear = getIntent().getStringExtra("year");
        selectMonth = getIntent().getStringExtra("month");
        themeHeaderView.setTitleText(buyerName);
        // Nested scrolling is turned off so the list scrolls with its surrounding layout and not
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        personAdapter = new WithdrawRebateDetailAdapter(this);
        recyclerView.setAdapter(personAdapter);
        cancelDiffProductStatus();
    }

    private void cancelDiffProductStatus(){
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // This uses personAdapter, so it must run after initView has created it.
        setDiffProductClickListener();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen reloads the list with the current filters.
        refreshData();
    }

    @Override
    protected void setCurrentState() {
    }

    @Override
    public void onLoadData() {
        // Each load sends every current filter, so a change to any of them only needs a refresh
        // and not a separate request.
        JSONObject params = new JSONObject();
        try {
            params.put("user_token", userToken);
            params.put("year", selectYear);
            params.put("month", selectMonth);
            params.put("pending_status", pendingStatus);
            // This is "0" until a product is picked in the bottom dialog.
            params.put("productid", selectProductId);
            params.put("buyer_token", buyerToken);
            params.put("page", page);
            mPresenter.buyerProfitCommissionRequest(NetUtil.parseJson(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSetAdapter(List<WithdrawRebateDetail.ProfitListBean> list) {
        super.onSetAdapter(list);
        // On a refresh the old rows are dropped; on a later page the new rows are appended after
        // the ones already shown.
        if (isRefresh) {
            personAdapter.clear();
        }
        personAdapter.addAll(list);
        // The empty tip is based on the adapter's total count, not on this page alone, so an empty
        // later page does not hide the rows already loaded.
        onShowEmpty(personAdapter.getCount(), R.string.withdraw_empty_tip, R.mipmap.empty_record_icon);
    }

    @OnClick({R.id.second_level_container, R.id.ll_date_choose, R.id.bankcard_bank_input, R.id.iv_back, R.id.first_level_container, R.id.third_level_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.second_level_container:
                cancelLevelOperate("2");
                break;
            case R.id.third_level_container:
                cancelLevelOperate("1");
                break;
            case R.id.bankcard_bank_input:
                showBottomDialog();
                // Before the first response stringList is null, so the dialog opens without a
                // title or rows.
                if (null != stringList && stringList.size() > 0) {
                    productSelectDialog.setTitle("选择产品");
                    productSelectDialog.setSelectList(stringList);
                }
                break;
            case R.id.ll_date_choose:
                selectDate();
                break;
            case R.id.first_level_container:
                cancelLevelOperate("");
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void setDiffProductClickListener(){
        // Tapping any row only reloads the list with the current filters.
        personAdapter.setOnItemClickListener((position) -> refreshData());
    }

    /**
     * Starts at "", which matches the first tab, so the first tab counts as selected from the
     * start.
     */
    private String levelType = "";
    /**
     * Tabs use "" for first, "2" for second and "1" for third. Tapping the current tab does
     * nothing and does not reload. Otherwise the new tab turns black, the previous one turns
     * shallow, and the data reloads with the tab's level as pending_status.
     */
    private void cancelLevelOperate(String levelType) {
        if (TextUtils.equals(levelType, this.levelType)) {
            return;
        }
        switch (levelType){
            case "":
                firstLevelName.setTextColor(ContextCompat.getColor(this, R.color.black_text));
                break;
            case "2":
                secondLevelName.setTextColor(ContextCompat.getColor(this, R.color.black_text));
                break;
            case "1":
                thirdLevelName.setTextColor(ContextCompat.getColor(this, R.color.black_text));
                break;
            default: break;
        }
        switch (this.levelType){
            case "":
                firstLevelName.setTextColor(ContextCompat.getColor(this, R.color.shallow_text));
                break;
            case "2":
                secondLevelName.setTextColor(ContextCompat.getColor(this, R.color.shallow_text));
                break;
            case "1":
                thirdLevelName.setTextColor(ContextCompat.getColor(this, R.color.shallow_text));
                break;
            default: break;
        }
        this.levelType = levelType;
        pendingStatus = levelType;
        refreshData();
    }

    /**
     * Holds the product id sent as "productid"; "0" is the value used before any product is
     * chosen.
     */
    private String selectProductId = "0";
    private void selectDate() {
        // The picker is built only once, so it keeps the last chosen position between openings.
        if (null == picker) {
            picker = new DatePicker(this, DatePicker.YEAR_MONTH);
            picker.setCanLoop(false);
            picker.setWheelModeEnable(false);
            picker.setTopPadding(30);
            picker.setRangeStart(2000, 1);
            picker.setRangeEnd(2120, 1);
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH counts from 0, so 1 is added to get a 1-to-12 month; for example,
            // index 4 gives 5.
            picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
            picker.setWeightEnable(true);
        }
        // The listener is set again on each opening, replacing the previous one. It stores the
        // chosen year and month as strings and reloads.
        picker.setOnDatePickListener((DatePicker.OnYearMonthPickListener) (year, month) -> {
            selectYear = year;
            selectMonth = month;
            refreshData();
        });
        picker.show();
    }

    private DatePicker picker;
    private BottomSelectDialog productSelectDialog;
    private List<String> stringList;
    /**
     * Filled from each response, in the same order as stringList, so that OnNormalSelect can map a
     * dialog position to a product id.
     */
    private List<WithdrawRebateDetail.ProductListBean> productList;
    private void showBottomDialog() {
        // The dialog is created once and this activity is its listener; later calls only show it
        // again.
        if (null == productSelectDialog) {
            productSelectDialog = new BottomSelectDialog(this);
            productSelectDialog.setOnNormalSelectListener(this);
        }
        productSelectDialog.show();
    }

    @Override
    public void OnNormalSelect(int position, String info) {
        bandCardBank.setText(info);
        // position indexes productList, which has the same order as the names built in
        // showProfitCommission.
        selectProductId = productList.get(position).getProductid();
        refreshData();
    }

    @Override
    public void showProfitCommission(WithdrawRebateDetail detail) {
        // A null response leaves the total, the date label and the product list as they were.
        if (null == detail){
            return;
        }
        productList = detail.getProduct_list();
        // Names are rebuilt on every response so the dialog rows stay index-aligned with
        // productList.
        stringList = new ArrayList<>();
        for (WithdrawRebateDetail.ProductListBean bean : detail.getProduct_list()) {
            stringList.add(bean.getGoods_name());
        }
        // The total is shown with a yuan sign in front, and the label under it is the year and
        // month that were sent, joined by a hyphen.
        chargeInfo.setText("￥"+detail.getTotal_amount());
        timeFilter.setText(String.format("%s-%s", selectYear, selectMonth));
    }
}
