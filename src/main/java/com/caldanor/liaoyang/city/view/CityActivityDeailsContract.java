/*
 * Pairs a presenter that loads one activity by its id string with view callbacks for the resulting
 * ActivityDetailBean or the failure.
 */
package com.caldanor.liaoyang.city.view;

import com.caldanor.liaoyang.city.bean.ActivityDetailBean;
import com.caldanor.liaoyang.contract.BaseContract;

public class CityActivityDeailsContract {
    public interface IConsult extends BaseContract.IBase {

        void onActivityDetailSuccess(ActivityDetailBean mResultData);

        void onActivityDetailFailed(Throwable e);

    }

    public interface IConsultPresenter extends BaseContract.IBasePresenter {
        void getActivityDetail(String activityId);
    }
}
