/*
 * Daily sign-in screen with a month calendar. On start it posts the user token to sign in, and on
 * success it requests that month's sign-in records. The records come back to showSignInfo and are
 * drawn as marked days. Each month change reported by the calendar updates the current year and
 * month and fetches that month's records. Once a sign-in has succeeded, closing the screen returns
 * RESULT_OK to the caller.
 */
package com.my.meiyouapp.ui.user.sign;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.SignInfo;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.utils.StateUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SetTextI18n")
public class UserSignActivity extends IBaseActivity<UserSignContact.Presenter> implements UserSignContact.View {
    @BindView(R.id.select_month)
    TextView selectMonth;
    @BindView(R.id.sign_view)
    CalendarView signView;
    @BindView(R.id.sign_days)
    TextView signDays;


    /**
     * Read once in initEvent and reused by every later sign-info request.
     */
    private String userToken;
    /**
     * Month shown by the calendar, numbered 1 to 12. Both values feed the request key and the
     * marked days.
     */
    private int curYear, curMonth;
    /**
     * Set after a successful sign-in so that leaving the screen returns RESULT_OK.
     */
    private boolean isBackRefresh;
    /**
     * Marked days keyed by the string form of each calendar day; rebuilt on every showSignInfo.
     */
    Map<String, Calendar> signMap = new HashMap<>();

    public static void show(Context context) {
        context.startActivity(new Intent(context, UserSignActivity.class));
    }

    @Override
    public void setPresenter(UserSignContact.Presenter presenter) {
        // When no presenter is passed in, builds its own presenter bound to this activity.
        if (presenter == null) {
            mPresenter = new UserSignPresenter(this);
        }
    }

    @Override
    protected void setCurrentState() {
        StateUtils.setStatusBar(this, false, true);
    }

    @Override
    protected void initView() {
        super.initView();
        // The calendar opens on this month; sign-in may succeed before it reports a month.
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to give months 1 to 12, as the request key
        // uses.
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        // On each month change, updates the title and reloads the records for the new month.
        signView.setOnMonthChangeListener((year, month) -> {
            Log.d("YearMonth", year + "-------" + month);
            curYear = year;
            curMonth = month;
            selectMonth.setText(year + "年" + month + "月");
            getSignInfo();
        });
    }

    @Override
    protected void initEvent() {
        userToken = getUserToken();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_token", userToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the sign-in is sent here. The records for the opening month are first requested
        // from signSuccess.
        mPresenter.userSign(NetUtil.parseJson(jsonObject));
    }

    private void getSignInfo() {
        // Pads one-digit months: month 3 gives year-03 and month 11 gives year-11.
        getSignInfo(curYear + "-" + (curMonth > 9 ? curMonth : ("0" + curMonth)));
    }

    private void getSignInfo(String yearAndMonth) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_token", userToken);
            jsonObject.put("year_and_month", yearAndMonth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.getSignInfo(NetUtil.parseJson(jsonObject));
    }

    @OnClick({R.id.previous_month, R.id.next_month, R.id.cancel_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.previous_month:
                signView.scrollToPre();
                break;
            case R.id.next_month:
                signView.scrollToNext();
                break;
            case R.id.cancel_action:
                // Same result as the back key: the caller gets RESULT_OK only after a sign-in has
                // succeeded.
                if (isBackRefresh) setResult(RESULT_OK);
                finish();
                overridePendingTransition(0, R.anim.anim_activity_exit_alpha);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_sign;
    }

    @Override
    public void signSuccess() {
        showMessage("签到成功");
        isBackRefresh = true;
        // Reloads the current month so the new sign-in shows as a marked day.
        getSignInfo();
    }

    @Override
    public void showSignInfo(SignInfo signInfo) {
        signDays.setText("本月您已签到" + signInfo.getContinue_number_days() + "天啦");
        // Clears both the map and the calendar's marks first, so days from the previously shown
        // month do not linger.
        signMap.clear();
        signView.clearSchemeDate();
        for (SignInfo.SignDate signDate : signInfo.getList()) {
            // Each day string is parsed as an integer, so a non-numeric day throws
            // NumberFormatException. The day is placed in the month currently shown.
            signMap.put(getSchemeCalendar(Integer.parseInt(signDate.getDay())).toString(),
                    getSchemeCalendar(Integer.parseInt(signDate.getDay())));
        }
        signView.setSchemeDate(signMap);
    }

    /**
     * Builds one day of curYear and curMonth that carries the scheme text 签, which the calendar
     * uses as that day's mark.
     */
    private Calendar getSchemeCalendar(int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(curYear);
        calendar.setMonth(curMonth);
        calendar.setDay(day);
        calendar.setScheme("签");
        return calendar;
    }

    @Override
    public void onBackPressed() {
        // After a sign-in, finishes directly with RESULT_OK; otherwise uses the default back
        // handling. Both paths end with the same fade-out exit.
        if (isBackRefresh) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
        overridePendingTransition(0, R.anim.anim_activity_exit_alpha);
    }
}
