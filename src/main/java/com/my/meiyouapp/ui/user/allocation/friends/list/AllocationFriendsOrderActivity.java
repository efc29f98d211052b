/*
 * Hosts a single tab fragment for friend allocation orders and chooses its starting tab from the
 * "cur_position" extra. Both a fresh launch and a relaunch that delivers a new intent go through
 * cancelDiffStatus. The first call creates and attaches the tab fragment. Later calls scroll the
 * existing fragment to the requested tab.
 */
package com.my.meiyouapp.ui.user.allocation.friends.list;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.BaseActivity;

public class AllocationFriendsOrderActivity extends BaseActivity {
    private AllocationFriendsOrderStatusFragment allocationOrderStatusFragment;
    private int curPosition = 0;

    public static void show(Context context) {
        Intent intent = new Intent(context, AllocationFriendsOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * position is a tab index in AllocationFriendsOrderStatusFragment. For example, show(context,
     * 1) opens the second tab, whose list requests order type 2.
     */
    public static void show(Context context, int position) {
        Intent intent = new Intent(context, AllocationFriendsOrderActivity.class);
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
     * A missing extra gives 0. On the first call the fragment is still null, so nothing is
     * scrolled and the position reaches the fragment through newInstance instead.
     */
    private void cancelDiffStatus(Intent intent) {
        curPosition = intent.getIntExtra("cur_position", 0);
        if (allocationOrderStatusFragment != null) {
            allocationOrderStatusFragment.scrollToPosition(curPosition);
        }
        showInitiatedOrderFragment();
    }

    /**
     * The fragment is hidden and then shown in the same transaction, so it ends up visible whether
     * it was just created or already attached.
     */
    private void showInitiatedOrderFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        if (allocationOrderStatusFragment == null) {
            allocationOrderStatusFragment = AllocationFriendsOrderStatusFragment.newInstance(curPosition);
            // 用 replace：界面重建时移走系统恢复的旧 fragment，容器里只留这一个
            transaction.replace(R.id.replenish_order_container, allocationOrderStatusFragment);
        }
        transaction.show(allocationOrderStatusFragment);
        // commitNow applies the transaction before this method returns, so the fragment is
        // attached by the time initView or onNewIntent finishes.
        transaction.commitNow();
    }

    private void hideAllFragment(FragmentTransaction transaction) {
        hide(transaction, allocationOrderStatusFragment);
    }

    private void hide(FragmentTransaction transaction, Fragment fragment) {
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_send_order;
    }
}
