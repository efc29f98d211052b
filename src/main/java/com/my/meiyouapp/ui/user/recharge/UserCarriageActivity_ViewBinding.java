/*
 * Connects UserCarriageActivity to its layout. It finds the recycler, the typed-amount input and
 * container, both channel icons and both channel frames. Clicks on the two channel frames and the
 * charge button go to onViewClicked with the clicked view, whose id picks the branch. unbind
 * clears these references and listeners and throws if it is called a second time.
 */
package com.my.meiyouapp.ui.user.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

public class UserCarriageActivity_ViewBinding implements Unbinder {
  private UserCarriageActivity target;

  private View view2131297173;

  private View view2131296345;

  private View view2131296396;

  @UiThread
  public UserCarriageActivity_ViewBinding(UserCarriageActivity target) {
    // Searches from the decor view, so the layout must already be attached when this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCarriageActivity_ViewBinding(final UserCarriageActivity target, View source) {
    this.target = target;

    View view;
    target.chargeMoneyRecycler = Utils.findRequiredViewAsType(source, R.id.charge_money_recycler, "field 'chargeMoneyRecycler'", RecyclerView.class);
    target.otherMoneyInput = Utils.findRequiredViewAsType(source, R.id.other_money_input, "field 'otherMoneyInput'", EditText.class);
    target.otherMoneyContainer = Utils.findRequiredViewAsType(source, R.id.other_money_container, "field 'otherMoneyContainer'", LinearLayout.class);
    target.aliSelectIcon = Utils.findRequiredViewAsType(source, R.id.ali_select_icon, "field 'aliSelectIcon'", ImageView.class);
    target.wxSelectIcon = Utils.findRequiredViewAsType(source, R.id.wx_select_icon, "field 'wxSelectIcon'", ImageView.class);
    // The same lookup serves both the field and the listener; castView then checks that the view
    // is a FrameLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.wx_select, "field 'wxSelect' and method 'onViewClicked'");
    target.wxSelect = Utils.castView(view, R.id.wx_select, "field 'wxSelect'", FrameLayout.class);
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed on because onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_select, "field 'aliSelect' and method 'onViewClicked'");
    target.aliSelect = Utils.castView(view, R.id.ali_select, "field 'aliSelect'", FrameLayout.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The charge button only gets a listener and is not stored as a field on the target.
    view = Utils.findRequiredView(source, R.id.charge_money, "method 'onViewClicked'");
    view2131296396 = view;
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
    UserCarriageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chargeMoneyRecycler = null;
    target.otherMoneyInput = null;
    target.otherMoneyContainer = null;
    target.aliSelectIcon = null;
    target.wxSelectIcon = null;
    target.wxSelect = null;
    target.aliSelect = null;

    // Each stored view drops its listener, so it no longer calls back into the activity after
    // unbinding.
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
  }
}
