// Stand-in for uCrop's crop screen (com.yalantis.ucrop): crops the source image centrally to the
// asked aspect ratio (the whole image when none), writes it as JPEG to the destination Uri and
// returns RESULT_OK with that Uri; RESULT_CANCELED when the image cannot be read or written.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private static final int MAX_SIDE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri src = in.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri dst = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            crop(getContentResolver(), src, dst, in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO, 0));
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, dst));
        } catch (IOException | RuntimeException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    // Also used by the photo picker stand-in (com.lz.selectphoto).
    public static void crop(ContentResolver cr, Uri src, Uri dst, float ratio) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        o.inSampleSize = 1;
        try (InputStream is = open(cr, src)) {
            BitmapFactory.decodeStream(is, null, o);
        }
        while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > MAX_SIDE) o.inSampleSize *= 2;
        o.inJustDecodeBounds = false;
        Bitmap b;
        try (InputStream is = open(cr, src)) {
            b = BitmapFactory.decodeStream(is, null, o);
        }
        if (b == null) throw new IOException("cannot decode " + src);
        int w = b.getWidth(), h = b.getHeight();
        if (ratio > 0) {
            if (w > h * ratio) w = Math.round(h * ratio);
            else h = Math.round(w / ratio);
        }
        Bitmap out = Bitmap.createBitmap(b, (b.getWidth() - w) / 2, (b.getHeight() - h) / 2, w, h);
        if (file(dst)) new File(dst.getPath()).getParentFile().mkdirs();
        try (OutputStream os = file(dst) ? new FileOutputStream(dst.getPath()) : cr.openOutputStream(dst)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
    }

    private static InputStream open(ContentResolver cr, Uri uri) throws IOException {
        return file(uri) ? new FileInputStream(uri.getPath()) : cr.openInputStream(uri);
    }

    // File Uris are opened directly, without a ParcelFileDescriptor.
    private static boolean file(Uri uri) {
        return "file".equals(uri.getScheme());
    }
}
