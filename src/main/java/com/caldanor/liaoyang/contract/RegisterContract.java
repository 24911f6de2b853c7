/*
 * Declares the callbacks for a register flow. Sending a note and registering each have success and
 * failure methods, and registration has two success variants that take different result types.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.city.LoginBean;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.city.bean.UserDataBean;

public interface RegisterContract {

    interface IRegisterPresenter extends BaseContract.IBasePresenter {

    }

    interface IRegister extends BaseContract.IBase {

        void getSendNoteSuccess(BaseMagBean loginBean);
        void getSendNoteFailed(Throwable throwable);

        void registerSuccess(BaseMagBean baseMagBean);
        /**
         * Receives a LoginBean, whereas registerSuccess receives a BaseMagBean; both variants
         * share registerFailed for errors.
         */
        void registerNeiJiangSuccess(LoginBean loginBean);
        void registerFailed(Throwable throwable);

        void getUserDataSuccess(UserDataBean userDataBean);
    }

}
