/*
 * Hosts two replenishment-order lists, the initiated list and the received list, in one container.
 * It switches between them by hiding one fragment and showing the other, so each list keeps its
 * state while hidden. Which list to show and a starting position arrive as intent extras, which
 * cancelDiffStatus reads both at first setup and on onNewIntent. The flag isShowInitiatedOrder is
 * true while the received list is shown and false while the initiated list is shown, and the
 * filter click handlers flip it and recolour the two labels to match.
 */
package com.my.meiyouapp.ui.user.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.BaseActivity;
import com.my.meiyouapp.ui.user.order.initiated.InitiatedOrderFragment;
import com.my.meiyouapp.ui.user.order.received.ReceivedOrderFragment;

public class ReplenishOrderActivity extends BaseActivity {

    @BindView(R.id.initiated_order_filter)
    TextView initiatedOrderFilter;
    @BindView(R.id.received_order_filter)
    TextView receivedOrderFilter;

    private InitiatedOrderFragment initiatedOrderFragment;
    private ReceivedOrderFragment receivedOrderFragment;
    /**
     * Both cancelDiffStatus and onViewClicked keep this true while the received list is on screen
     * and false while the initiated list is; a filter tap only acts when the flag shows the other
     * list, so tapping the current filter does nothing.
     */
    private boolean isShowInitiatedOrder = true;
    /**
     * Starting item position taken from the cur_position extra, 0 when that extra is absent.
     */
    private int curPosition = 0;


    /**
     * With no extras, cancelDiffStatus falls back to position 0 and is_show_initiate true, so this
     * opens the received list at its start.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, ReplenishOrderActivity.class));
    }

    /**
     * Only cur_position is set, so this also opens the received list; for example, show(ctx, 3)
     * passes 3 to ReceivedOrderFragment.newInstance when that fragment is first created.
     */
    public static void show(Context context, int position) {
        Intent intent = new Intent(context, ReplenishOrderActivity.class);
        intent.putExtra("cur_position", position);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replenish_order;
    }

    @Override
    protected void initView() {
        super.initView();
        // After a recreate the fragment manager has restored the lists added before; reuse them.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InitiatedOrderFragment) initiatedOrderFragment = (InitiatedOrderFragment) fragment;
            if (fragment instanceof ReceivedOrderFragment) receivedOrderFragment = (ReceivedOrderFragment) fragment;
        }
        // Runs after the lookup above, so restored fragments are hidden and shown rather than new
        // copies being added to the container.
        cancelDiffStatus(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent does not replace what getIntent() returns, so the new intent is passed in
        // directly.
        cancelDiffStatus(intent);
    }

    /**
     * Reads both extras, recolours the filters, scrolls the chosen list to curPosition if its view
     * already exists, and then shows that list.
     */
    private void cancelDiffStatus(Intent intent) {
        curPosition = intent.getIntExtra("cur_position", 0);
        isShowInitiatedOrder = intent.getBooleanExtra("is_show_initiate", true);

        if (!isShowInitiatedOrder) {//显示我发起的补货
            initiatedOrderFilter.setTextColor(ContextCompat.getColor(this, R.color.dark_text));
            receivedOrderFilter.setTextColor(ContextCompat.getColor(this, R.color.hint_text));
            // Only a fragment that already shows its view is scrolled. A newly created initiated
            // fragment always starts at 0, and a restored one keeps its own page.
            if (initiatedOrderFragment != null && initiatedOrderFragment.getView() != null) {
                initiatedOrderFragment.scrollToPosition(curPosition);
            }
            showInitiatedOrderFragment();
        } else {//显示收到的补货
            receivedOrderFilter.setTextColor(ContextCompat.getColor(this, R.color.dark_text));
            initiatedOrderFilter.setTextColor(ContextCompat.getColor(this, R.color.hint_text));
            // A newly created received fragment gets curPosition through newInstance instead, and
            // a restored one keeps its own page.
            if (receivedOrderFragment != null && receivedOrderFragment.getView() != null) {
                receivedOrderFragment.scrollToPosition(curPosition);
            }
            showReceivedOrderFragment();
        }
    }


    @OnClick({R.id.initiated_order_filter, R.id.received_order_filter, R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the three ids in @OnClick arrive here; any other id falls through the switch.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.initiated_order_filter:
                if (isShowInitiatedOrder) {
                    initiatedOrderFilter.setTextColor(ContextCompat.getColor(this, R.color.dark_text));
                    receivedOrderFilter.setTextColor(ContextCompat.getColor(this, R.color.hint_text));
                    isShowInitiatedOrder = false;
                    // Unlike cancelDiffStatus, a filter tap does not scroll, so the list reappears
                    // at whatever position it had.
                    showInitiatedOrderFragment();
                }
                break;
            case R.id.received_order_filter:
                if (!isShowInitiatedOrder) {
                    initiatedOrderFilter.setTextColor(ContextCompat.getColor(this, R.color.hint_text));
                    receivedOrderFilter.setTextColor(ContextCompat.getColor(this, R.color.dark_text));
                    isShowInitiatedOrder = true;
                    showReceivedOrderFragment();
                }
                break;
        }
    }

    private void showInitiatedOrderFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideAllFragment(ft);
        if (initiatedOrderFragment == null) {
            // A newly created initiated list always starts at position 0, whatever curPosition
            // holds.
            initiatedOrderFragment = InitiatedOrderFragment.newInstance(0);
            ft.add(R.id.replenish_order_container, initiatedOrderFragment);
        }
        ft.show(initiatedOrderFragment);
        // commitNow applies the transaction synchronously, so the fragment is already added when
        // the method returns; no back-stack entry is recorded, so Back does not step between the
        // lists.
        ft.commitNow();
    }

    private void showReceivedOrderFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideAllFragment(ft);
        if (receivedOrderFragment == null) {
            receivedOrderFragment = ReceivedOrderFragment.newInstance(curPosition);
            ft.add(R.id.replenish_order_container, receivedOrderFragment);
        }
        ft.show(receivedOrderFragment);
        ft.commitNow();
    }

    /**
     * Hiding both lists before showing one keeps at most one visible; hiding the list about to be
     * shown is undone by the later show in the same transaction.
     */
    private void hideAllFragment(FragmentTransaction ft) {
        hide(ft, initiatedOrderFragment);
        hide(ft, receivedOrderFragment);
    }

    private void hide(FragmentTransaction ft, Fragment fragment) {
        // A list not yet created is skipped, since there is nothing to hide.
        if (fragment != null) {
            ft.hide(fragment);
        }
    }
}
