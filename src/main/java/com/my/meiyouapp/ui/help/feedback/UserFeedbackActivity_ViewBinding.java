/*
 * Binds the feedback screen's views: it looks up the RecyclerView and wires the back icon's click
 * to the activity's onClick. unbind undoes this in reverse, then lets the parent binding clear its
 * own views, and throws if called twice.
 */
package com.my.meiyouapp.ui.help.feedback;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.improve.IBaseListActivity_ViewBinding;

public class UserFeedbackActivity_ViewBinding extends IBaseListActivity_ViewBinding {

    private UserFeedbackActivity target;

    private View ivBackView;

    @UiThread
    public UserFeedbackActivity_ViewBinding(UserFeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserFeedbackActivity_ViewBinding(final UserFeedbackActivity target, View source) {
        super(target, source);
        this.target = target;
        // Throws with the quoted field name if the view is missing or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        // The debouncing listener drops rapid repeat taps before forwarding the click to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        UserFeedbackActivity target = this.target;
        // A second unbind finds target already null and fails instead of clearing twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        super.unbind();
    }
}
