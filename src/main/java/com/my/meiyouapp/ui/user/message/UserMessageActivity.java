/*
 * Collects a person's bank card details and seven photos, prefills them from the server's saved
 * record and posts them through the presenter. initEvent asks for the bank list and the agreement,
 * and showUploadInfo fills the form and the bank choices. Clicks pick a bank from a dialog, a
 * saved card from BankCardActivity, or a photo from the camera or the gallery. The field isFace
 * records which of the seven photo slots a pick is for, and the same index fixes where
 * submitCertificate puts that slot in the request. The enter button checks the text fields, then
 * the photos, then compresses new local images and posts them; postSuccess closes the screen.
 */
package com.my.meiyouapp.ui.user.message;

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
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.my.meiyouapp.bean.MyBankCardListInfo;
import com.my.meiyouapp.bean.UploadCertificate;
import com.my.meiyouapp.common.AccountInfo;
import com.my.meiyouapp.common.BaseConstants;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.ui.user.withdraw.set.BankCardActivity;
import com.my.meiyouapp.utils.GlideConfig;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.utils.SPUtils;
import com.my.meiyouapp.widgets.dialog.BottomSelectDialog;
import com.my.meiyouapp.widgets.dialog.PhotoSelectDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;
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

/**
 * Form for bank card details plus seven photos. It is prefilled from the server's saved record and
 * submits the photos picked here as Base64 JPEGs.
 */
public class UserMessageActivity extends IBaseActivity<UserMessageContact.Presenter> implements UserMessageContact.View, BottomSelectDialog.OnNormalSelectListener, PhotoSelectDialog.OnPhotoSelect {

    /**
     * Request code 1 is also checked for the bank card result in onActivityResult.
     */
    private static final int SELECT_PHOTO_CODE = 1;
    /**
     * Camera capture result. The shot then goes through UCrop, whose own request code returns the
     * cropped file.
     */
    private static final int CAMERA_REQUEST = 2;

    /**
     * Starts the form with no extras; its data comes from the server and the stored account.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, UserMessageActivity.class));
    }

    /**
     * The bank and card number views are TextViews filled from pickers, while the name, branch,
     * phone and ID number are typed into EditTexts.
     */
    @BindView(R.id.bankcard_name_input)
    EditText bandCardName;
    @BindView(R.id.bankcard_bank_input)
    TextView bandCardBank;
    @BindView(R.id.bankcard_subbranch_input)
    EditText bandCardSubbranch;
    @BindView(R.id.bankcard_number_input)
    TextView bandCardNumber;
    @BindView(R.id.bankcard_phone_input)
    EditText bandCardPhone;
    @BindView(R.id.bankcard_card_input)
    EditText cardInput;
    /**
     * Hidden until showUploadInfo finds a record whose state is "2", then shows the server's
     * remark.
     */
    @BindView(R.id.tv_remake_reason)
    TextView remakeReason;
    @BindView(R.id.fl_number_input)
    FrameLayout flNumberInput;
    /**
     * Created on first use and reused; this activity is its OnPhotoSelect listener.
     */
    private PhotoSelectDialog photoSelectDialog;

    @Override
    protected void initView() {
        super.initView();
        // memberPhone comes from the stored account. showUploadInfo later changes the phone text
        // box but never this field.
        this.memberPhone = AccountInfo.getUserPhone(SPUtils.getInstance(this));
        bandCardPhone.setText(memberPhone);
    }

    private BottomSelectDialog bankSelectDialog;
    /**
     * Banks from the server, in the same order as stringList, so a position in the dialog indexes
     * both lists.
     */
    private List<UploadCertificate.BankListBean> bankInfoList;
    /**
     * Bank id taken from the dialog pick and sent as bank_id.
     */
    private String selectBankId;
    private List<String> stringList;
    private String bankInfoId = "0";//"0" until a card is picked in BankCardActivity

    @Override
    protected void initEvent() {
        super.initEvent();
        // Created here because onCamera and onLocal use it, so both depend on initEvent having
        // run.
        rxPermissions = new RxPermissions(this);
        getAgreement();
        getBankList();
    }

