/*
 * Couples a presenter call taking a status string with view callbacks that receive a BaseMagBean
 * or the error.
 */
package com.caldanor.liaoyang.city.view;

import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.contract.BaseContract;

public interface UnAuthorizationlView {
    interface IConsult extends BaseContract.IBase {

        void getUnAuthorizationSuccess(BaseMagBean mResultData);

        void getUnAuthorizationFailed(Throwable e);
    }

    interface IConsultPresenter extends BaseContract.IBasePresenter {
        void getUnAuthorization(String mStatus);
    }
}
