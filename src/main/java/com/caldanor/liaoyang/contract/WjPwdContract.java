/*
 * Declares a reset flow in which the presenter sends a note to a phone, then updates the password
 * using the code and a confirmation. The view gets a success and a failure callback for each of
 * the two steps.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.RegisterDataBean;

public interface WjPwdContract {

    interface IRegisterPresenter extends BaseContract.IBasePresenter {

        void getSendNote(String registerPhone);

        void getUpdatePwd(String registerPhone, String registerPassword, String validateCode, String registerPwdSure);

    }

    interface IUpdatePwd extends BaseContract.IBase {

        /**
         * Both success callbacks here take a BaseBean typed with RegisterDataBean, whereas
         * UpDateSendPwdContract uses BaseMagBean for the same pair of steps.
         */
        void onSendNoteSuccess(BaseBean<RegisterDataBean> loginBean);

        void onSendNoteFailed(Throwable throwable);

        void onUpdatePwdSuccess(BaseBean<RegisterDataBean> loginBean);

        void onUpdatePwdFailed(Throwable throwable);
    }

}
