/*
 * Binds the views of HelpFeedbackActivity from its layout and sends clicks on four views to
 * onViewClicked. Both tab labels are fields and click sources. The submit button and the
 * more-feedback link are click sources only. The clicked views are kept so that unbind can detach
 * their listeners and clear every field. A second unbind throws IllegalStateException.
 */
package com.my.meiyouapp.ui.help;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

public class HelpFeedbackActivity_ViewBinding implements Unbinder {
  private HelpFeedbackActivity target;

  /**
   * These four references exist only so that unbind can remove the listeners set in the
   * constructor.
   */
  private View tvHelpView;
  private View tvFeedbackView;
  private View commitFeedbackView;
  private View moreFeedbackView;

  @UiThread
  public HelpFeedbackActivity_ViewBinding(HelpFeedbackActivity target) {
    // With no root given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpFeedbackActivity_ViewBinding(final HelpFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method. ButterKnife puts it in the error
    // it raises when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    tvHelpView = view;
    // ButterKnife's debouncing listener passes a click to doClick and drops repeated clicks that
    // arrive straight after it, so a fast double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedBack' and method 'onViewClicked'");
    target.tvFeedBack = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedBack'", TextView.class);
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The containers, inputs and lists are plain fields and get no listeners.
    target.rlHelp = Utils.findRequiredViewAsType(source, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    target.rlFeedBack = Utils.findRequiredViewAsType(source, R.id.rl_feedback, "field 'rlFeedBack'", RelativeLayout.class);
    target.remarkInput = Utils.findRequiredViewAsType(source, R.id.remark_input, "field 'remarkInput'", EditText.class);
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.phone_input, "field 'phoneInput'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.helpList = Utils.findRequiredViewAsType(source, R.id.rv_help_list, "field 'helpList'", RecyclerView.class);
    // The submit button and the more-feedback link are not fields of the activity. Only this
    // binding keeps them, so it can unbind them later.
    view = Utils.findRequiredView(source, R.id.commit_feedback, "method 'onViewClicked'");
    commitFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_feedback, "method 'onViewClicked'");
    moreFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second call hits the guard above.
    this.target = null;

    target.tvHelp = null;
    target.tvFeedBack = null;
    target.rlHelp = null;
    target.rlFeedBack = null;
    target.remarkInput = null;
    target.phoneInput = null;
    target.recyclerView = null;
    target.helpList = null;

    // Removing the listeners stops these views from calling back into an activity whose fields are
    // now null.
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    commitFeedbackView.setOnClickListener(null);
    commitFeedbackView = null;
    moreFeedbackView.setOnClickListener(null);
    moreFeedbackView = null;
  }
}
