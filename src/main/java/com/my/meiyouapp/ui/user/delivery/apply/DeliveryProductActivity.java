/*
 * Product-picking screen for a shipment request. On start it asks the presenter for the shippable
 * product list using the user token and fills the adapter with it. The adapter's select callback
 * maintains selectQualityList and the displayed total. Submit sends the selected product ids and
 * counts back through the presenter, and checkSuccess opens the order-info screen with the
 * returned confirmation. initView must run before initEvent, since the select listener attaches to
 * the adapter created there.
 */
package com.my.meiyouapp.ui.user.delivery.apply;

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
import com.my.meiyouapp.bean.OrderConfirm;
import com.my.meiyouapp.bean.ReplenishInfo;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.ui.user.delivery.order.OrderInfoActivity;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.utils.ValueUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品选择
 */

public class DeliveryProductActivity extends IBaseActivity<DeliveryProductContact.Presenter> implements DeliveryProductContact.View {

    @BindView(R.id.quality_product_recycler)
    RecyclerView qualityProductRecycler;
    @BindView(R.id.total_price)
    TextView totalPrice;

    private DeliveryProductAdapter qualityProductAdapter;
    /**
     * Holds the selected product beans that are sent on submit; it is set to null in onDestroy.
     */
    private List<ReplenishInfo.ListBean> selectQualityList = new ArrayList<>();
    private JSONObject checkJson;
    /**
     * Running total shown in totalPrice; the select callback recomputes it from zero each time.
     */
    private double totalAmount = 0;

    public static void show(Context context) {
        context.startActivity(new Intent(context, DeliveryProductActivity.class));
    }

    @Override
    public void setPresenter(DeliveryProductContact.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new DeliveryProductPresenter(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_product;
    }

    @Override
    protected void initView() {
        super.initView();
        // Nested scrolling is turned off so the list does not scroll on its own inside its parent.
        qualityProductRecycler.setNestedScrollingEnabled(false);
        qualityProductRecycler.setLayoutManager(new LinearLayoutManager(this));
        qualityProductAdapter = new DeliveryProductAdapter(this);
        qualityProductRecycler.setAdapter(qualityProductAdapter);
        ((DefaultItemAnimator) qualityProductRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        getReplenishInfo();
        initSelectEvent();
    }

    private void initSelectEvent() {
        // The callback receives the bean, whether only its count changed, a type code, the count,
        // and whether the count went up.
        qualityProductAdapter.setOnProductSelectListener((bean, isNumberChange, type, count, increase) -> {
            // The total and the list are both reset before membership is tested, so after each
            // callback the list holds just this bean. The total is then its number times its
            // price: for example, number 3 at price "12.5" gives 37.5.
            totalAmount = 0;
            if (selectQualityList.size() > 0) selectQualityList.clear();
            double price = Double.valueOf(bean.getPrice());
            double productTotal = bean.getNumber() * price;
            if (selectQualityList.contains(bean)) {
                if (isNumberChange) { //选择了商品
                    if (type.equals("0")) { //改变了规格的数量
                        if (increase) {
                            totalAmount = totalAmount + price;
                        } else {
                            totalAmount = totalAmount - price;
                        }
                    }
                } else {
                    selectQualityList.remove(bean);
                    totalAmount = totalAmount - productTotal;
                }

            } else {
                selectQualityList.add(bean);
                totalAmount = totalAmount + productTotal;
            }
            // The amount is formatted by ValueUtil.formatMoney and prefixed with the yuan sign.
            totalPrice.setText(String.format("￥%s", ValueUtil.formatMoney(totalAmount)));
        });
    }

    private void getReplenishInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_token", getUserToken());
            mPresenter.shippingList(NetUtil.parseJson(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showReplenishInfo(ReplenishInfo replenishInfo) {
        if (replenishInfo == null) return;
        setProductAdapterData(replenishInfo.getList(), qualityProductAdapter);
    }

    private void setProductAdapterData(List<ReplenishInfo.ListBean> proList, DeliveryProductAdapter adapter) {
        // A null or empty list leaves the adapter untouched.
        if (proList == null || proList.size() == 0) return;
        adapter.addAll(proList);
    }

    @OnClick(R.id.submit_operate)
    public void onViewClicked() {
        // Submit needs at least one selected product; otherwise a message is shown and nothing is
        // sent.
        if (selectQualityList.size() == 0) {
            showMessage("请选择商品");
            return;
        }
        // The loading dialog stays up until checkSuccess hides it.
        showLoadingDialog("提交中...");
        try {
            // checkJson is kept in a field so that checkSuccess can read it after the response
            // arrives.
            checkJson = new JSONObject();
            JSONArray qualityArray = new JSONArray();
            // Each selected bean becomes one object with productid and number, such as
            // {"productid": ..., "number": 3}, collected under select_product.
            formatProductJson(qualityArray, selectQualityList);
            checkJson.put("select_product", qualityArray);
            checkJson.put("user_token", getUserToken());
            mPresenter.shippingShow(NetUtil.parseJson(checkJson));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void formatProductJson(JSONArray jsonArray, List<ReplenishInfo.ListBean> proList) throws JSONException {
        // An empty selection adds nothing, leaving the array empty.
        if (proList.size() == 0) return;
        for (ReplenishInfo.ListBean bean : proList) {
            JSONObject object = new JSONObject();
            object.put("productid", bean.getProductid());
            object.put("number", bean.getNumber());
            jsonArray.put(object);
        }
    }

    @Override
    public void checkSuccess(OrderConfirm orderConfirm) {
        // The dialog is hidden before navigating so it does not stay over the next screen.
        hideLoadingDialog();
        if (TextUtils.isEmpty(checkJson.toString())) return;
        // The confirmation returned by the presenter is passed straight on to the order-info
        // screen.
        OrderInfoActivity.show(this, orderConfirm);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the selection list once the screen is gone; anything that reads it after this
        // finds null.
        selectQualityList = null;
    }
}
