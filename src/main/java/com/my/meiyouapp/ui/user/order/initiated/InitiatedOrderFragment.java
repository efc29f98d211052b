/*
 * Hosts three order tabs, each a ReplenishOrderFragment created with "1" and its tab index, titled
 * by getTabTitle in the same order. The starting tab comes from the current_position argument,
 * which newInstance stores and setArguments reads before initView runs. Both selecting a tab and
 * scrollToPosition make the shown page reload through refreshData.
 */
package com.my.meiyouapp.ui.user.order.initiated;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.my.meiyouapp.ui.base.tab.BaseTabFragment;
import com.my.meiyouapp.ui.user.order.ReplenishOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class InitiatedOrderFragment extends BaseTabFragment {

    /**
     * Index i holds the page for tab i; filled in initView and handed to the base class by
     * getFragmentList.
     */
    private List<Fragment> initiatedOrderFragmentList = new ArrayList<>();
    private int currentPosition = 0;

    public static InitiatedOrderFragment newInstance(int currentPosition) {
        Bundle args = new Bundle();
        args.putInt("current_position", currentPosition);
        InitiatedOrderFragment fragment = new InitiatedOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // With no stored value the start tab falls back to 0, the all-orders tab.
        currentPosition = args.getInt("current_position", 0);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        for (int i = 0; i < 3; i++) {
            initiatedOrderFragmentList.add(ReplenishOrderFragment.newInstance("1", i));
        }
        // A limit of 2 with three pages keeps every page alive whichever tab is shown.
        commonPager.setOffscreenPageLimit(2);
        // The jump to the starting tab is posted 100 ms later instead of being made during
        // initView.
        commonPager.postDelayed(() -> commonPager.setCurrentItem(currentPosition), 100);
        commonTab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                ((ReplenishOrderFragment) initiatedOrderFragmentList.get(tab.getPosition())).refreshData();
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
     * position must be 0 to 2 to index the page list; the page is refreshed here as well as
     * switched to.
     */
    public void scrollToPosition(int position) {
        commonPager.setCurrentItem(position);
        ((ReplenishOrderFragment) initiatedOrderFragmentList.get(position)).refreshData();
    }

    @Override
    protected String[] getTabTitle() {
        return new String[]{"全部订单", "待付款", "已付款"};
    }

    @Override
    protected List<Fragment> getFragmentList() {
        return initiatedOrderFragmentList;
    }
}
