/*
 * Searches by keyword within the current city and hands the result data to the search screen. The
 * filter fields are serialised to JSON and wrapped by RequestParamsUtil. After that, page is added
 * to the outer request map rather than the JSON, so paging travels beside the encoded filter.
 */
package com.caldanor.liaoyang.presenter;

import com.alibaba.fastjson.JSON;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.contract.CategoryAppSearchContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.SearchResultDataBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.CategoryAppSearchActivity;
import com.caldanor.liaoyang.utils.RequestParamsUtil;

import java.util.HashMap;

public class CategoryAppSearchPresenter extends BasePresenter<CategoryAppSearchActivity> implements CategoryAppSearchContract.ICategoryAppSearchPresenter {
    @Override
    public void getSearchData(String mKeyWorld,String page) {
        HashMap<String, String> mData=new HashMap<>();
        mData.put("city_id", KernelApplication.getmUserInfo().city_id);
        // type and is_hot are fixed at "2" for every search; only name and page change from call
        // to call.
        mData.put("type","2");
        mData.put("name",mKeyWorld);
        mData.put("is_hot","2");
        String data= JSON.toJSONString(mData);
        HashMap<String,String> mRequestData= RequestParamsUtil.getDefaultRequestBean(data);
        mRequestData.put("page",page);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class)
                .getSearchCreditNews(mRequestData), new BaseObserver<BaseBean<SearchResultDataBean>>(getView()) {
            @Override
            protected void callBackComplete() {

            }

            @Override
            protected void callBackSuccess(BaseBean<SearchResultDataBean> mResultData) {
                // Unsuccessful responses and network failures leave the view untouched, so the
                // screen receives nothing in those cases.
                if (isViewAttached()&&mResultData.isSuccess()){
                    getView().onSearchResult(mResultData.getData());
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {

            }
        });
    }




}
