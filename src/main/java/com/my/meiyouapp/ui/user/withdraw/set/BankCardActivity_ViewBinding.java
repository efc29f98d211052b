/*
 * Binds BankCardActivity to its layout: it assigns the set_payword view to the setPayWord field
 * and routes clicks on set_payword, iv_back and add_card to onViewClicked through debouncing
 * listeners. unbind reverses this, detaching each listener and clearing the references, then lets
 * the parent binding clean up its own views.
 */
package com.my.meiyouapp.ui.user.withdraw.set;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.improve.IBaseListActivity_ViewBinding;

public class BankCardActivity_ViewBinding extends IBaseListActivity_ViewBinding {
  private BankCardActivity target;

  private View view7f090296;

  private View view7f09014c;

  private View view7f09004c;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the layout has no view with this id, so the layout and the
    // @BindView/@OnClick ids must stay in sync.
    view = Utils.findRequiredView(source, R.id.set_payword, "field 'setPayWord' and method 'onViewClicked'");
    target.setPayWord = Utils.castView(view, R.id.set_payword, "field 'setPayWord'", TextView.class);
    view7f090296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_card, "method 'onViewClicked'");
    view7f09004c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardActivity target = this.target;
    // A second unbind call throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setPayWord = null;

    // Detaching listeners before dropping the views stops a late click from reaching the cleared
    // activity.
    view7f090296.setOnClickListener(null);
    view7f090296 = null;
    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
    view7f09004c.setOnClickListener(null);
    view7f09004c = null;

    super.unbind();
  }
}
