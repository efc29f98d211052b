/*
 * Shows a rebate screen whose list and summary depend on filters held in fields: topType for the
 * tab, selectYear and selectMonth, levelType and selectType. Each filter change restyles the tab,
 * level or chip views, stores the new value and calls the inherited refreshData. onLoadData packs
 * every filter plus the page into a JSON body for the presenter's myPerformance. Results come back
 * through onSetAdapter, which fills the current WithdrawRebateAdapter, and showProfitCommission,
 * which fills the summary texts. Changing tab replaces the adapter, because its row holder is
 * fixed when the adapter is constructed.
 */
package com.my.meiyouapp.ui.main.tab.achievement;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.picker.DatePicker;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.WithdrawRebate;
import com.my.meiyouapp.common.AccountInfo;
import com.my.meiyouapp.ui.base.improve.IBaseListFragment;
import com.my.meiyouapp.ui.user.recharge.UserCarriageActivity;
import com.my.meiyouapp.ui.user.withdraw.cashout.CashOutActivity;
import com.my.meiyouapp.ui.user.withdraw.cashout.details.CashOutDetailsActivity;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.utils.SPUtils;
import com.my.meiyouapp.utils.TimeUtils;
import com.my.meiyouapp.widgets.dialog.BottomSelectDialog;

import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawRebateFragment extends IBaseListFragment<WithdrawRebateContact.Presenter, WithdrawRebate.ListBean> implements WithdrawRebateContact.View,
        BottomSelectDialog.OnNormalSelectListener {

    /**
     * Only acts when handed null: it then builds a WithdrawRebatePresenter bound to this view and
     * stores it in mPresenter.
     */
    @Override
    public void setPresenter(WithdrawRebateContact.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new WithdrawRebatePresenter(this);
        }
    }

    @BindView(R.id.cl_group_select)
    ConstraintLayout groupSelect;

    @BindView(R.id.top_container)
    ConstraintLayout topContainer;

    @BindView(R.id.tv_all_money)
    TextView allMoney;
    @BindView(R.id.tv_already_money)
    TextView alreadyMoney;
    @BindView(R.id.tv_use_money)
    TextView useMoney;
    @BindView(R.id.time_filter)
    TextView timeFilter;

    @BindView(R.id.my_rebate)
    TextView myRebate;
    @BindView(R.id.all_rebate)
    TextView allRebate;

    @BindView(R.id.first_level_name)
    TextView firstLevelName;
    @BindView(R.id.second_level_name)
    TextView secondLevelName;
    @BindView(R.id.third_level_name)
    TextView thirdLevelName;
    @BindView(R.id.store_level_name)
    TextView storeLevelName;

    @BindView(R.id.tv_select_all)
    TextView selectAll;
    @BindView(R.id.tv_select_push)
    TextView selectPush;
    @BindView(R.id.tv_select_sale)
    TextView selectSale;

    @BindView(R.id.cl_level)
    ConstraintLayout level;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;

    /**
     * Replaced with a new instance on each tab click in onViewClicked, so
     * setDiffProductClickListener has to run again after every replacement; the listener belongs
     * to the instance.
     */
    private WithdrawRebateAdapter personAdapter;
    /**
     * Built on the first tap of the time filter and reused for every later tap.
     */
    private DatePicker picker;

    //1全部返利、2我的返利、3可用金额
    private int topType = 1;
    /**
     * Sent with every load: year and month start at the current date in initView, levelType goes
     * out as profit_type, and selectType goes out as pending_status, all as string codes.
     */
    private String selectYear, selectMonth, levelType = "0", selectType = "2", allInpayAuthStatus = "0";

    @Override
    protected void initView(View view) {
        super.initView(view);
        isDataInitiated = true;

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Type 1 matches the starting topType of 1, so the first list uses product rows.
        personAdapter = new WithdrawRebateAdapter(getContext(), 1);
        recyclerView.setAdapter(personAdapter);
        setLayoutParams();
        // These TimeUtils strings seed the first request and the later time-filter label.
        selectYear = TimeUtils.getYear();
        selectMonth = TimeUtils.getMonth();

        // Styles the tabs for the starting topType of 1: the all-rebate tab is bold and selected,
        // and the level row and top container are shown.
        cancelDiffProductStatus();
    }

    private void setLayoutParams() {
        // The notch height read through SPUtils becomes ll_head's top margin, which pushes the
        // header down by that amount.
        int notchHeight = AccountInfo.getNotchHeight(SPUtils.getInstance(getActivity()), 40);
        ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) ll_head.getLayoutParams();
        params1.topMargin = notchHeight;
        ll_head.setLayoutParams(params1);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Attaches the row click listener to the first adapter, and marks the "all" chip selected
        // to match levelType starting at "0".
        setDiffProductClickListener();
        selectAll.setSelected(true);
    }

    @Override
    protected void fetchData() {
        onLoadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_rebate;
    }

    @Override
    public void onResume() {
        super.onResume();
        isDataInitiated = true;
        // Calls refreshData on every resume, including returns from the screens opened in
        // onViewClicked.
        refreshData();
    }

    /**
     * Exactly one of the three tab views ends up selected and bold, and the level row and top
     * container show only for topType 1; any other topType leaves every view as it was.
     */
    private void cancelDiffProductStatus() {
        if (topType == 1) {
            myRebate.setSelected(false);
            myRebate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            allRebate.setSelected(true);
            allRebate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            useMoney.setSelected(false);
            useMoney.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            level.setVisibility(View.VISIBLE);
            topContainer.setVisibility(View.VISIBLE);
        } else if (topType == 2) {
            myRebate.setSelected(true);
            myRebate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            allRebate.setSelected(false);
            allRebate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            useMoney.setSelected(false);
            useMoney.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            level.setVisibility(View.GONE);
            topContainer.setVisibility(View.GONE);
        } else if (topType == 3) {
            myRebate.setSelected(false);
            myRebate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            allRebate.setSelected(false);
            allRebate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            useMoney.setSelected(true);
            useMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            level.setVisibility(View.GONE);
            topContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadData() {
        // Each key carries one filter, and page comes from inherited list state, so refreshes and
        // later pages share this method. If a put throws, the exception is printed and no request
        // is sent.
        JSONObject object = new JSONObject();
        try {
            object.put("user_token", userToken);
            object.put("year", selectYear);
            object.put("month", selectMonth);
            object.put("top_type", topType);
            object.put("profit_type", levelType);
            object.put("pending_status", selectType);
            object.put("page", page);
            mPresenter.myPerformance(NetUtil.parseJson(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSetAdapter(List<WithdrawRebate.ListBean> beanList) {
        super.onSetAdapter(beanList);
        // A refresh drops the old rows first; otherwise the new page is appended. The empty tip
        // uses the adapter's total count after adding, so an empty second page on top of 10 rows
        // gives a count of 10 and no tip.
        if (isRefresh) {
            personAdapter.clear();
        }
        personAdapter.addAll(beanList);
        onShowEmpty(personAdapter.getCount(), R.string.withdraw_empty_tip, R.mipmap.empty_record_icon);
    }

    @Override
    public void showProfitCommission(WithdrawRebate achievementBean) {
        // A null summary leaves every summary view unchanged.
        if (achievementBean == null) return;

        // The group selector shows only when is_superagent is not "0" and the all-rebate tab is
        // active; for example, "1" with topType 2 hides it.
        if (achievementBean.getIs_superagent().equals("0") || topType != 1) {
            groupSelect.setVisibility(View.GONE);
        } else {
            groupSelect.setVisibility(View.VISIBLE);
        }

        allMoney.setText(achievementBean.getProfit_amount());
        // The label is rebuilt from the stored year and month joined by a hyphen, not from the
        // response.
        timeFilter.setText(String.format("%s-%s", selectYear, selectMonth));
        alreadyMoney.setText(String.format("%s", achievementBean.getProfit_amount_pending()));
    }

    @OnClick({R.id.all_rebate, R.id.my_rebate, R.id.tv_use_money, R.id.order_pay, R.id.tv_cash_out, R.id.tv_use_history,
            R.id.first_level_container, R.id.second_level_container, R.id.third_level_container,
            R.id.tv_select_sale, R.id.tv_select_push, R.id.tv_select_all, R.id.time_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The three tab cases share one order: set topType, swap in an adapter of the matching
            // type so rows get the right holder, restyle, reload, then attach the click listener
            // to the new instance.
            case R.id.all_rebate:
                topType = 1;
                personAdapter = new WithdrawRebateAdapter(getActivity(), 1);
                recyclerView.setAdapter(personAdapter);
                cancelDiffProductStatus();
                refreshData();
                setDiffProductClickListener();
                break;
            case R.id.my_rebate:
                topType = 2;
                personAdapter = new WithdrawRebateAdapter(getActivity(), 2);
                recyclerView.setAdapter(personAdapter);
                cancelDiffProductStatus();
                refreshData();
                setDiffProductClickListener();
                break;
            case R.id.tv_use_money:
                topType = 3;
                personAdapter = new WithdrawRebateAdapter(getActivity(), 3);
                recyclerView.setAdapter(personAdapter);
                cancelDiffProductStatus();
                refreshData();
                setDiffProductClickListener();
                break;
            // These three cases only open other screens and change no filter.
            case R.id.order_pay:
                UserCarriageActivity.show(getActivity());
                break;
            case R.id.tv_cash_out:
                CashOutActivity.show(getActivity());
                break;
            case R.id.tv_use_history:
                CashOutDetailsActivity.show(getActivity());
                break;
            // The level containers feed cancelLevelOperate, which updates selectType: the first
            // sends "2", the second "1" and the third "0".
            case R.id.first_level_container:
                cancelLevelOperate("2");
                break;
            case R.id.second_level_container:
                cancelLevelOperate("1");
                break;
            case R.id.third_level_container:
                cancelLevelOperate("0");
                break;
            // The chips feed cancelSelectOperate, which updates levelType.
            case R.id.tv_select_all:
                cancelSelectOperate("0");
                break;
            case R.id.tv_select_push:
                cancelSelectOperate("1");
                break;
            case R.id.tv_select_sale:
                cancelSelectOperate("2");
                break;
            case R.id.time_filter:
                selectDate();
                break;
        }
    }

    private void setDiffProductClickListener() {
        // Any row tap just reloads the list; the tapped position is not used.
        personAdapter.setOnItemClickListener(position -> refreshData());
    }

    /**
     * Tapping the active choice returns early. Otherwise the new choice's name turns black_text
     * and the previous one's turns shallow_text, then selectType is stored and the list reloads.
     * Example: with selectType "2", the second container passes "1", so x=1 darkens
     * secondLevelName, y=0 greys firstLevelName, and selectType becomes "1". An unknown code
     * leaves x or y at -1 and touches no view.
     */
    private void cancelLevelOperate(String type) {
        if (TextUtils.equals(type, selectType)) return;
        int x = -1, y = -1;
        switch (type) {
            case "2":
                x = 0;
                break;
            case "1":
                x = 1;
                break;
            case "0":
                x = 2;
                break;
        }
        switch (x) {
            case 0:
                firstLevelName.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text));
                break;
            case 1:
                secondLevelName.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text));
                break;
            case 2:
                thirdLevelName.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text));
                break;
        }
        switch (selectType) {
            case "2":
                y = 0;
                break;
            case "1":
                y = 1;
                break;
            case "0":
                y = 2;
                break;
        }
        switch (y) {
            case 0:
                firstLevelName.setTextColor(ContextCompat.getColor(getContext(), R.color.shallow_text));
                break;
            case 1:
                secondLevelName.setTextColor(ContextCompat.getColor(getContext(), R.color.shallow_text));
                break;
            case 2:
                thirdLevelName.setTextColor(ContextCompat.getColor(getContext(), R.color.shallow_text));
                break;
        }
        selectType = type;
        refreshData();
    }

    private void cancelSelectOperate(String type) {
        // Same pattern as cancelLevelOperate, but for levelType and the three chips, and it also
        // toggles their selected state. Example: with levelType "0", tapping push passes "1", so
        // selectPush turns black and selected, selectAll turns shallow and unselected, and
        // levelType becomes "1".
        if (TextUtils.equals(type, levelType)) return;
        int x = -1, y = -1;
        switch (type) {
            case "0":
                x = 0;
                break;
            case "1":
                x = 1;
                break;
            case "2":
                x = 2;
                break;
        }
        switch (x) {
            case 0:
                selectAll.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text));
                selectAll.setSelected(true);
                break;
            case 1:
                selectPush.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text));
                selectPush.setSelected(true);
                break;
            case 2:
                selectSale.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text));
                selectSale.setSelected(true);
                break;
        }
        switch (levelType) {
            case "0":
                y = 0;
                break;
            case "1":
                y = 1;
                break;
            case "2":
                y = 2;
                break;
        }
        switch (y) {
            case 0:
                selectAll.setTextColor(ContextCompat.getColor(getContext(), R.color.shallow_text));
                selectAll.setSelected(false);
                break;
            case 1:
                selectPush.setTextColor(ContextCompat.getColor(getContext(), R.color.shallow_text));
                selectPush.setSelected(false);
                break;
            case 2:
                selectSale.setTextColor(ContextCompat.getColor(getContext(), R.color.shallow_text));
                selectSale.setSelected(false);
                break;
        }
        levelType = type;
        refreshData();
    }

    private void selectDate() {
        // The range and starting item are set only once; Calendar.MONTH counts from 0, so adding 1
        // gives a 1-based month.
        if (picker == null) {
            picker = new DatePicker(getActivity(), DatePicker.YEAR_MONTH);
            picker.setCanLoop(false);
            picker.setWheelModeEnable(false);
            picker.setTopPadding(30);
            picker.setRangeStart(2000, 1);
            picker.setRangeEnd(2120, 1);
            Calendar calendar = Calendar.getInstance();
            picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
            picker.setWeightEnable(true);
        }
        // The listener is replaced on every call but does the same work each time: it stores the
        // picked year and month strings and reloads. The label changes only when the next summary
        // reaches showProfitCommission.
        picker.setOnDatePickListener((DatePicker.OnYearMonthPickListener) (year, month) -> {
            selectYear = year;
            selectMonth = month;
            refreshData();
        });
        picker.show();
    }

    @Override
    public void OnNormalSelect(int position, String date) {
        refreshData();
    }
}
