// Stand-in for the photo picker's PhotoSelectActivity (com.lz.selectphoto), not served by any
// registry: a grid of the device's images (MediaStore); a tap crops the image centrally to the
// "crop_rate" extra (width / height) into the cache dir and returns RESULT_OK with the file path in
// "already_crop_path". Only single choice ("is_radio" true) is ever asked for.
package com.lz.selectphoto.activity;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoSelectActivity extends Activity {
    private final List<Uri> photos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择图片");
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor c = getContentResolver().query(images, new String[]{MediaStore.Images.Media._ID},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) photos.add(ContentUris.withAppendedId(images, c.getLong(0)));
        }
        int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            public int getCount() {
                return photos.size();
            }

            public Object getItem(int i) {
                return photos.get(i);
            }

            public long getItemId(int i) {
                return i;
            }

            public View getView(int i, View view, ViewGroup parent) {
                ImageView iv = view != null ? (ImageView) view : new ImageView(PhotoSelectActivity.this);
                iv.setLayoutParams(new AbsListView.LayoutParams(size, size));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(PhotoSelectActivity.this).load(photos.get(i)).into(iv);
                return iv;
            }
        });
        grid.setOnItemClickListener((p, v, i, id) -> select(photos.get(i)));
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        empty.setGravity(Gravity.CENTER);
        FrameLayout root = new FrameLayout(this);
        root.addView(grid);
        root.addView(empty);
        grid.setEmptyView(empty);
        setContentView(root);
    }

    private void select(Uri photo) {
        File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try {
            UCropActivity.crop(getContentResolver(), photo, Uri.fromFile(out), (float) getIntent().getDoubleExtra("crop_rate", 0));
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("already_crop_path", out.getAbsolutePath()));
        finish();
    }
}
