/*
 * Binds the details activity's views: it fills dateInfo, chargeInfo and ll_date_choose from the
 * layout, and sends clicks on the date row to onViewClicked through a debouncing listener. unbind
 * clears these fields and the click listener, then lets the parent binding clear the list views.
 * It may run only once per binding; a second call throws IllegalStateException.
 */
package com.my.meiyouapp.ui.user.withdraw.cashout.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.improve.IBaseListActivity_ViewBinding;

public class CashOutDetailsActivity_ViewBinding extends IBaseListActivity_ViewBinding {
  /**
   * Null after unbind; the check in unbind relies on this.
   */
  private CashOutDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view7f090163;

  @UiThread
  public CashOutDetailsActivity_ViewBinding(CashOutDetailsActivity target) {
    // Uses the window's decor view as the root from which all ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashOutDetailsActivity_ViewBinding(final CashOutDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.dateInfo = Utils.findRequiredViewAsType(source, R.id.date_info, "field 'dateInfo'", TextView.class);
    target.chargeInfo = Utils.findRequiredViewAsType(source, R.id.charge_info, "field 'chargeInfo'", TextView.class);
    // The same view is fetched once and used both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.ll_date_choose, "field 'll_date_choose' and method 'onViewClicked'");
    target.ll_date_choose = Utils.castView(view, R.id.ll_date_choose, "field 'll_date_choose'", LinearLayout.class);
    view7f090163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CashOutDetailsActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateInfo = null;
    target.chargeInfo = null;
    target.ll_date_choose = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the activity.
    view7f090163.setOnClickListener(null);
    view7f090163 = null;

    super.unbind();
  }
}
