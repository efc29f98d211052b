/*
 * Shows one promotional product. show() starts the screen with a promotion id, and initEvent reads
 * that id back, wraps it with the user token in a JSON request and passes it to the presenter. The
 * presenter's reply arrives in showProductDetail, which fills the banner, prices, spec, button
 * label, evaluation list and HTML description; the adapter created in initView must exist before
 * that reply comes. productId stays null until a reply sets it, while promotionId is set in
 * initEvent and later used for ordering. Clicks on back, home, the action button and more
 * evaluations all go through onViewClicked, and the last two require a logged-in account.
 */
package com.my.meiyouapp.ui.user.shopping.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.FreeReceive;
import com.my.meiyouapp.bean.ProductsOrder;
import com.my.meiyouapp.common.AccountInfo;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.ui.user.login.LoginActivity;
import com.my.meiyouapp.ui.user.shopping.evaluate.UserEvaluateActivity;
import com.my.meiyouapp.ui.user.shopping.order.OrderInfoActivity;
import com.my.meiyouapp.utils.ActivityManager;
import com.my.meiyouapp.utils.GlideConfig;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.utils.SPUtils;
import com.my.meiyouapp.utils.ToastUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class GoodDetailActivity extends IBaseActivity<GoodDetailContact.Presenter> implements GoodDetailContact.View {

    @BindView(R.id.mGoodsDetailBanner)
    ImageView mGoodsDetailBanner;
    @BindView(R.id.mGoodsDescTv)
    TextView mGoodsDescTv;
    @BindView(R.id.mGoodsPriceTv)
    TextView mGoodsPriceTv;
    @BindView(R.id.mSkuLabelTv)
    TextView mSkuLabelTv;
    @BindView(R.id.html_text)
    HtmlTextView htmlText;
    @BindView(R.id.mGoodsPostTv)
    TextView mGoodsPostTv;
    @BindView(R.id.mGoodsOldPriceTv)
    TextView mGoodsOldPriceTv;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.more_evaluate)
    TextView moreEvaluate;
    @BindView(R.id.rv_evaluate_list)
    RecyclerView goodEvaluateRecyclerView;
    /**
     * Holds the evaluation rows; created in initView and filled in showProductDetail.
     */
    private GoodEvaluateAdapter goodEvaluateAdapter;
    @BindView(R.id.mAddBtn)
    Button mAddBtn;
    /**
     * Product id taken from the detail reply and passed on to the evaluation page; null until a
     * reply with a list arrives.
     */
    private String productId;

    /**
     * Promotion id read from the launching intent; sent in the detail request and used as the
     * product id of the order.
     */
    private String promotionId;

    /**
     * Starts the screen with the id under the "promotion_id" extra, the same key initEvent reads
     * back.
     */
    public static void show(Activity activity, String promotionId) {
        Intent intent = new Intent(activity, GoodDetailActivity.class);
        intent.putExtra("promotion_id", promotionId);
        activity.startActivity(intent);
    }

    @Override
    public void setPresenter(GoodDetailContact.Presenter presenter) {
        // Only a null argument leads to a new GoodDetailPresenter bound to this view; a non-null
        // argument leaves mPresenter as it was.
        if (presenter == null) {
            mPresenter = new GoodDetailPresenter(this);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Registers with ActivityManager; onDestroy detaches it, and the home button finishes it
        // through the same manager.
        ActivityManager.getInstance().attach(this);

        promotionId = getIntent().getStringExtra("promotion_id");

        JSONObject jsonObject = new JSONObject();
        try {
            // The request carries the user token and the promotion id, and NetUtil.parseJson turns
            // it into the RequestBody the presenter takes; if a put throws, only the stack trace
            // is printed and no request is sent.
            jsonObject.put("user_token", getUserToken());
            jsonObject.put("promotion_id", promotionId);
            mPresenter.freeReceive(NetUtil.parseJson(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initView() {
        super.initView();
        // Nested scrolling is off so the list moves with the page around it rather than on its
        // own; the cast below assumes the default DefaultItemAnimator, whose change animations are
        // switched off so updated rows are redrawn without a fade.
        goodEvaluateRecyclerView.setNestedScrollingEnabled(false);
        goodEvaluateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodEvaluateAdapter = new GoodEvaluateAdapter(this);
        goodEvaluateRecyclerView.setAdapter(goodEvaluateAdapter);
        ((DefaultItemAnimator) goodEvaluateRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void showProductDetail(FreeReceive freeReceive) {
        // A null reply leaves every view as laid out.
        if (freeReceive == null) {
            return;
        }
        // Without a list, nothing about the product itself is shown and productId keeps its
        // previous value.
        if (freeReceive.getList() != null) {
            FreeReceive.ListBean listBean = freeReceive.getList();
            Glide.with(this).load(listBean.getImgurl()).apply(GlideConfig.getRecOptions()).into(mGoodsDetailBanner);
            mGoodsDescTv.setText(listBean.getTitle());
            // Each text is the server value inside a fixed label; a promotion price of 9.9, for
            // example, shows as "￥9.9" and a shipping fee of 0 as "运费:￥0".
            mGoodsPriceTv.setText(String.format("￥%s", listBean.getPromotion_price()));
            mSkuLabelTv.setText(String.format("规格:%s", listBean.getSpec_name()));
            mGoodsPostTv.setText(String.format("运费:￥%s", listBean.getShipping_fee()));
            mGoodsOldPriceTv.setText(String.format("原价:￥%s", listBean.getGoods_price()));
            mGoodsOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvEvaluate.setText(String.format("商品评价 ( %s )", freeReceive.getEvaluate_count()));

            productId = freeReceive.getList().getProductid();
        }
        // Null is mapped to an empty string below because switching on a null String would throw.
        String exchange_type = freeReceive.getList() == null ? null : freeReceive.getList().getExchange_type();

        // Any exchange_type other than "1", "2" or "3", or none, leaves the button with its layout
        // label.
        switch (exchange_type == null ? "" : exchange_type) {
            case "1":
                mAddBtn.setText("免费领取");
                break;
            case "2":
                mAddBtn.setText("积分兑换");
                break;
            case "3":
                mAddBtn.setText("立即购买");
                break;
        }

        // Evaluation rows go to the adapter from initView only when the reply has at least one.
        if (freeReceive.getEvaluate_list().size() > 0) {
            goodEvaluateAdapter.addAll(freeReceive.getEvaluate_list());
        }
        // The description passes through translation to undo one level of entity escaping before
        // HtmlTextView renders it, with an image getter that fetches the pictures it references
        // over HTTP.
        if (freeReceive.getList() != null && freeReceive.getList().getShopabout() != null) {
            String htmlContent = translation(freeReceive.getList().getShopabout());
            htmlText.setHtml(htmlContent, new HtmlHttpImageGetter(htmlText, "", true));
        }
    }

    /**
     * Decodes one level of entities, and "&amp;" goes last so a doubly escaped sequence is not
     * fully decoded. For example "&lt;p&gt;" becomes "<p>", while "&amp;lt;" becomes "&lt;".
     */
    private String translation(String str) {
        return str.replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&amp;", "&")
                .replace("&quot;", "\"")
                .replace("&copy;", "©");

    }

    @OnClick({R.id.iv_back, R.id.mHomeTv, R.id.mAddBtn, R.id.more_evaluate})
    public void onViewClicked(View view) {
        // Each id matches one of the four views in the @OnClick list; back just closes the screen,
        // while home also sets result code 2 for the caller and closes through ActivityManager.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.mHomeTv:
                setResult(2);
                ActivityManager.getInstance().finish(GoodDetailActivity.this);
                break;
            case R.id.mAddBtn:
                // Without a login, both the action button and more evaluations show a toast and
                // open LoginActivity instead.
                if (AccountInfo.isUserLogin(SPUtils.getInstance(this))) {
                    goOrderPage();
                } else {
                    ToastUtil.showToastMessage(this, "请先登录");
                    LoginActivity.show(this);
                }
                break;
            case R.id.more_evaluate:
                if (AccountInfo.isUserLogin(SPUtils.getInstance(this))) {
                    // productId can still be null here if no detail reply has arrived yet.
                    UserEvaluateActivity.show(this, productId);
                } else {
                    ToastUtil.showToastMessage(this, "请先登录");
                    LoginActivity.show(this);
                }
                break;
        }
    }

    /**
     * Builds a single-item order of quantity 1 whose product id is the promotion id, not
     * productId, and opens the order page with it.
     */
    public void goOrderPage() {
        ProductsOrder productsOrder = new ProductsOrder();
        productsOrder.setNumber(1);
        productsOrder.setProductid(promotionId);
        ArrayList<ProductsOrder> list = new ArrayList<>();
        list.add(productsOrder);
        OrderInfoActivity.show(this, list);
    }

    @Override
    protected void onDestroy() {
        // Detaches from ActivityManager before the base class tears down, matching the attach in
        // initEvent.
        ActivityManager.getInstance().detach(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_good_detail;
    }




}
