// Stand-in for Tiny (com.zxy.tiny), not served by any registry: decodes the given image files off the
// main thread into bitmaps in the asked config, scaled down to at most MAX_SIDE px on the long side,
// and delivers them to the callback on the main thread. Files that fail to decode are left out.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Tiny {
    private static final int MAX_SIDE = 1280;
    private static final Tiny INSTANCE = new Tiny();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public BatchBitmap source(String[] paths) {
        return new BatchBitmap(paths);
    }

    public static class BitmapCompressOptions {
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
    }

    public interface BitmapBatchCallback {
        void callback(boolean isSuccess, Bitmap[] bitmaps, Throwable t);
    }

    public class BatchBitmap {
        private final String[] paths;
        private BitmapCompressOptions options = new BitmapCompressOptions();

        BatchBitmap(String[] paths) {
            this.paths = paths;
        }

        public BatchBitmap batchAsBitmap() {
            return this;
        }

        public BatchBitmap withOptions(BitmapCompressOptions options) {
            this.options = options;
            return this;
        }

        public void batchCompress(BitmapBatchCallback callback) {
            executor.execute(() -> {
                List<Bitmap> out = new ArrayList<>();
                Throwable error = null;
                for (String path : paths) {
                    Bitmap b = path == null ? null : decode(path, options.config);
                    if (b != null) out.add(b);
                    else error = new IllegalArgumentException("cannot decode " + path);
                }
                boolean ok = error == null;
                Throwable t = error;
                main.post(() -> callback.callback(ok, out.toArray(new Bitmap[0]), t));
            });
        }
    }

    private static Bitmap decode(String path, Bitmap.Config config) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int side = Math.max(o.outWidth, o.outHeight);
        if (side <= 0) return null;
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (side / (o.inSampleSize * 2) >= MAX_SIDE) o.inSampleSize *= 2;
        o.inPreferredConfig = config;
        Bitmap b = BitmapFactory.decodeFile(path, o);
        if (b == null) return null;
        float scale = (float) MAX_SIDE / Math.max(b.getWidth(), b.getHeight());
        if (scale >= 1) return b;
        return Bitmap.createScaledBitmap(b, Math.round(b.getWidth() * scale), Math.round(b.getHeight() * scale), true);
    }
}
