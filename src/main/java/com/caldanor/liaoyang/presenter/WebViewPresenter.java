/*
 * Fetches page content for WebActivity from two sources and delivers it through
 * onGetHtmlUrlSuccess with a title and a content string. getHtmlUrl goes through Api_HuShi with an
 * id map and reads title and content from the HorseDataBean. getNewDataDetail goes through Api
 * with caller-built TreeMap params and takes the first entry of the returned data list. Both hide
 * the progress dialog in callBackComplete, and only getHtmlUrl shows it, directly before its
 * request starts.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.WebActivity;
import com.caldanor.liaoyang.contract.WebViewContract;
import com.caldanor.liaoyang.hs.Api_HuShi;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.GetNewDataDetailsBean;
import com.caldanor.liaoyang.model.bean.HorseDataBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.TreeMap;

public class WebViewPresenter extends BasePresenter<WebActivity> implements WebViewContract.IWebViewPresenter {

    public WebViewPresenter() {
        super();
    }

    @Override
    public void getHtmlUrl(String id) {
        HashMap<String,String> mData = new HashMap<>();
        mData.put("id",id);
        // The dialog is shown here before the request starts, so getView() must be non-null when
        // this method is called.
        getView().showProgressDialog();
        Api_HuShi.addNetWork(Api_HuShi.getInstance().buildService(ApiService.class).getWebViewUrl(mData),
            new BaseObserver<BaseBean<HorseDataBean>>(getView()) {

                @Override
                protected void callBackComplete() {
                    if (isViewAttached()) {
                        getView().hideProgressDialog();
                    }
                }

                @Override
                protected void callBackSuccess(BaseBean<HorseDataBean> mResultData) {
                    if (isViewAttached()){
                        // When isSuccess is false, the view gets neither a success nor a failure
                        // call.
                        if (mResultData.isSuccess()){
                            // The data's title field is what is passed as the url argument of
                            // onGetHtmlUrlSuccess, followed by its content.
                            String url = mResultData.getData().title;
                            String content = mResultData.getData().content;
                            getView().onGetHtmlUrlSuccess(url, content);
                        }
                    }

                }

                @Override
                protected void callBackFailed(Throwable e) {
                    if (isViewAttached()) {
                        getView().onGetHtmlUrlFailed();
                    }
                }
            });
    }

    @Override
    public void getNewDataDetail(TreeMap<String, Object> params) {
        // params are passed through as given, and the TreeMap keeps their keys in sorted order.
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getLnlicDataDetails(params),
                new Consumer<Disposable>() {
                    // The subscribe Consumer is empty, so this request shows no dialog of its own
                    // even though callBackComplete hides one.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        //订阅后回调
                    }
                }, new BaseObserver<GetNewDataDetailsBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(GetNewDataDetailsBean value) {
                        // Only the first list entry is used, and a null or empty list sends
                        // nothing to the view. For a list of three items, item 0's title and
                        // content are shown and the other two are ignored.
                        if (isViewAttached() && value.getDataList()!= null && !value.getDataList().isEmpty()){
                            getView().onGetHtmlUrlSuccess(value.getDataList().get(0).getTitle(),value.getDataList().get(0).getContent());
                        }
                    }
                });
    }

}
