/*
 * Declares a presenter method, isAppFirstRun, that returns nothing, so its outcome reaches the
 * view only through goGuide or goHome.
 */
package com.caldanor.liaoyang.contract;

public interface SplashContract {

    interface ISplashPresenter extends BaseContract.IBasePresenter {

        void isAppFirstRun();

    }

    interface ISplash extends BaseContract.IBase {

        void goGuide();

        void goHome();

    }

}
