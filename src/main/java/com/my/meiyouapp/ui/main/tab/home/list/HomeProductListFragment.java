/*
 * Shows one home category's promotion products as a paged, searchable list. The category id comes
 * from the arguments set by newInstance, and onLoadData sends it with the user token, current page
 * and search keyword to the presenter, whose results come back through onSetAdapter. A refresh
 * clears the adapter before adding the new page, while a later page is appended.
 */
package com.my.meiyouapp.ui.main.tab.home.list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.MallProductList;
import com.my.meiyouapp.ui.base.improve.IBaseListFragment;
import com.my.meiyouapp.utils.NetUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeProductListFragment extends IBaseListFragment<HomeProductListContact.Presenter, MallProductList.PromotionListBean>
        implements HomeProductListContact.View, HomeProductAdapter.OnAddListener {

    private HomeProductAdapter mallProductAdapter;
    private String categoryId = "";
    private String searchInfo = "";

    /**
     * 首页分类下的产品列表
     */
    public static HomeProductListFragment newInstance(String categoryId){
        Bundle bundle = new Bundle();
        bundle.putString("category_id", categoryId);
        HomeProductListFragment fragment = new HomeProductListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Runs for every setArguments call, so args must not be null; a missing key falls back to
        // an empty category id.
        categoryId = args.getString("category_id", "");
    }

    @Override
    public void setPresenter(HomeProductListContact.Presenter presenter) {
        // Builds the presenter itself when passed null, so the fragment owns its presenter.
        if (presenter == null) {
            mPresenter = new HomeProductListPresenter(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_list;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mallProductAdapter = new HomeProductAdapter(getActivity());
        mallProductAdapter.setOnAddListener(this);
        recyclerView.setAdapter(mallProductAdapter);
    }

    @Override
    protected void fetchData() {
        onLoadData();
    }

    public void searchResult(String info){
        searchInfo = info;
        // Stores the keyword first, because onLoadData reads searchInfo when building the request.
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks data as initiated and refreshes each time the fragment resumes, so the list,
        // including each item's join flag, is reloaded after returning from a detail page.
        isDataInitiated = true;
        refreshData();
    }


    @Override
    public void onLoadData() {
        JSONObject object = new JSONObject();
        try {
            object.put("exchange_type", categoryId);
            object.put("user_token",getUserToken());
            // page is the list's current page number and is sent with every request, with the
            // search text stored by searchResult.
            object.put("page", page);
            object.put("keyword", searchInfo);
            mPresenter.getProductList(NetUtil.parseJson(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSetAdapter(List<MallProductList.PromotionListBean> list) {
        super.onSetAdapter(list);
        // When isRefresh is set the old items are cleared so the page replaces the list; otherwise
        // it is appended. Example: a refresh returning 10 items leaves 10, and a following page of
        // 10 makes 20.
        if (isRefresh){
            mallProductAdapter.clear();
        }
        mallProductAdapter.addAll(list);
        // Passes the adapter's total count, so the empty hint depends only on whether any items
        // are held after adding.
        onShowEmpty(mallProductAdapter.getCount(), R.string.cashout_details_product_tip, R.mipmap.empty_order_icon);
    }

    /**
     * 构建购物车添加商品的参数
     */
    @Override
    public void onAdd(MallProductList.PromotionListBean bean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("store_token",getUserToken());
            jsonObject.put("productid",bean.getPromotion_id());
            jsonObject.put("product_from",2);
            jsonObject.put("number",1);
            jsonObject.put("type",1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
