/*
 * Declares two success-only callbacks: one receives a BaseMagBean and the other an untyped
 * BaseBean, so the two steps use different result wrappers.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.model.bean.BaseBean;

public interface UpdateMobileContract {

    interface IUpdateMobile extends BaseContract.IBase {

        //获取验证码
        void getAuthCodeSuccess(BaseMagBean loginBean);

        //验证和修改
        void updateCodeSuccess(BaseBean padBean);

    }

}
