/*
 * Contact-support screen. Tapping its single entry asks for confirmation in a reusable dialog and,
 * on confirm, opens the phone dialer with the support number already filled in.
 */
package com.my.meiyouapp.ui.user.customer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.BaseActivity;
import com.my.meiyouapp.widgets.dialog.SureCancelDialog;

/**
 * 联系客服
 */

public class CustomerServiceActivity extends BaseActivity {
    private SureCancelDialog sureCancelDialog;

    public static void show(Context context) {
        context.startActivity(new Intent(context, CustomerServiceActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @OnClick(R.id.enter_user_account)
    public void onClick(View view) {
        if(view.getId() == R.id.enter_user_account){
            // The dialog is created the first time it is needed and reused on later taps.
            if (sureCancelDialog == null) sureCancelDialog = new SureCancelDialog(this);
            sureCancelDialog.show();
            // The title and the sure listener are set again on every tap, and each time they
            // replace the previous ones.
            sureCancelDialog.setContentTitle("是否拨打客服电话？");
            sureCancelDialog.setOnSureListener(()->{
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL,Uri.parse("tel:4000000000")));
            });
        }
    }
}
