/*
 * Screen that shows a promotion share code image and opens a share dialog for it. initEvent builds
 * a JSON body holding the user token and asks the presenter for share info. The presenter then
 * calls showShareInfo, which stores the info and loads its image. Tapping the image or
 * share_detail opens the dialog, filled from the stored info, and iv_back closes the screen.
 */
package com.my.meiyouapp.ui.user.share;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.ShareData;
import com.my.meiyouapp.bean.ShareInfo;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.utils.GlideConfig;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.widgets.dialog.ShareDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareCodeActivity extends IBaseActivity<ShareCodeContact.Presenter> implements ShareCodeContact.View {

  /**
   * Starts the screen from the given context without any extras.
   */
  public static void show(Context context) {
    context.startActivity(new Intent(context, ShareCodeActivity.class));
  }

  @BindView(R.id.im_share_code)
  ImageView shareCode;

  /**
   * Set only by showShareInfo, so it stays null until the request succeeds with a non-null result.
   */
  private ShareInfo info;
  private ShareDialog shareDialog;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_share_code;
  }

  @Override
  protected void initEvent() {
    super.initEvent();
    // The body is the JSON object {"user_token": token}. If put throws a JSONException, the trace
    // is printed and no request is sent.
    JSONObject obj = new JSONObject();
    try {
      obj.put("user_token", getUserToken());
      mPresenter.sharePromotion(NetUtil.parseJson(obj));
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @OnClick({R.id.iv_back, R.id.im_share_code, R.id.share_detail})
  public void onViewClicked(View view) {
    // Any id other than iv_back opens the share dialog, which covers both im_share_code and
    // share_detail.
    if (view.getId() == R.id.iv_back) {
      finish();
    } else {
      showShareDialog();
    }
  }

  @Override
  public void setPresenter(ShareCodeContact.Presenter presenter) {
    // A presenter is created only when null is passed in. A non-null argument is ignored and
    // leaves mPresenter unchanged.
    if (presenter == null) {
      mPresenter = new ShareCodePresenter(this);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Hides any loading dialog each time the screen comes back to the foreground.
    hideLoadingDialog();
  }

  /**
   * Requires info to have been set by showShareInfo first. One dialog is created and reused, and
   * the title serves as both name and description.
   */
  private void showShareDialog() {
    if (shareDialog == null) {
      shareDialog = new ShareDialog(this);
    }
    // The dialog is shown before its data is set, and each call rebuilds the ShareData from the
    // current info.
    shareDialog.show();
    ShareData data = new ShareData();
    data.setName(info.getTitle());
    data.setDesc(info.getTitle());
    data.setImg_url(info.getImg_link());
    data.setUrl(info.getShare_link());
    shareDialog.setShareData(data);
  }

  @Override
  public void showShareInfo(ShareInfo info) {
    // A null result leaves the earlier info and image as they were.
    if (info == null) return;
    this.info = info;
    Glide.with(this).load(info.getShare_img_url()).apply(GlideConfig.getDefaultOptions()).into(shareCode);
  }
}
