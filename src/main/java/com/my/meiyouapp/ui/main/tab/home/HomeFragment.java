/*
 * Drives the home tab screen. Once the views are set up it sends the user token to the presenter,
 * and showHomeInfo then fills the banner, the parent-agent card, the customer-service line and one
 * product-list page per exchange type. showHomeInfo then asks for the published version, and
 * showPublishVersion may offer a download. Two tab strips share one pager, and a scroll listener
 * toggles and fades the toolbar using heights measured after layout. The two phone numbers are
 * stored by showHomeInfo and read later by the dial dialogs. The category grid and the header
 * buttons open other screens, first checking that the user is logged in.
 */
package com.my.meiyouapp.ui.main.tab.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidkun.com.versionupdatelibrary.entity.VersionUpdateConfig;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.HomeInfo;
import com.my.meiyouapp.bean.PublishVersion;
import com.my.meiyouapp.common.AccountInfo;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;
import com.my.meiyouapp.ui.base.improve.IBaseFragment;
import com.my.meiyouapp.ui.main.tab.home.adapter.HomeCategoryAdapter;
import com.my.meiyouapp.ui.main.tab.home.list.HomeProductListFragment;
import com.my.meiyouapp.ui.user.allocation.type.AllocationTypeActivity;
import com.my.meiyouapp.ui.user.delivery.apply.DeliveryProductActivity;
import com.my.meiyouapp.ui.user.login.LoginActivity;
import com.my.meiyouapp.ui.user.replenish.apply.ReplenishProductActivity;
import com.my.meiyouapp.ui.user.share.ShareCodeActivity;
import com.my.meiyouapp.ui.user.total.UserTotalActivity;
import com.my.meiyouapp.ui.web.DetailWebActivity;
import com.my.meiyouapp.utils.GlideConfig;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.utils.SPUtils;
import com.my.meiyouapp.utils.ScreenUtil;
import com.my.meiyouapp.utils.TDevice;
import com.my.meiyouapp.utils.ToastUtil;
import com.my.meiyouapp.widgets.banner.Banner;
import com.my.meiyouapp.widgets.banner.loader.ImageLoaderInterface;
import com.my.meiyouapp.widgets.dialog.SureCancelDialog;
import com.my.meiyouapp.widgets.dialog.VersionUpdateDialog;
import com.my.meiyouapp.widgets.view.DecoratorViewPager;
import com.my.meiyouapp.widgets.view.JudgeNestedScrollView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class HomeFragment extends IBaseFragment<HomeContact.Presenter> implements HomeContact.View, RecyclerArrayAdapter.OnItemClickListener {

    /**
     * Request code that onActivityResult matches, together with RESULT_OK, before it reloads the
     * home data.
     */
    private static final int ACTIVE_ADD_CODE = 0x01;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.home_category_recycler)
    RecyclerView homeCategoryRecycler;

    /**
     * The order matters: a title's index is the position that onItemClick switches on (0 to 3).
     */
    private String[] categoryTitles = new String[]{"申请补货", "库存调拨", "申请发货", "我的二维码"};
    @BindView(R.id.common_tab)
    protected XTabLayout commonTab;
    @BindView(R.id.common_tab1)
    protected XTabLayout commonTab1;
    @BindView(R.id.common_pager)
    protected DecoratorViewPager commonPager;
    /**
     * Null until showHomeInfo builds it from exchange_type. CommonTabPagerAdapter takes its page
     * count from this array's length.
     */
    private String[] mTabTitle;     //页签名称
    /**
     * Index-aligned with mTabTitle: entry i is the list page for tab i. It is cleared and rebuilt
     * on each load.
     */
    private List<Fragment> productListFragments = new ArrayList<>();


    @BindView(R.id.top_container)
    LinearLayout topContainer;
    @BindView(R.id.top_container1)
    LinearLayout topContainer1;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_home_time)
    protected TextView homeTime;
    @BindView(R.id.scrollView)
    JudgeNestedScrollView scrollView;


    /**
     * Screen-Y threshold, equal to the toolbar height plus the top container height. It is set
     * only after layout in dealWithViewPager and stays 0 until then.
     */
    int toolBarPositionY = 0;
    /**
     * Customer-service number filled by showHomeInfo and dialed from the tv_home_phone dialog.
     */
    private String phoneNumber;
    @BindView(R.id.tv_home_phone)
    protected TextView homePhone;

    /**
     * Created lazily and shared by both dial actions. Each click resets its title and its confirm
     * listener, so it dials whichever number was asked for last.
     */
    private SureCancelDialog sureCancelDialog;
    private HomeInfo.BannerListBean homeBannerInfo;
    @BindView(R.id.home_info_icon)
    RoundedImageView homeInfoIcon;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;
    @BindView(R.id.home_info_icon1)
    RoundedImageView homeInfoIcon1;
    @BindView(R.id.tv_real_name1)
    TextView tvRealName1;
    @BindView(R.id.tv_agent_name1)
    TextView tvAgentName1;
    /**
     * Direct parent's phone from direct_parent_info, dialed from the user_sign and user_sign1
     * dialog.
     */
    private String levelPhone;

    @Override
    public void setPresenter(HomeContact.Presenter presenter) {
        // Builds a HomePresenter bound to this view when the argument is null; otherwise
        // mPresenter is left as it is.
        if (presenter == null)
            mPresenter = new HomePresenter(this);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The upper strip shows 3 tabs at a time and scrolls; initTab gives the second strip 4.
        commonTab.setxTabDisplayNum(3);
        commonTab.setTabMode(XTabLayout.MODE_SCROLLABLE);
        // Stops the grid scrolling on its own, so it moves with the outer scroll view.
        homeCategoryRecycler.setNestedScrollingEnabled(false);
        // Four columns, so the four category titles fill one row.
        homeCategoryRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        HomeCategoryAdapter adapter = new HomeCategoryAdapter(getActivity());
        homeCategoryRecycler.setAdapter(adapter);
        adapter.addAll(categoryTitles);
        adapter.setOnItemClickListener(this);

        setLayoutParams();
        // Posted so that it runs after layout, when the toolbar, top container and tab strip
        // heights are known. Reading them directly here would give 0.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                dealWithViewPager();
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int lastScrollY = 0;
            int h = DensityUtil.dp2px(170);
            // White with its alpha byte cleared, so a computed alpha can be ORed into the top 8
            // bits.
            int color = ContextCompat.getColor(getContext(), R.color.white) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] location = new int[2];
                commonTab.getLocationOnScreen(location);
                // Once the tab strip's on-screen top rises above the threshold, the toolbar is
                // shown and the scroll view is told it no longer needs to scroll. Otherwise the
                // toolbar is hidden and scrolling is turned back on. commonTab1 stays hidden in
                // both branches.
                if (location[1] < toolBarPositionY) {
                    commonTab1.setVisibility(View.GONE);
                    toolbar.setVisibility(View.VISIBLE);
                    scrollView.setNeedScroll(false);
                } else {
                    commonTab1.setVisibility(View.GONE);
                    toolbar.setVisibility(View.GONE);
                    scrollView.setNeedScroll(true);
                }
                // fade the toolbar background in over the first h pixels of scrolling
                if (lastScrollY < h) {
                    // The check uses the previous position, so the event that first crosses h
                    // still clamps to full opacity. Later events past h leave the color alone
                    // until a scroll comes back below h.
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    // Example: with h = 510 px and scrollY = 255, alpha = 255 * 255 / 510 = 127,
                    // about half opaque. Any scrollY of h or more gives 255.
                    int alpha = 255 * mScrollY / h;
                    toolbar.setBackgroundColor((alpha << 24) | color);
                }
                lastScrollY = scrollY;
            }
        });
    }

    /**
     * Clamped scroll offset (0..h) used for the toolbar alpha.
     */
    private int mScrollY = 0;

    private void dealWithViewPager() {
        // The pager's height is the screen height minus the toolbar and top container, minus the
        // second tab strip, plus 1. Example: 1920 − (150 + 300) − 120 + 1 = 1351 px, filling the
        // area below the pinned header.
        toolBarPositionY = toolbar.getHeight() + topContainer.getHeight();
        ViewGroup.LayoutParams layoutParams = commonPager.getLayoutParams();
        layoutParams.height = ScreenUtil.getScreenHeightPx(getActivity()) - toolBarPositionY - commonTab1.getHeight() + 1;
        commonPager.setLayoutParams(layoutParams);
    }

    private void setLayoutParams() {
        // Pushes the top container down by the notch height stored in preferences, with 36 passed
        // as the fallback.
        int notchHeight = AccountInfo.getNotchHeight(SPUtils.getInstance(getActivity()), 36);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topContainer.getLayoutParams();
        layoutParams.topMargin = notchHeight;
        topContainer.setLayoutParams(layoutParams);
    }

    @Override
    protected void initEvent() {
        // Loads the data once at startup; onActivityResult can trigger a reload.
        getHomeInfo();
    }

    private void getHomeInfo() {
        // The request body carries only user_token and is converted by NetUtil.parseJson. If put
        // throws, no request is sent.
        JSONObject jsonText = new JSONObject();
        try {
            jsonText.put("user_token", getUserToken());
            mPresenter.getHomeInfo(NetUtil.parseJson(jsonText));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void showHomeInfo(HomeInfo data) {
        // A null result is ignored and the current views keep their old content.
        if (data == null)
            return;
        homeBannerInfo = data.getBanner_list();
        // The new_banner items themselves are passed as image sources; RoundImageLoader casts each
        // back to NewBanner.
        homeBanner.setClipMargin(20).setPagerMargin(30)
                .setImageUrls(data.getNew_banner())
                .setImageLoader(new RoundImageLoader()).start();

        homeBanner.setOnBannerListener(position -> {
            // Looks up the clicked item by position in the same new_banner list. A null or empty
            // link makes the click do nothing.
            HomeInfo.NewBanner item = data.getNew_banner().get(position);
            if (item.getLink_url() == null || item.getLink_url().equals("")) {
                return;
            } else {
                Intent intent = new Intent(getContext(), DetailWebActivity.class);
                intent.putExtra("detail_type", "233");
                intent.putExtra("web_url", item.getLink_url());
                intent.putExtra("share_status", item.getShare_status());
                intent.putExtra("detail_title", "活动详情");
                startActivity(intent);

            }
        });

        //填充用户信息
        getImageLoader().load(data.getDirect_parent_info().getAvatar()).apply(GlideConfig.getDefaultOptions(R.mipmap.small_user_header)).into(homeInfoIcon);
        tvRealName.setText(data.getDirect_parent_info().getRealname());
        tvAgentName.setText(data.getDirect_parent_info().getAgent_name());

        // The same parent avatar, real name and agent name are also written to the second set of
        // views, those suffixed 1.
        getImageLoader().load(data.getDirect_parent_info().getAvatar()).apply(GlideConfig.getDefaultOptions(R.mipmap.small_user_header)).into(homeInfoIcon1);
        tvRealName1.setText(data.getDirect_parent_info().getRealname());
        tvAgentName1.setText(data.getDirect_parent_info().getAgent_name());
        levelPhone = data.getDirect_parent_info().getTel();
        homeTime.setText(String.format("  %s", data.getContent_phone().getWork_time()));
        homePhone.setText(String.format("官方客服电话:%s", data.getContent_phone().getPhone()));
        phoneNumber = data.getContent_phone().getPhone();
        // The version check is requested only after home data arrives. Its answer comes back in
        // showPublishVersion.
        mPresenter.getPublishVersion();
        // Tabs are rebuilt only when exchange_type is non-empty. Otherwise the pager keeps its
        // previous adapter, if any, and only initTab runs.
        if (data.getExchange_type() != null && data.getExchange_type().size() > 0) {
            List<HomeInfo.ExchangeTypeBean> tabList = data.getExchange_type();
            if (tabList != null && tabList.size() > 0) {
                mTabTitle = new String[tabList.size()];
                // Cleared first so that a reload replaces the pages instead of appending to them.
                productListFragments.clear();
                for (int i = 0; i < tabList.size(); i++) {
                    // Each page is given its exchange type id. Its title goes into the same index
                    // of mTabTitle.
                    productListFragments.add(HomeProductListFragment.newInstance(tabList.get(i).getId()));
                    mTabTitle[i] = tabList.get(i).getName();
                }
            }
            // A fresh adapter on the child fragment manager, since the pages are nested inside
            // this fragment.
            CommonTabPagerAdapter adapter = new CommonTabPagerAdapter(getChildFragmentManager());
            commonPager.setAdapter(adapter);
            commonPager.setNestedParent(scrollView);
            commonTab.setupWithViewPager(commonPager);
        }
        // Runs after the adapter is set, so commonTab1 mirrors the same pager and titles as
        // commonTab.
        initTab();
    }

    private void initTab() {
        // setPadding takes pixels, so this is 30 px on the left and right.
        commonTab1.setPadding(30, 0, 30, 0);
        commonTab1.setxTabDisplayNum(4);
        commonTab1.setTabMode(XTabLayout.MODE_SCROLLABLE);
        commonTab1.setupWithViewPager(commonPager);
    }

    @Override
    public void showPublishVersion(PublishVersion publishVersion) {
        if (publishVersion == null) return;
        // Shows the prompt only when the server's app_code is higher than the installed version
        // code. For example, installed 12 and server 13 prompts; 13 and 13 does not.
        if (TDevice.getAppVersionCode(getActivity()) < publishVersion.getApp_code()) {
            VersionUpdateDialog versionUpdateDialog = new VersionUpdateDialog(getActivity(),
                    publishVersion.getApp_version(), publishVersion.getDesc());
            versionUpdateDialog.show();
            // Accepting starts the download. Declining closes the activity only when is_update is
            // "1".
            versionUpdateDialog.setOnVersionUpdateListener(new VersionUpdateDialog.OnVersionUpdateListener() {
                @Override
                public void update() {
                    startDownloadService(publishVersion);
                }

                @Override
                public void cancel() {
                    // a forced update closes the app when declined
                    if (TextUtils.equals(publishVersion.getIs_update(), "1")) {
                        showMessage("请更新");
                        getActivity().finish();
                    }
                }
            });
        }
    }

    private void startDownloadService(PublishVersion publishVersion) {
        // Downloads from the server address into an "安装包" folder under the app's external files
        // directory, with a progress notification titled "版本更新中".
        VersionUpdateConfig.getInstance()
                .setContext(getActivity())
                .setDownLoadURL(publishVersion.getAddress())
                .setFileSavePath(getActivity().getExternalFilesDir(null) + File.separator + "安装包")
                .setNotificationIconRes(R.mipmap.app_logo)
                .setNotificationSmallIconRes(R.mipmap.app_logo)
                .setNotificationTitle("版本更新中")
                .startDownLoad();
    }

    @Override
    public void onItemClick(int position) {
        // Position comes from the category grid, in categoryTitles order. Each entry opens its
        // screen only when the user is logged in, and otherwise shows a toast and opens login.
        // Other positions do nothing.
        switch (position) {
            case 0:
                //申请补货
                if (AccountInfo.isUserLogin(SPUtils.getInstance(getContext())))
                    ReplenishProductActivity.show(getActivity());
                else {
                    ToastUtil.showToastMessage(getContext(), "请先登录");
                    LoginActivity.show(getContext());
                }
                break;
            case 1:
                //库存调拨
                if (AccountInfo.isUserLogin(SPUtils.getInstance(getContext())))
                    AllocationTypeActivity.show(getActivity());
                else {
                    ToastUtil.showToastMessage(getContext(), "请先登录");
                    LoginActivity.show(getContext());
                }
                break;
            case 2:
                //申请发货
                if (AccountInfo.isUserLogin(SPUtils.getInstance(getContext())))
                    DeliveryProductActivity.show(getActivity());
                else {
                    ToastUtil.showToastMessage(getContext(), "请先登录");
                    LoginActivity.show(getContext());
                }
                break;
            case 3:
                //我的二维码
                if (AccountInfo.isUserLogin(SPUtils.getInstance(getContext())))
                    ShareCodeActivity.show(getActivity());
                else {
                    ToastUtil.showToastMessage(getContext(), "请先登录");
                    LoginActivity.show(getContext());
                }
                break;
        }
    }

    @OnClick({R.id.tv_sign_in, R.id.tv_home_phone, R.id.user_sign, R.id.user_sign1})
    public void onViewClicked(View view) {
        // tv_sign_in is login-gated like the grid. The two user_sign views share one case and dial
        // the parent.
        switch (view.getId()) {
            case R.id.tv_sign_in:
                if (AccountInfo.isUserLogin(SPUtils.getInstance(getContext())))
                    UserTotalActivity.show(getActivity());
                else {
                    ToastUtil.showToastMessage(getContext(), "请先登录");
                    LoginActivity.show(getContext());
                }
                break;
            case R.id.user_sign:
            case R.id.user_sign1:
                if (sureCancelDialog == null)
                    sureCancelDialog = new SureCancelDialog(getContext());
                sureCancelDialog.show();
                sureCancelDialog.setContentTitle("是否拨打上级电话？");
                // ACTION_DIAL opens the dialer with the number filled in and needs the user to
                // press call.
                sureCancelDialog.setOnSureListener(() -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + levelPhone))));
                break;
            case R.id.tv_home_phone:
                if (sureCancelDialog == null)
                    sureCancelDialog = new SureCancelDialog(getContext());
                sureCancelDialog.show();
                sureCancelDialog.setContentTitle("是否拨打客服电话？");
                sureCancelDialog.setOnSureListener(() -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber))));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the home data when an activity started with ACTIVE_ADD_CODE returns OK.
        if (requestCode == ACTIVE_ADD_CODE && resultCode == Activity.RESULT_OK) {
            getHomeInfo();
        }
    }

    /**
     * 活动加载
     */
    private class RoundImageLoader implements ImageLoaderInterface<RoundedImageView> {
        /**
         * object is one NewBanner from setImageUrls. Each image gets 8 dp rounded corners and is
         * loaded from image_url with the Glide options from getRecOptions.
         */
        @Override
        public void displayImage(Context context, Object object, RoundedImageView imageView) {

            HomeInfo.NewBanner item = (HomeInfo.NewBanner) object;
            imageView.setCornerRadius(TDevice.dp2px(getActivity(), 8));
            getImageLoader().load(item.getImage_url()).apply(GlideConfig.getRecOptions()).into(imageView);
        }

        @Override
        public RoundedImageView createImageView(Context context) {
            // A new rounded view is created for each banner page.
            return new RoundedImageView(context);
        }
    }

    /**
     * Read by the adapter for its page count and titles.
     */
    protected String[] getTabTitle() {
        return mTabTitle;
    }

    private List<Fragment> getFragmentList() {
        return productListFragments;
    }

    /**
     * Pages and titles come from two collections that showHomeInfo builds together, so index i of
     * each refers to the same tab.
     */
    private class CommonTabPagerAdapter extends FragmentPagerAdapter {

        CommonTabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return getFragmentList().get(position);
        }

        @Override
        public int getCount() {
            return getTabTitle().length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {

            return getTabTitle()[position];
        }
    }
}
