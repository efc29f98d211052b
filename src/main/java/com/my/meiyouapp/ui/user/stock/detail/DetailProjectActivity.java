/*
 * Shows one stocked product's header (picture, name, prices, purchase and shipping totals) from
 * the listing item passed in the Intent, and a paged list of that product's inventory records
 * filtered by an optional start and end date. Picking a date only stores the bound; the
 * order_change button calls refreshData to reload with it. Each response reaches onSetAdapter,
 * which replaces the rows when isRefresh is set and appends them otherwise, and
 * showServiceProject, which fills in the in and out totals. startTime and endTime are what
 * requests send, while startFormatTime and endFormatTime hold the latest picks used for the order
 * check.
 */
package com.my.meiyouapp.ui.user.stock.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.picker.DatePicker;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.InvertoryDetail;
import com.my.meiyouapp.bean.StockProject;
import com.my.meiyouapp.ui.base.improve.IBaseListActivity;
import com.my.meiyouapp.utils.GlideConfig;
import com.my.meiyouapp.utils.NetUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailProjectActivity extends IBaseListActivity<DetailProjectContact.Presenter, InvertoryDetail.ListBean> implements DetailProjectContact.View {


    @BindView(R.id.loyal_start_time)
    TextView loyalStartTime;
    @BindView(R.id.loyal_end_time)
    TextView loyalEndTime;
    @BindView(R.id.product_pic)
    RoundedImageView productPic;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.product_nom)
    TextView productNom;
    @BindView(R.id.tv_product_amount)
    TextView productAmount;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_search_in)
    TextView searchIn;
    @BindView(R.id.tv_search_out)
    TextView searchOut;

    private DatePicker picker;
    private StockProject.ListBean listBean;
    private DetailProjectAdapter serviceProjectAdapter;
    private Calendar dataCalendar;
    /**
     * Date bounds sent with each request, built as year-month-day without zero padding. Both stay
     * null until a pick is accepted, and org.json's put with a null value removes the key, so an
     * unset bound is left out of the request.
     */
    private String startTime,endTime;
    /**
     * Latest picked bounds, compared to keep start before end; a rejected pick is reset to the
     * accepted value.
     */
    private String startFormatTime,endFormatTime;

    @Override
    public void setPresenter(DetailProjectContact.Presenter presenter) {
        // Creates its own presenter only when the argument is null; otherwise mPresenter is left
        // as it is.
        if (presenter == null) {
            mPresenter = new DetailProjectPresenter(this);
        }
    }

    /**
     * The item is read back with getSerializableExtra under the same "product_list" key, so it
     * must travel as a Serializable.
     */
    public static void show(Context context,StockProject.ListBean listBean) {
        Intent intent = new Intent(context, DetailProjectActivity.class);
        intent.putExtra("product_list",listBean);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        // Every header field and every request reads listBean, so a missing extra fails here in
        // initView.
        listBean = (StockProject.ListBean) getIntent().getSerializableExtra("product_list");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        serviceProjectAdapter = new DetailProjectAdapter(this);
        recyclerView.setAdapter(serviceProjectAdapter);

        dataCalendar = Calendar.getInstance();

        Glide.with(this).load(listBean.getThumbimage()).apply(GlideConfig.getRecOptions()).into(productPic);
        productName.setText(listBean.getGoods_name());
        tvProductPrice.setText("总价:￥"+listBean.getTotol_price());
        productNom.setText("价格:￥"+listBean.getPrice());
        productAmount.setText("总进货数量:"+listBean.getPurchase_num()+"件,总出货数量"+listBean.getAll_shipping_num()+"件");

    }

    @Override
    public void onLoadData() {
        getServiceProject();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Setting isRefresh makes onSetAdapter replace the shown records instead of appending to
        // them when the user returns to this screen.
        isRefresh = true;
        getServiceProject();
    }


    private void getLoyalData() {
        isRefresh = true;
        getServiceProject();
    }

    private void getServiceProject() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", getUserToken());
            jsonObject.put("productid", listBean.getProductid());
            jsonObject.put("auth_id", listBean.getAuth_id());
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
            // page comes from the list base class, so the same builder serves both the first load
            // and later pages.
            jsonObject.put("page", page);

            mPresenter.inventoryRecordList(NetUtil.parseJson(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showServiceProject(InvertoryDetail content) {
        searchIn.setText("总入库:"+content.getTotal_info().getTotal_in_num()+"件");
        searchOut.setText("总出库:"+content.getTotal_info().getTotal_out_num()+"件");
    }

    @Override
    public void onSetAdapter(List<InvertoryDetail.ListBean> list) {
        super.onSetAdapter(list);
        // With isRefresh set the old rows are dropped before adding; otherwise the new page is
        // appended. The empty view is then decided from the adapter's total count, not from this
        // page alone.
        if (isRefresh) {
            serviceProjectAdapter.clear();
        }
        serviceProjectAdapter.addAll(list);
        onShowEmpty(serviceProjectAdapter.getCount(), R.string.product_stock_empty_tip, R.mipmap.empty_order_icon);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_back, R.id.loyal_start_time, R.id.loyal_end_time, R.id.order_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.loyal_start_time:
                selectDate(0, loyalStartTime);
                break;
            case R.id.loyal_end_time:
                selectDate(1, loyalEndTime);
                break;
            case R.id.order_change:
                refreshData();
                break;
        }
    }


    /**
     * type 0 sets the start bound and type 1 the end bound; tv_date changes only when the pick is
     * accepted.
     */
    private void selectDate(int type, TextView tv_date) {
        // The picker is built once and starts on the first day of the current month;
        // Calendar.MONTH counts from 0, hence the +1, so January's 0 becomes 1. The listener below
        // is replaced on every call so the latest type and label apply.
        if (picker == null) {
            picker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
            picker.setCanLoop(false);//禁用循环
            picker.setWheelModeEnable(false);//不显示滚轮模式
            picker.setTopPadding(30);
            picker.setRangeStart(2010, 1, 1);//开始范围
            picker.setRangeEnd(2120, 1, 1);//结束范围
            picker.setSelectedItem(dataCalendar.get(Calendar.YEAR), dataCalendar.get(Calendar.MONTH) + 1, 1);
            picker.setWeightEnable(true);
        }

        picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> {
            if (type == 0) {
                // startFormatTime is updated before the check and put back to the accepted
                // startTime when the pick is rejected.
                startFormatTime = year+"-"+month+"-"+day;
                // Checked only when the other bound has been picked. The test is strictly before,
                // so choosing the same day for both bounds is rejected.
                if (!TextUtils.isEmpty(endFormatTime)){
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date start = formatter.parse(startFormatTime);
                        Date end = formatter.parse(endFormatTime);
                        if (start.before(end)) {
                            tv_date.setText(year+"/"+month+"/"+day);
                            startTime = year + "-" + month + "-" + day;
                        }else {
                            showMessage("不能大于结束时间");
                            // Rolls the picked value back to the last accepted start, which is
                            // null if none was ever accepted, so later checks compare against a
                            // valid bound.
                            startFormatTime = startTime;
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }else {
                    tv_date.setText(year+"/"+month+"/"+day);
                    startTime = year + "-" + month + "-" + day;
                }

            } else if (type == 1) {
                // Mirror of the start branch: the end is accepted only if the start, when set,
                // falls strictly before it.
                endFormatTime = year+"-"+month+"-"+day;
                if (!TextUtils.isEmpty(startFormatTime)){
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date start = formatter.parse(startFormatTime);
                        Date end = formatter.parse(endFormatTime);
                        if (start.before(end)) {
                            tv_date.setText(year+"/"+month+"/"+day);
                            endTime = year + "-" + month + "-" + day;
                        }else {
                            showMessage("不能小于开始时间");
                            // Rolls back to the last accepted end, possibly null, for the same
                            // reason as the start branch.
                            endFormatTime = endTime;
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }else {
                    tv_date.setText(year+"/"+month+"/"+day);
                    endTime = year + "-" + month + "-" + day;
                }

            }
        });
        picker.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_project;
    }

}
