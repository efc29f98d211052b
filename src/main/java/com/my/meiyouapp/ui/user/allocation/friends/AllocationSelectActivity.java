/*
 * Entry screen offering two choices: one tap opens AllocationFriendsOrderActivity, and the other
 * opens AllocationFriendsActivity to start a new transfer request.
 */
package com.my.meiyouapp.ui.user.allocation.friends;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.BaseActivity;
import com.my.meiyouapp.ui.user.allocation.friends.list.AllocationFriendsOrderActivity;

/**
* @Package: com.my.meiyouapp.ui.user.allocation.friends
* @Description: 好友调货
*/
public class AllocationSelectActivity extends BaseActivity {

    public static void show(Context context){
        Intent intent = new Intent(context,AllocationSelectActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends_select;
    }

    @OnClick({R.id.enter_user_account, R.id.enter_user_carriage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.enter_user_account:
                AllocationFriendsOrderActivity.show(this);
                break;
            case R.id.enter_user_carriage:
                AllocationFriendsActivity.show(this);
                break;
        }
    }
}
