/*
 * Entry screen for allocation work: three tappable rows each open a different allocation screen,
 * and getLayoutId supplies the layout for the base activity to inflate.
 */
package com.my.meiyouapp.ui.user.allocation.apply;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.BaseActivity;
import com.my.meiyouapp.ui.user.allocation.apply.get.AllocationGetOrderActivity;
import com.my.meiyouapp.ui.user.allocation.apply.send.AllocationSendOrderActivity;
import com.my.meiyouapp.ui.user.allocation.apply.up.apply.AllocationProductActivity;

public class AllocationApplyActivity extends BaseActivity {

    /**
     * Starts this screen with no extras, so nothing here reads intent data.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, AllocationApplyActivity.class));
    }

    @OnClick({R.id.enter_level_apply, R.id.enter_user_account, R.id.enter_user_carriage})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id: enter_level_apply opens AllocationProductActivity,
        // enter_user_account opens AllocationSendOrderActivity and enter_user_carriage opens
        // AllocationGetOrderActivity; any other id does nothing.
        switch (view.getId()) {
            case R.id.enter_level_apply:
                AllocationProductActivity.show(this);
                break;
            case R.id.enter_user_account:
                AllocationSendOrderActivity.show(this);
                break;
            case R.id.enter_user_carriage:
                AllocationGetOrderActivity.show(this);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_apply;
    }
}