    /**
     * Asks the presenter for the saved record and the bank list, sending only the user token; if
     * the put fails, no request is made.
     */
    private void getBankList() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("user_token", getUserToken());
            mPresenter.getUploadCertificateInfo(NetUtil.parseJson(obj));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests agreement type 3. Unlike getBankList, the request still goes out if the put fails,
     * with whatever the object holds.
     */
    private void getAgreement() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("agreement_type", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.getAgreement(NetUtil.parseJson(obj));
    }

    /**
     * Reads and trims each text field in screen order and stops with a message at the first empty
     * one. The values are kept in fields because the submit reads them later, inside an
     * asynchronous callback.
     */
    private void AddBankCard() {
        nameContent = bandCardName.getText().toString().trim();
        if (TextUtils.isEmpty(nameContent)) {
            showMessage("请输入姓名");
            return;
        }
        // selectBankId is set only in OnNormalSelect, so a bank must be picked from the dialog
        // even when showUploadInfo has prefilled the bank name.
        if (TextUtils.isEmpty(selectBankId)) {
            showMessage("请选择银行");
            return;
        }
        subbranchContent = bandCardSubbranch.getText().toString().trim();
        if (TextUtils.isEmpty(subbranchContent)) {
            showMessage("请输入支行");
            return;
        }
        // The number comes from a TextView, so it holds either the prefilled number or the card
        // picked in BankCardActivity.
        numberContent = bandCardNumber.getText().toString().trim();
        if (TextUtils.isEmpty(numberContent)) {
            showMessage("请输入银行卡号");
            return;
        }
        cardContent = cardInput.getText().toString().trim();
        if (TextUtils.isEmpty(cardContent)) {
            showMessage("请输入身份证号码");
            return;
        }


        // The text fields are all checked first; the photo check happens in submitCertificate.
        submitCertificate();
    }

    @Override
    public void showAgreeUrl(Agreement bean) {
        // Keeps the link from the agreement answer.
        userPolicy = bean.getLink();
    }

    private String userPolicy;
    String memberPhone;
    String nameContent;
    String numberContent;
    String subbranchContent;
    private String cardContent;
    /**
     * The seven photo slots in isFace order 0 to 6, which is also the order of the JSON keys in
     * submitCertificate. Each slot holds null, a server address or a local file path.
     */
    String idCardFront;
    String idCardBack;
    String bankCard;
    String cardPhoto;
    String headPhoto;
    String moneyCashier;
    String storeEnvironmental;


    @Override
    public void showUploadInfo(UploadCertificate uploadCertificate) {
        // Without a saved record the bank list is not stored either, so the bank picker stays
        // closed, because onViewClicked needs bankInfoList.
        if (uploadCertificate.getBank_info() == null) {
            showMessage("发生了未知错误，请重试！");
            return;
        }
        bankInfoList = uploadCertificate.getBank_list();
        // Rebuilt on each call with one name per bank, for the picker dialog.
        stringList = new ArrayList<>();
        for (UploadCertificate.BankListBean item :
                uploadCertificate.getBank_list()) {
            stringList.add(item.getBank_name());
        }

        UploadCertificate.BankInfoBean bankInfo = uploadCertificate.getBank_info();
        if (bankInfo != null) {
            // The state is compared as a string; a null state shows no remark.
            if (bankInfo.getState() != null && bankInfo.getState().equals("2")) {
                remakeReason.setVisibility(View.VISIBLE);
                remakeReason.setText(bankInfo.getRemark());
            }
            this.bandCardBank.setText(bankInfo.getBank_name());
            this.bandCardNumber.setText(bankInfo.getBank_no());
            this.bandCardNumber.setVisibility(View.VISIBLE);
            this.bandCardName.setText(bankInfo.getBank_user());
            this.bandCardPhone.setText(bankInfo.getPhone());//Phone
            this.bandCardSubbranch.setText(bankInfo.getBranch_bank_name());
            this.cardInput.setText(bankInfo.getBank_idcard());
            // The server's image values go into the same fields that later hold local paths, so an
            // image left unchanged keeps the server's address and is not sent again.
            idCardFront = bankInfo.getIdcard_front();
            Glide.with(this).load(idCardFront).apply(GlideConfig.getDefaultOptions(R.mipmap.im_up_idcard)).into(selectStoreBanner);
            idCardBack = bankInfo.getIdcard_back();
            Glide.with(this).load(idCardBack).apply(GlideConfig.getDefaultOptions(R.mipmap.im_down_idcard)).into(selectStoreBannerOne);
            bankCard = bankInfo.getBankcard_img_url();
            Glide.with(this).load(bankCard).apply(GlideConfig.getDefaultOptions(R.mipmap.im_add_photo)).into(selectCardPhoto);
            cardPhoto = bankInfo.getAgent_img_url();
            Glide.with(this).load(cardPhoto).apply(GlideConfig.getDefaultOptions(R.mipmap.im_add_photo)).into(selectHeadPhoto);
            headPhoto = bankInfo.getStore_outer_img_url();
            Glide.with(this).load(headPhoto).apply(GlideConfig.getDefaultOptions(R.mipmap.im_add_photo)).into(selectMoneyCashier);
            moneyCashier = bankInfo.getStore_counter_img_url();
            Glide.with(this).load(moneyCashier).apply(GlideConfig.getDefaultOptions(R.mipmap.im_add_photo)).into(selectStoreEnvironmental);
            storeEnvironmental = bankInfo.getStore_inner_img_url();
            Glide.with(this).load(storeEnvironmental).apply(GlideConfig.getDefaultOptions(R.mipmap.im_add_photo)).into(selectStoreCashier);
        }
    }

