/*
 * Declares a password update that takes a phone, a password and a confirmation. Its view callbacks
 * split into a BaseMagBean on success and a Throwable on failure.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.city.bean.BaseMagBean;

public interface UpDatePwdContract {

    interface IRegisterPresenter extends BaseContract.IBasePresenter {

        void getUpdatePwd(String registerPhone, String registerPassword, String registerPwdSure);

    }

    interface IUpdatePwd extends BaseContract.IBase {

        void onUpdatePwdSuccess(BaseMagBean baseMagBean);

        void onUpdatePwdFailed(Throwable throwable);

    }

}
