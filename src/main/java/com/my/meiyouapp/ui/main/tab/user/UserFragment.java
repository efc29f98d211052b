/*
 * Builds the user tab: a header with the account's avatar, name, phone, ID and amount, a
 * four-column grid of order categories, and a list of menu entries. Header values are read from
 * shared preferences through AccountInfo when the view is created, not from the presenter. Taps on
 * categories, menu rows and header views each map a position or view id to an activity to open,
 * and the last menu row logs out after a confirm dialog. The presenter callback showTabUserInfo
 * only stores the train category list.
 */
package com.my.meiyouapp.ui.main.tab.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.StoreInfo;
import com.my.meiyouapp.bean.TabUserInfo;
import com.my.meiyouapp.bean.TrainCategory;
import com.my.meiyouapp.common.AccountInfo;
import com.my.meiyouapp.ui.about.AboutUsActivity;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;
import com.my.meiyouapp.ui.base.improve.IBaseFragment;
import com.my.meiyouapp.ui.help.HelpFeedbackActivity;
import com.my.meiyouapp.ui.user.address.MallAddressActivity;
import com.my.meiyouapp.ui.user.contract.UserContractActivity;
import com.my.meiyouapp.ui.user.customer.CustomerServiceActivity;
import com.my.meiyouapp.ui.user.login.LoginActivity;
import com.my.meiyouapp.ui.user.order.ReplenishOrderActivity;
import com.my.meiyouapp.ui.user.order.free.tree.FreeOrderActivity;
import com.my.meiyouapp.ui.user.pwd.ModifyPwdActivity;
import com.my.meiyouapp.ui.user.stock.StockProjectActivity;
import com.my.meiyouapp.ui.user.total.UserTotalActivity;
import com.my.meiyouapp.ui.user.withdraw.cashout.CashOutActivity;
import com.my.meiyouapp.ui.user.withdraw.set.BankCardActivity;
import com.my.meiyouapp.utils.GlideConfig;
import com.my.meiyouapp.utils.SPUtils;
import com.my.meiyouapp.widgets.dialog.SureCancelDialog;

import java.util.List;

/**
 * 用户
 */
