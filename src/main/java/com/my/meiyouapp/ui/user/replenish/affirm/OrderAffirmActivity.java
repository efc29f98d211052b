/*
 * Shows a replenishment order for confirmation and submits it. A ReplenishOrderTip passed in the
 * launching intent builds the screen: its product list fills a recycler, and its count and total
 * fill the summary labels. Pressing submit turns the same tip into a JSON body and hands it to the
 * presenter. That body holds the token, the total, two fixed codes and the selected products. When
 * the presenter reports the created order, its order token opens the payment screen. The activity
 * attaches to ActivityManager in initView and detaches in onDestroy.
 */
package com.my.meiyouapp.ui.user.replenish.affirm;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.ReplenishOrderBack;
import com.my.meiyouapp.bean.ReplenishOrderTip;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.ui.user.replenish.pay.ReplenishOrderPayActivity;
import com.my.meiyouapp.utils.ActivityManager;
import com.my.meiyouapp.utils.NetUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderAffirmActivity extends IBaseActivity<OrderAffirmContact.Presenter> implements OrderAffirmContact.View {

    @BindView(R.id.quality_product_title)
    TextView qualityProductTitle;
    @BindView(R.id.quality_product_recycler)
    RecyclerView qualityProductRecycler;
    @BindView(R.id.remark_info)
    EditText remarkInfo;
    @BindView(R.id.shipping_style)
    TextView shippingStyle;
    @BindView(R.id.total_number)
    TextView totalNumber;
    @BindView(R.id.total_price)
    TextView totalPrice;

    /**
     * Order data read from the intent in initView; the summary labels and the submitted body are
     * both built from it.
     */
    private ReplenishOrderTip affirmInfo;

    @Override
    public void setPresenter(OrderAffirmContact.Presenter presenter) {
        // A presenter is only created here when null is passed in, and the new one is given this
        // view.
        if (presenter == null) {
            mPresenter = new OrderAffirmPresenter(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_affirm;
    }

    @Override
    protected void initView() {
        super.initView();
        ActivityManager.getInstance().attach(this);
        // The key matches the one ReplenishProductActivity uses when it starts this screen.
        affirmInfo = (ReplenishOrderTip) getIntent().getSerializableExtra("affirm_order_info");
        // Without order data the screen shows an error and closes; the return keeps the lines
        // below from dereferencing null.
        if (affirmInfo == null) {
            showMessage("非常抱歉，出现了一点小问题！");
            finish();
            return;
        }
        setDiffProductAdapter(affirmInfo.getProduct_list(), qualityProductTitle, qualityProductRecycler);
        totalNumber.setText(String.format("共%s件商品", affirmInfo.getTotal_count()));
        // Double.valueOf makes the total print in decimal form, so a total of 12 shows as 12.0.
        totalPrice.setText(String.format("合计：￥%s", Double.valueOf(affirmInfo.getTotal_amount())));
    }

    private void setDiffProductAdapter(List<ReplenishOrderTip.ProductListBean> list, TextView title, RecyclerView recycler) {
        // With no products the method returns early, and the title and list keep whatever
        // visibility the layout gave them.
        if (list == null || list.size() == 0) return;
        title.setVisibility(View.VISIBLE);
        recycler.setVisibility(View.VISIBLE);
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // A fresh adapter is set and then filled through getAdapter, so the cast meets the
        // ReplenishProductAdapter just attached.
        recycler.setAdapter(new ReplenishProductAdapter(this));
        ((ReplenishProductAdapter) recycler.getAdapter()).addAll(list);
    }

    @OnClick(R.id.submit_operate)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_operate:
                orderAffirm();
                break;
        }
    }

    private void parseSelectProduct(JSONObject orderJsonItem) throws JSONException {
        List<ReplenishOrderTip.ProductListBean> products = affirmInfo.getProduct_list();
        if (products != null && products.size() != 0)
            parseProductToJson(orderJsonItem, products);
    }

    /**
     * Each product becomes an object holding its productid and number, so two products give a
     * two-element array; with no products, select_product is left out of the body.
     */
    private void parseProductToJson(JSONObject orderJsonItem, List<ReplenishOrderTip.ProductListBean> products) throws JSONException {
        if (products != null && products.size() != 0) {
            JSONArray productArray = new JSONArray();
            JSONObject productInfo;
            for (ReplenishOrderTip.ProductListBean product : products) {
                productInfo = new JSONObject();
                productInfo.put("productid", product.getProductid());
                productInfo.put("number", product.getNumber());
                productArray.put(productInfo);
            }
            orderJsonItem.put("select_product", productArray);
        }
    }

    /**
     * If building the body throws, the exception is printed and the presenter is never called.
     */
    private void orderAffirm() {
        try {
            JSONObject orderSubmitJson = new JSONObject();
            orderSubmitJson.put("user_token", getUserToken());
            orderSubmitJson.put("total_amount", affirmInfo.getTotal_amount());
            orderSubmitJson.put("order_from", 2);
            orderSubmitJson.put("replenishment_type", 3);
            parseSelectProduct(orderSubmitJson);
            mPresenter.addReplenishmentOrder(NetUtil.parseJson(orderSubmitJson));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the attach made in initView before the activity is torn down.
        ActivityManager.getInstance().detach(this);
        super.onDestroy();
    }

    @Override
    public void showReplenishOrderInfo(ReplenishOrderBack info) {
        // Only the order token is passed on to the payment screen.
        ReplenishOrderPayActivity.show(this, info.getOrdertoken());
    }
}
