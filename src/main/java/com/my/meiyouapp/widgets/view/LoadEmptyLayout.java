/*
 * Builds its two children in code, so it needs no layout file. setEmptyInfo fills them later from
 * resources.
 */
package com.my.meiyouapp.widgets.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * Empty-list view: an image over a tip.
 */
public class LoadEmptyLayout extends LinearLayout {
    private final ImageView emptyImage;
    private final TextView emptyText;

    public LoadEmptyLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        emptyImage = new ImageView(context);
        emptyText = new TextView(context);
        // The order of addView sets the stacking: the image first, the text below it.
        addView(emptyImage);
        addView(emptyText);
    }

    /**
     * Takes the text id first, then the image id, which is the reverse of the on-screen order.
     */
    public void setEmptyInfo(@StringRes int emptyTextRes, @DrawableRes int emptyImageRes) {
        emptyText.setText(emptyTextRes);
        emptyImage.setImageResource(emptyImageRes);
    }
}
