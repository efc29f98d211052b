package com.my.meiyouapp.ui.base.tab;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.BaseFragment;

import java.util.List;

/**
 * Tab bar over a pager of child fragments. Subclasses give the titles and fill the fragment list in
 * initView; the pager is wired in initEvent, after that list exists.
 */
public abstract class BaseTabFragment extends BaseFragment {
  protected XTabLayout commonTab;
  protected ViewPager commonPager;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_base_tab;
  }

  @Override
  protected void initView(View view) {
    super.initView(view);
    commonTab = view.findViewById(R.id.common_tab);
    commonPager = view.findViewById(R.id.common_pager);
  }

  @Override
  protected void initEvent() {
    super.initEvent();
    // After a recreate the pager shows the children the fragment manager restored under its own
    // tags, so the list takes those in place of the new ones.
    for (int i = 0; i < getFragmentList().size(); i++) {
      Fragment restored = getChildFragmentManager().findFragmentByTag("android:switcher:" + commonPager.getId() + ":" + i);
      if (restored != null) getFragmentList().set(i, restored);
    }
    commonPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        return getFragmentList().get(position);
      }

      @Override
      public int getCount() {
        return getTabTitle().length;
      }

      @Nullable
      @Override
      public CharSequence getPageTitle(int position) {
        return getTabTitle()[position];
      }
    });
    commonTab.setupWithViewPager(commonPager);
  }

  /**
   * Hook run after the tabs exist. The tab text sizes come from the layout.
   */
  protected void setCustomTextSize() {
  }

  protected abstract String[] getTabTitle();

  protected abstract List<Fragment> getFragmentList();
}
