/*
 * Lets the user attach one photo to an order and upload it. A photo comes either from the camera,
 * which saves it under DCIM/Camera and then crops it with uCrop at 1.6:1, or from a photo picker
 * that returns an already cropped path. Either way it lands in photoAdapter, shown as a horizontal
 * list. On submit the photo is compressed with Tiny, re-encoded as Base64 JPEG into JSON with the
 * user and order tokens, and sent through the presenter. On success the presenter calls
 * receiptSuccess, which closes this screen and the order detail screen. The camera file name is
 * kept in mCameraImg between enterCamera and onActivityResult.
 */
package com.my.meiyouapp.ui.user.allocation.apply.get.photo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lz.selectphoto.activity.PhotoSelectActivity;
import com.lz.selectphoto.bean.PhotoInfo;
import com.my.meiyouapp.R;
import com.my.meiyouapp.common.BaseConstants;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.ui.user.allocation.apply.get.AllocationGetOrderDetailActivity;
import com.my.meiyouapp.ui.user.delivery.refund.VoucherPhotoAdapter;
import com.my.meiyouapp.utils.ActivityManager;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.widgets.dialog.PhotoSelectDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.zxy.tiny.Tiny;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调货上传图片
 */
public class AllocationUpPhotoActivity extends IBaseActivity<AllocationUpPhotoContact.Presenter> implements AllocationUpPhotoContact.View, PhotoSelectDialog.OnPhotoSelect {

    /**
     * Filled in by the generated view binding; it shows the selected photos from photoAdapter.
     */
    @BindView(R.id.voucher_photo_recycler)
    RecyclerView voucherPhotoRecycler;

    //相机和相册请求Code
    private static final int SELECT_PHOTO_CODE = 1;
    /**
     * Distinct from SELECT_PHOTO_CODE and UCrop.REQUEST_CROP, because all three are case labels in
     * onActivityResult and Java rejects duplicate labels.
     */
    private static final int CAMERA_REQUEST = 2;

    //相机拍照图片名称
    private String mCameraImg;

    /**
     * Created in initView, so onCamera and onLocal only work after the view is set up.
     */
    private RxPermissions rxPermissions;
    /**
     * Holds the chosen PhotoInfo items. Its count caps selection in showPhotoSelect, and its paths
     * are the upload source.
     */
    private VoucherPhotoAdapter photoAdapter;
    //选择照片
    private PhotoSelectDialog photoSelectDialog;
    //订单token
    private String orderToken;

