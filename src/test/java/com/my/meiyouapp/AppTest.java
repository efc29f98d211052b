/*
 * Base for Robolectric tests that run the app against a ShopServer. Before each test it prepares
 * the server and app state. The helpers drive the paused main looper until a condition holds, and
 * they click, type and read views. They also walk view trees, feed back a picked photo, follow
 * started activities and log a seeded user in directly against the server.
 */
package com.my.meiyouapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import com.lz.selectphoto.activity.PhotoSelectActivity;
import com.my.meiyouapp.bean.UserInfo;
import com.my.meiyouapp.common.AccountInfo;
import com.my.meiyouapp.http.RetrofitFactory;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;
import com.my.meiyouapp.utils.MD5Utils;
import com.my.meiyouapp.utils.SPUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/** 测试基类：本机回环地址上的后台替身服务，每个测试前重置数据；等待主线程与网络线程的工具。 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so one server serves every test in the JVM; only its data is reset between tests.
     */
    protected static ShopServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        // Started on the first test only; its URL is read back from the server rather than fixed.
        if (server == null) server = ShopServer.start(0);
        ShopServer.reset();
        // Pointed at the server before each test, ahead of any activity being started.
        RetrofitFactory.setBaseUrl(server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // ButterKnife 的点击防抖是静态的：上一个测试丢下的“重新启用”消息不会再执行
        java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        // A static field takes null as the receiver.
        f.setBoolean(null, true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    /** 主线程暂停模式：反复执行主线程消息，直到条件成立。 */
    protected static void idleUntil(BooleanSupplier ok) {
        // Ten-second wall-clock limit. Each round idles the main looper, checks ok, then sleeps 10
        // ms so other threads can move on.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked only after an idle, so idleUntil(() -> true) runs exactly
            // one round of pending main-thread messages.
            if (ok.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** 等到出现这条提示。 */
    protected static void waitToast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 点击后立即出现的提示（输入检查）。 */
    protected static void clickToast(View v, String text) {
        // Clearing earlier toasts keeps an old toast with the same text from passing the wait at
        // once.
        ShadowToast.reset();
        v.performClick();
        waitToast(text);
    }

    /** ButterKnife 的点击同一帧只认一次：点完让主线程跑一轮。 */
    protected static void tap(View v) {
        v.performClick();
        idleUntil(() -> true);
    }

    /** 确认对话框点“确定”。 */
    protected static void sure() {
        // Waits until a dialog is showing, then presses its sure_not_cancel view; the latest
        // dialog must contain that id.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_not_cancel).performClick();
    }

    /** 视图树里某一类的所有视图。 */
    protected static <V extends View> List<V> views(View v, Class<V> cls) {
        List<V> out = new ArrayList<>();
        // Depth-first, parent before children, so the root itself counts when it matches.
        if (cls.isInstance(v)) out.add(cls.cast(v));
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(views(((android.view.ViewGroup) v).getChildAt(i), cls));
        return out;
    }

    /** 点照片位，选“相册”：选图页是个 Activity，这里像系统那样把它裁好的一张图交回。 */
    protected static void pickPhoto(Activity a, int slotId) throws Exception {
        // Runs pending main-thread work before tapping the slot.
        idleUntil(() -> true);
        tap(a.findViewById(slotId));
        // The latest dialog is the photo choice; photo_local_select starts the picker, which is
        // asserted next.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.photo_local_select));
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoSelectActivity.class.getName(), pick.getComponent().getClassName());
        File f = File.createTempFile("photo", ".jpg", a.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A blank 160 by 100 bitmap, written as JPEG at quality 90, serves as the cropped
            // image.
            Bitmap.createBitmap(160, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers the file path under already_crop_path as the result for the picker intent, as
        // if that activity had returned it.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("already_crop_path", f.getPath()));
    }

    /** 列表适配器里的条数。 */
    protected static int count(RecyclerView list) {
        // Casts the adapter to RecyclerArrayAdapter, so only lists that use that adapter can be
        // counted.
        return ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount();
    }

    /** 以种子代理登录：向替身服务登录，再像登录成功后的 App 一样保存账号。 */
    protected void loginAs(String phone, String password) throws Exception {
        // The password is sent as the lowercase MD5 of the plain text, placed between a fixed
        // prefix and suffix. The JSON is built by hand, so phone must contain no quotes.
        String body = "{\"tel\":\"" + phone + "\",\"user_pass\":\"f258608ad356" + MD5Utils.md5(password).toLowerCase() + "my63\"}";
        // A synchronous OkHttp call to the server, outside the app's own login screen.
        okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.baseUrl() + "Usermanage/login")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body)).build()).execute();
        com.google.gson.JsonObject o = new com.google.gson.JsonParser().parse(r.body().string()).getAsJsonObject();
        // Only the data member of the JSON reply is mapped to UserInfo.
        UserInfo info = new com.google.gson.Gson().fromJson(o.get("data"), UserInfo.class);
        AccountInfo.saveUserInfo(app, info);
        // Marks the session as logged in through the same preferences wrapper the app uses.
        AccountInfo.setUserLogin(SPUtils.getInstance(app), true);
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup moves the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** 跟随上一个界面启动的下一个 Activity。 */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Takes the next started intent, asserts its target class, then builds that activity from
        // the same intent so its extras carry over.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return start(cls, i);
    }

    protected static String text(Activity a, int id) {
        // The view with that id must be a TextView; an EditText also qualifies.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** 像用户那样点进输入框再输入。 */
    protected static void type(Activity a, int id, String s) {
        TextView v = a.findViewById(id);
        v.requestFocus();
        shadowOf(a).setCurrentFocus(v); // Robolectric 的 getCurrentFocus 只认这里设的焦点
        // The text is set after focus, in the same order a user's input would follow.
        v.setText(s);
    }

    /** 视图树上所有可见的文字。 */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Any view that is INVISIBLE or GONE drops its whole subtree; empty texts are skipped.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return out;
    }
}
