/*
 * Connects ShareCodeActivity to its layout. im_share_code is looked up into the shareCode field.
 * It, iv_back and share_detail each get a click listener that forwards to onViewClicked. The three
 * view fields keep those views so unbind can detach the listeners. unbind also nulls shareCode and
 * throws if it is called a second time.
 */
package com.my.meiyouapp.ui.user.share;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

public class ShareCodeActivity_ViewBinding implements Unbinder {
  private ShareCodeActivity target;

  private View view7f090133;

  private View view7f09014c;

  private View view7f090297;

  @UiThread
  public ShareCodeActivity_ViewBinding(ShareCodeActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCodeActivity_ViewBinding(final ShareCodeActivity target, View source) {
    this.target = target;

    View view;
    // im_share_code is both a field and a click source, so the view found here is cast to
    // ImageView for the field.
    view = Utils.findRequiredView(source, R.id.im_share_code, "field 'shareCode' and method 'onViewClicked'");
    target.shareCode = Utils.castView(view, R.id.im_share_code, "field 'shareCode'", ImageView.class);
    view7f090133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back and share_detail have no field. They are looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_detail, "method 'onViewClicked'");
    view7f090297 = view;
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
    ShareCodeActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareCode = null;

    view7f090133.setOnClickListener(null);
    view7f090133 = null;
    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
    view7f090297.setOnClickListener(null);
    view7f090297 = null;
  }
}
