/*
 * Hosts a single status fragment and points it at a position taken from the launching intent. Both
 * first creation (initView) and reuse of a running instance (onNewIntent) go through
 * cancelDiffStatus. That method stores the position and either creates the fragment with it or
 * asks the existing fragment to scroll there.
 */
package com.my.meiyouapp.ui.user.allocation.apply.get;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.BaseActivity;

public class AllocationGetOrderActivity extends BaseActivity {

    private AllocationGetOrderStatusFragment allocationOrderStatusFragment;

    /**
     * Position from the cur_position extra; 0 when the extra is missing.
     */
    private int curPosition = 0;

    public static void show(Context context) {
        context.startActivity(new Intent(context, AllocationGetOrderActivity.class));
    }

    /**
     * Variant that passes a start position; the plain show leaves the extra unset, so it reads as
     * 0.
     */
    public static void show(Context context, int curPosition) {
        Intent intent = new Intent(context, AllocationGetOrderActivity.class);
        intent.putExtra("cur_position", curPosition);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_get_order;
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

    private void cancelDiffStatus(Intent intent) {
        curPosition = intent.getIntExtra("cur_position", 0);
        // On the first call the fragment is still null and gets the position through newInstance
        // below instead, so scrolling only happens once the fragment already exists.
        if (allocationOrderStatusFragment != null) {
            allocationOrderStatusFragment.scrollToPosition(curPosition);
        }
        showInitiatedOrderFragment();
    }

    private void showInitiatedOrderFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        hideAllFragment(ft);

        if (allocationOrderStatusFragment == null) {
            allocationOrderStatusFragment = AllocationGetOrderStatusFragment.newInstance(curPosition);
            // 用 replace：界面重建时移走系统恢复的旧 fragment，容器里只留这一个
            ft.replace(R.id.replenish_order_container, allocationOrderStatusFragment);
        }
        ft.show(allocationOrderStatusFragment);
        // commitNow applies the transaction synchronously, so the fragment is attached before this
        // method returns.
        ft.commitNow();
    }

    /**
     * 隐藏所有fragment
     *
     * @param ft FragmentTransaction
     */
    private void hideAllFragment(FragmentTransaction ft) {
        hide(ft, allocationOrderStatusFragment);
    }

    private void hide(FragmentTransaction ft, Fragment fragment) {
        if (fragment != null) {
            ft.hide(fragment);
        }
    }
}
