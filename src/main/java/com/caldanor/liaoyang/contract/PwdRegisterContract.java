/*
 * Pairs an empty presenter interface, which adds nothing to BaseContract.IBasePresenter, with a
 * view interface whose register results split into a LoginBean on success and a Throwable on
 * failure.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.city.LoginBean;
import com.caldanor.liaoyang.city.bean.UserDataBean;

public interface PwdRegisterContract {

    interface IRegisterPresenter extends BaseContract.IBasePresenter {

    }

    interface IRegister extends BaseContract.IBase {

        void registerSuccess(LoginBean loginBean);

        void registerFailed(Throwable throwable);

        void getUserDataSuccess(UserDataBean userDataBean);

    }

}
