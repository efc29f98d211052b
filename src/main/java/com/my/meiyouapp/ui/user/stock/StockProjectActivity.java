/*
 * Shows the current user's stock items as a paged list, with a header line of purchase totals.
 * initView sets up the adapter, and onLoadData sends a JSON body of user_token and page to the
 * presenter's productInventoryList. The presenter answers through onSetAdapter, onShowNoMore and
 * onShowTitle, in that order. Coming back to this screen calls the base class's refreshData, and
 * tapping a row opens DetailProjectActivity for that row.
 */
package com.my.meiyouapp.ui.user.stock;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.StockProject;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;
import com.my.meiyouapp.ui.base.improve.IBaseListActivity;
import com.my.meiyouapp.ui.user.stock.detail.DetailProjectActivity;
import com.my.meiyouapp.utils.NetUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StockProjectActivity
        extends IBaseListActivity<StockProjectContact.Presenter, StockProject.ListBean>
        implements StockProjectContact.View, RecyclerArrayAdapter.OnItemClickListener {

    @BindView(R.id.tv_product_amount)
    TextView productAmount;

    private StockProjectAdapter serviceProjectAdapter;
    private List<StockProject.ListBean> productList;

    public static void show(Context context) {
        Intent intent = new Intent(context, StockProjectActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(StockProjectContact.Presenter presenter) {
        // A presenter is built only when the argument is null; a non-null argument is not stored
        // in mPresenter.
        if (presenter == null) {
            mPresenter = new StockProjectPresenter(this);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        serviceProjectAdapter = new StockProjectAdapter(this);
        recyclerView.setAdapter(serviceProjectAdapter);
        serviceProjectAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onLoadData() {
        getServiceProject();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        refreshData();
    }

    /**
     * page comes from the base list class. If a put throws JSONException, the trace is printed and
     * no request is sent.
     */
    private void getServiceProject() {
        JSONObject object = new JSONObject();
        try {
            object.put("user_token", getUserToken());
            object.put("page", page);
            mPresenter.productInventoryList(NetUtil.parseJson(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSetAdapter(List<StockProject.ListBean> list) {
        super.onSetAdapter(list);
        // When isRefresh is set, old rows are dropped so the new page replaces them; otherwise the
        // page is appended.
        if (isRefresh) {
            serviceProjectAdapter.clear();
        }
        // This holds only the most recent page, not every row shown.
        productList = list;
        serviceProjectAdapter.addAll(list);
        // The empty state is judged on the adapter's total count after appending, so an empty
        // later page keeps earlier rows visible.
        onShowEmpty(serviceProjectAdapter.getCount(), R.string.product_stock_empty_tip, R.mipmap.empty_order_icon);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onShowTitle(StockProject stockProject) {
        // Only the exact string "0" hides the header, but its text is still filled in below.
        if (stockProject.getIs_next_level().equals("0")) {
            productAmount.setVisibility(View.GONE);
        } else {
            productAmount.setVisibility(View.VISIBLE);
        }

        // With purchase_amount "1200" and diff_purchase_amount "300", this shows "累计￥：1200
        // 距下一等级差￥：300".
        productAmount.setText(String.format("累计￥：%s  距下一等级差￥：%s", stockProject.getPurchase_amount(), stockProject.getDiff_purchase_amount()));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_project;
    }


    @Override
    public void onItemClick(int i) {
        // Passes the adapter's row at position i, which can include rows from earlier pages.
        DetailProjectActivity.show(this, serviceProjectAdapter.getItem(i));
    }
}
