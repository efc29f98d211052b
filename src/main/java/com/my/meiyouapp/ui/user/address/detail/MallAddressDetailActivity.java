/*
 * Screen for adding or editing a mall shipping address. A caller opens it through showData or
 * show, optionally passing an AddressList under the "address_detail" extra; initEvent reads that
 * extra and, when it is present, fills the form, which also switches submission from add to edit.
 * The user types name, phone and street, picks province-city-area from a dialog and toggles the
 * default flag. submitInfo checks these fields, packs them into JSON and hands a request body to
 * the presenter, which calls back isAddSuccess or isEditSuccess to finish the screen.
 */
package com.my.meiyouapp.ui.user.address.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.AddressList;
import com.my.meiyouapp.bean.AgencyOtherInfo;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.utils.ActivityManager;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.widgets.dialog.address.AddressInfoDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class MallAddressDetailActivity extends IBaseActivity<MallAddressDetailContact.Presenter> implements MallAddressDetailContact.View {
    @BindView(R.id.consignee_name_input)
    EditText consigneeNameInput;
    @BindView(R.id.consignee_phone_input)
    EditText consigneePhoneInput;
    @BindView(R.id.consignee_address_info)
    TextView consigneeAddressInfo;
    @BindView(R.id.consignee_detail_address)
    EditText consigneeDetailAddress;
    @BindView(R.id.collect_select_icon)
    ImageView collectSelectIcon;
    @BindView(R.id.agency_container)
    ScrollView agencyContainer;

    private JSONObject submitJson;
    /**
     * Non-null only when an existing address was passed in; its presence makes submitInfo call
     * edit instead of add and supplies the address_id.
     */
    private AddressList addressDetailList;
    private AddressList agencyInfo;
    private String searchPhone;
    /**
     * Default-address flag: toggled by the icon, seeded from a loaded address, and sent as
     * isdefault 1 or 0.
     */
    private boolean isSelect = false;
    private String userToken;
    /**
     * Created on the first tap of the region selector and reused on later taps.
     */
    private AddressInfoDialog addressInfoDialog;
    private String userPhoneNumber;

    /**
     * Starts the screen with request code 1 so the caller's onActivityResult sees the result code
     * set by isAddSuccess; null data opens an empty form for adding.
     */
    public static void showData(Activity context, AddressList data) {
        Intent intent = new Intent(context, MallAddressDetailActivity.class);
        if (data != null) {
            intent.putExtra("address_detail", data);
        }
        context.startActivityForResult(intent, 1);
    }

    /**
     * Same as showData but returns no result to the caller.
     */
    public static void show(Context context, AddressList data) {
        Intent intent = new Intent(context, MallAddressDetailActivity.class);
        if (data != null) {
            intent.putExtra("address_detail", data);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_info;
    }

    @Override
    public void setPresenter(MallAddressDetailContact.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new MallAddressDetailPresenter(this);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        addressDetailList = (AddressList) getIntent().getSerializableExtra("address_detail");
        if (addressDetailList != null) {
            showAgencyInfo(addressDetailList);
        }
        // Read once here, then stored as store_token on the AgencyOtherInfo built at submit.
        userToken = getUserToken();
    }

    @Override
    public void isAddSuccess() {
        showMessage("添加成功");
        // Result code 3 tells a showData caller that a new address was added; isEditSuccess sets
        // no result, so that caller gets the default code instead.
        setResult(3);
        finish();
    }

    @Override
    public void isEditSuccess() {
        showMessage("修改成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        ActivityManager.getInstance().detach(this);
        super.onDestroy();
    }

    @OnClick({R.id.select_address, R.id.enter_next, R.id.collect_select_icon})
    public void onViewClicked(View v) {
        switch (v.getId()) {

            case R.id.collect_select_icon: {
                if (isSelect) {
                    isSelect = false;
                    collectSelectIcon.setImageResource(R.mipmap.normal_unselect_icon);
                } else {
                    isSelect = true;
                    collectSelectIcon.setImageResource(R.mipmap.red_select_icon);
                }
                break;
            }
            case R.id.select_address: {
                if (addressInfoDialog == null) {
                    // The callback receives six values but only province, city and area are shown,
                    // joined by '-' so that submitInfo can split them back apart.
                    addressInfoDialog = new AddressInfoDialog(MallAddressDetailActivity.this, (province, city, area, town, community, remark) -> {
                        addressInfoDialog.dismiss();
                        consigneeAddressInfo.setText(province + "-" + city + "-" + area);
                    });
                }
                addressInfoDialog.show();
                break;
            }
            case R.id.enter_next: {
                submitInfo();
                break;
            }
        }
    }

    /**
     * Checks the four fields in order and stops at the first empty one with a prompt, so no
     * request is built until all are filled.
     */
    private void submitInfo() {
        String consigneeName = consigneeNameInput.getText().toString().trim();
        String consigneePhone = consigneePhoneInput.getText().toString().trim();
        String consigneeAddressInfoStr = consigneeAddressInfo.getText().toString().trim();
        String consigneeDetailAddressStr = consigneeDetailAddress.getText().toString().trim();

        if (TextUtils.isEmpty(consigneeName)) {
            showMessage("请输入收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(consigneePhone)) {
            showMessage("请输入收货人手机号码");
            return;
        }
        if (TextUtils.isEmpty(consigneeAddressInfoStr)) {
            showMessage("请选择收货人所属区域");
            return;
        }
        if (TextUtils.isEmpty(consigneeDetailAddressStr)) {
            showMessage("请输入收货人街道地址");
            return;
        }
        // Reverses the joined region text: "A-B-C" gives province A, city B, areas C; fewer parts
        // leave the missing fields as empty strings.
        String[] split = consigneeAddressInfoStr.split("-");
        AgencyOtherInfo agencyOtherInfo = new AgencyOtherInfo();
        agencyOtherInfo.setConsignee(consigneeName);
        agencyOtherInfo.setPhone(consigneePhone);
        agencyOtherInfo.setProvince(split.length >= 1 ? split[0] : "");
        agencyOtherInfo.setCity(split.length >= 2 ? split[1] : "");
        agencyOtherInfo.setAreas(split.length >= 3 ? split[2] : "");
        agencyOtherInfo.setAddress(consigneeDetailAddressStr);
        agencyOtherInfo.setStore_token(userToken);

        submitJson = new JSONObject();
        try {
            submitJson.put("user_token", getUserToken());
            submitJson.put("user_name", consigneeName);
            submitJson.put("phone", consigneePhone);
            submitJson.put("province",agencyOtherInfo.getProvince());
            submitJson.put("city", agencyOtherInfo.getCity());
            submitJson.put("areas", agencyOtherInfo.getAreas());
            submitJson.put("address", agencyOtherInfo.getAddress());
            submitJson.put("isdefault", isSelect?1:0);
            // address_id is added only for an edit; without it the same fields go to addAddress.
            if(addressDetailList!=null){
                submitJson.put("address_id", addressDetailList.getAddress_id());
                mPresenter.editAddress(NetUtil.parseJson(submitJson));
            }else {
                mPresenter.addAddress(NetUtil.parseJson(submitJson));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the form from a saved address and shows the form container; the loading dialog is
     * hidden first, even when the address is null. The region text uses the same '-' joining that
     * submitInfo splits.
     */
    public void showAgencyInfo(AddressList agencyInfo) {
        hideLoadingDialog();
        if (agencyInfo == null) {
            return;
        }
        this.agencyInfo = agencyInfo;
        agencyContainer.setVisibility(View.VISIBLE);
        consigneeNameInput.setText(agencyInfo.getUser_name());
        consigneePhoneInput.setText(agencyInfo.getPhone());

        consigneeAddressInfo.setText(agencyInfo.getProvince() + "-" + agencyInfo.getCity() + "-" + agencyInfo.getAreas());
        consigneeDetailAddress.setText(agencyInfo.getAddress());
        // Only the exact string "1" marks the address as default; any other value clears the flag
        // and shows the unselected icon.
        if (!agencyInfo.getIsdefault().equals("1")) {
            isSelect = false;
            collectSelectIcon.setImageResource(R.mipmap.normal_unselect_icon);
        } else {
            isSelect = true;
            collectSelectIcon.setImageResource(R.mipmap.red_select_icon);
        }
    }
}
