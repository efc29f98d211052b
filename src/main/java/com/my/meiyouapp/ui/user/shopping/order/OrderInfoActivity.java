/*
 * Confirms a free or points order for the promotion items passed in the "products_order" extra.
 * initEvent reads the token and item list and requests confirmation data for the first item.
 * showOrderConfirmInfo fills in the default address, the points row, the price fields and the
 * product row, and the adapter calls showPrice when the quantity changes. Submitting sends every
 * item with the chosen address and remark, and showOrderInfo moves to payment with the returned
 * order token. Address screens report back through onActivityResult, which either sets the address
 * or reloads the confirmation.
 */
package com.my.meiyouapp.ui.user.shopping.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.AddFreeOrder;
import com.my.meiyouapp.bean.AddressList;
import com.my.meiyouapp.bean.FreeOrder;
import com.my.meiyouapp.bean.ProductsOrder;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.ui.user.address.MallAddressActivity;
import com.my.meiyouapp.ui.user.address.detail.MallAddressDetailActivity;
import com.my.meiyouapp.ui.user.shopping.pay.MallOrderPayActivity;
import com.my.meiyouapp.utils.ActivityManager;
import com.my.meiyouapp.utils.NetUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确定订单
 */

public class OrderInfoActivity extends IBaseActivity<OrderInfoContact.Presenter> implements OrderInfoContact.View, OrderProductAdapter.CheckItemListener {
    @BindView(R.id.agency_container)
    ScrollView agencyContainer;
    @BindView(R.id.recycler_view)
    RecyclerView orderProductRecycler;
    @BindView(R.id.tv_price_total)
    TextView tvPriceTotal;
    @BindView(R.id.fl_address_goto)
    FrameLayout flAddressGo;
    @BindView(R.id.fl_address_add)
    FrameLayout flAddressAdd;
    @BindView(R.id.agency_phone_input)
    TextView agencyNamePhone;
    @BindView(R.id.agency_address)
    TextView agencyAddress;
    @BindView(R.id.ll_jifen)
    LinearLayout llJifen;
    @BindView(R.id.remark_input)
    EditText remarkInput;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_jifen)
    TextView tvGoodsJifen;
    @BindView(R.id.tv_goods_post)
    TextView tvGoodsPost;
    private OrderProductAdapter orderProductAdapter;
    private String userToken;
    /**
     * Taken from the intent. Confirmation and quantity use only element 0, but submission sends
     * every element.
     */
    private ArrayList<ProductsOrder> productsOrder;
    /**
     * Null means no address is chosen, and submission stops with a prompt.
     */
    private String mAddressId;
    /**
     * Set by showOrderConfirmInfo and read by showPrice, so showPrice must not run before the
     * first confirmation arrives.
     */
    private FreeOrder confirmInfo;
    private String exchangeType; //免费领取的类型   2 积分  3免费领取


    @Override
    public void setPresenter(OrderInfoContact.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new OrderInfoPresenter(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_info;
    }

    public static void show(Context context, ArrayList<ProductsOrder> products) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        // The list is passed as a Serializable extra, and initEvent casts it back.
        intent.putExtra("products_order", products);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Result 2 on request 1 carries an address. A missing "address_detail" extra resets the
        // screen to the add-address state.
        if (resultCode == 2) {
            if (requestCode == 1) {
                AddressList addressList = (AddressList) data.getSerializableExtra("address_detail");
                if (addressList != null) {
                    flAddressGo.setVisibility(View.VISIBLE);
                    flAddressAdd.setVisibility(View.GONE);
                    agencyNamePhone.setText(String.format("%s   %s", addressList.getUser_name(),
                            addressList.getPhone()));
                    agencyAddress.setText(String.format("%s%s%s%s", addressList.getProvince(),
                            addressList.getCity(),
                            addressList.getAreas(),
                            addressList.getAddress()));
                    mAddressId = addressList.getAddress_id();
                } else {
                    flAddressGo.setVisibility(View.GONE);
                    flAddressAdd.setVisibility(View.VISIBLE);
                    agencyNamePhone.setText("");
                    agencyAddress.setText("");
                    mAddressId = null;
                }
            }
        } else if (resultCode == 3 || resultCode == RESULT_CANCELED) {
            if (requestCode == 1) {
                if (orderProductAdapter != null) {
                    orderProductAdapter.clear();
                }
                getOrderConfirm();
            }
        }

    }

    @Override
    protected void initView() {
        super.initView();
        // Starts in the add-address state until a confirmation or picked address says otherwise.
        flAddressGo.setVisibility(View.GONE);
        flAddressAdd.setVisibility(View.VISIBLE);
        orderProductRecycler.setNestedScrollingEnabled(false);
        orderProductRecycler.setLayoutManager(new LinearLayoutManager(this));
        orderProductAdapter = new OrderProductAdapter(this, this);
        orderProductRecycler.setAdapter(orderProductAdapter);
        ((DefaultItemAnimator) orderProductRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Registered here and detached in onDestroy.
        ActivityManager.getInstance().attach(this);
        userToken = getUserToken();
        productsOrder = (ArrayList<ProductsOrder>) getIntent().getSerializableExtra("products_order");
        getOrderConfirm();
    }

    private void getOrderConfirm() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Requires a non-empty list; only the first item's id is confirmed.
            jsonObject.put("promotion_id", productsOrder.get(0).getProductid());
            jsonObject.put("user_token", userToken);
            mPresenter.confirmFreeReceiveOrder(NetUtil.parseJson(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void formatProductJson(JSONArray array, ArrayList<ProductsOrder> productsOrder) throws JSONException {
        // An empty list leaves the array empty. Otherwise each product adds one object, so two
        // items give two promotion_id/number entries.
        if (productsOrder.size() == 0) {
            return;
        }
        for (ProductsOrder product : productsOrder) {
            JSONObject object = new JSONObject();
            object.put("promotion_id", product.getProductid());
            object.put("number", product.getNumber());
            array.put(object);
        }
    }


    @Override
    public void showOrderConfirmInfo(FreeOrder info) {
        if (info == null) {
            return;
        }
        confirmInfo = info;
        // Type "2" shows the points row, and "1" and "3" hide it. Any other value, or none, leaves
        // the row's visibility unchanged.
        exchangeType = info.getPromotion_info() == null ? null : info.getPromotion_info().getExchange_type();
        if ("1".equals(exchangeType)) {
            llJifen.setVisibility(View.GONE);
        } else if ("2".equals(exchangeType)) {  // 2 积分
            llJifen.setVisibility(View.VISIBLE);
        } else if ("3".equals(exchangeType)) { //3免费领取
            llJifen.setVisibility(View.GONE);
        }
        // Only the first returned address is used as the default.
        if (info.getAddress_list() != null && info.getAddress_list().size() > 0) {
            flAddressGo.setVisibility(View.VISIBLE);
            flAddressAdd.setVisibility(View.GONE);
            FreeOrder.AddressListBean addressList = info.getAddress_list().get(0);
            agencyNamePhone.setText(String.format("%s   %s", addressList.getUser_name(),
                    addressList.getPhone()));
            agencyAddress.setText(String.format("%s%s%s%s", addressList.getProvince(),
                    addressList.getCity(),
                    addressList.getAreas(),
                    addressList.getAddress()));
            mAddressId = info.getAddress_list().get(0).getAddress_id();
        } else {
            flAddressGo.setVisibility(View.GONE);
            flAddressAdd.setVisibility(View.VISIBLE);
            agencyNamePhone.setText("");
            agencyAddress.setText("");
            mAddressId = null;
        }
        if (info.getPromotion_info() != null) {
            // add appends, which is why onActivityResult clears the adapter before reloading.
            orderProductAdapter.add(info.getPromotion_info());
            tvGoodsPrice.setText(String.format("￥%s", info.getPromotion_info().getPromotion_price()));
            tvGoodsJifen.setText(String.format("-%d积分", info.getPromotion_info().getPromotion_score()));
            tvGoodsPost.setText(String.format("￥%s", info.getPromotion_info().getShipping_fee()));
        }
        // Shows the server total for one item. showPrice replaces it with a locally computed total
        // once the quantity changes.
        tvPriceTotal.setText(String.format("共1件商品,合计:￥%s", info.getTotal_amount()));
    }

    @Override
    public void itemChecked(FreeOrder.PromotionInfoBean item, boolean selectAll) {

    }

    /**
     * Every amount is scaled locally, shipping included. For example, price 10, shipping 5 and 2
     * points with number 3 show ￥30, -6积分, ￥15 and a total of ￥45. It needs confirmInfo, so it must
     * run after showOrderConfirmInfo.
     */
    public void showPrice(int number) {
        tvGoodsPrice.setText(String.format("￥%s", (confirmInfo.getPromotion_info().getPromotion_price() * number)));
        tvGoodsJifen.setText(String.format("-%d积分", (confirmInfo.getPromotion_info().getPromotion_score() * number)));
        tvGoodsPost.setText(String.format("￥%s", (confirmInfo.getPromotion_info().getShipping_fee() * number)));
        tvPriceTotal.setText(String.format("共%d件商品,合计:￥%s", number, ((confirmInfo.getPromotion_info().getShipping_fee() * number)
                + (confirmInfo.getPromotion_info().getPromotion_price() * number))));
        // Writing the quantity back means submission sends it and the free-item check sees it.
        productsOrder.get(0).setNumber(number);
    }


    @Override
    public void showOrderInfo(AddFreeOrder info) {
        // Payment is opened with the token from the created order.
        MallOrderPayActivity.show(this, info.getOrdertoken());
    }

    @OnClick({R.id.enter_next, R.id.fl_address_add, R.id.fl_address_goto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.enter_next://提交订单
                String mRemark = remarkInput.getText().toString().trim();
                // The address is checked first, then the free-item limit. For example, type "3"
                // with number 2 shows the limit message and sends nothing.
                if (mAddressId == null) {
                    showMessage("请选择地址");
                } else if (productsOrder.get(0).getNumber() > 1 && "3".equals(exchangeType)) {  //3免费领取
                    showMessage("免费领取只能领一个哦");
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        JSONArray productJson = new JSONArray();
                        formatProductJson(productJson, productsOrder);
                        jsonObject.put("promotion_list", productJson);
                        jsonObject.put("user_token", userToken);
                        jsonObject.put("address_id", mAddressId);
                        jsonObject.put("remark", mRemark);
                        mPresenter.addFreeOrder(NetUtil.parseJson(jsonObject));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.fl_address_add://添加地址
                // Passing null opens the detail screen for a new address.
                MallAddressDetailActivity.showData(OrderInfoActivity.this, null);
                break;

            case R.id.fl_address_goto://地址管理
                // Opens address management; a chosen address returns through onActivityResult.
                MallAddressActivity.show(this, "1");
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the attach in initEvent so the manager does not keep a finished activity.
        ActivityManager.getInstance().detach(this);
        super.onDestroy();

    }
}
