/*
 * Runs a four-tab bottom navigation: each button is tied to a fragment class that is created on
 * first selection and later detached and attached in the given container. initEvent configures the
 * buttons, and setup must then be called before any selection, because selection uses the stored
 * FragmentManager, context and container id. The info and user tabs open the login screen instead
 * of switching when no user is logged in. Every switch notifies the optional listener and then
 * commits the fragment change synchronously.
 */
package com.my.meiyouapp.ui.main.nav;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.common.AccountInfo;
import com.my.meiyouapp.ui.base.BaseFragment;
import com.my.meiyouapp.ui.main.tab.achievement.WithdrawRebateFragment;
import com.my.meiyouapp.ui.main.tab.home.HomeFragment;
import com.my.meiyouapp.ui.main.tab.news.CompanyInfoFragment;
import com.my.meiyouapp.ui.main.tab.user.UserFragment;
import com.my.meiyouapp.ui.user.login.LoginActivity;
import com.my.meiyouapp.utils.SPUtils;
import com.my.meiyouapp.utils.ToastUtil;

import java.util.List;

public class NavFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 选择位置
     */
    private int selectPosition = 0;

    /**
     * 主页
     */
    @BindView(R.id.nav_home)
    NavigationButton navHome;

    /**
     * 首页产品
     */
    @BindView(R.id.nav_product)
    NavigationButton navProduct;

    /**
     * 信息页面
     */
    @BindView(R.id.nav_info)
    NavigationButton navInfo;

    /**
     * 个人页面
     */
    @BindView(R.id.nav_user)
    NavigationButton navUser;

    /**
     * The context and the other fields below are set in setup and read on every selection.
     */
    private Context mContext;

    private FragmentManager mFragmentManager;

    /**
     * The button shown as selected; null until the first doSelect, which lets the first selection
     * proceed.
     */
    private NavigationButton currentNavButton;

    public interface OnTabSelectListener {
        public void onTabSelect(int position);
    }

    private OnTabSelectListener mListener;

    /**
     * Holds the is_dark_color flag and is given as arguments to every tab fragment created.
     */
    private Bundle navBundle;

    private int containerId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nav;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Each button gets its icon selector, title and the fragment class that doTabSelect
        // instantiates by name.
        navHome.init(R.drawable.tab_home_select, R.string.tab_home_title, HomeFragment.class);
        navProduct.init(R.drawable.tab_product_select, R.string.tab_product_title, CompanyInfoFragment.class);
        navInfo.init(R.drawable.tab_info_select, R.string.tab_info_title, WithdrawRebateFragment.class);
        navUser.init(R.drawable.tab_user_select, R.string.tab_user_title, UserFragment.class);
    }

    /**
     * 设置fragment信息
     *
     * @param context
     * @param fragmentManager
     * @param containerId
     * @param isDarkColor
     */
    public void setup(Context context, FragmentManager fragmentManager,
                      int containerId, boolean isDarkColor) {
        this.mContext = context;
        this.mFragmentManager = fragmentManager;
        this.containerId = containerId;
        navBundle = new Bundle();
        navBundle.putBoolean("is_dark_color", isDarkColor);
        //清除FragmentManager中残留的其他Fragment
        clearOldFragment();
        doSelect(navHome, 0);
    }

    /**
     * Removes every fragment in the manager except this one, in a single synchronous transaction
     * that is committed only if at least one fragment was removed.
     */
    private void clearOldFragment() {
        boolean doCommit = false;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (ft == null || fragments == null || fragments.size() == 0) {
            return;
        }
        for (Fragment f : fragments) {
            // This fragment can live in the same manager, and removing it would remove the
            // navigation bar itself.
            if (f == this) {
                continue;
            }
            if (f != null) {
                ft.remove(f);
                doCommit = true;
            }
        }
        if (doCommit) {
            // commitNow finishes the removals before doSelect opens its own transaction.
            ft.commitNow();
        }
    }

    /**
     * 切换选择动作
     *
     * @param newNavButton
     * @param newPosition
     */
    private void doSelect(NavigationButton newNavButton, final int newPosition) {
        // Tapping the already selected button returns at once: no listener call and no
        // transaction. Otherwise the old button is deselected, the listener gets the new position,
        // and the fragments are swapped.
        NavigationButton oldNavButton = null;
        if (currentNavButton != null) {
            oldNavButton = currentNavButton;
            if (oldNavButton == newNavButton) {
                return;
            }
            oldNavButton.setSelected(false);
        }
        newNavButton.setSelected(true);
        currentNavButton = newNavButton;
        if (mListener != null) {
            mListener.onTabSelect(newPosition);
        }
        doTabSelect(oldNavButton, currentNavButton, newPosition);
    }

    /**
     * tab动作
     *
     * @param oldNavButton
     * @param currentNavButton
     * @param position
     */
    private void doTabSelect(NavigationButton oldNavButton,
                             NavigationButton currentNavButton, final int position) {
        // Detaching keeps the old tab's fragment instance, stored on its button, so returning to
        // that tab attaches it again instead of creating a new one.
        this.selectPosition = position;
        FragmentTransaction ft = mFragmentManager.beginTransaction();

        // 判断oldNavButton是否为空
        if (oldNavButton != null) {
            Fragment oldFragment = oldNavButton.getFragment();
            if (oldFragment != null) {
                ft.detach(oldFragment);
            }
        }
        // 判断currentNavButton是否为空
        if (null != currentNavButton) {
            Fragment currentFragment = currentNavButton.getFragment();
            if (null == currentFragment) {
                // 首次切换到该tab时创建对应的Fragment
                currentFragment = Fragment.instantiate(mContext,
                        currentNavButton.getClx().getName(), navBundle);
                // The fragment is tagged with the button's tag and cached on the button, so the
                // next selection of this tab takes the attach branch.
                ft.add(containerId, currentFragment, currentNavButton.getmTag());
                currentNavButton.setFragment(currentFragment);
            } else {
                // 已创建过的Fragment直接attach
                ft.attach(currentFragment);
            }
        }
        // commitNow applies the swap at once, so the new tab's fragment is in place when this
        // method returns.
        ft.commitNow();
    }

    /**
     * 设置按钮点击（判断登录）
     *
     * @param v
     */
    @OnClick({R.id.nav_home, R.id.nav_info, R.id.nav_product, R.id.nav_user})
    @Override
    public void onClick(View v) {
        // Login state is read on every click, so the info tab (position 2) and user tab (position
        // 3) open as soon as the user has logged in; home and product never check it.
        boolean isLogin = AccountInfo.isUserLogin(SPUtils.getInstance(mContext));
        switch (v.getId()) {
            case R.id.nav_home:
                if (v instanceof NavigationButton) {
                    NavigationButton nav = (NavigationButton) v;
                    doSelect(nav, 0);
                }
                break;
            case R.id.nav_info:
                if (isLogin) {
                    if (v instanceof NavigationButton) {
                        NavigationButton nav = (NavigationButton) v;
                        doSelect(nav, 2);
                    }
                } else {
                    LoginActivity.show(mContext);
                    ToastUtil.showToastMessage(mContext, "请先登录");
                }
                break;
            case R.id.nav_product:
                if (v instanceof NavigationButton) {
                    NavigationButton nav = (NavigationButton) v;
                    doSelect(nav, 1);
                }
                break;
            case R.id.nav_user:
                if (isLogin) {
                    if (v instanceof NavigationButton) {
                        NavigationButton nav = (NavigationButton) v;
                        doSelect(nav, 3);
                    }
                } else {
                    LoginActivity.show(mContext);
                    ToastUtil.showToastMessage(mContext, "请先登录");
                }
                break;
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Selects by index without the login check; any value outside 0 to 3, for example 7, falls
     * back to home, and doTabSelect then stores 0. If the target button is already selected, the
     * value set here stays as given.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        switch (selectPosition) {
            case 0:
                doSelect(navHome, 0);
                break;
            case 1:
                doSelect(navProduct, 1);
                break;
            case 2:
                doSelect(navInfo, 2);
                break;
            case 3:
                doSelect(navUser, 3);
                break;
            default:
                doSelect(navHome, 0);
                break;
        }
    }

    /**
     * One listener at most; a new one replaces the old, and null stops notifications.
     */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.mListener = listener;
    }
}