    /**
     * Starts the screen without an order token, so orderToken is null. JSONObject.put with a null
     * value removes the key, so the upload then carries no "ordertoken" field.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, AllocationUpPhotoActivity.class));
    }

    /**
     * The token travels under the "ordertoken" extra, which initView reads back.
     */
    public static void show(Context context, String orderToken) {
        Intent intent = new Intent(context, AllocationUpPhotoActivity.class);
        intent.putExtra("ordertoken", orderToken);
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(AllocationUpPhotoContact.Presenter presenter) {
        // A presenter is built only when null is passed. A non-null argument is ignored and leaves
        // mPresenter unchanged.
        if (presenter == null) mPresenter = new AllocationUpPhotoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_up_photo;
    }

    @Override
    protected void initView() {
        super.initView();

        // Registering here lets receiptSuccess close this activity through ActivityManager.
        // onDestroy undoes it.
        ActivityManager.getInstance().attach(this);

        orderToken = getIntent().getStringExtra("ordertoken");

        rxPermissions = new RxPermissions(this);
        voucherPhotoRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        photoAdapter = new VoucherPhotoAdapter(this);
        voucherPhotoRecycler.setAdapter(photoAdapter);

    }

    @OnClick({R.id.order_commit, R.id.select_store_banner})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_commit:
                showLoadingDialog("提交中...");

                // One path per adapter item, in adapter order, so the "img" array keeps the same
                // order.
                String[] filePaths = new String[photoAdapter.getCount()];
                for (int i = 0; i < filePaths.length; i++) filePaths[i] = photoAdapter.getItem(i).getPhotoPath();

                Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();
                // ARGB_8888 decodes each bitmap with full colour before the JPEG re-encode below.
                options.config = Bitmap.Config.ARGB_8888;
                Tiny.getInstance().source(filePaths)
                        .batchAsBitmap()
                        .withOptions(options)
                        .batchCompress((isSuccess, outfile, throwable) -> {
                            // A photo that cannot be compressed stops the submit, with a message.
                            if (!isSuccess) {
                                // On failure the loading dialog is hidden here, since no request
                                // is made.
                                hideLoadingDialog();
                                showMessage("图片处理失败，请重新选择图片");
                                return;
                            }
                            JSONObject object = new JSONObject();
                            JSONArray array = new JSONArray();
                            try {
                                object.put("user_token", getUserToken());
                                object.put("ordertoken", orderToken);

                                // Each bitmap is written as JPEG at quality 50, then
                                // Base64-encoded. With DEFAULT the text is wrapped with line
                                // breaks.
                                for (Bitmap out : outfile) {
                                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                    out.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
                                    String result = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                                    array.put(result);
                                }

                                object.put("img", array);
                                // The JSON is turned into the RequestBody that the presenter's API
                                // call expects.
                                mPresenter.shippingRefundUploadImgPost(NetUtil.parseJson(object));
                            } catch (JSONException e) {
                                // On a JSON error only the stack trace is printed and nothing is
                                // posted.
                                e.printStackTrace();
                            }
                        });
                break;
            case R.id.select_store_banner:
                showPhotoSelect();
                break;
        }
    }

    private void showPhotoSelect() {
        // Once the adapter holds one photo, the dialog is not offered again, which limits the
        // upload to a single image.
        if (photoAdapter.getCount() >= 1) {
            showMessage("最多只可选择1张图片");
            return;
        }
        // The dialog is built once and reused. This activity is its listener, so its buttons call
        // onCamera or onLocal.
        if (photoSelectDialog == null) {
            photoSelectDialog = new PhotoSelectDialog(this);
            photoSelectDialog.setOnPhotoSelect(this);
        }
        photoSelectDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PHOTO_CODE://选择照片
                    // The picker has already cropped, at crop_rate 1.6, so its path goes straight
                    // into the adapter without a uCrop step.
                    if (data.getExtras() == null) return;
                    String selectedImage = data.getExtras().getString("already_crop_path");
                    PhotoInfo cropPhoto = new PhotoInfo();
                    cropPhoto.setPhotoPath(selectedImage);
                    photoAdapter.add(cropPhoto);
                    break;
                case CAMERA_REQUEST://相机拍照
                    // A null name means enterCamera did not record a capture file, so there is
                    // nothing to crop.
                    if (mCameraImg == null) return;
                    // This must build the same folder as enterCamera, or the URI points at a file
                    // that does not exist.
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
                    Uri uri = Uri.fromFile(new File(path + mCameraImg));
                    // Asks the media scanner to index the new picture so it shows in the gallery.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
                    String date = sdf.format(new Date());
                    // The timestamp has one-second resolution, so two crops in the same second get
                    // the same output name.
                    String name = "IMG_" + date + ".jpeg";

                    UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(BaseConstants.IMG_SAVE_PATH, name)));
                    // 1.6:1 matches the crop_rate given to the picker in onLocal, so both sources
                    // give the same shape.
                    uCrop.withAspectRatio(1.6f, 1);

                    UCrop.Options options = new UCrop.Options();
                    options.setHideBottomControls(true);
                    uCrop.withOptions(options);
                    // The cropped result comes back with UCrop.REQUEST_CROP and is handled below.
                    uCrop.start(this);
                    break;
                case UCrop.REQUEST_CROP://裁切图片
                    // The crop's output file path, not the original camera file, is what gets
                    // uploaded.
                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.setPhotoPath(resultUri.getPath());
                        photoAdapter.add(photoInfo);
                    }
                    break;
            }
        }
    }

    @Override
    public void receiptSuccess() {
        showMessage("上传成功");
        // The order detail screen is finished as well, so the user does not return to it after
        // uploading.
        ActivityManager.getInstance().finish(AllocationGetOrderDetailActivity.class);
        ActivityManager.getInstance().finish(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCamera() {
        // Storage permissions are asked for as well as the camera, because the capture is written
        // to external storage.
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    // RxPermissions emits true only when every requested permission is granted.
                    if (aBoolean) enterCamera();
                    else showMessage("未获得权限");
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void onLocal() {
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        Intent intent = new Intent(this, PhotoSelectActivity.class);
                        intent.putExtra("is_radio", true);
                        intent.putExtra("crop_rate", 1.6);
                        startActivityForResult(intent, SELECT_PHOTO_CODE);
                        // The dialog is dismissed only on this path. onCamera leaves it open.
                        photoSelectDialog.dismiss();
                    } else {
                        showMessage("未获得权限");
                    }
                });
    }

    /**
     * 进入相机
     */
    private void enterCamera() {
        // The name is cleared first, so a failure before the new name is set leaves no stale file
        // name for onActivityResult.
        mCameraImg = null;
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
        File file = new File(filePath);
        if (!file.exists()) {
            // The camera app needs the folder to exist before it can write to EXTRA_OUTPUT.
            file.mkdirs();// 创建文件夹
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String date = sdf.format(new Date());
        // Kept in the field so onActivityResult can find the same file after the camera returns.
        mCameraImg = "IMG_" + date + ".jpg";
        File fileImg = new File(filePath, mCameraImg);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imageUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, "com.my.meiyouapp.provider", fileImg) : Uri.fromFile(fileImg);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy so ActivityManager no longer holds this activity once it
        // is torn down.
        ActivityManager.getInstance().detach(this);
        super.onDestroy();
    }
}
