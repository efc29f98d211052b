/*
 * Butter Knife binding for UserSignActivity. The constructor looks up the three annotated views in
 * the source view and wires the previous-month, next-month and cancel buttons to onViewClicked
 * through debouncing listeners. The button views are kept so that unbind can detach their
 * listeners. unbind clears the activity's fields and may be called only once.
 */
package com.my.meiyouapp.ui.user.sign;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.my.meiyouapp.R;

public class UserSignActivity_ViewBinding implements Unbinder {
  private UserSignActivity target;

  private View previousMonthView;
  private View nextMonthView;
  private View cancelActionView;

  @UiThread
  public UserSignActivity_ViewBinding(UserSignActivity target) {
    // Binds against the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSignActivity_ViewBinding(final UserSignActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has a different type.
    target.selectMonth = Utils.findRequiredViewAsType(source, R.id.select_month, "field 'selectMonth'", TextView.class);
    target.signView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'signView'", CalendarView.class);
    target.signDays = Utils.findRequiredViewAsType(source, R.id.sign_days, "field 'signDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.previous_month, "method 'onViewClicked'");
    previousMonthView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // an arrow is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_month, "method 'onViewClicked'");
    nextMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_action, "method 'onViewClicked'");
    cancelActionView = view;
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
    UserSignActivity target = this.target;
    // A second unbind fails here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectMonth = null;
    target.signView = null;
    target.signDays = null;

    // Detaches the listeners so the buttons no longer hold the anonymous classes that reference
    // the activity.
    previousMonthView.setOnClickListener(null);
    previousMonthView = null;
    nextMonthView.setOnClickListener(null);
    nextMonthView = null;
    cancelActionView.setOnClickListener(null);
    cancelActionView = null;
  }
}
