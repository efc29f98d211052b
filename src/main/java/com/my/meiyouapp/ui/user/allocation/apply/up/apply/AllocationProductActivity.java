/*
 * Screen where a user picks one product, sets its quantity and fills in consignee details to apply
 * for replenishment. On start it asks the presenter for the application info. showReplenishInfo
 * then fills the product list, prefills name and phone, and records the two flags that decide
 * which form fields are shown and required. The adapter reports selection and quantity changes
 * through a listener that keeps the chosen product and the total price. Submitting checks the
 * form, builds a JSON body and posts it; on success a dialog shows the returned tip, and
 * confirming it closes the screen.
 */
package com.my.meiyouapp.ui.user.allocation.apply.up.apply;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.AllotApply;
import com.my.meiyouapp.bean.AllotApplyTip;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.utils.ValueUtil;
import com.my.meiyouapp.widgets.dialog.SureCancelDialog;
import com.my.meiyouapp.widgets.dialog.address.AddressInfoDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 补货单申请页面
 */
public class AllocationProductActivity extends IBaseActivity<AllocationProductContact.Presenter> implements AllocationProductContact.View {

    @BindView(R.id.quality_product_recycler)
    RecyclerView qualityProductRecycler;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.consignee_name_input)
    EditText consigneeNameInput;
    @BindView(R.id.consignee_phone_input)
    EditText consigneePhoneInput;
    @BindView(R.id.consignee_address_info)
    TextView consigneeAddressInfo;
    @BindView(R.id.consignee_detail_address)
    EditText consigneeDetailAddress;
    @BindView(R.id.level_info)
    LinearLayout layoutLevelInfo;
    @BindView(R.id.level_id_card)
    LinearLayout idCard;
    @BindView(R.id.consignee_card_input)
    EditText cardInput;

    private AddressInfoDialog addressInfoDialog;                     // 收货人地址信息弹窗
    private AllocationProductAdapter qualityProductAdapter;         //补货商品界面适配器
    /**
     * Holds the chosen product. The select listener clears it before each add, so it has at most
     * one entry.
     */
    private List<AllotApply.ListBean> selectQualityList = new ArrayList<>();
    /**
     * Copied from idcard_is_must; the value "1" shows the ID card row and makes the card number
     * required on submit.
     */
    private String isMust;
    /**
     * Agent level from the loaded info; 0 shows the level_info block and makes the four consignee
     * fields required on submit.
     */
    private int level;
    private double totalAmount = 0;         //总价
    private SureCancelDialog sureCancelDialog;
    /**
     * Body of the submit request, rebuilt from scratch on every submit.
     */
    private JSONObject checkJson;


    /**
     * Passes no extras, so the loaded data comes only from the request made in initEvent.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, AllocationProductActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(AllocationProductContact.Presenter presenter) {
        // A new AllocationProductPresenter bound to this view is created only when the argument is
        // null; a non-null argument is not stored.
        if (presenter == null) {
            mPresenter = new AllocationProductPresenter(this);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Hidden until showReplenishInfo reports agent level 0.
        layoutLevelInfo.setVisibility(View.GONE);
        qualityProductRecycler.setNestedScrollingEnabled(false);
        qualityProductRecycler.setLayoutManager(new LinearLayoutManager(this));
        qualityProductAdapter = new AllocationProductAdapter(this);
        qualityProductRecycler.setAdapter(qualityProductAdapter);
        ((DefaultItemAnimator) qualityProductRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Runs after initView has created the adapter, because showReplenishInfo fills
        // qualityProductAdapter with the response.
        getReplenishInfo();
        initSelectEvent();
    }

    private void initSelectEvent() {
        qualityProductAdapter.setOnProductSelectListener((bean, isNumberChange, type, quantity, isAdd) -> {
            // The total is reset and the list emptied on every callback, so afterwards the list
            // holds only the reported bean and the total is its number times its price; e.g. price
            // "12.5" with number 3 gives 37.5.
            totalAmount = 0;
            if (selectQualityList.size() > 0) {
                selectQualityList.clear();
            }

            // Double.valueOf throws NumberFormatException if the price string is not a number.
            double price = Double.valueOf(bean.getPrice());
            double money = bean.getNumber() * price;

            if (selectQualityList.contains(bean)) {
                if (isNumberChange && type.equals("0")) {
                    if (isAdd) {
                        totalAmount += price;
                    } else {
                        totalAmount -= price;
                    }
                }
            } else {
                selectQualityList.add(bean);
                totalAmount += money;
            }
            // Shown with a ￥ prefix after ValueUtil.formatMoney.
            totalPrice.setText(String.format("￥%s", ValueUtil.formatMoney(totalAmount)));
        });
    }


    /**
     * 请求补货信息
     */
    private void getReplenishInfo() {
        // The request body carries only the user token.
        JSONObject json = new JSONObject();
        try {
            json.put("user_token", getUserToken());
            mPresenter.getReplenishInfo(NetUtil.parseJson(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示补货信息
     */
    @Override
    public void showReplenishInfo(AllotApply bean) {
        // A null response leaves the screen unchanged.
        if (null == bean) {
            return;
        }
        setProductAdapterData(bean.getList(), qualityProductAdapter);
        consigneeNameInput.setText(bean.getRealname());
        consigneePhoneInput.setText(bean.getPhone());
        isMust = bean.getIdcard_is_must();
        // Only the exact string "1" shows the ID card row; any other value hides it.
        if (isMust.equals("1")) {
            idCard.setVisibility(View.VISIBLE);
        } else {
            idCard.setVisibility(View.GONE);
        }
        level = bean.getAgentlevel();
        // Level 0 shows the extra consignee block; any other level hides it.
        if (bean.getAgentlevel() == 0) {
            layoutLevelInfo.setVisibility(View.VISIBLE);
        } else {
            layoutLevelInfo.setVisibility(View.GONE);
        }
    }

    private void setProductAdapterData(List<AllotApply.ListBean> dataList, AllocationProductAdapter qualityProductAdapter) {
        // A null or empty list adds nothing to the adapter.
        if (null != dataList && dataList.size() != 0) {
            qualityProductAdapter.addAll(dataList);
        }
    }


    @OnClick({R.id.select_address, R.id.submit_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_address:
                // Created once and reused. Its callback writes "province-city-area" into the
                // address text, which submit splits back on "-"; the street values are not used.
                if (addressInfoDialog == null) {
                    addressInfoDialog = new AddressInfoDialog(this, (province, city, area, areaCode, street, streetCode) -> {
                        addressInfoDialog.dismiss();
                        consigneeAddressInfo.setText(String.format("%s-%s-%s", province, city, area));
                    });
                }
                addressInfoDialog.show();
                break;
            case R.id.submit_operate:
                // Blocks submitting until a product has been selected.
                if (selectQualityList.size() == 0) {
                    showMessage("请选择商品");
                    return;
                }

                String consigneeName = consigneeNameInput.getText().toString().trim();
                String consigneePhone = consigneePhoneInput.getText().toString().trim();
                String consigneeAddress = consigneeAddressInfo.getText().toString().trim();
                String consigneeDetailAddr = consigneeDetailAddress.getText().toString().trim();
                String cardId = cardInput.getText().toString().trim();

                // Only level 0 requires name, phone, region and street; other levels may submit
                // these fields empty.
                if (level == 0) {
                    if (TextUtils.isEmpty(consigneeName)) {
                        showMessage("请输入收货人姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(consigneePhone)) {
                        showMessage("请输入收货人手机号码");
                        return;
                    }
                    if (TextUtils.isEmpty(consigneeAddress)) {
                        showMessage("请选择收货人所属区域");
                        return;
                    }
                    if (TextUtils.isEmpty(consigneeDetailAddr)) {
                        showMessage("请输入收货人街道地址");
                        return;
                    }
                }
                if (isMust.equals("1")) {
                    if (TextUtils.isEmpty(cardId)) {
                        showMessage("请输入身份证号码");
                        return;
                    }
                }

                // E.g. "A-B-C" gives three parts; an empty text gives one empty part, so province,
                // city and areas are all sent as "".
                String[] addresses = consigneeAddress.split("-");
                // The loading dialog is hidden again in checkSuccess once the post succeeds.
                showLoadingDialog("提交中...");
                try {
                    checkJson = new JSONObject();
                    formatProductJson(new JSONArray(), selectQualityList);
                    checkJson.put("user_token", getUserToken());

                    // The list holds a single bean, so its first entry is the product being
                    // applied for.
                    checkJson.put("number", selectQualityList.get(0).getNumber());
                    checkJson.put("productid", selectQualityList.get(0).getProductid());

                    checkJson.put("user_name", consigneeName);
                    checkJson.put("phone", consigneePhone);
                    checkJson.put("province", addresses.length >= 1 ? addresses[0] : "");
                    checkJson.put("city", addresses.length >= 2 ? addresses[1] : "");
                    checkJson.put("areas", addresses.length >= 3 ? addresses[2] : "");
                    checkJson.put("address", consigneeDetailAddr);
                    // Sent even when empty if the ID card is not required.
                    checkJson.put("idcard", cardId);

                    mPresenter.allotApplyPost(NetUtil.parseJson(checkJson));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Appends one object holding productid and number for each bean; an empty list leaves the
     * array unchanged.
     */
    private void formatProductJson(JSONArray array, List<AllotApply.ListBean> productList) throws JSONException {
        if (productList.size() != 0) {
            for (AllotApply.ListBean bean : productList) {
                JSONObject object = new JSONObject();
                object.put("productid", bean.getProductid());
                object.put("number", bean.getNumber());
                array.put(object);
            }
        }
    }

    @Override
    public void checkSuccess(AllotApplyTip bean) {
        // Ends the loading dialog opened when submit began.
        hideLoadingDialog();
        // The dialog is created once and reused on later successes.
        if (sureCancelDialog == null) {
            sureCancelDialog = new SureCancelDialog(this);
        }
        sureCancelDialog.show();
        sureCancelDialog.setContentTitle(bean.getTips_desc());
        // Confirming closes the screen and returns to the caller.
        sureCancelDialog.setOnSureListener(() -> {
            finish();
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        selectQualityList = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_product;
    }
}
