/*
 * Connects GoodDetailActivity to its layout. The constructors look up each bound view by id, store
 * it in the activity's field, and give the four clickable views a listener that forwards to
 * onViewClicked. Those clickable views are also kept in this class's four View fields so that
 * unbind can take their listeners off again. unbind clears every field it set and may run only
 * once per binding.
 */
package com.my.meiyouapp.ui.user.shopping.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class GoodDetailActivity_ViewBinding implements Unbinder {
    private GoodDetailActivity target;

    private View view7f090191;

    private View view7f09016d;

    private View view7f090174;

    private View view7f09014c;

    @UiThread
    public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
        // Without an explicit root, the window's decor view is searched, so any id in the
        // activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a view of another class makes Utils throw with
        // the quoted field name in its message, so the layout and the fields must stay in step.
        target.mGoodsDetailBanner = Utils.findRequiredViewAsType(source, R.id.mGoodsDetailBanner, "field 'mGoodsDetailBanner'", ImageView.class);
        target.mGoodsDescTv = Utils.findRequiredViewAsType(source, R.id.mGoodsDescTv, "field 'mGoodsDescTv'", TextView.class);
        target.mGoodsPriceTv = Utils.findRequiredViewAsType(source, R.id.mGoodsPriceTv, "field 'mGoodsPriceTv'", TextView.class);
        target.mSkuLabelTv = Utils.findRequiredViewAsType(source, R.id.mSkuLabelTv, "field 'mSkuLabelTv'", TextView.class);
        target.htmlText = Utils.findRequiredViewAsType(source, R.id.html_text, "field 'htmlText'", HtmlTextView.class);
        target.mGoodsPostTv = Utils.findRequiredViewAsType(source, R.id.mGoodsPostTv, "field 'mGoodsPostTv'", TextView.class);
        target.mGoodsOldPriceTv = Utils.findRequiredViewAsType(source, R.id.mGoodsOldPriceTv, "field 'mGoodsOldPriceTv'", TextView.class);
        target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
        // more_evaluate is both a field and a click source, so the found view is cast for the
        // field and also kept in view7f090191 for unbind.
        view = Utils.findRequiredView(source, R.id.more_evaluate, "field 'moreEvaluate' and method 'onViewClicked'");
        target.moreEvaluate = Utils.castView(view, R.id.more_evaluate, "field 'moreEvaluate'", TextView.class);
        view7f090191 = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap does not open two pages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.goodEvaluateRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_list, "field 'goodEvaluateRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mAddBtn, "field 'mAddBtn' and method 'onViewClicked'");
        target.mAddBtn = Utils.castView(view, R.id.mAddBtn, "field 'mAddBtn'", Button.class);
        view7f09016d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mHomeTv and iv_back have no field in the activity; only their listeners are set, and
        // their views are kept for unbind.
        view = Utils.findRequiredView(source, R.id.mHomeTv, "method 'onViewClicked'");
        view7f090174 = view;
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
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodDetailActivity target = this.target;
        // A second unbind fails here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the check above treats the binding as spent even
        // if a later step throws.
        this.target = null;

        target.mGoodsDetailBanner = null;
        target.mGoodsDescTv = null;
        target.mGoodsPriceTv = null;
        target.mSkuLabelTv = null;
        target.htmlText = null;
        target.mGoodsPostTv = null;
        target.mGoodsOldPriceTv = null;
        target.tvEvaluate = null;
        target.moreEvaluate = null;
        target.goodEvaluateRecyclerView = null;
        target.mAddBtn = null;

        // Listeners are removed because each one holds target; leaving them on the views would
        // keep the activity reachable through those views.
        view7f090191.setOnClickListener(null);
        view7f090191 = null;
        view7f09016d.setOnClickListener(null);
        view7f09016d = null;
        view7f090174.setOnClickListener(null);
        view7f090174 = null;
        view7f09014c.setOnClickListener(null);
        view7f09014c = null;
    }
}
