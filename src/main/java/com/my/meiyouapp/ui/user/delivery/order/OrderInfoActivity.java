/*
 * Order confirmation screen for a shipping order. It reads an OrderConfirm that show() passes as a
 * serializable extra and fills the address block, product list and totals from it. It submits the
 * order through the presenter once an address is present and a verification code has been typed.
 * addressDetailList and mAddressId hold the current address. They are set from the confirmation,
 * from the address screens' results, or from an address reload answered by showAddressInfo. A
 * successful code request starts a 60-second countdown on the code button, and a successful
 * submission closes the screen in showOrderInfo.
 */
package com.my.meiyouapp.ui.user.delivery.order;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.AddMallOrder;
import com.my.meiyouapp.bean.AddressList;
import com.my.meiyouapp.bean.OrderConfirm;
import com.my.meiyouapp.bean.ShippingAddress;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.ui.user.address.MallAddressActivity;
import com.my.meiyouapp.ui.user.address.detail.MallAddressDetailActivity;
import com.my.meiyouapp.utils.ActivityManager;
import com.my.meiyouapp.utils.NetUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderInfoActivity extends IBaseActivity<OrderInfoContact.Presenter> implements OrderInfoContact.View {

    @BindView(R.id.remark_input)
    EditText remarkInput;
    @BindView(R.id.agency_container)
    ScrollView agencyContainer;
    @BindView(R.id.agency_phone_input)
    TextView agencyNamePhone;
    @BindView(R.id.agency_address)
    TextView agencyAddress;
    @BindView(R.id.recycler_view)
    RecyclerView orderProductRecycler;
    @BindView(R.id.total_number)
    TextView tvNumberTotal;
    @BindView(R.id.total_price)
    TextView tvPriceTotal;
    @BindView(R.id.gain_verify_code)
    TextView gainVerifyCode;
    @BindView(R.id.verify_code_input)
    EditText verifyCodeInput;

    @BindView(R.id.fl_address_add)
    FrameLayout flAddressAdd;
    @BindView(R.id.fl_address_goto)
    FrameLayout flAddressGo;

    private OrderProductAdapter orderProductAdapter;
    /**
     * Passed unchanged to MallAddressActivity.show when the address block is tapped, and never
     * reassigned.
     */
    private String type = "1";
    private String userToken;
    /**
     * Read from the intent in initEvent. The submit path reads its product list and total amount
     * again, so it must be present when enter_next is tapped.
     */
    private OrderConfirm productsOrder;
    private String mAddressId;
    /**
     * Null means no address is available. enter_next refuses to submit while it is null.
     */
    private AddressList addressDetailList;

    /**
     * The extra key must match the one read in initEvent. OrderConfirm travels as a Serializable
     * extra.
     */
    public static void show(Context context, OrderConfirm productsOrder) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        intent.putExtra("products_order", productsOrder);
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(OrderInfoContact.Presenter presenter) {
        // A presenter is created only when null is passed. A non-null argument is not stored.
        if (presenter == null) mPresenter = new OrderInfoPresenter(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to UMShareAPI first, then to the address handling below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Result code 2 carries a chosen AddressList under "address_detail", and a null one resets
        // the block to the add-address state. Result 3 or a cancel instead reloads the addresses
        // from the server, and showAddressInfo handles the answer.
        if (resultCode == 2) {
            switch (requestCode) {
                case 1:
                    AddressList addressList = (AddressList) data.getSerializableExtra("address_detail");
                    addressDetailList = addressList;
                    if (addressList != null) {
                        flAddressGo.setVisibility(View.VISIBLE);
                        flAddressAdd.setVisibility(View.GONE);
                        agencyNamePhone.setText(String.format("%s   %s", addressList.getUser_name(), addressList.getPhone()));
                        // Province, city, area and street are joined with no separators.
                        agencyAddress.setText(String.format("%s%s%s%s",
                                addressList.getProvince(), addressList.getCity(), addressList.getAreas(), addressList.getAddress()));
                        mAddressId = addressList.getAddress_id();
                    } else {
                        flAddressGo.setVisibility(View.GONE);
                        flAddressAdd.setVisibility(View.VISIBLE);
                        agencyNamePhone.setText("");
                        agencyAddress.setText("");
                        mAddressId = null;
                    }
                    break;
            }
        } else if (resultCode == 3 || resultCode == RESULT_CANCELED) {
            switch (requestCode) {
                case 1:
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("user_token", userToken);
                        mPresenter.shippingAddress(NetUtil.parseJson(jsonObject));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void initView() {
        super.initView();
        flAddressGo.setVisibility(View.GONE);
        flAddressAdd.setVisibility(View.VISIBLE);
        orderProductRecycler.setNestedScrollingEnabled(false);
        orderProductRecycler.setLayoutManager(new LinearLayoutManager(this));
        orderProductAdapter = new OrderProductAdapter(this);
        orderProductRecycler.setAdapter(orderProductAdapter);
        ((DefaultItemAnimator) orderProductRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Registered here and detached again in onDestroy.
        ActivityManager.getInstance().attach(this);

        userToken = getUserToken();

        productsOrder = (OrderConfirm) getIntent().getSerializableExtra("products_order");

        // Relies on orderProductAdapter, which initView creates, already being set.
        getOrderConfirm(productsOrder);
    }

    @Override
    public void verifyCodeResult() {
        hideLoadingDialog();
        showMessage("发送成功");
        gainVerifyCode.setEnabled(false);
        // The button stays disabled until the countdown's onFinish re-enables it.
        countDownTimer.start();
    }

    /**
     * Ticks once a second for 60 seconds. The label uses whole seconds by integer division, so
     * 59,500 ms left shows "59s".
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            gainVerifyCode.setText("重新发送 (" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            gainVerifyCode.setText("获取验证码");
            gainVerifyCode.setEnabled(true);
        }
    };

    @Override
    public void showAddressInfo(ShippingAddress shippingAddress) {
        // A null response leaves the address block as it is.
        if (shippingAddress == null) {
            return;
        }

        if (shippingAddress.getAddress_list() != null && shippingAddress.getAddress_list().size() > 0) {
            flAddressGo.setVisibility(View.VISIBLE);
            flAddressAdd.setVisibility(View.GONE);
            // Only the first address in the list is used.
            addressDetailList = shippingAddress.getAddress_list().get(0);
            agencyNamePhone.setText(addressDetailList.getUser_name() + "   " + addressDetailList.getPhone());
            agencyAddress.setText(addressDetailList.getProvince() + addressDetailList.getCity() + addressDetailList.getAreas() + addressDetailList.getAddress());
            mAddressId = addressDetailList.getAddress_id();
        } else {
            flAddressGo.setVisibility(View.GONE);
            flAddressAdd.setVisibility(View.VISIBLE);
            agencyNamePhone.setText("");
            agencyAddress.setText("");
            addressDetailList = null;
            mAddressId = null;
        }


    }

    private void getOrderConfirm(OrderConfirm item) {
        // With no confirmation the screen keeps the empty add-address state set in initView.
        if (item == null) {
            return;
        }

        if (item.getAddress_list() != null && item.getAddress_list().size() > 0) {
            flAddressGo.setVisibility(View.VISIBLE);
            flAddressAdd.setVisibility(View.GONE);
            addressDetailList = item.getAddress_list().get(0);
            agencyNamePhone.setText(addressDetailList.getUser_name() + "   " + addressDetailList.getPhone());
            agencyAddress.setText(addressDetailList.getProvince() + addressDetailList.getCity() + addressDetailList.getAreas() + addressDetailList.getAddress());
            mAddressId = addressDetailList.getAddress_id();
        } else {
            flAddressGo.setVisibility(View.GONE);
            flAddressAdd.setVisibility(View.VISIBLE);
            agencyNamePhone.setText("");
            agencyAddress.setText("");
            mAddressId = null;
        }

        if (item.getProduct_list() != null && item.getProduct_list().size() > 0) {
            // addAll appends. It runs once per screen, from initEvent.
            orderProductAdapter.addAll(item.getProduct_list());

        }

        // The totals are the server's values and are not recomputed from the product list.
        tvNumberTotal.setText("共" + item.getTotal_count() + "件商品,");
        tvPriceTotal.setText("合计:￥" + item.getTotal_amount());
    }

    /**
     * An empty list leaves the array empty. Each product becomes an object holding only its
     * productid and number.
     */
    private void formatProductJson(JSONArray selectProductArray, List<OrderConfirm.ProductsListBean> productList) throws JSONException {
        if (productList.size() == 0) {
            return;
        }

        for (OrderConfirm.ProductsListBean productsListBean : productList) {
            JSONObject jsonObject_product = new JSONObject();
            jsonObject_product.put("productid", productsListBean.getProductid());
            jsonObject_product.put("number", productsListBean.getNumber());
            selectProductArray.put(jsonObject_product);
        }
    }

    @Override
    public void showOrderInfo(AddMallOrder freeProductOrder) {
        showMessage("操作成功");
        finish();
    }

    @OnClick({R.id.fl_address_goto, R.id.fl_address_add, R.id.gain_verify_code, R.id.enter_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.enter_next:
                // The address is checked before the verification code, and the remark may be
                // empty.
                final String remarkString = remarkInput.getText().toString().trim();
                if (addressDetailList == null) {
                    showMessage("请选择地址");
                    return;
                }
                final String verifyCode = verifyCodeInput.getText().toString().trim();
                if (TextUtils.isEmpty(verifyCode)) {
                    showMessage("请输入验证码");
                    return;
                }

                try {
                    final JSONObject jsonObject = new JSONObject();
                    final JSONArray product_array = new JSONArray();
                    formatProductJson(product_array, productsOrder.getProduct_list());
                    jsonObject.put("select_product", product_array);
                    jsonObject.put("user_token", userToken);
                    jsonObject.put("order_from", 2);
                    // The submitted total is the confirmation's amount, not a sum taken on the
                    // device.
                    jsonObject.put("total_amount", productsOrder.getTotal_amount());
                    jsonObject.put("province", addressDetailList.getProvince());
                    jsonObject.put("city", addressDetailList.getCity());
                    jsonObject.put("areas", addressDetailList.getAreas());
                    jsonObject.put("address", addressDetailList.getAddress());
                    jsonObject.put("consignee", addressDetailList.getUser_name());
                    jsonObject.put("phone", addressDetailList.getPhone());
                    jsonObject.put("remark", remarkString);
                    jsonObject.put("verify_code", verifyCode);

                    mPresenter.addShippingOrder(NetUtil.parseJson(jsonObject));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.fl_address_add:
                // Passing null opens the detail screen without existing address data.
                MallAddressDetailActivity.showData(this, null);
                break;
            case R.id.fl_address_goto:
                MallAddressActivity.show(this, type);
                break;
            case R.id.gain_verify_code:
                // The loading dialog stays up until verifyCodeResult hides it.
                showLoadingDialog("短信发送中...");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("user_token", userToken);
                    jsonObject.put("phone", "");
                    mPresenter.getVerifyCode(NetUtil.parseJson(jsonObject));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        ActivityManager.getInstance().detach(this);
        super.onDestroy();
        // Cancelling stops any pending tick or finish callback, so they no longer change
        // gainVerifyCode after the screen is destroyed.
        countDownTimer.cancel();
    }
}
