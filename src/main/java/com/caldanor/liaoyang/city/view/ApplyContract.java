/*
 * Declares view callbacks for an ApplyBean load and a submit result, with one shared failure
 * callback, and a one-string getAppApply. UpdataApplyPresenter implements this presenter
 * interface.
 */
package com.caldanor.liaoyang.city.view;

import com.caldanor.liaoyang.city.bean.ApplyBean;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.contract.BaseContract;

public class ApplyContract {
    public interface IConsult extends BaseContract.IBase {
        void onAppApplySuccess(ApplyBean mResultData);

        void onAppApplyForSuccess(BaseMagBean mResultData);

        void onAppApplyFailed(Throwable e);
    }

    public interface IConsultPresenter extends BaseContract.IBasePresenter {
        void getAppApply(String resultStr);
    }
}
