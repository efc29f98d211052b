/*
 * Hosts five order-list pages under tabs and keeps each page's data fresh when it is shown.
 * newInstance stores the starting tab in the arguments, and setArguments copies it into
 * currentPosition before initView runs. initView builds one FreeOrderFragment per tab index 0 to
 * 4, in the same order as getTabTitle, which the base class pairs into pager pages. A tab
 * selection or a call to scrollToPosition moves the pager and asks the matching page to call
 * refreshData.
 */
package com.my.meiyouapp.ui.user.order.free;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.my.meiyouapp.ui.base.tab.BaseTabFragment;
import com.my.meiyouapp.ui.user.order.free.tree.FreeOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class FreeOrderStatusFragment extends BaseTabFragment {

    /**
     * One page per tab, filled in initView; getFragmentList hands this same list to the base
     * class, so list index and tab position match.
     */
    private List<Fragment> orderFragmentList = new ArrayList<>();
    private int currentPosition = 0;

    public static FreeOrderStatusFragment newInstance(int position){
        Bundle bundle = new Bundle();
        bundle.putInt("current_position",position);
        FreeOrderStatusFragment tabFragment = new FreeOrderStatusFragment();
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Falls back to tab 0 when the bundle has no "current_position".
        currentPosition = args.getInt("current_position",0);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        for (int i = 0; i < 5; i++) {
            orderFragmentList.add(FreeOrderFragment.newInstance(i));
        }
        // A limit of 4 with five pages keeps every other page alive, so switching tabs never
        // rebuilds a page.
        commonPager.setOffscreenPageLimit(4);
        // The jump to the requested tab waits 100 ms, so it runs after initView has returned
        // instead of during setup.
        commonPager.postDelayed(() -> {
            commonPager.setCurrentItem(currentPosition);
        },100);
        commonTab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                ((FreeOrderFragment)orderFragmentList.get(tab.getPosition())).refreshData();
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
     * position must be 0 to 4; a larger value makes orderFragmentList.get throw after the pager
     * has moved.
     */
    public void scrollToPosition(int position) {
        commonPager.setCurrentItem(position);
        ((FreeOrderFragment)orderFragmentList.get(position)).refreshData();
    }

    @Override
    protected String[] getTabTitle() {
        // Five titles, one for each page built in initView; changing the count here means changing
        // that loop as well.
        return new String[]{"全部订单","待付款","待发货","待收货","已完成"};
    }

    @Override
    protected List<Fragment> getFragmentList() {
        return orderFragmentList;
    }
}
