/*
 * Declares a presenter that fetches by id or by a map of parameters, and a view that receives an
 * html url and title or a bare failure call.
 */
package com.caldanor.liaoyang.contract;

import java.util.TreeMap;

public interface WebViewContract {

    interface IWebViewPresenter extends BaseContract.IBasePresenter {

        void getHtmlUrl(String id);

        /**
         * A TreeMap is required here, so the parameters arrive sorted by their keys' natural
         * order.
         */
        void getNewDataDetail(TreeMap<String, Object> map);

    }

    interface IWebView extends BaseContract.IBase {

        void onGetHtmlUrlSuccess(String htmlUrl, String htmlTitle);

        void onGetHtmlUrlFailed();

    }

}
