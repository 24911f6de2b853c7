/*
 * Pairs view callbacks for an app authorization check, which receive an AppIsAuthBean or the
 * error, with a presenter call that takes a result string and an app key.
 */
package com.caldanor.liaoyang.city.view;

import com.caldanor.liaoyang.city.bean.AppIsAuthBean;
import com.caldanor.liaoyang.contract.BaseContract;

public class AppAuthContract {
    public interface IConsult extends BaseContract.IBase {
        void onAppAuthSuccess(AppIsAuthBean mResultData);

        void onAppAuthFailed(Throwable e);
    }

    public interface IConsultPresenter extends BaseContract.IBasePresenter {
        void getAppAuth(String resultStr, String appKey);
    }
}
