/*
 * Declares the four view callbacks that UpdataApplyPresenter calls, with matching bean types, and
 * a one-argument getAppApply. UpdataApplyPresenter implements ApplyContract.IConsultPresenter
 * rather than this presenter interface.
 */
package com.caldanor.liaoyang.city.view;

import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.city.bean.UpdataApplyBean;
import com.caldanor.liaoyang.contract.BaseContract;

public class UpdataApplyContract {
    public interface IConsult extends BaseContract.IBase {
        void onAppApplySuccess(UpdataApplyBean mResultData);

        void onAppApplyForSuccess(BaseMagBean mResultData);

        void onCancelEnrollSuccess(BaseMagBean mResultData);

        void onAppApplyFailed(Throwable e);
    }

    public interface IConsultPresenter extends BaseContract.IBasePresenter {
        void getAppApply(String resultStr);
    }
}
