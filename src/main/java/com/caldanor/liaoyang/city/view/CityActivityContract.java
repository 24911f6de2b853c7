/*
 * Declares a paged city activity list: the presenter is called with a page index and a date type,
 * both Strings, and the view receives a CityActivityBean or the error.
 */
package com.caldanor.liaoyang.city.view;

import com.caldanor.liaoyang.city.bean.CityActivityBean;
import com.caldanor.liaoyang.contract.BaseContract;

public class CityActivityContract {
    public interface IConsult extends BaseContract.IBase {

        void onCityActivityListSuccess(CityActivityBean mResultData);

        void onCityActivityListFailed(Throwable e);
    }

    public interface IConsultPresenter extends BaseContract.IBasePresenter {
        void getCityActivityList(String pageIndex,String dateType);
    }
}
