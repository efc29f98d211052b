/*
 * Screen where a user files a return-and-refund request for one product of an order. On start it
 * posts the user, order and product tokens through the presenter, and showRefundApply fills the
 * product card and uses the agent level to decide whether the payout method and account rows
 * appear. The user picks an after-sale type, a payout method when shown, and up to three voucher
 * photos. Each photo is taken with the camera or chosen from storage, and is cropped before it
 * joins the adapter. On submit, commitOrder checks the form, compresses and Base64-encodes the
 * photos, and posts them with the form fields. showSuccessCommit then closes the screen.
 */
package com.my.meiyouapp.ui.user.delivery.refund;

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
import android.widget.FrameLayout;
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
import com.my.meiyouapp.bean.RefundApply;
import com.my.meiyouapp.common.BaseConstants;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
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

public class DeliveryRefundActivity extends IBaseActivity<DeliveryRefundContact.Presenter> implements DeliveryRefundContact.View, PhotoSelectDialog.OnPhotoSelect{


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
    @BindView(R.id.refund_money)
    TextView refundMoney;
    @BindView(R.id.refund_number)
    TextView refundNumber;
    @BindView(R.id.refund_explain)
    TextView refundExplain;
    @BindView(R.id.refund_pay_wexin)
    TextView refundPayWexin;
    @BindView(R.id.refund_pay_zfb)
    TextView refundPayZfb;
    @BindView(R.id.refund_reason1)
    TextView refundReason1;
    @BindView(R.id.refund_reason2)
    TextView refundReason2;
    @BindView(R.id.refund_pay_type)
    FrameLayout refundPayType;
    @BindView(R.id.refund_account)
    TextView refundAccount;
    @BindView(R.id.refund_personal_account)
    FrameLayout refundPersonalAccount;

    /**
     * Read from the launch extras in initView, while userToken comes from the base activity. All
     * three go into the first load request.
     */
    private String orderToken,userToken,productId;
    /**
     * 0 means no payout method is chosen yet, and the two payout buttons set 1 and 2. It is sent
     * as return_receive_type and is required only when level is "0".
     */
    private int payType = 0;
    /**
     * Agent level from the loaded order. "0" shows the payout rows and makes them required. It
     * stays null until showRefundApply has run.
     */
    private String level;
    /**
     * Stays null until the load succeeds, and commitOrder refuses to submit without it.
     */
    private RefundApply refundApply;
    /**
     * 0 means no type is chosen. The refund_reason1 button sets 2, which also requires at least
     * one photo, and the refund_reason2 button sets 1.
     */
    private int reasonType = 0;

    /**
     * Request codes that onActivityResult tells apart, next to UCrop.REQUEST_CROP.
     */
    private static final int SELECT_PHOTO_CODE = 0x01;
    private static final int CAMERA_REQUEST = 0x02;
    /**
     * File name of the pending camera shot inside DCIM/Camera. enterCamera sets it, and it is read
     * back when the camera returns.
     */
    private String mCameraImg;
    /**
     * Built on first use in showPhotoSelect and reused after that.
     */
    private PhotoSelectDialog photoSelectDialog;
    /**
     * Holds the chosen photo paths. Its count enforces the three-photo cap and sets the size of
     * the submitted image list.
     */
    private VoucherPhotoAdapter photoAdapter;
    private RxPermissions rxPermissions;


