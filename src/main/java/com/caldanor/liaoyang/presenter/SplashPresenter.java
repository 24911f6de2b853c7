package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.contract.SplashContract;
import com.caldanor.liaoyang.ui.activity.SplashActivity;
import com.caldanor.liaoyang.utils.AppConfig;
import com.caldanor.liaoyang.utils.HLogUtil;

/**
 * 描述：启动页SplashActivity 的Presenter
 *
 */
public class SplashPresenter extends BasePresenter<SplashActivity> implements SplashContract.ISplashPresenter {

    @Override
    public void isAppFirstRun() {
        AppConfig mAppConfig = AppConfig.getInstance(KernelApplication.getAppContext());
        boolean userGuideShow = mAppConfig.getBoolean("app_user_guide_show");
        // The guide sets the flag to "false" on its last page, so it shows until then.
        if (userGuideShow) {
            getView().goGuide();
            return;
        }
        HLogUtil.e("==========isAppFirstRun===goHome==");
        getView().goHome();
    }
}
