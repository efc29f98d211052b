/*
 * Fixed-width dialog that shows one image, loaded from the string given to the constructor.
 * initView sizes the window and loads the image with Glide, passing default_rec_banner to
 * GlideConfig's default options. It then lets outside touches cancel the dialog, shifts the window
 * down, and closes the dialog when the image is tapped.
 */
package com.my.meiyouapp.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.my.meiyouapp.R;
import com.my.meiyouapp.utils.GlideConfig;
import com.my.meiyouapp.utils.TDevice;

/**
 * @Description: 展示图片Dialog
 */

public class ShowImgDialog extends BaseDialog {
    private String imgString;
    public ShowImgDialog(@NonNull Context context, String img) {
        super(context, R.style.BoDialog);
        this.imgString = img;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dialog_img;
    }

    @Override
    protected void initView() {
        super.initView();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (int) TDevice.dp2px(mContext, 300);
        getWindow().setAttributes(p);
        ImageView imgView = findViewById(R.id.imageView);
        Glide.with(getContext())
                .load(imgString)
                .apply(GlideConfig.getDefaultOptions(R.mipmap.default_rec_banner)).into(imgView);

        setCanceledOnTouchOutside(true);
        p.x = 0;   //设置x坐标
        // The offset is applied through onWindowAttributesChanged on the same attributes object
        // that was already set above.
        p.y = 40; //设置y坐标
        onWindowAttributesChanged(p);

        imgView.setOnClickListener(v -> dismiss());
    }
}
