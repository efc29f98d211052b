/*
 * Lets the user send a stock transfer request to another agent found by phone number. initEvent
 * asks the presenter for the product list, which returns through showReplenishInfo into the
 * adapter. The adapter's select listener keeps selectQualityList and the total text in step with
 * the chosen row. Tapping search verifies the typed phone, and confirming the name shown by
 * checkSuccess stores the result in verifyAgent. Submit sends the selected product's id and number
 * with that agent's phone and token, and showCommitSuccess shows the server's tip and closes the
 * screen on confirmation.
 */
package com.my.meiyouapp.ui.user.allocation.friends;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.AllotApplyTip;
import com.my.meiyouapp.bean.AllotFriend;
import com.my.meiyouapp.bean.VerifyAgentInfo;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.utils.ValueUtil;
import com.my.meiyouapp.widgets.dialog.SureCancelDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
* @Description: 好友调货
*/
public class AllocationFriendsActivity extends IBaseActivity<AllocationFriendsContact.Presenter> implements AllocationFriendsContact.View {


    /* UI */
    @BindView(R.id.quality_product_recycler)
    RecyclerView qualityProductRecycler;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.consignee_name_input)
    EditText consigneeNameInput;
    @BindView(R.id.consignee_phone_input)
    EditText consigneePhoneInput;
    @BindView(R.id.level_info)
    LinearLayout layoutLevelInfo;

    /* 数据 */
    private List<AllotFriend.ListBean> selectQualityList = new ArrayList<>();
    /**
     * Reset to zero and rebuilt on each adapter callback, so it holds number times price of the
     * product that callback reported.
     */
    private double totalAmount = 0;

    /**
     * Starts as a freshly constructed VerifyAgentInfo and is replaced only when the user confirms
     * a search result; submit reads its phone and user token.
     */
    private VerifyAgentInfo verifyAgent = new VerifyAgentInfo();
    private AllocationFriendsAdapter qualityProductAdapter;

    /* UI */
    private SureCancelDialog sureCancelDialog;


    public static void show(Context context){
        Intent intent = new Intent(context,AllocationFriendsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_friends;
    }

    @Override
    public void setPresenter(AllocationFriendsContact.Presenter presenter) {
        // A new presenter is created only when the argument is null; a non-null argument is not
        // assigned to mPresenter.
        if (presenter==null){
            mPresenter = new AllocationFriendsPresenter(this);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Stops the list from starting nested scrolls with a scrolling parent.
        qualityProductRecycler.setNestedScrollingEnabled(false);
        qualityProductRecycler.setLayoutManager(new LinearLayoutManager(this));
        qualityProductAdapter = new AllocationFriendsAdapter(this);
        qualityProductRecycler.setAdapter(qualityProductAdapter);
        // RecyclerView's default animator is a DefaultItemAnimator, so the cast holds; turning off
        // change animations keeps rebound rows from cross-fading.
        DefaultItemAnimator animator = (DefaultItemAnimator) qualityProductRecycler.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        getReplenishInfo();
        initSelectEvent();
    }

    private void initSelectEvent() {
        qualityProductAdapter.setOnProductSelectListener((product, isNumberChange, exchangeType, differentNumber, isAdd) -> {
            //求选中的商品总价 选中后的增减也会改变总价
            totalAmount = 0;
            // The list is emptied on every callback, so it holds at most the one product just
            // reported, and submit sends that product.
            if (selectQualityList.size()>0){
                selectQualityList.clear();
            }
            // For example, price 12.5 and number 3 give a product total of 37.5, which becomes the
            // displayed total.
            double price = Double.valueOf(product.getPrice());
            double productTotal = product.getNumber() * price;
            if (selectQualityList.contains(product)){
                if (isNumberChange && exchangeType.equals("0")){
                    if (isAdd){
                        totalAmount += price;
                    }else {
                        totalAmount -= price;
                    }
                }
            }else {
                selectQualityList.add(product);
                totalAmount += productTotal;
            }
            totalPrice.setText(String.format("￥%s",ValueUtil.formatMoney(totalAmount)));
        });
    }

    /**
     * 获取补货商品信息
     */
    private void getReplenishInfo() {
        // The body carries only the user token; if building it fails, the error is printed and no
        // request is sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_token",getUserToken());
            mPresenter.getReplenishInfo(NetUtil.parseJson(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showReplenishInfo(AllotFriend replenish) {
        if (replenish == null){
            return;
        }
        setProductAdapterData(replenish.getList(),qualityProductAdapter);
    }

    private void setProductAdapterData(List<AllotFriend.ListBean>records,AllocationFriendsAdapter adapter){
        // Null or empty lists leave the adapter untouched; otherwise the records are passed to
        // adapter.addAll.
        if (records == null || records.size() == 0){
            return;
        }
        adapter.addAll(records);
    }

    @Override
    public void showCommitSuccess(AllotApplyTip value) {
        // Ends the loading dialog started by submit; the dialog is created once and shared with
        // checkSuccess, and each call resets its title and sure action.
        hideLoadingDialog();
        if (sureCancelDialog == null){
            sureCancelDialog = new SureCancelDialog(this);
        }
        sureCancelDialog.show();
        sureCancelDialog.setContentTitle(value.getTips_desc());
        // The screen closes when the user confirms the tip.
        sureCancelDialog.setOnSureListener(this::finish);
    }

    @OnClick({R.id.submit_operate,R.id.iv_info_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_operate:
                // Without a selected product a message is shown, and neither the loading dialog
                // nor the request starts.
                if (selectQualityList.size() == 0) {
                    showMessage("请选择商品");
                    return;
                }
                showLoadingDialog("提交中...");
                try {
                    JSONObject jsonObject = new JSONObject();
                    formatProductJson(new JSONArray(), selectQualityList);
                    // Only the first selected product's number and id are sent; because the list
                    // is rebuilt on each callback, it holds one entry here.
                    jsonObject.put("number",selectQualityList.get(0).getNumber()); //请求加入的数量
                    jsonObject.put("productid",selectQualityList.get(0).getProductid()); //调货的商品id
                    jsonObject.put("user_token", getUserToken());
                    // phone and required_agent_token come from verifyAgent, so they reflect the
                    // last confirmed search result.
                    jsonObject.put("phone", verifyAgent.getPhone());
                    jsonObject.put("required_agent_token", verifyAgent.getUser_token());
                    mPresenter.allotFriendPost(NetUtil.parseJson(jsonObject));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_info_search:
                showLoadingDialog("提交中...");
                String phone = consigneePhoneInput.getText().toString().trim();
                try {
                    JSONObject jsonObject = new JSONObject();
                    formatProductJson(new JSONArray(), selectQualityList);
                    jsonObject.put("user_token",getUserToken());
                    jsonObject.put("phone",phone);
                    mPresenter.verifyAgentInfo(NetUtil.parseJson(jsonObject));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void formatProductJson(JSONArray goods, List<AllotFriend.ListBean> selectStorageQualityList) throws JSONException {
        if (selectStorageQualityList.size() == 0) {
            return;
        }
        for (AllotFriend.ListBean bean : selectStorageQualityList) {
            JSONObject good = new JSONObject();
            good.put("productid", bean.getProductid());
            good.put("number",bean.getNumber());
            goods.put(good);
        }
    }

    @Override
    public void checkSuccess(VerifyAgentInfo value) {
        // Asks the user to confirm the real name found for the phone; only on confirmation are
        // verifyAgent and both input fields updated, so cancelling keeps the previous recipient.
        hideLoadingDialog();
        if (sureCancelDialog == null){
            sureCancelDialog = new SureCancelDialog(this);
        }
        sureCancelDialog.show();
        sureCancelDialog.setContentTitle("搜索姓名是:" + value.getRealname() + "吗?");
        sureCancelDialog.setOnSureListener(() -> {
            verifyAgent = value;
            consigneeNameInput.setText(value.getRealname());
            consigneePhoneInput.setText(value.getPhone());
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        selectQualityList = null;
    }
}
