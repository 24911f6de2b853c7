/*
 * Declares a presenter that sends a note to a phone and updates a password using a validateCode.
 * The view has a success and failure pair for each request and a third pair for a phone update,
 * all typed with BaseMagBean and Throwable.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.city.bean.BaseMagBean;

public interface UpDateSendPwdContract {

    interface IRegisterPresenter extends BaseContract.IBasePresenter {

        void getSendNote(String registerPhone);

        void getUpdatePwd(String registerPhone, String registerPassword, String validateCode);

    }

    interface IUpdatePwd extends BaseContract.IBase {

        void onSendNoteSuccess(BaseMagBean baseMagBean);

        void onSendNoteFailed(Throwable throwable);

        void onUpdatePwdSuccess(BaseMagBean baseMagBean);

        void onUpdatePwdFailed(Throwable throwable);

        /**
         * No presenter method here triggers this pair; it follows the same BaseMagBean and
         * Throwable shape as the two pairs above.
         */
        void onUpdatePhoneSuccess(BaseMagBean baseMagBean);

        void onUpdatePhoneFailed(Throwable throwable);
    }

}
