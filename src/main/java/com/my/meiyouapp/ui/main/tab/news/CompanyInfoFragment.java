/*
 * Shows a paged list of industry news under a top bar. initView sets the bar's top margin,
 * attaches an IndustryNewsAdapter to the inherited recyclerView and starts the first load.
 * onLoadData and fetchData both go through getIndustryNews, which sends the current page number to
 * the presenter. The presenter answers through onSetAdapter, which replaces or extends the
 * adapter's items depending on the inherited isRefresh flag and then updates the empty view.
 */
package com.my.meiyouapp.ui.main.tab.news;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.IndustryNews;
import com.my.meiyouapp.common.AccountInfo;
import com.my.meiyouapp.ui.base.improve.IBaseListFragment;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.utils.SPUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyInfoFragment extends IBaseListFragment<IndustryNewsContact.Presenter, IndustryNews.NewsListBean> implements
        IndustryNewsContact.View {

    @BindView(R.id.top_container)
    FrameLayout topContainer;

    private IndustryNewsAdapter industryNewsAdapter;
    private String searchInfo = "";

    public CompanyInfoFragment() {
    }

    @Override
    public void setPresenter(IndustryNewsContact.Presenter presenter) {
        // Creates an IndustryNewsPresenter, with this fragment as its view, only when the passed
        // presenter is null.
        if (presenter == null) {
            this.mPresenter = new IndustryNewsPresenter(this);
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The margin comes from AccountInfo.getNotchHeight, read from shared preferences with 40
        // as its second argument. The cast on the next line requires topContainer's parent to be a
        // LinearLayout, or it throws ClassCastException.
        int notchHeight = AccountInfo.getNotchHeight(SPUtils.getInstance(getActivity()),40);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topContainer.getLayoutParams();
        layoutParams.topMargin = notchHeight;
        topContainer.setLayoutParams(layoutParams);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.industryNewsAdapter = new IndustryNewsAdapter(getActivity());

        this.recyclerView.setAdapter(this.industryNewsAdapter);
        // The inherited data-initiated flag is set here, and page data is loaded at once rather
        // than waiting for fetchData.
        this.isDataInitiated = true;
        this.onLoadData();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    protected void fetchData() {
        this.onLoadData();
    }

    @Override
    public void onLoadData() {
        this.getIndustryNews();
    }

    private void getIndustryNews() {
        // The request body is a JSON object holding only the inherited page field, for example
        // {"page":1}, converted by NetUtil.parseJson. If put throws, the stack trace is printed
        // and no request is sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            this.mPresenter.getIndustryNews(NetUtil.parseJson(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSetAdapter(List<IndustryNews.NewsListBean> items) {
        super.onSetAdapter(items);
        // On a refresh the old items are dropped first; otherwise the new page is appended after
        // the items already shown.
        if (isRefresh) {
            industryNewsAdapter.clear();
        }
        industryNewsAdapter.addAll(items);
        // The empty state is decided from the adapter's total count after the merge, not from this
        // page's size, so an empty later page keeps the earlier items visible.
        this.onShowEmpty(industryNewsAdapter.getCount(), R.string.industry_news_empty_tip, R.mipmap.empty_order_icon);
    }


    @OnClick({R.id.search_operate})
    public void onViewClicked() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_info;
    }
}
