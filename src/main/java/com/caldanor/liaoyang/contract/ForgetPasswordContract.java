/*
 * Forgotten-password view callbacks: the verification code response and the password reset result.
 * No failure callbacks are declared.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.model.bean.BaseBean;

public interface ForgetPasswordContract {

    //忘记密码
    interface IForgetPassword extends BaseContract.IBase {
        //获取验证码成功
        void getAuthCodeSuccess(BaseMagBean data);

        //重设密码成功
        void resetPasswordSuccess(BaseBean data);
    }
}
