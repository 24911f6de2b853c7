/*
 * Login view callbacks: the login result or a Throwable, fetched user data, and the verification
 * code result or a Throwable.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.city.bean.UserDataBean;
import com.caldanor.liaoyang.model.bean.LoginDataBean;

public interface LoginContract {

    //登录注册-登录
    interface ILogin extends BaseContract.IBase {
        void loginSuccess(LoginDataBean data);

        void loginFailed(Throwable e);

        //获取用户资料
        void getUserDataSuccess(UserDataBean data);

        //获取验证码成功
        void getAuthCodeSuccess(BaseMagBean data);

        //获取验证码失败
        void getAuthCodeFailed(Throwable e);
    }

    /**
     * Declares no requests of its own, so only authApp from the base presenter is available
     * through this interface.
     */
    interface ILoginPresenter extends BaseContract.IBasePresenter {
    }
}