public class UserFragment extends IBaseFragment<UserContact.Presenter> implements
        UserContact.View, RecyclerArrayAdapter.OnItemClickListener {

    @BindView(R.id.user_header)
    RoundedImageView userHeader;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.store_number)
    TextView storeNumber;
    @BindView(R.id.store_id)
    TextView storeId;
    @BindView(R.id.enter_user_message)
    TextView notifyNumber;
    @BindView(R.id.user_category_recycler)
    RecyclerView userCategoryRecycler;
    @BindView(R.id.user_item_recycler)
    RecyclerView userItemRecycler;

    /**
     * A new adapter is created in each initView call, and it is the click source for onItemClick.
     */
    private UserItemAdapter userItemAdapter;

    /**
     * Menu titles in display order. onItemClick maps each index from 0 to 10 to its screen, so
     * this array and that switch must stay in step.
     */
    private String[] itemTitle1 = new String[]{
            "免费领取,积分兑换和复购订单",
            "我的库存", "我的签到积分", "收货地址管理",
            "我的银行卡", "我的授权", "修改密码", "联系客服", "帮助与反馈", "关于我们", "退出"
    };

    /**
     * The four order categories. Their order matches the icons in UserCategoryAdapter and the
     * position-to-type mapping in initView.
     */
    private String[] categoryTitles = new String[]{
            "待付款", "待发货", "配送中", "已完成"
    };

    private SureCancelDialog sureCancelDialog;
    /**
     * Ensures this fragment instance adds the menu titles only once.
     */
    private boolean isFirstEnter = true;
    private List<TrainCategory> trainCategoryList;

    private static final int SAVE_RESULT_CODE = 1;

    @Override
    public void setPresenter(UserContact.Presenter presenter) {
        // Creates a UserPresenter bound to this fragment only when no presenter is passed in.
        if (presenter == null) {
            this.mPresenter = new UserPresenter(this);
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Nested scrolling is turned off on both lists, so neither list takes part in nested
        // scrolling with an enclosing scroll container.
        userCategoryRecycler.setNestedScrollingEnabled(false);
        // A span count of 4 puts all four categories in one row.
        userCategoryRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        UserCategoryAdapter userCategoryAdapter = new UserCategoryAdapter(getActivity());
        userCategoryRecycler.setAdapter(userCategoryAdapter);
        userCategoryAdapter.addAll(categoryTitles);

        userItemRecycler.setNestedScrollingEnabled(false);
        userItemRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        userItemAdapter = new UserItemAdapter(getActivity());
        userItemRecycler.setAdapter(userItemAdapter);
        userItemAdapter.setOnItemClickListener(this);

        // Only the first call fills the menu, and setShowRebate(true) is applied before the titles
        // are added.
        if (isFirstEnter) {
            isFirstEnter = false;
            userItemAdapter.setShowRebate(true);
            userItemAdapter.addAll(itemTitle1);
        }

        // The header reads each value from shared preferences, passing an empty string for avatar,
        // name and ID and "0" for the amount. For example, a stored amount of 12.5 shows as ￥12.5
        // followed by a space.
        String avatar = AccountInfo.getAvatar(SPUtils.getInstance(getContext()), "");
        getImageLoader().load(avatar).apply(GlideConfig.getDefaultOptions(R.mipmap.small_user_header)).into(userHeader);
        storeName.setText(AccountInfo.getName(SPUtils.getInstance(getActivity()), ""));
        storeNumber.setText(AccountInfo.getUserPhone(SPUtils.getInstance(getContext())));
        storeId.setText(String.format("ID:%s", AccountInfo.getUserId(SPUtils.getInstance(getContext()), "")));
        notifyNumber.setText(String.format("￥%s ", AccountInfo.getAmount(SPUtils.getInstance(getContext()), "0")));

        // 订单分类位置对应的订单页类型
        userCategoryAdapter.setOnItemClickListener((position -> {
            // Position n opens ReplenishOrderActivity with type n + 1; for example, the category
            // at position 2 opens type 3. Type 0 is used by the enter_user_earn header view
            // instead.
            switch (position) {
                case 0:
                    ReplenishOrderActivity.show(getContext(), 1);
                    break;
                case 1:
                    ReplenishOrderActivity.show(getContext(), 2);
                    break;
                case 2:
                    ReplenishOrderActivity.show(getContext(), 3);
                    break;
                case 3:
                    ReplenishOrderActivity.show(getContext(), 4);
                    break;
            }
        }));
    }

    @Override
    public void onItemClick(int position) {
        // The cases follow the order of itemTitle1. A position above 10 matches no case and does
        // nothing.
        switch (position) {
            case 0:
                // 免费领取,积分兑换和复购订单
                FreeOrderActivity.show(this.getActivity());
                break;
            case 1:
                // 我的库存
                StockProjectActivity.show(this.getActivity());
                break;
            case 2:
                // 我的签到积分
                UserTotalActivity.show(this.getActivity());
                break;
            case 3:
                // 收货地址管理
                MallAddressActivity.show(getActivity(), "2");
                break;
            case 4:
                // 我的银行卡
                BankCardActivity.show(getActivity(), "2");
                break;
            case 5:
                // 我的授权
                UserContractActivity.show(getActivity());
                break;
            case 6:
                // 修改密码
                ModifyPwdActivity.show(getActivity());
                break;
            case 7:
                // 联系客服
                CustomerServiceActivity.show(this.getActivity());
                break;
            case 8:
                // 帮助与反馈
                HelpFeedbackActivity.show(this.getActivity());
                break;
            case 9:
                // 关于我们
                AboutUsActivity.show(this.getActivity());
                break;
            case 10:
                // 退出
                if (sureCancelDialog == null) {
                    sureCancelDialog = new SureCancelDialog(getContext());
                }
                sureCancelDialog.show();
                sureCancelDialog.setContentTitle("是否退出此账号？");
                sureCancelDialog.setOnSureListener(() -> {
                    // On confirm, the stored user info is cleared and the login flag is set to
                    // false before LoginActivity starts and the host activity finishes.
                    AccountInfo.clearUserInfo(getContext());
                    AccountInfo.setUserLogin(SPUtils.getInstance(getContext()), false);
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    getActivity().finish();
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.user_header, R.id.store_name, R.id.store_number, R.id.enter_user_message, R.id.enter_user_earn, R.id.notify_number})
    public void onViewClicked(View view) {
        // Only enter_user_earn and notify_number are handled: the first opens
        // ReplenishOrderActivity with type 0, and the second opens the cash-out screen. Clicks on
        // the other bound views match no case.
        switch (view.getId()) {
            case R.id.enter_user_earn:
                ReplenishOrderActivity.show(getContext(), 0);
                break;
            case R.id.notify_number:
                // 提现
                CashOutActivity.show(getActivity());
                break;
        }
    }

    @Override
    public void showTabUserInfo(TabUserInfo tabUserInfo) {
        // A null result is ignored and leaves any earlier list in place.
        if (tabUserInfo == null) {
            return;
        }
        trainCategoryList = tabUserInfo.getTrain_category();
    }

    @Override
    public void showStoreInfo(StoreInfo storeInfo) {

    }

    @Override
    protected void abnormalLogin(String errInfo) {
        // Only an error text exactly equal to this string clears the login flag and sends the
        // "login_action" broadcast from the host activity. Any other error text does nothing here.
        if (TextUtils.equals(errInfo, "登录异常")) {
            AccountInfo.setUserLogin(SPUtils.getInstance(getActivity()), false);
            Intent intent = new Intent("login_action");
            getActivity().sendBroadcast(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }
}
