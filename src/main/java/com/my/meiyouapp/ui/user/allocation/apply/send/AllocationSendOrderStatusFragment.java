/*
 * Holds four AllocationSendOrderFragment pages, one for each order state from 1 to 4, in a tabbed
 * pager. Its titles come from getTabTitle in the same order. The starting tab comes from the
 * current_position argument and is applied shortly after the pager is set up; afterwards the
 * activity moves between tabs through scrollToPosition. Selecting a tab reloads that page's list.
 */
package com.my.meiyouapp.ui.user.allocation.apply.send;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.my.meiyouapp.ui.base.tab.BaseTabFragment;

import java.util.ArrayList;
import java.util.List;

public class AllocationSendOrderStatusFragment extends BaseTabFragment {

    private List<Fragment> orderFragmentList = new ArrayList<>();
    private int currentPosition = 0;

    public static AllocationSendOrderStatusFragment newInstance(int currentPosition) {
        Bundle bundle = new Bundle();
        bundle.putInt("current_position", currentPosition);
        AllocationSendOrderStatusFragment orderStatusFragment = new AllocationSendOrderStatusFragment();
        orderStatusFragment.setArguments(bundle);
        return orderStatusFragment;
    }

    @Override
    public void setArguments(@Nullable Bundle bundle) {
        super.setArguments(bundle);
        currentPosition = bundle.getInt("current_position", 0);
    }

    @Override
    protected void initView(android.view.View rootView) {
        super.initView(rootView);
        // Four pages are created, one per title, for order types 1 through 4.
        for (int i = 0; i < 4; i++) {
            // List index i holds order state i + 1, so tab 0 shows state 1 and tab 3 shows state
            // 4.
            orderFragmentList.add(AllocationSendOrderFragment.newInstance(i + 1));
        }
        // A limit of 4 keeps all four pages alive, so switching tabs does not recreate them.
        commonPager.setOffscreenPageLimit(4);
        // Posting with a 100 ms delay applies the starting tab after initView returns, rather than
        // while the pager is still being set up.
        commonPager.postDelayed(() -> commonPager.setCurrentItem(currentPosition), 100);
        // Each selection calls refreshData on the matching page, so a list is reloaded every time
        // its tab is chosen.
        commonTab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                ((AllocationSendOrderFragment) orderFragmentList.get(tab.getPosition())).refreshData();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        setCustomTextSize();
    }

    /**
     * position indexes orderFragmentList, so it must be 0 to 3; a larger value throws
     * IndexOutOfBoundsException. The page is refreshed even if it is already current.
     */
    public void scrollToPosition(int position) {
        commonPager.setCurrentItem(position);
        ((AllocationSendOrderFragment) orderFragmentList.get(position)).refreshData();
    }

    @Override
    protected String[] getTabTitle() {
        // Four titles, in the same order as orderFragmentList.
        return new String[]{"待审核", "已审核", "缺货中", "售后订单"};
    }

    @Override
    protected List<Fragment> getFragmentList() {
        return orderFragmentList;
    }
}
