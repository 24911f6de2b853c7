/*
 * Declares a parameterless presenter call and a view success callback for an InformationTypeBean;
 * there is no failure callback.
 */
package com.caldanor.liaoyang.city.view;

import com.caldanor.liaoyang.city.bean.InformationTypeBean;
import com.caldanor.liaoyang.contract.BaseContract;

public class InformationTypeContract {
    public interface IConsult extends BaseContract.IBase {

        void onInformationTypeSuccess(InformationTypeBean mResultData);
    }

    public interface IConsultPresenter extends BaseContract.IBasePresenter {
        void getInformationType();
    }
}
