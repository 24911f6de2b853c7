/*
 * Declares the view callbacks that WebViewHtmlPresenter calls with the HTML result or the error,
 * and a getWebViewHtml presenter method with a matching signature.
 */
package com.caldanor.liaoyang.city.view;

import com.caldanor.liaoyang.city.bean.WebHtmlBean;
import com.caldanor.liaoyang.contract.BaseContract;

public interface WebHtmlView {
    interface IConsult extends BaseContract.IBase {

        void getWebViewHtmlSuccess(WebHtmlBean mResultData);

        void getWebViewHtmlFailed(Throwable e);
    }

    interface IConsultPresenter extends BaseContract.IBasePresenter {
        void getWebViewHtml(String contentId);
    }
}
