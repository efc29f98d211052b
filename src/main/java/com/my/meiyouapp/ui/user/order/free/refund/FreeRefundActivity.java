/*
 * Lets the user file an after-sale refund request for one order item. The item, order token,
 * status and amount arrive as intent extras, and initView reads them back to fill the product
 * summary. The user picks a refund type, writes a reason and attaches up to three voucher photos
 * from the gallery or the camera. Each photo comes back through onActivityResult into
 * photoAdapter. commitOrder compresses the photos with Tiny, puts them as Base64 text into a JSON
 * body and hands it to the presenter, whose success path calls showSuccessStatus to return
 * RESULT_OK and close. refund_type and mCameraImg carry state between these steps.
 */
package com.my.meiyouapp.ui.user.order.free.refund;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lz.selectphoto.activity.PhotoSelectActivity;
import com.lz.selectphoto.bean.PhotoInfo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.MallOrder;
import com.my.meiyouapp.common.BaseConstants;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.ui.user.delivery.refund.VoucherPhotoAdapter;
import com.my.meiyouapp.utils.GlideConfig;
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

//资金退款
public class FreeRefundActivity extends IBaseActivity<FreeRefundContact.Presenter> implements FreeRefundContact.View, PhotoSelectDialog.OnPhotoSelect {
    //图库选择请求码
    private static final int SELECT_PHOTO_CODE = 0x001;

    //相机识别码
    private static final int CAMERA_REQUEST = 0x002;

