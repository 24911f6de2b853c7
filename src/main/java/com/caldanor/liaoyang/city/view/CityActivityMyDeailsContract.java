/*
 * Combines activity detail callbacks with apply, submit and cancel callbacks that have the same
 * signatures UpdataApplyPresenter calls, so one implementing view handles both sets. Its presenter
 * declares the detail load and a two-argument getAppApply, which differs from the one-argument
 * form in ApplyContract.
 */
package com.caldanor.liaoyang.city.view;

import com.caldanor.liaoyang.city.bean.ActivityDetailBean;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.city.bean.UpdataApplyBean;
import com.caldanor.liaoyang.contract.BaseContract;

public class CityActivityMyDeailsContract {
    public interface IConsult extends BaseContract.IBase {

        void onActivityDetailSuccess(ActivityDetailBean mResultData);


        void onActivityDetailFailed(Throwable e);

        void onAppApplySuccess(UpdataApplyBean mResultData);

        void onAppApplyForSuccess(BaseMagBean mResultData);

        void onAppApplyFailed(Throwable e);

        /**
         * Cancellation has only a success callback here; UpdataApplyPresenter sends cancel errors
         * to onAppApplyFailed.
         */
        void onCancelEnrollSuccess(BaseMagBean mResultData);
    }

    public interface IConsultPresenter extends BaseContract.IBasePresenter {
        void getActivityDetail(String resultStr);

        void getAppApply(String resultStr,String id);
    }
}
