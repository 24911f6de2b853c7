/*
 * Declares the requests the app web page's presenter makes: app info looked up by app id, and the
 * user protocol URL. It also declares the view callbacks that receive the app info, load the URL
 * and open an external browser.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.AppWebInfoBean;

/**
 * APP服务承载页
 */
public interface AppWebViewContract {

    interface IAppWebViewPresenter extends BaseContract.IBasePresenter {

        /**
         * 获取APP相关信息
         */
        void getAppInfo(String appId);

        /**
         * 获取用户协议url
         */
        void getUserProtocolUrl();
    }

    interface IAppWebView extends BaseContract.IBase {

        /**
         * APP基本信息相关成功
         */
        void onAppWebInfoSuccess(AppWebInfoBean bean);

        /**
         * 加载url
         */
        void initLoadUrl();

        /**
         * 打开第三方浏览器
         */
        void openBrowser(String url);
    }
}
