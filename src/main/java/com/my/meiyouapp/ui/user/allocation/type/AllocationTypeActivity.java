/*
 * Screen where the user picks which transfer flow to start. Each of its two entries opens a
 * different follow-up activity, and the click wiring is done by the matching view binding class.
 */
package com.my.meiyouapp.ui.user.allocation.type;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.BaseActivity;
import com.my.meiyouapp.ui.user.allocation.apply.AllocationApplyActivity;
import com.my.meiyouapp.ui.user.allocation.friends.AllocationSelectActivity;

/**
 * 调拨流程类型
 */

public class AllocationTypeActivity extends BaseActivity {

    public static void show(Context context) {
        context.startActivity(new Intent(context, AllocationTypeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_type;
    }

    @OnClick({R.id.enter_user_account, R.id.enter_user_carriage})
    public void onViewClicked(View view) {
        // Both bound ids route through this one handler. Any other id falls through the switch and
        // does nothing.
        switch (view.getId()) {
            case R.id.enter_user_account:
                AllocationApplyActivity.show(this);
                break;
            case R.id.enter_user_carriage:
                AllocationSelectActivity.show(this);
                break;
        }
    }
}
