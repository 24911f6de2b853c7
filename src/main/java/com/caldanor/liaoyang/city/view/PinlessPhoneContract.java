/*
 * Pairs view callbacks for an auth code result and an authorization result, both BaseMagBean, with
 * a getAppAuth presenter call taking a result string, a code and a request id. The presenter
 * declares no call that leads to getAuthCodeSuccess.
 */
package com.caldanor.liaoyang.city.view;

import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.contract.BaseContract;

public class PinlessPhoneContract {
    public interface IConsult extends BaseContract.IBase {

        void getAuthCodeSuccess(BaseMagBean mResultData);

        void onAppAuthSuccess(BaseMagBean mResultData);

        void onAppAuthFailed(Throwable e);

    }

    public interface IConsultPresenter extends BaseContract.IBasePresenter {
        void getAppAuth(String resultStr, String authCode,String requestId);
    }
}
