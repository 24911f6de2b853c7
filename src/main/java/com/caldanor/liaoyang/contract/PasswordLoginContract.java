/*
 * Password login view callbacks: a LoginBean on success or a Throwable on failure, and the fetched
 * user data.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.city.LoginBean;
import com.caldanor.liaoyang.city.bean.UserDataBean;

//密码登录
public interface PasswordLoginContract {


    interface IPasswordLogin extends BaseContract.IBase {
        //密码登录成功
        void passwordLoginSuccess(LoginBean data);

        //密码登录失败
        void passwordLoginFailed(Throwable e);

        //获取用户资料
        void getUserDataSuccess(UserDataBean data);
    }
}
