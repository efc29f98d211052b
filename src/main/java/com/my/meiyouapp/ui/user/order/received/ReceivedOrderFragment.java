/*
 * Hosts a tabbed pager of order lists, one ReplenishOrderFragment per tab title, with the pages
 * supplied to BaseTabFragment through getTabTitle and getFragmentList. newInstance stores the
 * starting tab in the arguments, and setArguments copies it into currentPosition. initView fills
 * the page list and then jumps to that tab. Selecting a tab, or calling scrollToPosition, asks the
 * matching page to reload its data.
 */
package com.my.meiyouapp.ui.user.order.received;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.my.meiyouapp.ui.base.tab.BaseTabFragment;
import com.my.meiyouapp.ui.user.order.ReplenishOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class ReceivedOrderFragment extends BaseTabFragment {

    /**
     * Filled once in initView, so index i always holds the page for tab i; tab.getPosition() and
     * scrollToPosition look up pages here by that index.
     */
    private List<Fragment> receivedOrderFragmentList = new ArrayList<>();
    private int currentPosition = 0;

    public static ReceivedOrderFragment newInstance(int position) {

        Bundle args = new Bundle();
        args.putInt("current_position", position);
        ReceivedOrderFragment fragment = new ReceivedOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // A missing key falls back to the first tab, 0.
        currentPosition = args.getInt("current_position",0);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Builds one page per title, five in all, and passes each page its own index i.
        for (int i = 0; i < getTabTitle().length; i++) {
            receivedOrderFragmentList.add(ReplenishOrderFragment.newInstance("2", i));
        }
        // Four pages may be kept on each side of the current one, and with five pages that covers
        // every page from any position.
        commonPager.setOffscreenPageLimit(4);


        // Posted with a 100 ms delay rather than set at once, so the pager is switched only after
        // this setup pass has returned.
        commonPager.postDelayed(() -> {
            commonPager.setCurrentItem(currentPosition);
        }, 100);

        // Only a new selection reloads a page; unselecting or reselecting a tab does nothing.
        commonTab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                ((ReplenishOrderFragment) receivedOrderFragmentList.get(tab.getPosition())).refreshData();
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
     * Expects a position from 0 to 4. It reloads the page directly, whether or not the tab
     * listener also fires for the move.
     */
    public void scrollToPosition(int position) {
        commonPager.setCurrentItem(position);
        ((ReplenishOrderFragment) receivedOrderFragmentList.get(position)).refreshData();
    }

    @Override
    protected String[] getTabTitle() {
        return new String[]{"全部订单", "待付款", "待发货", "待收货", "已完成"};
    }

    @Override
    protected List<Fragment> getFragmentList() {
        return receivedOrderFragmentList;
    }
}