    @Override
    public void postSuccess(UploadCertificate uploadCertificate) {
        showMessage("添加成功");
        finish();
    }

    @Override
    public void setPresenter(UserMessageContact.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new UserMessagePresenter(this);
        }
    }

    private void showBottomDialog() {
        if (bankSelectDialog == null) {
            bankSelectDialog = new BottomSelectDialog(this);
            bankSelectDialog.setOnNormalSelectListener(this);
        }
        bankSelectDialog.show();
    }

    @Override
    public void OnNormalSelect(int position, String content) {
        // Because stringList was built from bankInfoList in the same order, picking the third name
        // stores the third bank's id.
        bandCardBank.setText(content);
        selectBankId = bankInfoList.get(position).getBank_id();
    }

    public void submitCertificate() {
        // Only null counts as missing here. An empty value passes this check and is later treated
        // as a slot with nothing to send.
        if (idCardFront == null || idCardBack == null) {
            showMessage("请上传身份证正反面");
            return;
        }
        // The array order fixes each slot's index, so it must match isFace and the opt indices
        // below: 0 front, 1 back, then the five other photos.
        String[] strings = new String[]{idCardFront, idCardBack, bankCard, cardPhoto, headPhoto, moneyCashier, storeEnvironmental};
        // Only photos picked on this device are compressed. An empty slot, or the server's address
        // of an unchanged image, sends no key, so the server keeps what it has.
        List<String> localPaths = new ArrayList<>();
        for (String path : strings) {
            if (!TextUtils.isEmpty(path) && !URLUtil.isNetworkUrl(path)) {
                localPaths.add(path);
            }
        }
        showLoadingDialog("提交中...");

        // ARGB_8888 keeps full color in the decoded bitmaps. The callback reads outfile in the
        // same order in which localPaths was collected.
        Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();
        options.config = Bitmap.Config.ARGB_8888;
        Tiny.getInstance().source(localPaths.toArray(new String[0])).batchAsBitmap().withOptions(options).batchCompress((isSuccess, outfile, t) -> {
            // A photo that cannot be compressed stops the submit, with a message.
            if (!isSuccess) {
                hideLoadingDialog();
                showMessage("图片处理失败，请重新选择图片");
                return;
            }
            JSONArray jsonArray = new JSONArray();
            JSONObject obj = new JSONObject();
            try {
                obj.put("user_token", getUserToken());
                obj.put("bank_user", nameContent);
                obj.put("bank_idcard", cardContent);
                obj.put("phone", memberPhone);
                obj.put("bank_id", selectBankId);
                obj.put("bank_info_id", bankInfoId);
                obj.put("bank_no", numberContent);
                obj.put("branch_bank_name", subbranchContent);


                // next advances only for local paths, so it stays in step with outfile. For
                // example, with a server address in slot 0 and a local file in slot 1, localPaths
                // is [slot 1], the array becomes [null, base64] and next ends at 1.
                int next = 0;
                for (String path : strings) {
                    // A slot with nothing to send holds null, and putting null below leaves its
                    // key out.
                    if (TextUtils.isEmpty(path) || URLUtil.isNetworkUrl(path)) {
                        jsonArray.put(null);
                        continue;
                    }
                    Bitmap bitmap = outfile[next++];
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Re-encodes each compressed bitmap as JPEG at quality 50. Base64.DEFAULT
                    // wraps the encoded text into lines.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                    String base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                    jsonArray.put(base64);
                }
                // opt returns the element at each index, and null for a skipped slot.
                obj.put("idcard_front", jsonArray.opt(0));
                obj.put("idcard_back", jsonArray.opt(1));
                obj.put("bankcard_img_url", jsonArray.opt(2));
                obj.put("agent_img_url", jsonArray.opt(3));
                obj.put("store_outer_img_url", jsonArray.opt(4));
                obj.put("store_counter_img_url", jsonArray.opt(5));
                obj.put("store_inner_img_url", jsonArray.opt(6));
                mPresenter.uploadCertificatePost(NetUtil.parseJson(obj));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });


    }

    @BindView(R.id.select_store_banner)
    ImageView selectStoreBanner;
    @BindView(R.id.select_store_banner_1)
    ImageView selectStoreBannerOne;
    @BindView(R.id.select_card_photo)
    ImageView selectCardPhoto;
    @BindView(R.id.select_store_environmental)
    ImageView selectStoreEnvironmental;
    @BindView(R.id.select_store_cashier)
    ImageView selectStoreCashier;
    @BindView(R.id.select_money_cashier)
    ImageView selectMoneyCashier;
    @BindView(R.id.select_head_photo)
    ImageView selectHeadPhoto;

    /**
     * Slot chosen by the last photo click, 0 to 6. onActivityResult routes the returned image by
     * this value, so it must not change while a pick is open.
     */
    private int isFace = 0;

    /**
     * File name of the pending camera shot, set in enterCamera and read in onActivityResult to
     * rebuild its path.
     */
    private String mCameraImg;

    @OnClick({R.id.iv_back, R.id.bankcard_bank_input, R.id.bankcard_number_input, R.id.select_store_banner, R.id.select_head_photo, R.id.select_card_photo, R.id.select_store_environmental, R.id.select_store_banner_1, R.id.select_store_cashier, R.id.select_money_cashier, R.id.enter_next})
    public void onViewClicked(View view) {
        // Each photo view sets isFace to its slot before opening the chooser. The slot numbers
        // follow the field order idCardFront to storeEnvironmental, not the view names: for
        // example, select_money_cashier is slot 4, headPhoto.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.enter_next:
                AddBankCard();
                break;
            case R.id.bankcard_bank_input:
                // bankInfoList is set only by showUploadInfo, so a click before the record loads
                // does nothing.
                if (bankInfoList != null) {
                    showBottomDialog();
                    bankSelectDialog.setTitle("选择银行");
                    bankSelectDialog.setSelectList(stringList);
                }
                break;
            case R.id.bankcard_number_input:
                // onActivityResult takes a picked card back under request code 1 with result code
                // 2.
                BankCardActivity.show(this, "1");
                break;
            case R.id.select_card_photo:
                isFace = 2;
                showPhotoSelect();
                break;
            case R.id.select_head_photo:
                isFace = 3;
                showPhotoSelect();
                break;
            case R.id.select_money_cashier:
                isFace = 4;
                showPhotoSelect();
                break;
            case R.id.select_store_environmental:
                isFace = 5;
                showPhotoSelect();
                break;
            case R.id.select_store_banner:
                isFace = 0;
                showPhotoSelect();
                break;
            case R.id.select_store_banner_1:
                isFace = 1;
                showPhotoSelect();
                break;
            case R.id.select_store_cashier:
                isFace = 6;
                showPhotoSelect();
                break;
            default:
                break;
        }
    }

    /**
     * Reuses one dialog. Its onCamera or onLocal callback starts the actual pick.
     */
    private void showPhotoSelect() {
        if (photoSelectDialog == null) {
            photoSelectDialog = new PhotoSelectDialog(this);
            photoSelectDialog.setOnPhotoSelect(this);
        }
        photoSelectDialog.show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_user_message;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share library before this screen handles it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // The bank card screen and the gallery both use request code 1. Result code 2 marks a
        // card, while gallery picks need RESULT_OK, so the two branches never both run for one
        // result.
        if (resultCode == 2 && requestCode == 1) {
            MyBankCardListInfo.ListBean choiceCardInfo = (MyBankCardListInfo.ListBean) data.getSerializableExtra("address_detail");
            if (choiceCardInfo != null) {
                // The card's bank_info_id replaces the default "0" and is sent as bank_info_id on
                // submit.
                bankInfoId = choiceCardInfo.getBank_info_id();
                bandCardNumber.setVisibility(View.VISIBLE);
                bandCardNumber.setText(choiceCardInfo.getBank_no());
            }

        }

        // A canceled pick changes nothing, and the slot keeps its earlier value.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST:
                    if (mCameraImg == null) {
                        return;
                    }
                    // Rebuilds the path enterCamera wrote to, then asks the media scanner to index
                    // the new shot.
                    String resultPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
                    Uri resultUri = Uri.fromFile(new File(resultPath + mCameraImg));
                    this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, resultUri));
                    // The crop output gets its own timestamped .jpeg name in IMG_SAVE_PATH, so the
                    // camera original is left as it is.
                    String dateStr = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    String corpImgName = "IMG_" + dateStr + ".jpeg";
                    UCrop uCrop = UCrop.of(resultUri, Uri.fromFile(new File(BaseConstants.IMG_SAVE_PATH, corpImgName)));
                    // The 1.6 to 1 ratio matches the crop_rate sent to the gallery picker, so
                    // photos from both sources have the same shape.
                    uCrop.withAspectRatio((float) 1.6, 1);
                    UCrop.Options options = new UCrop.Options();
                    options.setHideBottomControls(true);
                    uCrop.withOptions(options);
                    uCrop.start(this);
                    break;
                case SELECT_PHOTO_CODE:
                    // The gallery returns a path under already_crop_path, which goes straight into
                    // the slot with no UCrop step.
                    if (data.getExtras() == null) {
                        return;
                    }
                    String affirmSelect = data.getExtras().getString("already_crop_path");
                    PhotoInfo selectPhoto = new PhotoInfo();
                    selectPhoto.setPhotoPath(affirmSelect);
                    // Stores the path in the slot named by isFace and shows it. Because it is a
                    // local path, submitCertificate will send this slot.
                    switch (isFace) {
                        case 0:
                            idCardFront = selectPhoto.getPhotoPath();
                            Glide.with(this).load(idCardFront).apply(GlideConfig.getDefaultOptions(R.mipmap.default_product_icon)).into(selectStoreBanner);
                            break;
                        case 1:
                            idCardBack = selectPhoto.getPhotoPath();
                            Glide.with(this).load(idCardBack).apply(GlideConfig.getDefaultOptions(R.mipmap.default_product_icon)).into(selectStoreBannerOne);
                            break;
                        case 2:
                            bankCard = selectPhoto.getPhotoPath();
                            Glide.with(this).load(bankCard).apply(GlideConfig.getDefaultOptions(R.mipmap.default_product_icon)).into(selectCardPhoto);
                            break;
                        case 3:
                            cardPhoto = selectPhoto.getPhotoPath();
                            Glide.with(this).load(cardPhoto).apply(GlideConfig.getDefaultOptions(R.mipmap.default_product_icon)).into(selectHeadPhoto);
                            break;
                        case 4:
                            headPhoto = selectPhoto.getPhotoPath();
                            Glide.with(this).load(headPhoto).apply(GlideConfig.getDefaultOptions(R.mipmap.default_product_icon)).into(selectMoneyCashier);
                            break;
                        case 5:
                            moneyCashier = selectPhoto.getPhotoPath();
                            Glide.with(this).load(moneyCashier).apply(GlideConfig.getDefaultOptions(R.mipmap.default_product_icon)).into(selectStoreEnvironmental);
                            break;
                        case 6:
                            storeEnvironmental = selectPhoto.getPhotoPath();
                            Glide.with(this).load(storeEnvironmental).apply(GlideConfig.getDefaultOptions(R.mipmap.default_product_icon)).into(selectStoreCashier);
                            break;
                        default:
                            break;
                    }
                    break;
                // Camera shots arrive here after cropping; getPath gives the local file path that
                // goes into the slot.
                case UCrop.REQUEST_CROP:
                    final Uri cropUri = UCrop.getOutput(data);
                    if (cropUri != null) {
                        final PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.setPhotoPath(cropUri.getPath());
                        switch (isFace) {
                            case 0:
                                idCardFront = photoInfo.getPhotoPath();
                                Glide.with(this).load(idCardFront).apply(GlideConfig.getDefaultOptions(R.mipmap.default_product_icon)).into(selectStoreBanner);
                                break;
                            case 1:
                                idCardBack = photoInfo.getPhotoPath();
                                Glide.with(this).load(idCardBack).apply(GlideConfig.getDefaultOptions(R.mipmap.default_product_icon)).into(selectStoreBannerOne);
                                break;
                            case 2:
                                bankCard = photoInfo.getPhotoPath();
                                Glide.with(this).load(bankCard).apply(GlideConfig.getDefaultOptions(R.mipmap.default_product_icon)).into(selectCardPhoto);
                                break;
                            case 3:
                                cardPhoto = photoInfo.getPhotoPath();
                                Glide.with(this).load(cardPhoto).apply(GlideConfig.getDefaultOptions(R.mipmap.default_product_icon)).into(selectHeadPhoto);
                                break;
                            case 4:
                                headPhoto = photoInfo.getPhotoPath();
                                Glide.with(this).load(headPhoto).apply(GlideConfig.getDefaultOptions(R.mipmap.default_product_icon)).into(selectMoneyCashier);
                                break;
                            case 5:
                                moneyCashier = photoInfo.getPhotoPath();
                                Glide.with(this).load(moneyCashier).apply(GlideConfig.getDefaultOptions(R.mipmap.default_product_icon)).into(selectStoreEnvironmental);
                                break;
                            case 6:
                                storeEnvironmental = photoInfo.getPhotoPath();
                                Glide.with(this).load(storeEnvironmental).apply(GlideConfig.getDefaultOptions(R.mipmap.default_product_icon)).into(selectStoreCashier);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Scales to exactly newWidth by newHeight without keeping the aspect ratio. For example,
     * 800x500 to 400x400 gives factors 0.5 and 0.8, and the last argument of createBitmap turns on
     * filtering.
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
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
        return Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
    }

    private RxPermissions rxPermissions;

    @Override
    public void onCamera() {
        // RxPermissions emits one result for the group, true only when all three permissions are
        // granted.
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        enterCamera();
                    } else {
                        showMessage("未获得权限");
                    }

                });
    }

    @Override
    public void onLocal() {
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // The gallery picker gets crop_rate 1.6, the same ratio UCrop uses for
                        // camera shots, and its result returns under SELECT_PHOTO_CODE.
                        Intent intent = new Intent(UserMessageActivity.this, PhotoSelectActivity.class);
                        intent.putExtra("is_radio", true);
                        intent.putExtra("crop_rate", 1.6);
                        startActivityForResult(intent, SELECT_PHOTO_CODE);
                        // The dialog closes only when permission is granted; after a refusal it
                        // stays open.
                        photoSelectDialog.dismiss();
                    } else {
                        showMessage("未获得权限");
                    }

                });
    }

    private void enterCamera() {
        mCameraImg = null;
        String resultPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
        File resultDir = new File(resultPath);
        if (!resultDir.exists()) {
            resultDir.mkdirs();
        }
        String dateStr = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The name is kept in mCameraImg because onActivityResult rebuilds the file path from it
        // rather than from the result intent.
        mCameraImg = "IMG_" + dateStr + ".jpg";
        File resultImg = new File(resultPath, mCameraImg);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, "com.my.meiyouapp.provider", resultImg) : Uri.fromFile(resultImg));
        startActivityForResult(intent, CAMERA_REQUEST);
    }

}
