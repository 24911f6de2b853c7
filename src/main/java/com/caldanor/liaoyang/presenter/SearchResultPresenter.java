/*
 * Runs a keyword search and turns one result into a sectioned list. getSearchData sends the city,
 * keyword and page to the search endpoint. On a successful response, while the view is attached,
 * it hands the data to the activity's onSearchResult. initRecyclerView must run before
 * initRecyclerData: it stores the context and creates the VirtualLayoutManager and DelegateAdapter
 * that initRecyclerData fills. initRecyclerData rebuilds an app section, an optional "more" row
 * and a news section from one bean, then tells the view whether to show the empty page.
 */
package com.caldanor.liaoyang.presenter;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.adapter.SearchResultAppAdapter;
import com.caldanor.liaoyang.adapter.SearchResultAppMoreAdapter;
import com.caldanor.liaoyang.adapter.SearchResultNewsAdapter;
import com.caldanor.liaoyang.adapter.SearchResultTabAdapter;
import com.caldanor.liaoyang.contract.SearchResultContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.SearchResultDataBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.SearchResultActivity;
import com.caldanor.liaoyang.utils.PhoneUtil;
import com.caldanor.liaoyang.utils.RequestParamsUtil;

import java.util.HashMap;

public class SearchResultPresenter extends BasePresenter<SearchResultActivity> implements SearchResultContract.ISearchResultPresenter {
    private SearchResultAppAdapter mSearchResultAppAdapter;
    private SearchResultNewsAdapter mSearchResultNewsAdapter;
    private SearchResultAppMoreAdapter mSearchResultAppMoreAdapter;
    private SearchResultTabAdapter mAppTabAdapter;
    private SearchResultTabAdapter mNewsTabAdapter;
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    private Context mContext;
    private SearchResultDataBean searchResultDataBean;
    /**
     * Last keyword passed to getSearchData; it is null until the first search and is handed to the
     * "more" row when that row is built.
     */
    private String mKeyWorld;

    @Override
    public void getSearchData(String mKey, String page) {
        mKeyWorld = mKey;
        HashMap<String, String> mData = new HashMap<String, String>();
        // KernelApplication.getmUserInfo() must return a user here, or building the request throws
        // before anything is sent.
        mData.put("city_id", KernelApplication.getmUserInfo().city_id);//城市ID
        mData.put("type", "1");//新闻公告查询类型
        mData.put("name", mKey);//关键字查询
        mData.put("is_hot", "2");//是否是热点
        String data = JSON.toJSONString(mData);
        // The filters travel as one JSON string inside the default request map; page goes into the
        // outer map, not into the JSON.
        HashMap<String, String> mRequestData = RequestParamsUtil.getDefaultRequestBean(data);
        mRequestData.put("page", page);
        Api.addNetWork(Api.getInstance()
                        .buildService(ApiService.class)
                        .getSearchCreditNews(mRequestData),
                new BaseObserver<BaseBean<SearchResultDataBean>>(getView()) {
                    @Override
                    protected void callBackSuccess(BaseBean<SearchResultDataBean> mResultData) {
                        // The view may be gone by the time the request returns, so nothing is
                        // delivered unless it is still attached, and a response whose isSuccess is
                        // false is dropped.
                        if (SearchResultPresenter.this.isViewAttached()) {
                            if (mResultData.isSuccess()) {
                                SearchResultPresenter.this.getView().onSearchResult(mResultData.getData());
                            }
                        }

                    }

                    @Override
                    protected void callBackFailed(Throwable e) {

                    }

                    @Override
                    protected void callBackComplete() {

                    }
                });
    }

    @Override
    public void initRecyclerView(RecyclerView mRecyclerView, Context mContext) {
        this.mContext = mContext;
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Caps the pool at one recycled view for view type 1; other view types keep the pool's
        // default limit.
        viewPool.setMaxRecycledViews(1, 1);
        layoutManager = new VirtualLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    public VirtualLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public void initRecyclerData(SearchResultDataBean mSearchResultDataBean) {
        // Drops every section from the previous result before rebuilding, so repeated calls
        // replace the list rather than append to it.
        delegateAdapter.clear();
        delegateAdapter.notifyDataSetChanged();
        searchResultDataBean = mSearchResultDataBean;
        // 10dp converted to pixels by PhoneUtil, used for all margins and paddings below; it needs
        // the mContext stored by initRecyclerView.
        int top10 = PhoneUtil.dip2px(mContext, 10);
        // applicationList and list must both be non-null; an empty list just skips its section.
        if (mSearchResultDataBean.applicationList.size() > 0) {
            LinearLayoutHelper mAppItemHelp = new LinearLayoutHelper();
            mAppItemHelp.setBgColor(Color.WHITE);
            mAppItemHelp.setPadding(top10, 0, top10, 0);
            mAppItemHelp.setItemCount(1);
            mSearchResultAppAdapter = new SearchResultAppAdapter(searchResultDataBean.applicationList, mContext, mAppItemHelp);
            delegateAdapter.addAdapter(mSearchResultAppAdapter);
                // The "more" row is added only when the app adapter reports at least four items: a
                // count of 3 adds nothing, while 4 adds the row with the current keyword.
                if(mSearchResultAppAdapter.getItemCount()>=4){
                    LinearLayoutHelper mMoreAppHelp = new LinearLayoutHelper();
                    mMoreAppHelp.setBgColor(Color.WHITE);
                    mMoreAppHelp.setPadding(top10, 0, 0, 0);
                    mMoreAppHelp.setItemCount(1);
                    mSearchResultAppMoreAdapter = new SearchResultAppMoreAdapter(mContext, mMoreAppHelp, mKeyWorld);
                    delegateAdapter.addAdapter(mSearchResultAppMoreAdapter);
                }
        }

        // The news header adapter is added before the news list adapter, so the header sits above
        // the items.
        if (searchResultDataBean.list.size() > 0) {
            LinearLayoutHelper mNewsTabHelp = new LinearLayoutHelper();
            mNewsTabHelp.setBgColor(Color.WHITE);
            mNewsTabHelp.setItemCount(1);
            mNewsTabHelp.setMarginTop(top10);
            mNewsTabHelp.setPaddingRight(top10);
            mNewsTabHelp.setPaddingLeft(top10);
            mNewsTabAdapter = new SearchResultTabAdapter(mContext, mNewsTabHelp, "相关文章");
            delegateAdapter.addAdapter(mNewsTabAdapter);

            LinearLayoutHelper mNewsHelp = new LinearLayoutHelper();
            mNewsHelp.setBgColor(Color.WHITE);
            mNewsHelp.setItemCount(1);
            mSearchResultNewsAdapter = new SearchResultNewsAdapter(searchResultDataBean.list, mContext, mNewsHelp);
            delegateAdapter.addAdapter(mSearchResultNewsAdapter);

        }

        delegateAdapter.notifyDataSetChanged();
        // The empty page is requested only when both lists are empty; for example, 0 apps and 2
        // news items give false.
        boolean isShowEmpty = mSearchResultDataBean.applicationList.size() == 0
                && searchResultDataBean.list.size() == 0;
        getView().onEmptyPage(isShowEmpty);
    }

    /**
     * Null until a result with news items has been shown.
     */
    public SearchResultNewsAdapter getmSearchResultNewsAdapter() {
        return mSearchResultNewsAdapter;
    }
}
