/*
 * Base interfaces that the other contracts' presenter and view interfaces extend. On the presenter
 * side, app authorization can be requested by app id. On the view side, the base handles progress
 * dialogs, logout with navigation to a caller-chosen activity class, tracking of RxJava
 * Disposables, and app-authorization dialogs and results.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.AppWebInfoBean;

import io.reactivex.disposables.Disposable;

public interface BaseContract {


    interface IBasePresenter {

        /**
         * 实名验证授权
         */
        void authApp(String appId);
    }

    interface IBase {

        void showProgressDialog();

        void hideProgressDialog();

        void loginOutAndGoActivity(Class<?> activity);


        /**
         * 添加Disposable
         */
        void addDisposable(Disposable d);

        /**
         * APP权限授权成功
         */
        void onAuthAppSuccess(AppWebInfoBean bean);

        /**
         * 显示app授权对话框
         */
        void showAuthAppDialog(String appId, int position);

        /**
         * 需要实名认证dialog
         */
        void showRealNameDialog();
    }
}
