/*
 * Declares two marker interfaces that add no methods to their BaseContract parents.
 */
package com.caldanor.liaoyang.contract;

public interface ShareDialogContract {

    interface IShareDialogPresenter extends BaseContract.IBasePresenter {

    }

    interface IShareDialog extends BaseContract.IBase {

    }

}
