/*
 * Connects CompanyInfoFragment's topContainer field and its onViewClicked handler to the inflated
 * layout, on top of the bindings made by the parent binding class. unbind undoes both, and it may
 * be called only once after the constructor.
 */
package com.my.meiyouapp.ui.main.tab.news;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.improve.IBaseListFragment_ViewBinding;

public class CompanyInfoFragment_ViewBinding extends IBaseListFragment_ViewBinding {
  private CompanyInfoFragment target;

  private View searchOperateView;

  @UiThread
  public CompanyInfoFragment_ViewBinding(final CompanyInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or if the view is
    // not a FrameLayout.
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'topContainer'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_operate, "method 'onViewClicked'");
    searchOperateView = view;
    // The debounced listener forwards clicks on search_operate to target.onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyInfoFragment target = this.target;
    // Because target is cleared right after this check, a second call to unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topContainer = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous click
    // class.
    searchOperateView.setOnClickListener(null);
    searchOperateView = null;

    super.unbind();
  }
}
