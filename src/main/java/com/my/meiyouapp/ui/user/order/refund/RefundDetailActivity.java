/*
 * Shows one after-sale refund request for an ordered product and lets the user agree to it or
 * refuse it. show() passes the order token, product id, type and way as extras, and initView reads
 * them. initEvent then asks the presenter for the detail, and showRefundApply fills in the
 * product, header text, progress messages and status steps. Agree or refuse sends a verify request
 * carrying the returnId taken from that detail; showVerify reports success, sets RESULT_OK and
 * closes the screen.
 */
package com.my.meiyouapp.ui.user.order.refund;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.bean.RefundDetail;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.utils.GlideConfig;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.widgets.dialog.ShowImgDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundDetailActivity extends IBaseActivity<RefundDetailContact.Presenter> implements RefundDetailContact.View {

    @BindView(R.id.tv_refund_title)
    TextView refundTitle;
    @BindView(R.id.tv_refund_content)
    TextView refundContent;
    @BindView(R.id.tv_refund_time)
    TextView refundTime;
    @BindView(R.id.product_nom)
    TextView productNom;
    @BindView(R.id.refund_message)
    RecyclerView refundMessage;

    /**
     * The initial 1 is replaced in initView, which uses 0 when the extra is missing.
     */
    private int type = 1;
    RefundStatusAdapter categoryAdapter;
    private RefundDetailAdapter photoAdapter;
    @BindView(R.id.product_pic)
    RoundedImageView productPic;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_number)
    TextView productNumber;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.rv_refund_status)
    RecyclerView refundStatus;

    @BindView(R.id.fl_order_status)
    FrameLayout orderStatus;
    @BindView(R.id.tv_pay_img)
    TextView payImg;

    private String orderToken;
    private String productId;
    /**
     * Stays null until showRefundApply has run, and only then can a verify request carry a real
     * return_id.
     */
    private String returnId;
    private String userToken; //用户token
    private int way;  //way:是哪个标识进入详情
    /**
     * Certificate image URL from the last detail response, opened by the tv_pay_img click.
     */
    private String img;

    public static void show(Context context, String ordertoken, String productid, int type, int way) {

        Intent intent = new Intent(context, RefundDetailActivity.class);
        intent.putExtra("ordertoken", ordertoken);
        intent.putExtra("productid", productid);
        intent.putExtra("type", type);
        intent.putExtra("way", way);
        context.startActivity(intent);
    }

    /**
     * Creates a RefundDetailPresenter bound to this activity only when handed null; a non-null
     * argument is not stored. mPresenter must be set before initEvent sends the first request.
     */
    @Override
    public void setPresenter(RefundDetailContact.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new RefundDetailPresenter(this);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        orderToken = getIntent().getStringExtra("ordertoken");
        productId = getIntent().getStringExtra("productid");
        type = getIntent().getIntExtra("type", 0);
        way = getIntent().getIntExtra("way", 0);
        userToken = getUserToken();

        // A vertical list with one text row per progress message from the detail response.
        refundMessage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        photoAdapter = new RefundDetailAdapter(this);
        refundMessage.setAdapter(photoAdapter);

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        getRefundDetail();
    }

    /**
     * Builds the JSON body and passes it through NetUtil.parseJson into the RequestBody the
     * presenter sends. If a put throws JSONException, no request goes out and only the stack trace
     * is printed.
     */
    private void getRefundDetail() {
        JSONObject info = new JSONObject();
        try {
            info.put("user_token", userToken);
            info.put("ordertoken", orderToken);
            info.put("productid", productId);
            info.put("type", type);
            mPresenter.shippingRefundDetail(NetUtil.parseJson(info));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * These ids are wired to this method by RefundDetailActivity_ViewBinding, through debouncing
     * click listeners.
     */
    @OnClick({R.id.order_agree, R.id.order_refuse, R.id.tv_pay_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_agree:
                //同意售后退款
                shippingRefundAgentVerify(1);
                break;
            case R.id.order_refuse:
                //拒绝售后退款
                shippingRefundAgentVerify(2);
                break;
            case R.id.tv_pay_img:
                //查看图片
                new ShowImgDialog(this, img).show();
                break;
        }
    }

    /**
     * Called with 1 from the agree button and 2 from the refuse button; the value is sent as
     * agent_verify_state.
     */
    private void shippingRefundAgentVerify(int state) {
        JSONObject info = new JSONObject();
        try {
            info.put("user_token", userToken);
            info.put("return_id", returnId);
            info.put("ordertoken", orderToken);
            info.put("agent_verify_state", state);
            mPresenter.shippingRefundAgentVerify(NetUtil.parseJson(info));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showRefundApply(RefundDetail refundDetail) {
        // A null response leaves every view and field as it was.
        if (refundDetail == null) {
            return;
        }
        //图片处理
        Glide.with(this).load(refundDetail.getOrders_info().getOriginimage())
                .apply(GlideConfig.getDefaultOptions(R.mipmap.default_rec_banner))
                .into(productPic);

        //售后申请id
        returnId = refundDetail.getRefund_return_info().getReturn_id();
        //产品信息展示
        productName.setText(refundDetail.getOrders_info().getGoods_name());
        // For example, a goods price of 99.00 shows as ￥99.00 and a number of 2 shows as X2.
        productPrice.setText(String.format("￥%s", refundDetail.getOrders_info().getGoods_price()));
        productNumber.setText(String.format("X%s", refundDetail.getOrders_info().getNumber()));
        //退款描述
        refundTitle.setText(refundDetail.getHeader_arr().getTitle());
        refundContent.setText(refundDetail.getHeader_arr().getNote());
        refundTime.setText(refundDetail.getHeader_arr().getTime());
        //进度信息
        photoAdapter.addAll(refundDetail.getInfo_list());
        //退款状态
        refundStatus.setNestedScrollingEnabled(false);
        // The span count equals the number of status steps, so all steps share one row; with four
        // states the grid has four columns.
        refundStatus.setLayoutManager(new GridLayoutManager(this, refundDetail.getRefund_state_all().size()));
        // The header sequence is passed as num, so the adapter highlights the cell whose 1-based
        // position equals it.
        categoryAdapter = new RefundStatusAdapter(this, refundDetail.getHeader_arr().getSequence());
        refundStatus.setAdapter(categoryAdapter);
        categoryAdapter.addAll(refundDetail.getRefund_state_all());
        // The status frame is shown only when the type is "1" and the work flow is 3; in every
        // other case it is hidden.
        if (refundDetail.getType().equals("1") && refundDetail.getRefund_return_info().getWork_flow() == 3) {
            orderStatus.setVisibility(View.VISIBLE);
        } else {
            orderStatus.setVisibility(View.GONE);
        }
        //售后处理进度
        int workFlow = refundDetail.getRefund_return_info().getWork_flow();
        //退款凭证图片
        img = refundDetail.getRefund_return_info().getCertificate_image_url();
        //有凭证图片时允许查看
        if ((workFlow == 3 || workFlow == 4) && !img.equals("")) {
            // Shown and enabled only for work flow 3 or 4 with a non-empty URL; otherwise it keeps
            // whatever state the layout gives it.
            payImg.setVisibility(View.VISIBLE);
            payImg.setEnabled(true);
        }
    }

    @Override
    public void showVerify(EmptyData emptyData) {
        // Runs only after the verify request succeeds, then returns RESULT_OK and closes the
        // screen.
        showMessage("提交成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_detail;
    }
}
