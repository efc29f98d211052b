/*
 * A two-tab pager of AllocationFriendsOrderFragment pages. The tab index plus one gives each
 * page's order type. It opens on the tab passed to newInstance. Selecting a tab, or calling
 * scrollToPosition, reloads that tab's page.
 */
package com.my.meiyouapp.ui.user.allocation.friends.list;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.my.meiyouapp.ui.base.tab.BaseTabFragment;

import java.util.ArrayList;
import java.util.List;

public class AllocationFriendsOrderStatusFragment extends BaseTabFragment  {

    private List<Fragment> orderFragmentList = new ArrayList<>();
    private int currentPosition = 0;

    public static AllocationFriendsOrderStatusFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("current_position", position);
        AllocationFriendsOrderStatusFragment orderStatusFragment = new AllocationFriendsOrderStatusFragment();
        orderStatusFragment.setArguments(bundle);
        return orderStatusFragment;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // When the key is missing the first tab, index 0, is selected.
        currentPosition = args.getInt("current_position", 0);
    }

    @Override
    protected void initView(android.view.View view) {
        super.initView(view);

        // One page is created for each title. Tab 0 gets order type 1 and tab 1 gets order type 2.
        for (int position = 0; position < getTabTitle().length; position++) {
            orderFragmentList.add(AllocationFriendsOrderFragment.newInstance(position + 1));
        }
        // The limit equals the tab count, so both pages stay alive and the casts on
        // orderFragmentList always find a created fragment.
        commonPager.setOffscreenPageLimit(getTabTitle().length);
        // The starting tab is applied 100 ms later through the pager's message queue, not during
        // initView.
        commonPager.postDelayed(() -> commonPager.setCurrentItem(currentPosition), 100);

        // Only selecting a tab triggers a reload. Tapping the tab that is already selected does
        // not.
        commonTab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                ((AllocationFriendsOrderFragment)orderFragmentList.get(tab.getPosition())).refreshData();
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
     * position must be 0 or 1, because orderFragmentList has one entry for each of the two titles.
     */
    public void scrollToPosition(int position) {
        commonPager.setCurrentItem(position);
        ((AllocationFriendsOrderFragment)orderFragmentList.get(position)).refreshData();
    }

    @Override
    protected String[] getTabTitle() {
        // The titles set the number of tabs, and that number also sets how many pages initView
        // creates.
        return new String[]{"我发起的", "我收到的"};
    }

    @Override
    protected List<Fragment> getFragmentList() {
        return orderFragmentList;
    }

}
