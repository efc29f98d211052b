/*
 * Collects a user's bank card details and two ID card photos, checks them, confirms by SMS code
 * and submits everything through the presenter. Pressing next validates the form and copies the
 * inputs into fields. It then opens the code dialog, which asks for a code and later passes back
 * the typed one. The photos come back through onActivityResult, and isFace decides whether each
 * lands in the front or back slot. On submit, both images are compressed and sent as base64 JPEG
 * with the copied fields; the bank list and agreement link arrive through View callbacks.
 */
package com.my.meiyouapp.ui.user.withdraw.add;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lz.selectphoto.activity.PhotoSelectActivity;
import com.lz.selectphoto.bean.PhotoInfo;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.Agreement;
import com.my.meiyouapp.bean.BankListInfo;
import com.my.meiyouapp.common.AccountInfo;
import com.my.meiyouapp.common.BaseConstants;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.utils.GlideConfig;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.utils.SPUtils;
import com.my.meiyouapp.widgets.dialog.BottomSelectDialog;
import com.my.meiyouapp.widgets.dialog.PhoneCodeDialog;
import com.my.meiyouapp.widgets.dialog.PhotoSelectDialog;
import com.my.meiyouapp.widgets.dialog.UserSureCancelDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.zxy.tiny.Tiny;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddBankCardActivity extends IBaseActivity<AddBankCardContact.Presenter> implements AddBankCardContact.View, BottomSelectDialog.OnNormalSelectListener, PhoneCodeDialog.OnCodeSelectListener, PhoneCodeDialog.OnGetCodeSelectListener, PhotoSelectDialog.OnPhotoSelect {

    @BindView(R.id.bankcard_name_input)
    EditText bandCardName;
    @BindView(R.id.bankcard_idcard_input)
    EditText bandCardIdCard;
    @BindView(R.id.bankcard_bank_input)
    TextView bandCardBank;
    @BindView(R.id.bankcard_subbranch_input)
    EditText bandCardSubbranch;
    @BindView(R.id.bankcard_number_input)
    EditText bandCardNumber;
    @BindView(R.id.bankcard_phone_input)
    EditText bandCardPhone;
    @BindView(R.id.user_agreement)
    TextView userAgreement;
    @BindView(R.id.select_user_agreement)
    ImageView selectUserAgreement;
    private BottomSelectDialog bankSelectDialog;
    /**
     * Starts true, so the agreement counts as accepted until the user taps the checkbox off;
     * AddBankCard refuses to continue while it is false.
     */
    private boolean isSelect = true;

    /**
     * These hold the inputs as they were when next was last pressed, and OnGetCodeSelect sends
     * these copies rather than the live text, so edits made while the code dialog is open are not
     * submitted unless next is pressed again.
     */
    String nameContent;
    String idCardContent;
    String subbranchContent;
    String numberContent;
    String memberPhone;
    private String selectBankId;
    /**
     * Both lists are filled in the same order from one response, so a position picked in the
     * dialog's string list indexes the matching bank in bankInfoList.
     */
    private List<BankListInfo.ListBean> bankInfoList;
    private List<String> stringList;
    @BindView(R.id.select_store_banner)
    ImageView selectStoreBanner;
    @BindView(R.id.select_store_banner_1)
    ImageView selectStoreBannerOne;

    private PhoneCodeDialog phoneCodeDialog;
    private PhotoSelectDialog photoSelectDialog;
    private RxPermissions rxPermissions;
    //身份证正面图片路径
    String idCardFront;
    //身份证反面图片路径
    String idCardBack;
    //是否上传正面照
    private int isFace = 0;

    private static final int SELECT_PHOTO_CODE = 1;
    private static final int CAMERA_REQUEST = 2;
    private String userPolicy;

    /**
     * Plain start with no extras; the screen loads everything it needs itself.
     */
    public static void show(Context context){
        context.startActivity(new Intent(context,AddBankCardActivity.class));
    }

    @Override
    protected void initView() {
        super.initView();
        // Cached once here and reused as the phone in both the code request and the final submit.
        memberPhone = AccountInfo.getUserPhone(SPUtils.getInstance(this));
        bandCardPhone.setText(memberPhone);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        rxPermissions = new RxPermissions(this);
        getAgreement();
    }

    /**
     * 获取用户协议
     */
    private void getAgreement(){
        JSONObject object = new JSONObject();
        try {
            object.put("agreement_type",3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result arrives in showAgreeUrl and fills userPolicy.
        mPresenter.getAgreement(NetUtil.parseJson(object));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    /**
     * 添加银行卡
     */
    private void AddBankCard(){
        // Checks run in order and the first empty field stops the flow with its own message, so
        // only one message shows at a time.
        nameContent = bandCardName.getText().toString().trim();
        if (TextUtils.isEmpty(nameContent)){
            showMessage("请输入姓名");
            return;
        }
        idCardContent = bandCardIdCard.getText().toString().trim();

        if (TextUtils.isEmpty(selectBankId)) {
            showMessage("请选择银行");
            return;
        }
        subbranchContent = bandCardSubbranch.getText().toString().trim();
        if (TextUtils.isEmpty(subbranchContent)) {
            showMessage("请输入支行");
            return;
        }
        numberContent = bandCardNumber.getText().toString().trim();
        if (TextUtils.isEmpty(numberContent)) {
            showMessage("请输入银行卡号");
            return;
        }
        // Reaching the end means every check passed; submission continues only through the code
        // dialog.
        if (!isSelect) {
            showMessage("请同意美莜用户协议");
            return;
        }
        //发送验证码
        showPhoneCodeDialog();
    }

    @Override
    public void showBankListInfo(BankListInfo info) {
        // A null body gets a generic error and leaves bankInfoList null, so the next tap on the
        // bank field asks the server again.
        if (info == null){
            showMessage("发生了未知错误，请重试！");
            return;
        }
        // The dialog is created here before bankInfoList is set, so whenever bankInfoList is
        // non-null bankSelectDialog also exists, which onViewClicked relies on.
        showBottomDialog();
        bankSelectDialog.setTitle("选择银行");
        bankInfoList = info.getList();
        stringList = new ArrayList<>();
        for (BankListInfo.ListBean bean : info.getList()){
            stringList.add(bean.getBank_name());
        }
        bankSelectDialog.setSelectList(stringList);
    }


    @Override
    public void showAgreeUrl(Agreement agreement) {
        userPolicy = agreement.getLink();
    }

    @Override
    public void setPresenter(AddBankCardContact.Presenter presenter) {
        // A presenter is created only when null is passed in; a non-null argument is not stored by
        // this method.
        if (presenter == null) {
            mPresenter = new AddBankCardPresenter(this);
        }
    }

    /**
     * 展示手机验证码
     */
    private void showPhoneCodeDialog(){
        // Built lazily and kept, so listeners are attached once and the same dialog is shown again
        // on later attempts.
        if (phoneCodeDialog == null){
            phoneCodeDialog = new PhoneCodeDialog(this);
            phoneCodeDialog.setOnCodeSelectListener(this);
            phoneCodeDialog.setOnGetCodeSelectListener(this);
        }
        phoneCodeDialog.show();
    }


    private void showBottomDialog() {
        if (bankSelectDialog == null) {
            bankSelectDialog = new BottomSelectDialog(this);
            bankSelectDialog.setOnNormalSelectListener(this);
        }
        bankSelectDialog.show();
    }

    public void getVerifyCode(){
        // Reads the stored account phone, not the text box, so what the user types in the phone
        // field has no effect here.
        String userPhone = AccountInfo.getUserPhone(SPUtils.getInstance(this));
        if (TextUtils.isEmpty(userPhone)) {
            showMessage("请输入手机号");
            return;
        }
        // Only an 11-character number passes; for example a 10-digit value stops here with the
        // format message and no request is made.
        if (userPhone.length() != 11) {
            showMessage("请输入正确的手机格式");
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("phone",userPhone);
            object.put("user_token",getUserToken());
            object.put("login_token",getLoginToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.getVerifyCode(NetUtil.parseJson(object));
    }

    @Override
    public void addSuccess() {
        showMessage("添加成功");
        // The code dialog is closed and the loading dialog hidden before finishing, so neither is
        // left attached to a finished activity.
        if (phoneCodeDialog != null){
            phoneCodeDialog.dismiss();
        }
        hideLoadingDialog();
        finish();
    }

    @Override
    public void addFail(String message) {
        showMessage(message);
    }

    @Override
    public void verifyCodeResult() {
        // Hides the loading dialog opened by OnCodeSelect, then restarts the dialog's countdown
        // through resetTime.
        hideLoadingDialog();
        showMessage("发送成功");
        if (phoneCodeDialog != null){
            phoneCodeDialog.resetTime();
        }
    }

    @Override
    public void OnNormalSelect(int position, String string) {
        bandCardBank.setText(string);
        // The position comes from the list built in showBankListInfo; for example picking the
        // third name stores bankInfoList.get(2)'s id.
        selectBankId = bankInfoList.get(position).getBank_id();
    }

    /**
     * Called from the code dialog's get-code action; the response arrives in verifyCodeResult,
     * which hides this loading dialog.
     */
    @Override
    public void OnCodeSelect() {
        showLoadingDialog("验证码发送中...");
        JSONObject object = new JSONObject();
        try {
            object.put("user_token",getUserToken());
            object.put("phone",memberPhone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.getVerifyCode(NetUtil.parseJson(object));
    }

    @Override
    public void OnGetCodeSelect(String s) {
        String trim = s.trim();
        if (TextUtils.isEmpty(trim)) {
            showMessage("验证码为空");
            return;
        }

        //压缩图片
        if (idCardFront == null || idCardBack == null){
            showMessage("请上传身份证正反面");
            return;
        }
        // Front first, back second, so the encoded results below are taken by position in that
        // order.
        String[] imgs = {idCardFront,idCardBack};
        Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();
        // ARGB_8888 keeps full colour depth for the bitmaps handed back before they are re-encoded
        // as JPEG.
        options.config = Bitmap.Config.ARGB_8888;
        Tiny.getInstance().source(imgs).batchAsBitmap().withOptions(options).batchCompress((isSuccess, bitmaps, t) -> {
            // A failed compression brings no usable images, so nothing is submitted.
            if (!isSuccess) {
                showMessage("身份证照片读取失败，请重新上传");
                return;
            }

            JSONArray array = new JSONArray();

            // Every value except the code comes from fields filled by AddBankCard and
            // OnNormalSelect, so next must have been pressed successfully first.
            JSONObject object = new JSONObject();
            try {
                object.put("user_token",getUserToken());
                object.put("bank_id",selectBankId);
                object.put("branch_bank_name",subbranchContent);
                object.put("bank_no",numberContent);
                object.put("bank_user",nameContent);
                object.put("phone",memberPhone);
                object.put("verify_code",trim);

                // Each bitmap is encoded to JPEG and then base64; Base64.DEFAULT inserts line
                // breaks into long output, so the strings sent are multi-line.
                for (Bitmap bitmap : bitmaps){
                    //图片转换成base64
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    //压缩方式为JPEG，图片质量为50，baos为接收图片数据的流
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                    //将压缩后的图片转换成base64并添加到array中
                    array.put(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
                }

                // If fewer than two images came back, JSONArray.get throws JSONException. The
                // catch below then skips the submit and tells the user.
                object.put("idcard_front",array.get(0));
                object.put("idcard_back",array.get(1));
                //调用添加接口
                mPresenter.AddBankCard(NetUtil.parseJson(object));
            } catch (JSONException e) {
                e.printStackTrace();
                // The presenter is never called on this path, so no loading state is left open.
                showMessage("发生了未知错误，请重试！");
            }
        });


    }

    @OnClick({R.id.bankcard_bank_input, R.id.enter_next, R.id.iv_back, R.id.select_store_banner, R.id.select_store_banner_1, R.id.select_user_agreement, R.id.user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bankcard_bank_input:
                // No list yet means the server is asked, and showBankListInfo opens the dialog
                // when the reply comes; later taps reuse the cached list without a request.
                if (bankInfoList == null) {
                    mPresenter.getBankListInfo();
                    return;
                }
                // Safe to use here because bankInfoList only becomes non-null after
                // showBottomDialog has built this dialog.
                bankSelectDialog.show();
                bankSelectDialog.setTitle("选择银行");
                bankSelectDialog.setSelectList(stringList);

                break;
            case R.id.enter_next:
                AddBankCard();
                break;
            case R.id.select_store_banner:
                //证件正面
                isFace = 0;
                // Both ID buttons share one picker dialog; only isFace tells the results apart.
                showPhotoSelect();
                break;
            case R.id.select_store_banner_1:
                //证件反面
                isFace = 1;
                showPhotoSelect();
                break;
            case R.id.select_user_agreement:
                // Flips the flag and swaps the checkbox icon to match, so the image always shows
                // the current state.
                if (isSelect) {
                    isSelect = false;
                    selectUserAgreement.setImageResource(R.mipmap.normal_unselect_icon);
                } else {
                    isSelect = true;
                    selectUserAgreement.setImageResource(R.mipmap.red_select_icon);
                }
                break;
            case R.id.user_agreement:
                //展示协议
                UserSureCancelDialog userSureCancelDialog = new UserSureCancelDialog(this,userPolicy);
                // userPolicy stays null until showAgreeUrl has run, so a tap before the agreement
                // reply arrives passes null to the dialog.
                userSureCancelDialog.show();
                userSureCancelDialog.setContentTitle("用户协议");
                break;
        }
    }

    private void showPhotoSelect() {
        // Created once; its camera and local choices call back into onCamera and onLocal.
        if (photoSelectDialog == null){
            photoSelectDialog = new PhotoSelectDialog(this);
            photoSelectDialog.setOnPhotoSelect(this);

        }
        photoSelectDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the previously chosen photo for that side is
        // kept.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case UCrop.REQUEST_CROP:
                    // Camera photos reach this case only after the crop started under
                    // CAMERA_REQUEST finishes; the cropped file's path is stored, not the raw
                    // photo.
                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        PhotoInfo uploadInfo = new PhotoInfo();
                        uploadInfo.setPhotoPath(resultUri.getPath());
                        // Same slot logic as the local-picker case below: 0 fills the front path
                        // and preview, otherwise the back.
                        if (isFace == 0){
                            idCardFront = uploadInfo.getPhotoPath();
                            Glide.with(this).load(uploadInfo.getPhotoPath()).apply(GlideConfig.getDefaultOptions(R.mipmap.default_product_icon)).into(selectStoreBanner);
                        }else {
                            idCardBack = uploadInfo.getPhotoPath();
                            Glide.with(this).load(uploadInfo.getPhotoPath()).apply(GlideConfig.getDefaultOptions(R.mipmap.default_product_icon)).into(selectStoreBannerOne);
                        }

                    }
                    break;
                case CAMERA_REQUEST:
                    // No file name means enterCamera did not set up a capture, so there is nothing
                    // to crop.
                    if (mCameraImg == null){
                        return;
                    }
                    //拍照
                    String mPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
                    // Rebuilds the exact path enterCamera wrote to, using the same directory and
                    // the saved name.
                    Uri fileUri = Uri.fromFile(new File(mPath + mCameraImg));
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri);
                    // Asks the media scanner to index the new photo so it shows up in the device
                    // gallery.
                    sendBroadcast(intent);
                    // A fresh timestamped name keeps the cropped copy separate from the original
                    // capture.
                    String fileName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg";
                    UCrop uCrop = UCrop.of(fileUri, Uri.fromFile(new File(BaseConstants.IMG_SAVE_PATH, fileName)));
                    // 1.6 to 1, for example 1600 by 1000, is the same ratio passed as crop_rate to
                    // the local picker.
                    uCrop.withAspectRatio(1.6f,1.0f);
                    UCrop.Options options = new UCrop.Options();
                    options.setHideBottomControls(true);
                    uCrop.withOptions(options);
                    uCrop.start(this);
                    break;
                case SELECT_PHOTO_CODE:
                    //裁剪图片回来了
                    if (data.getExtras() == null){
                        return;
                    }
                    // The local picker returns an already cropped file under this key, so no UCrop
                    // step is needed on this path.
                    String already_crop_path = data.getExtras().getString("already_crop_path");
                    PhotoInfo uploadInfo = new PhotoInfo();
                    uploadInfo.setPhotoPath(already_crop_path);
                    if (isFace == 0){
                        idCardFront = uploadInfo.getPhotoPath();
                        Glide.with(this).load(uploadInfo.getPhotoPath()).apply(GlideConfig.getDefaultOptions(R.mipmap.default_product_icon)).into(selectStoreBanner);
                    }else {
                        idCardBack = uploadInfo.getPhotoPath();
                        Glide.with(this).load(uploadInfo.getPhotoPath()).apply(GlideConfig.getDefaultOptions(R.mipmap.default_product_icon)).into(selectStoreBannerOne);
                    }
                    break;
            }

        }
    }

    /**
     * Scales each axis independently to the requested size without keeping aspect; for example 800
     * by 500 to 400 by 250 gives factors 0.5 and 0.5.
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth,
                                   double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // The whole source area is drawn through the scaling matrix with filtering on, so the
        // result has the new size rather than the source size.
        return Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
    }


    @Override
    public void onCamera() {
        // RxPermissions emits true only when all three permissions are granted, and a single
        // refusal shows the message instead.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                enterCamera();
            } else {
                showMessage("未获得权限");
            }
        });
    }

    @Override
    public void onLocal() {
        // On grant the picker opens in single-pick mode with a 1.6 crop ratio, and its result
        // returns as SELECT_PHOTO_CODE.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                //本地图片
                Intent intent = new Intent(this, PhotoSelectActivity.class);
                intent.putExtra("is_radio",true);
                intent.putExtra("crop_rate",1.6);
                startActivityForResult(intent, SELECT_PHOTO_CODE);
                // The choice dialog is closed only here; the camera path leaves it open.
                photoSelectDialog.dismiss();
            } else {
                showMessage("未获得权限");
            }
        });
    }
    /**
     * Holds only the file name of the pending capture; onActivityResult joins it with the camera
     * directory.
     */
    private String mCameraImg;

    //调用照相机
    private void enterCamera() {
        // Cleared first so a failure before the name is set leaves no stale name from an earlier
        // capture.
        mCameraImg = null;
        // 创建File对象，用于存储拍照后的图片
        String mPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
        File path = new File(mPath);
        // The camera app cannot write into a directory that does not exist, so it is created
        // first.
        if (!path.exists()) {
            path.mkdirs();
        }
        mCameraImg = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File outputImage = new File(mPath, mCameraImg);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果在Android7.0以上,使用FileProvider获取Uri
            Uri contentUri = FileProvider.getUriForFile(AddBankCardActivity.this,
                    "com.my.meiyouapp.provider", outputImage);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputImage));
        }
        startActivityForResult(intent, CAMERA_REQUEST);
    }
}