    @BindView(R.id.voucher_photo_recycler)
    RecyclerView voucherPhotoRecycler;
    @BindView(R.id.product_pic)
    RoundedImageView productPic;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_nom)
    TextView productNom;
    @BindView(R.id.product_number)
    TextView productNumber;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.refund_type)
    TextView refundType;
    @BindView(R.id.refund_type_two)
    TextView refundTypeTwo;
    @BindView(R.id.refund_money)
    TextView refundMoney;
    @BindView(R.id.refund_explain)
    TextView refundExplain;

    /**
     * Sent back unchanged as "ordertoken" in the submit body.
     */
    private String orderToken;

    /**
     * 拍照所使用照片保存名字
     */
    private String mCameraImg;

    private VoucherPhotoAdapter photoAdapter;

    private PhotoSelectDialog photoSelectDialog;

    /**
     * The "0" default is replaced in initView by the "orderStatus" extra. Only "2" and "3" change
     * the refund-type buttons; any other value leaves refund_type at 0, so the user must tap a
     * type before submitting.
     */
    private String orderStatus = "0";

    /**
     * Shown both as the product price and as the refund money, and sent as-is as refund_amount; no
     * arithmetic is done on it.
     */
    private String amount;
    /**
     * The refunded order item; it supplies the image, name, quantity and product id for both the
     * summary and the submit body.
     */
    private MallOrder.ListBean.ExtListBean info;

    /**
     * Created in initView and used by onCamera and onLocal to ask for runtime permissions before
     * opening a photo source.
     */
    private RxPermissions rxPermissions;
    //1仅退款 2退款退货
    private int refund_type = 0;

    /**
     * The extra keys must match those read in initView. The activity is started for a result with
     * SELECT_PHOTO_CODE as the request code, so the caller receives that code with RESULT_OK after
     * a successful submit.
     */
    public static void show(Activity activity, String orderToken, String orderStatus, String amount, MallOrder.ListBean.ExtListBean descBean) {
        Intent intent = new Intent(activity, FreeRefundActivity.class);
        intent.putExtra("ordertoken", orderToken);
        intent.putExtra("orderStatus", orderStatus);
        intent.putExtra("ext", descBean);
        intent.putExtra("amount", amount);
        activity.startActivityForResult(intent, SELECT_PHOTO_CODE);
    }

    /**
     * A presenter is created only when null is passed; a non-null argument is not stored.
     */
    @Override
    public void setPresenter(FreeRefundContact.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new FreeRefundPresenter(this);

        }
    }

    @Override
    protected void initView() {
        super.initView();
        orderToken = getIntent().getStringExtra("ordertoken");
        orderStatus = getIntent().getStringExtra("orderStatus");
        amount = getIntent().getStringExtra("amount");
        // info must be non-null, because its getters are called directly below without a check.
        info = (MallOrder.ListBean.ExtListBean) getIntent().getSerializableExtra("ext");

        rxPermissions = new RxPermissions(this);
        // The voucher photos are laid out as a single horizontal strip.
        voucherPhotoRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new VoucherPhotoAdapter(this);
        voucherPhotoRecycler.setAdapter(photoAdapter);

        Glide.with(this).load(info.getOriginimage())
                .apply(GlideConfig.getRecOptions())
                .into(productPic);

        productName.setText(info.getGoods_name());
        productPrice.setText(String.format("￥%s",amount));
        productNumber.setText(String.format("X%s",info.getNumber()));

        // Status "2" offers only one option and preselects refund_type 1 (refund only), drawn in
        // the dark style also used for an unselected button. Status "3" reveals the second button
        // as well and preselects nothing.
        if (orderStatus.equals("2"))
        {
            refund_type = 1;
            refundType.setText("仅退款");
            refundType.setTextColor(ContextCompat.getColor(this, R.color.dark_text));
            refundType.setBackgroundResource(R.drawable.bound_32_13);
        } else if (orderStatus.equals("3"))
        {
            refundTypeTwo.setVisibility(View.VISIBLE);
            refundType.setText("仅退款");
            refundTypeTwo.setText("退货退款");
            refundType.setTextColor(ContextCompat.getColor(this, R.color.dark_text));
            refundType.setBackgroundResource(R.drawable.bound_32_13);
        }

        refundMoney.setText(String.format("￥%s", amount));
    }

    /**
     * The two type buttons act as a radio pair: tapping one sets refund_type to 1 or 2, styles it
     * red and resets the other to the dark style.
     */
    @OnClick({R.id.refund_type, R.id.refund_type_two, R.id.select_store_banner, R.id.order_commit})
    public void onViewClicked(View view) {
        switch (view.getId())
        {
            case R.id.refund_type:
            {
                refund_type = 1;

                refundType.setTextColor(ContextCompat.getColor(this, R.color.red_text));
                refundType.setBackgroundResource(R.drawable.bound_red_13);

                refundTypeTwo.setTextColor(ContextCompat.getColor(this, R.color.dark_text));
                refundTypeTwo.setBackgroundResource(R.drawable.bound_32_13);
                break;
            }
            case R.id.refund_type_two:
            {
                refund_type = 2;

                refundTypeTwo.setTextColor(ContextCompat.getColor(this, R.color.red_text));
                refundTypeTwo.setBackgroundResource(R.drawable.bound_red_13);

                refundType.setTextColor(ContextCompat.getColor(this, R.color.dark_text));
                refundType.setBackgroundResource(R.drawable.bound_32_13);
                break;
            }
            case R.id.select_store_banner:
            {
                //开启图库选择对话框
                showPhotoSelect();
                break;
            }
            case R.id.order_commit:
            {
                //提交处理
                commitOrder();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Checks run in order, refund type first and then the reason, and each failed check returns
     * before the loading dialog appears. The photo paths are collected in adapter order.
     */
    private void commitOrder() {

        String refundexplain = refundExplain.getText().toString().trim();
        if (refund_type == 0){
            showMessage("请选择售后类型");
            return;
        }
        if (refundexplain.equals("")) {
            showMessage("请说明退货原因");
            return;
        }

        showLoadingDialog("提交中...");
        // The array is sized from the adapter, so with two photos it holds the paths of items 0
        // and 1; with none it is empty.
        String[] photos = new String[photoAdapter.getCount()];
        for (int i = 0; i < photos.length; i++) {
            PhotoInfo info = photoAdapter.getItem(i);
            photos[i] = info.getPhotoPath();
        }
        // Tiny decodes the bitmaps with ARGB_8888 before the callback re-encodes them.
        final Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();
        options.config = Bitmap.Config.ARGB_8888;
        JSONObject json = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        // The callback re-encodes every compressed bitmap as JPEG at quality 50 and appends its
        // Base64 text to jsonArray. Base64.DEFAULT inserts line breaks into the encoded text. A
        // photo that cannot be compressed stops the submit with a message.
        Tiny.getInstance().source(photos).batchAsBitmap().withOptions(options).batchCompress((isSuccess, bitmap, t) -> {
            if (!isSuccess) {
                hideLoadingDialog();
                showMessage("图片处理失败，请重新选择图片");
                return;
            }
            for (Bitmap bm : bitmap) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                byte[] bytes = stream.toByteArray();
                String photoContent = Base64.encodeToString(bytes, Base64.DEFAULT);
                jsonArray.put(photoContent);
            }
            mPresenter.refundApply(NetUtil.parseJson(json));
        });
        // image_url_arr holds the same JSONArray object that the compression callback appends to,
        // so photos added there are part of json whenever it is serialized.
        try {
            json.put("user_token", getUserToken());
            json.put("ordertoken", orderToken);
            json.put("productid", info.getProductid());
            json.put("number", info.getNumber());
            json.put("refund_amount", amount);
            json.put("return_reason", refundexplain);
            json.put("refund_type", refund_type);
            json.put("image_url_arr", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理图库选择、拍照和裁剪的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled pick, capture or crop leaves the photo list
        // unchanged.
        super.onActivityResult(requestCode, resultCode, data);


        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                //开启图库
                case SELECT_PHOTO_CODE: {
                    // The gallery picker returns an already cropped file path under
                    // "already_crop_path"; it becomes one new PhotoInfo.
                    if (data.getExtras() == null) {
                        return;
                    }

                    String cropPhotos = data.getExtras().getString("already_crop_path");
                    PhotoInfo info = new PhotoInfo();
                    info.setPhotoPath(cropPhotos);
                    photoAdapter.add(info);
                    break;
                }
                //拍照
                case CAMERA_REQUEST: {
                    // mCameraImg is the file name set by enterCamera; without it the capture
                    // cannot be located.
                    if (mCameraImg == null)
                        return;
                    // The path is rebuilt exactly as in enterCamera so that it points at the
                    // captured file.
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/DCIM/Camera/";
                    File currentImage = new File(path + mCameraImg);
                    Uri imageUri = Uri.fromFile(currentImage);

                    // The media scanner broadcast makes the new photo visible to the device
                    // gallery.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri);
                    sendBroadcast(intent);

                    SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
                    // The crop output name is "IMG_", then a yyyyMMdd_HHmmss timestamp, then
                    // ".jpeg", written under BaseConstants.IMG_SAVE_PATH.
                    String filename = "IMG_" + timeStampFormat.format(new Date()) + ".jpeg";

                    UCrop uCrop = UCrop.of(imageUri, Uri.fromFile(new File(BaseConstants.IMG_SAVE_PATH, filename)));
                    // The 1.6:1 ratio matches the crop_rate of 1.6 passed to the gallery picker,
                    // so camera and gallery photos get the same shape.
                    uCrop.withAspectRatio(1.6f, 1f);
                    UCrop.Options options = new UCrop.Options();
                    options.setHideBottomControls(true);
                    uCrop.withOptions(options);
                    uCrop.start(this);
                    break;
                }
                // The cropped camera photo is added only when UCrop reports an output Uri; a null
                // Uri is ignored.
                case UCrop.REQUEST_CROP: {
                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        PhotoInfo info = new PhotoInfo();
                        info.setPhotoPath(resultUri.getPath());
                        photoAdapter.add(info);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Called by the presenter after a successful submit. RESULT_OK goes to the activity that
     * called show.
     */
    @Override
    public void showSuccessStatus() {
        hideLoadingDialog();
        showMessage("提交成功");
        setResult(RESULT_OK);
        this.finish();
    }

    /**
     * 显示图片选择对话框
     */
    private void showPhotoSelect() {
        // The limit of three is counted from photoAdapter before the dialog opens. The dialog is
        // created once and then reused.
        if (photoAdapter.getCount() >= 3) {
            showMessage("最多只可选择3张图片");
            return;
        }
        if (photoSelectDialog == null) {
            photoSelectDialog = new PhotoSelectDialog(this);
            photoSelectDialog.setOnPhotoSelect(this);
        }
        photoSelectDialog.show();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCamera() {
        // The camera and both storage permissions are requested together. RxPermissions emits true
        // only when every one of them is granted.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        enterCamera();
                    } else {
                        showMessage("未获得权限");
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void onLocal() {
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // The picker runs in single-select mode with a 1.6 crop rate, and its
                        // result arrives in the SELECT_PHOTO_CODE case of onActivityResult.
                        Intent intent = new Intent(FreeRefundActivity.this, PhotoSelectActivity.class);
                        intent.putExtra("is_radio", true);
                        intent.putExtra("crop_rate", 1.6);
                        startActivityForResult(intent, SELECT_PHOTO_CODE);
                        photoSelectDialog.dismiss();
                    } else {
                        showMessage("未获得权限");
                    }
                });
    }

    /**
     * 启动照相的Intent
     */
    @SuppressLint("SimpleDateFormat")
    private void enterCamera() {
        // The old name is cleared before a new timestamped one is set, so onActivityResult always
        // looks for the file of the latest capture.
        mCameraImg = null;
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/DCIM/Camera/";
        File file = new File(path);
        if (!file.exists())
            file.mkdirs();
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        mCameraImg = "IMG_" + timeStampFormat.format(new Date()) + ".jpg";
        File currentImage = new File(path + mCameraImg);
        Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.my.meiyouapp.provider", currentImage);

        } else {
            uri = Uri.fromFile(currentImage);
        }
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(mIntent, CAMERA_REQUEST);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_delivery_refund;
    }
}
