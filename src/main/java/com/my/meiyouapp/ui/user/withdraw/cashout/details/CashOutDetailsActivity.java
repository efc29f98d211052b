/*
 * Shows the user's cash-out records for one chosen month, with a header for the month and the
 * total amount. initView sets up the list and defaults the selected year and month to the current
 * ones. onLoadData sends the token, month, year and page 1 to the presenter. The presenter answers
 * first with showCashOutDetails, which fills the header, and then with onSetAdapter, which fills
 * the list. Tapping the date row opens a year-month picker, and each pick stores the new year and
 * month and then calls refreshData.
 */
package com.my.meiyouapp.ui.user.withdraw.cashout.details;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.picker.DatePicker;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.CashOutDetails;
import com.my.meiyouapp.ui.base.improve.IBaseListActivity;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.utils.TimeUtils;

import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CashOutDetailsActivity extends IBaseListActivity<CashOutDetailsContact.Presenter, CashOutDetails.ListBean>
        implements CashOutDetailsContact.View {

    @BindView(R.id.date_info)
    TextView dateInfo;
    @BindView(R.id.charge_info)
    TextView chargeInfo;
    @BindView(R.id.ll_date_choose)
    LinearLayout ll_date_choose;

    /**
     * Read once in initView and sent with every request.
     */
    private String userToken;
    /**
     * Year and month are kept as strings because the picker reports them as strings and they go
     * into the request unchanged.
     */
    private String selectYear = "";
    private String selectMonth = "";
    private CashOutDetailsAdapter recordAdapter;
    private DatePicker picker;

    public static void show(Context context) {
        context.startActivity(new Intent(context, CashOutDetailsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cashout_details;
    }

    @Override
    public void setPresenter(CashOutDetailsContact.Presenter presenter) {
        // Builds its own presenter when given null; this is how mPresenter gets set on this
        // screen.
        if (presenter == null) {
            mPresenter = new CashOutDetailsPresenter(this);
        }
    }

    @Override
    protected void initView() {
        super.initView();

        userToken = getUserToken();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new CashOutDetailsAdapter(this);
        recyclerView.setAdapter(recordAdapter);
        // Set here so that the first load already asks for the current month rather than sending
        // empty values.
        selectYear = TimeUtils.getYear();
        selectMonth = TimeUtils.getMonth();
    }

    @Override
    public void onLoadData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_token", userToken);
            jsonObject.put("month", selectMonth);//选择的月份
            jsonObject.put("year", selectYear);//选择的年份
            // The page is always 1, because each request fetches a whole month.
            jsonObject.put("page", 1);
            mPresenter.getCashOutDetails(NetUtil.parseJson(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_date_choose})
    public void onViewClicked() {
        selectDate();
    }

    @Override
    public void showCashOutDetails(CashOutDetails details) {
        // Shows 本月 only when both selections are empty strings, and then fills them with the
        // current year and month. Otherwise the header joins the stored year and month with 年 and
        // 月.
        if (selectYear.equals("") && selectMonth.equals("")) {
            dateInfo.setText("本月");
            selectYear = TimeUtils.getYear();
            selectMonth = TimeUtils.getMonth();
        } else {
            dateInfo.setText(String.format("%s年%s月", selectYear, selectMonth));
        }
        // The total amount is printed after "￥ " without any reformatting.
        chargeInfo.setText(String.format("￥ %s", details.getTotal_amount()));
    }

    @Override
    public void onSetAdapter(List<CashOutDetails.ListBean> list) {
        super.onSetAdapter(list);
        // On a refresh the old rows are cleared first, so a newly picked month replaces the
        // previous list instead of being added to it.
        if (isRefresh) {
            recordAdapter.clear();
        }
        recordAdapter.addAll(list);
        // The month comes whole in one answer, so there is no further page to load.
        onShowNoMore(1);
        // The count is taken after the new rows are added, so the empty tip and icon appear only
        // when the list is still empty.
        onShowEmpty(recordAdapter.getCount(), R.string.cashout_details_empty_tip, R.mipmap.empty_record_icon);
    }

    private void selectDate() {
        // The picker is built once and then reused, so its range and settings are applied a single
        // time.
        if (picker == null) {
            picker = new DatePicker(this, DatePicker.YEAR_MONTH);
            picker.setCanLoop(false);// 不允许循环
            picker.setWheelModeEnable(false);
            picker.setTopPadding(30);
            // Selectable months run from January 2000 to January 2120.
            picker.setRangeStart(2000, 1);
            picker.setRangeEnd(2120, 1);
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH starts at 0, so 1 is added to get the 1-to-12 month the picker
            // expects.
            picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
            picker.setWeightEnable(true);
        }
        // The listener is set again each time the picker opens, replacing the earlier one. It
        // stores the pick before calling refreshData, so the reload uses the new month.
        picker.setOnDatePickListener((DatePicker.OnYearMonthPickListener) (year, month) -> {
            selectYear = year;
            selectMonth = month;
            refreshData();
        });

        picker.show();
    }
}
