/*
 * View callbacks for the appeal page: one receives the verification code response and one receives
 * the result of submitting the appeal.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.model.bean.BaseBean;

/**
 * APP服务申诉
 */
public interface AppealContract {

    interface IAppeal extends BaseContract.IBase {

        //获取验证码成功
        void getAuthCodeSuccess(BaseMagBean data);

        //提交申请
        void appealSuccess(BaseBean bean);
    }
}
