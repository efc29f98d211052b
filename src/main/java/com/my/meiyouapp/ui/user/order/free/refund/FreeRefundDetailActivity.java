/*
 * Shows the progress of an existing refund for one order item. show passes the order token and
 * product id, initView sets up the message list, and initEvent asks the presenter for details.
 * showRefundApply then fills the product summary, header texts, message list and status row from
 * the RefundDetail reply.
 */
package com.my.meiyouapp.ui.user.order.free.refund;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.RefundDetail;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.ui.user.order.refund.RefundStatusAdapter;
import com.my.meiyouapp.utils.GlideConfig;
import com.my.meiyouapp.utils.NetUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退款详情
 */
public class FreeRefundDetailActivity extends IBaseActivity<FreeRefundDetailContact.Presenter> implements FreeRefundDetailContact.View {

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
    @BindView(R.id.rv_refund_status)
    RecyclerView refundStatus;
    @BindView(R.id.product_pic)
    RoundedImageView productPic;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_number)
    TextView productNumber;
    @BindView(R.id.product_price)
    TextView productPrice;

    /**
     * Recreated on every showRefundApply, because the header's sequence is a constructor argument.
     */
    RefundStatusAdapter categoryAdapter;
    private FreeRefundDetailAdapter photoAdapter;
    /**
     * These three values are posted as user_token, ordertoken and productid.
     */
    private String orderToken, userToken, productId;


    /**
     * Opened with plain startActivity, so no result is returned to the caller.
     */
    public static void show(Context context, String orderToken, String productId) {
        Intent intent = new Intent(context, FreeRefundDetailActivity.class);
        intent.putExtra("ordertoken", orderToken);
        intent.putExtra("productid", productId);
        context.startActivity(intent);
    }

    /**
     * A presenter is created only when null is passed; a non-null argument is not stored.
     */
    @Override
    public void setPresenter(FreeRefundDetailContact.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new FreeRefundDetailPresenter(this);

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_refund_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        orderToken = getIntent().getStringExtra("ordertoken");
        productId = getIntent().getStringExtra("productid");
        userToken = getUserToken();
        refundMessage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        photoAdapter = new FreeRefundDetailAdapter(this);
        // photoAdapter is created here because the detail reply appends its info_list to it.
        refundMessage.setAdapter(photoAdapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The detail request goes out once, when events are set up.
        getRefundDetail();
    }

    /**
     * All three puts and the presenter call share one try block, so a JSONException skips the
     * request and is only logged.
     */
    private void getRefundDetail() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_token", userToken);
            json.put("ordertoken", orderToken);
            json.put("productid", productId);
            mPresenter.refundDetail(NetUtil.parseJson(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRefundApply(RefundDetail item) {
        // A null reply leaves every view unchanged.
        if (item == null)
            return;
        Glide.with(this).load(item.getOrders_info().getOriginimage())
                .apply(GlideConfig.getRecOptions())
                .into(productPic);

        productName.setText(item.getOrders_info().getGoods_name());
        productPrice.setText(String.format("￥%s", item.getOrders_info().getGoods_price()));
        productNumber.setText(String.format("X%s", item.getOrders_info().getNumber()));
        refundTitle.setText(item.getHeader_arr().getTitle());
        refundContent.setText(item.getHeader_arr().getNote());
        refundTime.setText(item.getHeader_arr().getTime());
        photoAdapter.addAll(item.getInfo_list());
        refundStatus.setNestedScrollingEnabled(false);
        // The span count equals the number of refund states, so every state gets its own column in
        // one row; for example, 4 states give 4 columns.
        refundStatus.setLayoutManager(new GridLayoutManager(this, item.getRefund_state_all().size()));
        // The header's sequence value is handed to the status adapter along with the full state
        // list.
        categoryAdapter = new RefundStatusAdapter(this, item.getHeader_arr().getSequence());
        refundStatus.setAdapter(categoryAdapter);
        categoryAdapter.addAll(item.getRefund_state_all());
    }
}
