/*
 * Shows each saved address as a row with name, phone, full address and a default tag, and handles
 * two actions. Tapping a row either returns the address to the opening screen or opens it for
 * editing, depending on type. The delete text asks for confirmation in a dialog, then sends a
 * delete request through the presenter, whose success callback makes the activity reload the list.
 */
package com.my.meiyouapp.ui.user.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.AddressList;
import com.my.meiyouapp.common.AccountInfo;
import com.my.meiyouapp.ui.base.adapter.BaseViewHolder;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;
import com.my.meiyouapp.ui.user.address.detail.MallAddressDetailActivity;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.utils.SPUtils;
import com.my.meiyouapp.widgets.dialog.SureCancelDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class MallAddressAdapter extends RecyclerArrayAdapter<AddressList> implements RecyclerArrayAdapter.OnItemClickListener {

    private MallAddressContact.Presenter presenter;

    /**
     * 提示框
     */
    private SureCancelDialog sureCancelDialog;

    private Activity activity;
    private String type;

    MallAddressAdapter(Activity context, MallAddressContact.Presenter presenter, String type) {
        super(context);
        this.activity = context;
        this.presenter = presenter;
        this.type = type;
        // The adapter handles its own row taps.
        setOnItemClickListener(this);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConsumeTotalHolder(parent, R.layout.template_address);
    }

    @Override
    public void onItemClick(int position) {
        // type comes from the activity's extra. In that mode the tapped AddressList is put under
        // address_detail with result code 2 and the screen closes, so the caller reads it in
        // onActivityResult. Any other type opens the detail screen for editing.
        if (type.equals("1")) { //确认地址
            Intent intent = new Intent();
            intent.putExtra("address_detail", getItem(position));
            activity.setResult(2, intent);
            activity.finish();
        } else {     //更改地址
            MallAddressDetailActivity.show(getContext(), getItem(position));
        }
    }

    private class ConsumeTotalHolder extends BaseViewHolder<AddressList> {

        TextView textName;
        TextView textPhone;
        TextView textAddress;
        TextView textDel;
        TextView textNom;

        private ConsumeTotalHolder(ViewGroup parent, int res) {
            super(parent, res);
            textName = $(R.id.txt_name);
            textPhone = $(R.id.txt_phone);
            textAddress = $(R.id.txt_address);
            textDel = $(R.id.txt_del);
            textNom = $(R.id.txt_nom);

        }

        @Override
        public void setData(AddressList addressList) {
            // Joins province, city, area and street with no separators. For example, "P", "C", "A"
            // and "12 Road" give "PCA12 Road".
            textAddress.setText(String.format("%s%s%s%s", addressList.getProvince(),
                    addressList.getCity(), addressList.getAreas(), addressList.getAddress()));
            textPhone.setText(addressList.getPhone());
            textName.setText(addressList.getUser_name());
            // The default tag shows only when isdefault is exactly "1".
            if (addressList.getIsdefault().equals("1")) {
                textNom.setVisibility(View.VISIBLE);
            } else {
                textNom.setVisibility(View.GONE);
            }
            // The listener is set again each time the row is bound, so it refers to the address
            // currently shown in this row.
            textDel.setOnClickListener(view -> {
                // One dialog is shared by all rows and created on first use. Each delete tap
                // replaces its sure listener, so confirming deletes the address of the row tapped
                // last.
                if (sureCancelDialog == null) {
                    sureCancelDialog = new SureCancelDialog(getContext());
                }
                sureCancelDialog.show();
                sureCancelDialog.setContentTitle("是否删除此地址？");
                sureCancelDialog.setOnSureListener(() -> {
                    String addressId = addressList.getAddress_id();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The request carries the stored user token and the address id. On success
                        // the presenter calls showDelMsg, which refreshes the list.
                        jsonObject.put("user_token", AccountInfo.getUserToken(SPUtils.getInstance(getContext())));
                        jsonObject.put("address_id", addressId);
                        presenter.delAddress(NetUtil.parseJson(jsonObject));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            });

        }
    }
}
