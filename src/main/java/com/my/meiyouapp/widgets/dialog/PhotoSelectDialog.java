/*
 * Bottom sheet offering camera capture, picking a local photo, or cancelling. initView stretches
 * the window to the display width, pins it to the bottom, and sends taps on all three buttons to
 * onClick. onClick forwards the choice to the OnPhotoSelect listener set through setOnPhotoSelect.
 * The listener has to be set before the user taps a choice for that tap to take effect.
 */
package com.my.meiyouapp.widgets.dialog;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.my.meiyouapp.R;

/**
 * @Description: 选择照片弹框
 */

public class PhotoSelectDialog extends BaseDialog implements View.OnClickListener {

    private OnPhotoSelect mListener;

    public PhotoSelectDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_photo_select;
    }

    @Override
    protected void initView() {
        super.initView();
        // Display width in pixels, so the sheet spans the whole screen no matter what width the
        // style gives it.
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        p.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(p);

        findViewById(R.id.photo_camera_select).setOnClickListener(this);
        findViewById(R.id.photo_local_select).setOnClickListener(this);
        findViewById(R.id.cancel_action).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photo_camera_select:
                // With no listener set, a camera or local tap is ignored and the dialog stays
                // open. Only cancel closes it unconditionally, and here the dismiss comes after
                // the callback.
                if (mListener != null){
                    mListener.onCamera();
                    dismiss();
                }
                break;
            case R.id.photo_local_select:
                if (mListener != null){
                    mListener.onLocal();
                    dismiss();
                }
                break;
            case R.id.cancel_action:
                dismiss();
                break;
        }
    }

    public void setOnPhotoSelect(OnPhotoSelect listener){
        this.mListener = listener;
    }

    public interface OnPhotoSelect{
        void onCamera();
        void onLocal();
    }
}
