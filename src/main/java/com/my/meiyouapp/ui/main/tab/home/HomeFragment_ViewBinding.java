/*
 * Binds HomeFragment's annotated fields to views found in its inflated layout and wires four
 * views' clicks to target.onViewClicked. The Butter Knife "required" lookups throw if a view is
 * missing or has the wrong type. unbind reverses all of it, nulling the fields and removing the
 * listeners, and may run only once.
 */
package com.my.meiyouapp.ui.main.tab.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.my.meiyouapp.R;
import com.my.meiyouapp.widgets.banner.Banner;
import com.my.meiyouapp.widgets.view.DecoratorViewPager;
import com.my.meiyouapp.widgets.view.JudgeNestedScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are active. unbind clears it and uses it to detect a second call.
   */
  private HomeFragment target;

  /**
   * The click-bound views are kept here so that unbind can remove their listeners.
   */
  private View homePhoneView;
  private View signInView;
  private View userSignView;
  private View userSign1View;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.homeCategoryRecycler = Utils.findRequiredViewAsType(source, R.id.home_category_recycler, "field 'homeCategoryRecycler'", RecyclerView.class);
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'topContainer'", LinearLayout.class);
    target.topContainer1 = Utils.findRequiredViewAsType(source, R.id.top_container1, "field 'topContainer1'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.commonTab = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'commonTab'", XTabLayout.class);
    target.commonTab1 = Utils.findRequiredViewAsType(source, R.id.common_tab1, "field 'commonTab1'", XTabLayout.class);
    target.commonPager = Utils.findRequiredViewAsType(source, R.id.common_pager, "field 'commonPager'", DecoratorViewPager.class);
    target.homeTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'homeTime'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
    // tv_home_phone is both a field and a click target. It is looked up once, cast for the field,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_home_phone, "field 'homePhone' and method 'onViewClicked'");
    target.homePhone = Utils.castView(view, R.id.tv_home_phone, "field 'homePhone'", TextView.class);
    homePhoneView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which forwards
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeInfoIcon = Utils.findRequiredViewAsType(source, R.id.home_info_icon, "field 'homeInfoIcon'", RoundedImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    target.homeInfoIcon1 = Utils.findRequiredViewAsType(source, R.id.home_info_icon1, "field 'homeInfoIcon1'", RoundedImageView.class);
    target.tvRealName1 = Utils.findRequiredViewAsType(source, R.id.tv_real_name1, "field 'tvRealName1'", TextView.class);
    target.tvAgentName1 = Utils.findRequiredViewAsType(source, R.id.tv_agent_name1, "field 'tvAgentName1'", TextView.class);
    // tv_sign_in, user_sign and user_sign1 have no fields and are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "method 'onViewClicked'");
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sign, "method 'onViewClicked'");
    userSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sign1, "method 'onViewClicked'");
    userSign1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field so the fragment holds no references to the destroyed view tree.
    target.homeBanner = null;
    target.homeCategoryRecycler = null;
    target.topContainer = null;
    target.topContainer1 = null;
    target.toolbar = null;
    target.commonTab = null;
    target.commonTab1 = null;
    target.commonPager = null;
    target.homeTime = null;
    target.scrollView = null;
    target.homePhone = null;
    target.homeInfoIcon = null;
    target.tvRealName = null;
    target.tvAgentName = null;
    target.homeInfoIcon1 = null;
    target.tvRealName1 = null;
    target.tvAgentName1 = null;

    // Removes each listener, since each one captures the fragment as target.
    homePhoneView.setOnClickListener(null);
    homePhoneView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    userSignView.setOnClickListener(null);
    userSignView = null;
    userSign1View.setOnClickListener(null);
    userSign1View = null;
  }
}
