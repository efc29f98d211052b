/*
 * Lets the user pick replenishment products and quantities, then asks the server to check the
 * selection. On start it requests the product list with the user token and fills the adapter. Each
 * selection change from the adapter updates the chosen list and a running total shown at the
 * bottom. Submitting sends the chosen products and the token. When the check succeeds, the
 * returned ReplenishOrderTip is passed to OrderAffirmActivity under the key that screen reads.
 */
package com.my.meiyouapp.ui.user.replenish.apply;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.ReplenishInfo;
import com.my.meiyouapp.bean.ReplenishOrderTip;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.ui.user.replenish.affirm.OrderAffirmActivity;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.utils.ValueUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReplenishProductActivity extends IBaseActivity<ReplenishProductContact.Presenter>
        implements ReplenishProductContact.View {

    @BindView(R.id.quality_product_recycler)
    RecyclerView qualityProductRecycler;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.total_number)
    TextView totalNumber;

    /**
     * Kept as a field so that checkSuccess can look at the last submitted body.
     */
    private JSONObject checkJson;
    private ReplenishProductAdapter qualityProductAdapter;

    /**
     * Items are matched with contains and remove, so item equality decides whether a callback
     * counts as a change to a picked item or as a new pick.
     */
    private List<ReplenishInfo.ListBean> selectQualityList = new ArrayList<>();//选中的品质店商品

    /**
     * Changed by exactly the same amounts as totalAmount; only totalAmount is displayed.
     */
    private double qualitySalonAmount = 0d;

    private double totalAmount = 0d;


    public static void show(Context context) {
        context.startActivity(new Intent(context, ReplenishProductActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replenish_product;
    }

    @Override
    public void setPresenter(ReplenishProductContact.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new ReplenishProductPresenter(this);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        qualityProductRecycler.setNestedScrollingEnabled(false);
        qualityProductRecycler.setLayoutManager(new LinearLayoutManager(this));
        qualityProductAdapter = new ReplenishProductAdapter(this);
        qualityProductRecycler.setAdapter(qualityProductAdapter);
        ((DefaultItemAnimator) qualityProductRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        getReplenishInfo();
        initSelectEvent();
    }

    /**
     * 商品选择事件
     */
    private void initSelectEvent() {
        // A selected item with selectChange set is adjusted by type: type 0 adds or subtracts one
        // unit price according to isAdd, type 1 adds number times price, and any other type
        // subtracts it. Without selectChange, a selected item is dropped and its full line price
        // removed. An unselected item is added with its full line price.
        qualityProductAdapter.setOnProductSelectListener((item, selectChange, selectType, number, isAdd) -> {
            double price = Double.valueOf(item.getPrice());

            // Line price comes from the item's current quantity: price 25.5 and quantity 2 give
            // 51.0, which is what a first pick adds and a deselect removes.
            double plusCurrent = price * item.getNumber();
            double changeCurrent = number * price;

            if (selectQualityList.contains(item)) {
                if (selectChange) {
                    if (selectType.equals("0")) {
                        if (isAdd) {
                            qualitySalonAmount += price;
                            totalAmount += price;
                        } else {
                            qualitySalonAmount -= price;
                            totalAmount -= price;
                        }
                    } else {
                        if (selectType.equals("1")) {
                            qualitySalonAmount += changeCurrent;
                            totalAmount += changeCurrent;
                        } else {
                            qualitySalonAmount -= changeCurrent;
                            totalAmount -= changeCurrent;
                        }
                    }
                } else {
                    selectQualityList.remove(item);
                    qualitySalonAmount -= plusCurrent;
                    totalAmount -= plusCurrent;
                }
            } else {
                selectQualityList.add(item);
                qualitySalonAmount += plusCurrent;
                totalAmount += plusCurrent;
            }
            totalPrice.setText(String.format("￥%s", ValueUtil.formatMoney(totalAmount)));
            // The count is the number of distinct selected items, not the sum of their quantities.
            totalNumber.setText(String.format("共%d件商品, 合计：", selectQualityList.size()));
        });
    }

    private void getReplenishInfo() {
        JSONObject pramJson = new JSONObject();
        try {
            pramJson.put("user_token", getUserToken());
            // If building the body fails, the exception is printed and no request is made.
            mPresenter.getReplenishInfo(NetUtil.parseJson(pramJson));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showReplenishInfo(ReplenishInfo replenishInfo) {
        if (replenishInfo == null) return;
        setProductAdapterData(replenishInfo.getList(), qualityProductAdapter);
    }

    private void setProductAdapterData(List<ReplenishInfo.ListBean> data, ReplenishProductAdapter adapter) {
        // A null or empty list leaves the adapter untouched.
        if (data == null || data.size() == 0) return;
        adapter.addAll(data);
    }

    @OnClick({R.id.submit_operate})
    public void onViewClicked() {
        // An empty selection only shows a prompt; no dialog or request follows.
        if (selectQualityList.size() == 0) {
            showMessage("请选择商品");
            return;
        }
        showLoadingDialog("提交中...");
        try {
            checkJson = new JSONObject();
            JSONArray productArray = new JSONArray();

            // Builds the same productid and number pairs that OrderAffirmActivity later sends.
            formatProductJson(productArray, selectQualityList);
            checkJson.put("select_product", productArray);
            checkJson.put("user_token", getUserToken());
            mPresenter.replenishmentShow(NetUtil.parseJson(checkJson));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void formatProductJson(JSONArray jsonArray, List<ReplenishInfo.ListBean> selectList) throws JSONException {
        if (selectList.size() == 0) {
            return;
        }
        JSONObject productInfo;
        for (ReplenishInfo.ListBean data : selectList) {
            productInfo = new JSONObject();
            productInfo.put("productid", data.getProductid());
            productInfo.put("number", data.getNumber());
            jsonArray.put(productInfo);
        }
    }

    @Override
    public void checkSuccess(ReplenishOrderTip checkInfo) {
        // Closes the loading dialog opened in onViewClicked before moving on.
        hideLoadingDialog();
        if (!TextUtils.isEmpty(checkJson.toString())) {
            Intent showIntent = new Intent(this, OrderAffirmActivity.class);
            // OrderAffirmActivity reads this extra in initView and closes itself if it is missing.
            showIntent.putExtra("affirm_order_info", checkInfo);
            startActivity(showIntent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        selectQualityList = null;
    }
}
