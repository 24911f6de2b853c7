/*
 * City picker contract: the presenter fetches city data by adcode, and the view receives that data
 * and fills in names and sorting.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.CityDataBean;

public interface CityChoiceContract {

    interface ICityChoicePresenter extends BaseContract.IBasePresenter {

        void getCityData(String adcode);
    }

    interface ICityChoice extends BaseContract.IBase {

        void onCityDataSuccess(CityDataBean data);

        void fillNameAndSort();
    }
}
