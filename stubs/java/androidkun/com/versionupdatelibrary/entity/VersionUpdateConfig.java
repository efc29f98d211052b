// Stand-in for XVersionUpdate's VersionUpdateConfig (androidkun.com.versionupdatelibrary), not served
// by any registry: startDownLoad fetches the URL with OkHttp on a background thread into the save
// folder, with a progress notification; when done, tapping the notification opens the APK installer
// (through the app's FileProvider "<package>.provider" when its paths cover the folder).
package androidkun.com.versionupdatelibrary.entity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VersionUpdateConfig {
    private static final String CHANNEL = "version_update";
    private static final int NOTIFY_ID = 0x7e51;
    private static final VersionUpdateConfig INSTANCE = new VersionUpdateConfig();
    private Context context;
    private String url, savePath, title;
    private int iconRes, smallIconRes;

    public static VersionUpdateConfig getInstance() {
        return INSTANCE;
    }

    public VersionUpdateConfig setContext(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public VersionUpdateConfig setDownLoadURL(String url) {
        this.url = url;
        return this;
    }

    public VersionUpdateConfig setFileSavePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public VersionUpdateConfig setNotificationIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public VersionUpdateConfig setNotificationSmallIconRes(int smallIconRes) {
        this.smallIconRes = smallIconRes;
        return this;
    }

    public VersionUpdateConfig setNotificationTitle(String title) {
        this.title = title;
        return this;
    }

    public void startDownLoad() {
        Context ctx = context;
        String link = url;
        File dir = new File(savePath);
        String name = Uri.parse(link).getLastPathSegment();
        File file = new File(dir, name == null || name.isEmpty() ? "update.apk" : name);
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, title, NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder nb = new NotificationCompat.Builder(ctx, CHANNEL)
                .setSmallIcon(smallIconRes)
                .setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(), iconRes))
                .setContentTitle(title)
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, false);
        nm.notify(NOTIFY_ID, nb.build());
        new Thread(() -> {
            try (Response resp = new OkHttpClient().newCall(new Request.Builder().url(link).build()).execute()) {
                if (!resp.isSuccessful()) throw new IOException("HTTP " + resp.code());
                dir.mkdirs();
                long total = resp.body().contentLength(), done = 0;
                int shown = 0;
                byte[] buf = new byte[8192];
                try (InputStream in = resp.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        int pct = total > 0 ? (int) (done * 100 / total) : 0;
                        if (pct > shown) {
                            shown = pct;
                            nm.notify(NOTIFY_ID, nb.setProgress(100, pct, false).setContentText(pct + "%").build());
                        }
                    }
                }
                nb.setProgress(0, 0, false).setContentText("下载完成，点击安装").setAutoCancel(true);
                try {
                    Uri apk = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".provider", file);
                    Intent install = new Intent(Intent.ACTION_VIEW).setDataAndType(apk, "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    nb.setContentIntent(PendingIntent.getActivity(ctx, 0, install, PendingIntent.FLAG_IMMUTABLE));
                } catch (RuntimeException e) {
                    nb.setContentText("下载完成：" + file.getAbsolutePath());
                }
            } catch (Exception e) {
                file.delete();
                nb.setProgress(0, 0, false).setContentText("下载失败").setAutoCancel(true);
            }
            nm.notify(NOTIFY_ID, nb.build());
        }).start();
    }
}
