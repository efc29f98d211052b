/*
 * Hosts one tabbed status fragment that lists the allocation orders the user sent, and opens it on
 * a chosen tab. First creation and each later onNewIntent both go through cancelDiffStatus, which
 * reads the cur_position extra and then runs a fragment transaction. On the first pass the status
 * fragment does not exist yet, so the tab is handed over through newInstance. On later intents the
 * existing fragment is scrolled directly.
 */
package com.my.meiyouapp.ui.user.allocation.apply.send;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.BaseActivity;

public class AllocationSendOrderActivity extends BaseActivity {

    /**
     * Tab index read from the cur_position extra; it is 0 when the extra is absent, as with
     * show(Context).
     */
    private int curPosition = 0;

    private AllocationSendOrderStatusFragment allocationOrderStatusFragment;

    public static void show(Context context) {
        Intent intent = new Intent(context, AllocationSendOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * position picks the starting tab; the status fragment indexes a four-element list with it, so
     * only 0 to 3 are usable.
     */
    public static void show(Context context, int position) {
        Intent intent = new Intent(context, AllocationSendOrderActivity.class);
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

    private void cancelDiffStatus(Intent intent) {
        curPosition = intent.getIntExtra("cur_position", 0);
        // This is null on the call from initView, so the scroll is skipped and curPosition reaches
        // the fragment only through newInstance below.
        if (allocationOrderStatusFragment != null) {
            allocationOrderStatusFragment.scrollToPosition(curPosition);
        }
        showInitiatedOrderFragment();
    }

    private void showInitiatedOrderFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragment(transaction);
        // The fragment is created once per activity instance; later calls only hide and re-show
        // the same fragment.
        if (allocationOrderStatusFragment == null) {
            allocationOrderStatusFragment = AllocationSendOrderStatusFragment.newInstance(curPosition);
            // 用 replace：界面重建时移走系统恢复的旧 fragment，容器里只留这一个
            transaction.replace(R.id.replenish_order_container, allocationOrderStatusFragment);
        }
        transaction.show(allocationOrderStatusFragment);
        // commitNow applies the replace and show before returning instead of on a later frame.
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
