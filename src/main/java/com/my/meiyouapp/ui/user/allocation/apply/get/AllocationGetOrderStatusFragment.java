/*
 * Hosts four order-list pages under tabs and opens on a chosen tab. newInstance puts the start
 * index into the arguments, and the setArguments override copies it into currentPosition. initView
 * creates the pages, keeps them all in memory and switches to the start page shortly afterwards.
 * Selecting a tab, or calling scrollToPosition, refreshes the page at that index.
 */
package com.my.meiyouapp.ui.user.allocation.apply.get;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.my.meiyouapp.ui.base.tab.BaseTabFragment;

import java.util.ArrayList;
import java.util.List;

public class AllocationGetOrderStatusFragment extends BaseTabFragment {

    private List<Fragment> orderFragmentList = new ArrayList<>();
    private int currentPosition = 0; //标题位置

    public static AllocationGetOrderStatusFragment newInstance(int pagerPosition) {
        Bundle args = new Bundle();
        args.putInt("current_position", pagerPosition);
        AllocationGetOrderStatusFragment fragment = new AllocationGetOrderStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Reads the start index as soon as the arguments are set, so it is ready before initView.
        // For example, newInstance(2) selects the third tab.
        currentPosition = args.getInt("current_position", 0);
    }

    @Override
    protected String[] getTabTitle() {
        return new String[]{"待审核", "已审核", "缺货中", "售后订单"};
    }

    @Override
    protected List<Fragment> getFragmentList() {
        return orderFragmentList;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // i runs from 0 to 3, so the pages receive types 1 to 4 in the same order as the four
        // titles.
        for (int i = 0; i < 4; i++) {
            orderFragmentList.add(AllocationGetOrderFragment.newInstance(i + 1));
        }
        // An offscreen limit of 3 with four pages keeps every page alive, whichever one is
        // showing.
        commonPager.setOffscreenPageLimit(3);
        // The jump to the start page is posted to run 100 ms later rather than being made
        // directly.
        commonPager.postDelayed(() -> commonPager.setCurrentItem(currentPosition), 100);
        commonTab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The cast holds because the list only ever receives AllocationGetOrderFragment
                // instances. The tab position indexes the list directly.
                AllocationGetOrderFragment orderFragment = (AllocationGetOrderFragment) orderFragmentList.get(tab.getPosition());
                orderFragment.refreshData();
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
     * position must be 0 to 3, or list.get throws. The page is refreshed here directly as well as
     * switched to.
     */
    public void scrollToPosition(int position) {
        commonPager.setCurrentItem(position);
        AllocationGetOrderFragment orderFragment = (AllocationGetOrderFragment) orderFragmentList.get(position);
        orderFragment.refreshData();
    }
}
