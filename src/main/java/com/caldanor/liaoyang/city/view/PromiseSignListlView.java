/*
 * Uses the same method names and status-string argument as AuthorizationListlView, but its success
 * callback receives a PromiseSignBean.
 */
package com.caldanor.liaoyang.city.view;

import com.caldanor.liaoyang.city.bean.PromiseSignBean;
import com.caldanor.liaoyang.contract.BaseContract;

public interface PromiseSignListlView {
    interface IConsult extends BaseContract.IBase {

        void getAuthorizationListSuccess(PromiseSignBean mResultData);

        void getAuthorizationListFailed(Throwable e);
    }

    interface IConsultPresenter extends BaseContract.IBasePresenter {
        void getAuthorizationList(String mStatus);
    }
}
