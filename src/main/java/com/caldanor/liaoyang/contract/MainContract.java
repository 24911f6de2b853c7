/*
 * Main screen contract: the presenter checks the app version, and the view receives the resulting
 * AppVersionInfo.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.AppVersionInfo;

public interface MainContract {

    interface IMainPresenter extends BaseContract.IBasePresenter {
        void checkAppVersion();
    }

    interface IMain extends BaseContract.IBase {
        void onAppVersionSuccess(AppVersionInfo bean);

    }
}
