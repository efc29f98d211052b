/*
 * Lets the user swap a stock item for another product. The screen needs an auth_id extra, which
 * initView reads and getServiceProject sends with user_token to exchangeProductList. onSetAdapter
 * fills the option list, and showServiceProject fills the header card and stores authInfo. The
 * adapter's select listener keeps the chosen row in selectedProduct. order_change needs both
 * selectedProduct and authInfo before it sends exchangeProduct, and showExchangeSuccess closes the
 * screen.
 */
package com.my.meiyouapp.ui.user.stock.change;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.ChangeProject;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;
import com.my.meiyouapp.ui.base.improve.IBaseListActivity;
import com.my.meiyouapp.utils.GlideConfig;
import com.my.meiyouapp.utils.NetUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeProjectActivity extends IBaseListActivity<ChangeProjectContact.Presenter, ChangeProject.ExchangeProductListBean> implements ChangeProjectContact.View, RecyclerArrayAdapter.OnItemClickListener {

    @BindView(R.id.service_project_banner)
    RoundedImageView projectBanner;
    @BindView(R.id.service_project_name)
    TextView projectName;
    @BindView(R.id.service_project_amount)
    TextView projectAmount;
    @BindView(R.id.service_project_price)
    TextView projectPrice;

    private ChangeProjectAdapter serviceProjectAdapter;
    private ChangeProject.ExchangeProductListBean selectedProduct;
    private ChangeProject.AgentAuthInfoBean authInfo;
    private String authId;

    /**
     * Starts the screen with no auth_id extra. authId is then null, and JSONObject.put leaves the
     * auth_id key out of both requests.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, ChangeProjectActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(ChangeProjectContact.Presenter presenter) {
        // Like the stock list, a non-null argument is ignored.
        if (presenter == null) {
            mPresenter = new ChangeProjectPresenter(this);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Read once here, so the list request and the exchange request use the same id.
        authId = getIntent().getStringExtra("auth_id");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        serviceProjectAdapter = new ChangeProjectAdapter(this);
        recyclerView.setAdapter(serviceProjectAdapter);
        serviceProjectAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onLoadData() {
        getServiceProject();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Depends on serviceProjectAdapter, which initView creates.
        initSelectEvent();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // isRefresh is set before reloading so onSetAdapter clears the old options instead of
        // appending duplicates.
        isRefresh = true;
        getServiceProject();
    }

    /**
     * Unlike the stock list, the body has no page field.
     */
    private void getServiceProject() {
        JSONObject object = new JSONObject();
        try {
            object.put("user_token", getUserToken());
            object.put("auth_id", authId);
            mPresenter.exchangeProductList(NetUtil.parseJson(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSetAdapter(List<ChangeProject.ExchangeProductListBean> list) {
        super.onSetAdapter(list);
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

    @OnClick({R.id.iv_back, R.id.order_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.order_change:
                // Selection is checked before header data, so with neither present the user sees
                // "请选择商品".
                if (selectedProduct == null) {
                    showMessage("请选择商品");
                    return;
                }
                // Without the header data there is no item to swap out.
                if (authInfo == null) {
                    showMessage("未获取到库存商品信息");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("user_token", getUserToken());
                    // productid is the held item being given up, and select_productid and number
                    // come from the chosen row.
                    jsonObject.put("productid", authInfo.getProductid());
                    jsonObject.put("auth_id", authId);
                    jsonObject.put("select_productid", selectedProduct.getProductid());
                    jsonObject.put("number", selectedProduct.getNumber());
                    mPresenter.exchangeProduct(NetUtil.parseJson(jsonObject));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void initSelectEvent() {
        // Stores the row from the latest callback whatever isPrice and isAdd say, so order_change
        // sends the last reported row.
        serviceProjectAdapter.setOnProductSelectListener((bean, isPrice, type, number, isAdd) -> selectedProduct = bean);
    }

    @Override
    public void showServiceProject(ChangeProject.AgentAuthInfoBean changeProjectInfo) {
        // Null header data leaves both the card and authInfo unchanged.
        if (changeProjectInfo == null) {
            return;
        }
        // authInfo is only assigned here, so order_change stays blocked until a non-null header
        // arrives.
        authInfo = changeProjectInfo;
        Glide.with(this).load(changeProjectInfo.getThumbimage()).apply(GlideConfig.getRecOptions()).into(projectBanner);
        projectName.setText(changeProjectInfo.getGoods_name());
        // projectAmount gets the price and projectPrice gets the inventory, for example "￥99" and
        // "库存:5".
        projectAmount.setText(String.format("￥%s", changeProjectInfo.getGoods_price()));
        projectPrice.setText(String.format("库存:%s", changeProjectInfo.getInventory()));
    }

    @Override
    public void showExchangeSuccess() {
        hideLoadingDialog();
        showMessage("调换成功");
        // No result is set for the caller. If the previous screen is StockProjectActivity, its
        // onRestart reloads the list.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_project;
    }

    /**
     * Row taps do nothing here; selection comes only through the adapter's select listener.
     */
    @Override
    public void onItemClick(int i) {

    }
}
