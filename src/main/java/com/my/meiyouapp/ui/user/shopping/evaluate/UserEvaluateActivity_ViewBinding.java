/*
 * Connects UserEvaluateActivity's views to its fields and click handler. The constructor looks up
 * each view in the source view, casts it into the matching activity field and attaches a
 * debouncing listener; all four listeners call onViewClicked. The clickable views are also kept
 * here so unbind can detach their listeners and clear the activity's fields.
 */
package com.my.meiyouapp.ui.user.shopping.evaluate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.improve.IBaseListActivity_ViewBinding;

public class UserEvaluateActivity_ViewBinding extends IBaseListActivity_ViewBinding {
    /**
     * Set to null by unbind; a null value means the bindings were already cleared.
     */
    private UserEvaluateActivity target;

    private View allEvaluateView;
    private View goodEvaluateView;
    private View badEvaluateView;

    private View ivBackView;


    @UiThread
    public UserEvaluateActivity_ViewBinding(UserEvaluateActivity target) {
        // Uses the window's decor view so the lookup covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserEvaluateActivity_ViewBinding(final UserEvaluateActivity target, View source) {
        // The base binding runs first so the inherited list views are bound before this class's
        // views.
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or has the wrong type. The quoted
        // description names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view,
                "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.all_evaluate, "field 'allEvaluate' and method 'onViewClicked'");
        target.allEvaluate = Utils.castView(view, R.id.all_evaluate, "field 'allEvaluate'", TextView.class);
        // Kept only so unbind can remove the listener later.
        allEvaluateView = view;
        // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a
        // double tap does not trigger two reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.good_evaluate, "field 'goodEvaluate' and method 'onViewClicked'");
        target.goodEvaluate = Utils.castView(view, R.id.good_evaluate, "field 'goodEvaluate'", TextView.class);
        goodEvaluateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bad_evaluate, "field 'badEvaluate' and method 'onViewClicked'");
        target.badEvaluate = Utils.castView(view, R.id.bad_evaluate, "field 'badEvaluate'", TextView.class);
        badEvaluateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back button gets a listener but no activity field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserEvaluateActivity target = this.target;
        // A second unbind fails here because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.allEvaluate = null;
        target.goodEvaluate = null;
        target.badEvaluate = null;

        // Listeners are removed so the views no longer hold a reference to the activity after
        // unbind.
        allEvaluateView.setOnClickListener(null);
        allEvaluateView = null;
        goodEvaluateView.setOnClickListener(null);
        goodEvaluateView = null;
        badEvaluateView.setOnClickListener(null);
        badEvaluateView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;


        // The parent bindings are released last, mirroring the order used in the constructor.
        super.unbind();
    }

}
