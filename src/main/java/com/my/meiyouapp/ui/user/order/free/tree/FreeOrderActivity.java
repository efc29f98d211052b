/*
 * Hosts one FreeOrderStatusFragment in the activity's container and points it at the position
 * given by the optional cur_position extra. The same intent handling runs on first setup in
 * initView and again in onNewIntent. Relaunching an existing instance therefore moves the current
 * fragment to the new position instead of adding another. The fragment is created lazily and added
 * once; after that, each call hides it and shows it again.
 */
package com.my.meiyouapp.ui.user.order.free.tree;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.BaseActivity;
import com.my.meiyouapp.ui.user.order.free.FreeOrderStatusFragment;

/**
 * 功能: 免费领取购买Activity
 */
public class FreeOrderActivity extends BaseActivity {

    private int curPosition = 0; //当前显示的位置
    private FreeOrderStatusFragment onlineOrderStatusFragment; //免单领取

    public static void show(Context context) {
        Intent intent = new Intent(context, FreeOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * When the one-argument show is used, no extra is set and the position falls back to 0.
     */
    public static void show(Context context, int position) {
        Intent intent = new Intent(context, FreeOrderActivity.class);
        intent.putExtra("cur_position", position);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        cancelDiffStatus(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        cancelDiffStatus(intent);
    }

    /**
     * Reads cur_position, defaulting to 0. An existing fragment is scrolled there directly. On the
     * first call the field is still null, so the position is passed to newInstance inside
     * showInitiatedOrderFragment instead.
     */
    private void cancelDiffStatus(Intent intent) {
        curPosition = intent.getIntExtra("cur_position", 0);
        if (onlineOrderStatusFragment != null) {
            onlineOrderStatusFragment.scrollToPosition(curPosition);
        }
        showInitiatedOrderFragment();
    }

    //显示商品订单界面
    private void showInitiatedOrderFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        hideAllFragment(transaction);
        if (onlineOrderStatusFragment == null) {
            onlineOrderStatusFragment = FreeOrderStatusFragment.newInstance(curPosition);
            transaction.add(R.id.replenish_order_container, onlineOrderStatusFragment);
        }
        transaction.show(onlineOrderStatusFragment);
        // commitNow applies the hide, add and show synchronously, so the fragment is attached
        // before this method returns.
        transaction.commitNow();
    }

    /**
     * Hides every held fragment before one is shown. With a single fragment, it is hidden and
     * shown again within the same transaction.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        hide(transaction, onlineOrderStatusFragment);
    }

    private void hide(FragmentTransaction transaction, Fragment fragment) {
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_order;
    }
}
