// Stand-in for html-textview's HtmlHttpImageGetter (org.sufficientlysecure), not served by any
// registry: returns an empty placeholder at once, loads the image with Glide and then re-lays out
// the TextView with it (scaled to the view's width when matchParentWidth).
package org.sufficientlysecure.htmltextview;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView textView;
    private final String baseUrl;
    private final boolean matchParentWidth;

    public HtmlHttpImageGetter(TextView textView, String baseUrl, boolean matchParentWidth) {
        this.textView = textView;
        this.baseUrl = baseUrl == null ? "" : baseUrl;
        this.matchParentWidth = matchParentWidth;
    }

    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable holder = new LevelListDrawable();
        holder.setBounds(0, 0, 0, 0);
        // A source not starting with http is joined to baseUrl as plain text, so a path with ../
        // or a leading slash is not resolved; HtmlHttpImageGetter resolves the source against the
        // base URI.
        String url = source.startsWith("http") ? source : baseUrl + source;
        Glide.with(textView.getContext()).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable d, @Nullable Transition<? super Drawable> t) {
                int w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
                int avail = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (matchParentWidth && avail > 0 && w > 0) {
                    h = h * avail / w;
                    w = avail;
                }
                d.setBounds(0, 0, w, h);
                holder.addLevel(1, 1, d);
                holder.setLevel(1);
                holder.setBounds(0, 0, w, h);
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }
}
