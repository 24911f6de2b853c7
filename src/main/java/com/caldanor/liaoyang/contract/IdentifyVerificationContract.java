/*
 * Identity verification view callbacks: the verification code response and the result of
 * submitting the verification.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.model.bean.BaseBean;

//身份验证
public interface IdentifyVerificationContract {

    interface IVerification extends BaseContract.IBase {
        //获取验证码成功
        void getAuthCodeSuccess(BaseMagBean data);

        //身份验证
        void verifySuccess(BaseBean data);
    }
}
