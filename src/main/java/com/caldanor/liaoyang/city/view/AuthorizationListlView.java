/*
 * Couples a view that receives an AuthorizationListBean or an error with a presenter that requests
 * the list by a status string. Interfaces nested in an interface are implicitly public and static.
 */
package com.caldanor.liaoyang.city.view;

import com.caldanor.liaoyang.city.bean.AuthorizationListBean;
import com.caldanor.liaoyang.contract.BaseContract;

public interface AuthorizationListlView {
    interface IConsult extends BaseContract.IBase {

        void getAuthorizationListSuccess(AuthorizationListBean mResultData);

        void getAuthorizationListFailed(Throwable e);
    }

    interface IConsultPresenter extends BaseContract.IBasePresenter {
        void getAuthorizationList(String mStatus);
    }
}
