/*
 * Declares two success-only callbacks, both taking an untyped BaseBean, with no failure callbacks.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.BaseBean;

public interface SetPasswordContract {

    interface ISetPassword extends BaseContract.IBase {

        //更新密码
        void updatePasswordSuccess(BaseBean padBean);

        //设置密码
        void setPasswordSuccess(BaseBean padBean);

    }

}