    /**
     * Launch helper. These two extras are the only values initView reads from the intent.
     */
    public static void show(Context context, String ordertoken,String productid){
        Intent intent = new Intent(context, DeliveryRefundActivity.class);
        intent.putExtra("ordertoken",ordertoken);
        intent.putExtra("productid",productid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_refund;
    }

    @Override
    public void setPresenter(DeliveryRefundContact.Presenter presenter) {
        if (presenter == null){
            mPresenter = new DeliveryRefundPresenter(this);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        orderToken = getIntent().getStringExtra("ordertoken");
        productId = getIntent().getStringExtra("productid");
        userToken = getUserToken();
        // Bound to this activity so that onCamera and onLocal can request runtime permissions.
        rxPermissions = new RxPermissions(this);
        voucherPhotoRecycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        photoAdapter = new VoucherPhotoAdapter(this);
        voucherPhotoRecycler.setAdapter(photoAdapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Requests the refund form data as soon as events are set up.
        getStoreBanner();
    }


    /**
     * Posts the user, order and product tokens as JSON, and the presenter answers through
     * showRefundApply. deleteSuccess calls this again to reload the data. A JSON error is only
     * printed, so no request is sent.
     */
    private void getStoreBanner() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_token",userToken);
            jsonObject.put("ordertoken",orderToken);
            jsonObject.put("productid",productId);
            mPresenter.shippingRefundApply(NetUtil.parseJson(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showRefundApply(RefundApply refundApply) {
        // A null result changes nothing, so refundApply and level keep their earlier values.
        if (refundApply == null){
            return;
        }
        this.refundApply = refundApply;
        Glide.with(this).load(refundApply.getOrders_info().getOriginimage()).apply(GlideConfig.getRecOptions()).into(productPic);
        productName.setText(refundApply.getOrders_info().getGoods_name());
        productPrice.setText("￥" + refundApply.getOrders_info().getGoods_price());
        productNumber.setText("X" + refundApply.getOrders_info().getNumber());
        // The type label always gets the same fixed text and blue styling.
        refundType.setText("退货退款");
        refundType.setTextColor(ContextCompat.getColor(this,R.color.normal_blue_text));
        refundType.setBackgroundResource(R.drawable.bound_32_13);
        // The refund amount shown is the goods price from the order info.
        refundMoney.setText("￥" + refundApply.getOrders_info().getGoods_price());
        refundNumber.setText(refundApply.getOrders_info().getNumber());
        level = refundApply.getOrders_info().getAgentlevel();
        // Level "0" shows the payout method and account rows. Any other level hides them, and
        // commitOrder then skips their checks.
        if (!level.equals("0")){
            refundPayType.setVisibility(View.GONE);
            refundPersonalAccount.setVisibility(View.GONE);
        }else {
            refundPayType.setVisibility(View.VISIBLE);
            refundPersonalAccount.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Checks the form, compresses the voucher photos with a callback, and posts everything through
     * the presenter. The loading dialog stays up until compression fails or the presenter reports
     * back.
     */
    private void commitOrder() {
        String account = refundAccount.getText().toString().trim();
        String explain = refundExplain.getText().toString().trim();
        // The checks run in this order. The first one that fails shows its message and returns
        // before the loading dialog opens. The refund data must have loaded first.
        if (refundApply == null){
            showMessage("发生了未知错误，请重试！");
            return;
        }
        if (explain.equals("")){
            showMessage("请说明退货原因");
            return;
        }
        if (reasonType == 0){
            showMessage("请选择售后类型");
            return;
        }
        // Photos are required only for reasonType 2, which the refund_reason1 button sets.
        if (reasonType == 2 && photoAdapter.getCount() == 0){
            showMessage("请先选择图片");
            return;
        }
        // For level "0" both a payout method and an account are needed. Other levels skip both
        // checks and send payType 0 and whatever text the account field holds.
        if (level.equals("0")){
            if (payType == 0){
                showMessage("请选择付款类型");
                return;
            }else {
                if (account.equals("")){
                    showMessage("请输入账号");
                    return;
                }
            }
        }
        showLoadingDialog("提交中...");
        // Copies the adapter's paths at submit time. There are at most three, because
        // showPhotoSelect stops adding at three.
        String[] paths = new String[photoAdapter.getCount()];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = photoAdapter.getItem(i).getPhotoPath();
        }
        //Tiny压缩图片
        Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();
        // ARGB_8888 keeps full colour depth in the decoded bitmaps before the JPEG step.
        options.config = Bitmap.Config.ARGB_8888;
        // Both are final so the compress callback can use them. The form fields and the img array
        // are put into the object further down, after the callback is registered.
        final JSONObject jsonObject = new JSONObject();
        final JSONArray jsonArray = new JSONArray();
        // Tiny delivers the compressed bitmaps in this callback. A photo that cannot be compressed
        // stops the submit with a message; otherwise every bitmap is encoded and the request goes
        // out once they are in.
        Tiny.getInstance().source(paths).batchAsBitmap().withOptions(options)
                .batchCompress((isSuccess, bitmaps, t) -> {
                    // On failure the dialog closes, so the user can pick other photos and submit
                    // again.
                    if (!isSuccess) {
                        hideLoadingDialog();
                        showMessage("图片处理失败，请重新选择图片");
                        return;
                    }
                    for (Bitmap bitmap : bitmaps){
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Quality 50 of 100. Base64.DEFAULT wraps the output with line breaks.
                        bitmap.compress(Bitmap.CompressFormat.JPEG,50,baos);
                        //把压缩结果换成base64,放在JSONArray里面
                        jsonArray.put(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
                    }
                    // jsonObject holds the same JSONArray under img, so each string appended above
                    // goes out with the request.
                    mPresenter.shippingRefundApplyPost(NetUtil.parseJson(jsonObject));
                });
        try {
            // The order token, product id, amount and number come from the loaded order, not from
            // the intent extras. Only the reason text, reasonType, payType and account come from
            // the form.
            jsonObject.put("user_token",getUserToken());
            jsonObject.put("ordertoken",refundApply.getOrders_info().getOrdertoken());
            jsonObject.put("productid",refundApply.getOrders_info().getProductid());
            jsonObject.put("refund_amount",refundApply.getOrders_info().getOrder_amount());
            jsonObject.put("number",refundApply.getOrders_info().getNumber());
            jsonObject.put("return_reason",explain);
            jsonObject.put("reason_type",reasonType);
            jsonObject.put("return_receive_type",payType);
            jsonObject.put("return_receive_account",account);
            // Stores the array object itself, so bitmaps appended later in the callback still
            // appear in the posted JSON.
            jsonObject.put("img",jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }



    /**
     * Handles three steps: a gallery pick that comes back already cropped, a camera capture that
     * hands off to UCrop, and the UCrop result. Results that are not RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case SELECT_PHOTO_CODE:
                    // The gallery screen returns the cropped file path in its extras under
                    // already_crop_path.
                    if (data.getExtras() == null){
                        return;
                    }
                    String cropPath = data.getExtras().getString("already_crop_path");
                    PhotoInfo bean = new PhotoInfo();
                    bean.setPhotoPath(cropPath);
                    photoAdapter.add(bean);
                    break;
                case CAMERA_REQUEST:
                    // With no recorded file name there is no shot to crop.
                    if (mCameraImg == null){
                        return;
                    }
                    //裁剪来自相机的照片,获取相机保存的图片路径
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
                    // Rebuilds the same DCIM/Camera path that enterCamera gave the camera, as a
                    // plain file URI for UCrop.
                    Uri sourceUri = Uri.fromFile(new File(path + mCameraImg));

                    //先通知系统刷新相册
                    Intent mediaScannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    // The media scan broadcast makes the new shot appear in the gallery.
                    mediaScannerIntent.setData(sourceUri);
                    sendBroadcast(mediaScannerIntent);

                    String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

                    // The crop output gets its own timestamped name under IMG_SAVE_PATH, in the
                    // form IMG_yyyyMMdd_HHmmss.jpeg, so the camera original is left in place.
                    String destinationFileName = "IMG_" + format + ".jpeg";
                    UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(new File(BaseConstants.IMG_SAVE_PATH, destinationFileName)));//裁剪图片路径和裁剪后保存路径

                    //裁剪配置
                    uCrop.withAspectRatio(1.6F ,1F);
                    // The crop ratio is fixed at 1.6 by 1, the same ratio onLocal passes as
                    // crop_rate. The bottom controls are hidden.
                    UCrop.Options options = new UCrop.Options();
                    options.setHideBottomControls(true);
                    uCrop.withOptions(options);
                    uCrop.start(this);
                    break;
                case UCrop.REQUEST_CROP:
                    //处理剪切结果
                    Uri resultUri = UCrop.getOutput(data);
                    // A missing output URI adds nothing to the adapter.
                    if (resultUri != null){
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.setPhotoPath(resultUri.getPath());
                        photoAdapter.add(photoInfo);
                    }
                    break;
            }
        }
    }

    /**
     * One handler serves every clickable view. Each of the two button pairs swaps red and dark
     * styling, so only the chosen button looks selected.
     */
    @OnClick({R.id.refund_pay_wexin, R.id.refund_pay_zfb, R.id.refund_reason1,R.id.refund_reason2, R.id.select_store_banner, R.id.order_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two payout buttons set payType to 1 and 2.
            case R.id.refund_pay_wexin:
                payType = 1;
                refundPayWexin.setTextColor(ContextCompat.getColor(this,R.color.red_text));
                refundPayWexin.setBackgroundResource(R.drawable.bound_red_13);
                refundPayZfb.setTextColor(ContextCompat.getColor(this,R.color.dark_text));
                refundPayZfb.setBackgroundResource(R.drawable.bound_32_13);
                break;
            case R.id.refund_pay_zfb:
                payType = 2;
                refundPayWexin.setTextColor(ContextCompat.getColor(this,R.color.dark_text));
                refundPayWexin.setBackgroundResource(R.drawable.bound_32_13);
                refundPayZfb.setTextColor(ContextCompat.getColor(this,R.color.red_text));
                refundPayZfb.setBackgroundResource(R.drawable.bound_red_13);
                break;
            // refund_reason1 sets reasonType 2, which makes photos required, and refund_reason2
            // sets 1.
            case R.id.refund_reason1:
                reasonType = 2;
                refundReason1.setTextColor(ContextCompat.getColor(this,R.color.red_text));
                refundReason1.setBackgroundResource(R.drawable.bound_red_13);
                refundReason2.setTextColor(ContextCompat.getColor(this,R.color.dark_text));
                refundReason2.setBackgroundResource(R.drawable.bound_32_13);
                break;
            case R.id.refund_reason2:
                reasonType = 1;
                refundReason2.setTextColor(ContextCompat.getColor(this,R.color.red_text));
                refundReason2.setBackgroundResource(R.drawable.bound_red_13);
                refundReason1.setTextColor(ContextCompat.getColor(this,R.color.dark_text));
                refundReason1.setBackgroundResource(R.drawable.bound_32_13);
                break;
            case R.id.select_store_banner:
                showPhotoSelect();
                break;
            case R.id.order_commit:
                commitOrder();
                break;
        }
    }

    /**
     * After a delete the loading dialog closes and the form data is requested again.
     */
    @Override
    public void deleteSuccess() {
        hideLoadingDialog();
        showMessage("删除成功");
        getStoreBanner();
    }

    /**
     * RESULT_OK reaches any caller that started this screen for a result.
     */
    @Override
    public void showSuccessCommit() {
        hideLoadingDialog();
        showMessage("提交成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Opens the loading dialog before the delete request, and deleteSuccess closes it.
     */
    @Override
    public void showDeleteInfo(JSONObject jsonObject) {
        showLoadingDialog("删除中");
        mPresenter.deleteStoreBanner(NetUtil.parseJson(jsonObject));
    }

    private void showPhotoSelect(){
        // The three-photo limit is checked before any dialog opens.
        if (photoAdapter.getCount() >= 3){
            showMessage("最多只可选择3张图片");
            return;
        }
        if (photoSelectDialog == null){
            photoSelectDialog = new PhotoSelectDialog(this);
            photoSelectDialog.setOnPhotoSelect(this);
        }
        photoSelectDialog.show();
    }

    /**
     * Asks for camera and storage permissions because the shot is written to shared storage. If
     * they are denied, only a message shows.
     */
    @Override
    @SuppressLint("CheckResult")
    public void onCamera() {
        rxPermissions//需要相机权限
                .request(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted->{
                    if (granted){
                        enterCamera();
                    }else {
                        showMessage("未获得权限");
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void onLocal() {
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted){
                        // Opens the picker for a single image (is_radio) cropped at ratio 1.6. Its
                        // result returns under SELECT_PHOTO_CODE.
                        Intent intent = new Intent(this, PhotoSelectActivity.class);
                        intent.putExtra("is_radio",true);
                        intent.putExtra("crop_rate",1.6);
                        startActivityForResult(intent,SELECT_PHOTO_CODE);
                        // The dialog closes only after permission is granted and the picker has
                        // started.
                        photoSelectDialog.dismiss();
                    }else {
                        showMessage("未获得权限");
                    }
                });

    }

    /**
     * Creates DCIM/Camera if needed and asks the camera app to save there under a timestamped name
     * of the form IMG_yyyyMMdd_HHmmss.jpg. onActivityResult later rebuilds this path from
     * mCameraImg.
     */
    private void enterCamera() {
        mCameraImg = null;
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";

        File file = new File(path);
        if (!file.exists()){
            file.mkdirs();
        }

        String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        mCameraImg = "IMG_" + format + ".jpg";
        File photoFile = new File(path,mCameraImg);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        //适配7.0+，需要使用FileProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            // From API 24 a file URI cannot be passed to another app, so the FileProvider
            // authority gives a content URI instead. Older versions use the file URI.
            uri = FileProvider.getUriForFile(this, "com.my.meiyouapp.provider",photoFile);
        }else {
            uri = Uri.fromFile(photoFile);
        }
        // EXTRA_OUTPUT makes the camera write the full image to that file instead of returning a
        // thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,uri);
        startActivityForResult(intent,CAMERA_REQUEST);
    }


}
