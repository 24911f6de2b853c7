/*
 * Real-name check contract: the presenter takes a name and an id string, and the view receives
 * success, failure as a Throwable, or fetched user data.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.city.bean.UserDataBean;

public interface AutonymContract {

    interface IRegisterPresenter extends BaseContract.IBasePresenter {

        void getAutonym(String name, String id);
    }

    interface IUpdatePwd extends BaseContract.IBase {
        void onAutonymSuccess(BaseMagBean data);

        void onAutonymFailed(Throwable e);

        //获取用户资料
        void getUserDataSuccess(UserDataBean data);
    }
}
