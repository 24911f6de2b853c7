/*
 * Fetches HTML content for WebHtmlActivity with a single request. getWebViewHtml puts the id in a
 * String map and passes Api.addNetWork a Consumer<Disposable>, which shows the progress dialog,
 * and a BaseObserver. The observer forwards the WebHtmlBean or the error and hides the dialog.
 * Each view call is guarded by isViewAttached.
 */
package com.caldanor.liaoyang.city.presenter;

import com.caldanor.liaoyang.city.activity.WebHtmlActivity;
import com.caldanor.liaoyang.city.bean.WebHtmlBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * It does not declare WebHtmlView.IConsultPresenter, even though getWebViewHtml matches that
 * interface's signature.
 */
public class WebViewHtmlPresenter extends BasePresenter<WebHtmlActivity> {


    public void getWebViewHtml(String contentId) {

        HashMap<String, String> dataMap = new HashMap<>();
        // The contentId argument is sent under the key "type".
        dataMap.put("type", contentId);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getWebViewHtml(dataMap),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached())
                            getView().showProgressDialog();
                    }
                }, new BaseObserver<WebHtmlBean>(this.getView()) {
                    // Success and failure are forwarded while the view is attached.
                    @Override
                    protected void callBackSuccess(WebHtmlBean baseBean) {
                        if (isViewAttached()) {
                            getView().getWebViewHtmlSuccess(baseBean);
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        if (isViewAttached()) {
                            getView().getWebViewHtmlFailed(e);
                        }
                    }

                    @Override
                    protected void callBackComplete() {
                        // Hiding the dialog is also skipped after detach, so a detached view is
                        // never touched by this request.
                        if (isViewAttached())
                            getView().hideProgressDialog();
                    }
                });
    }
}
