/*
 * Presenter for ShareDialogActivity that declares ShareDialogContract's presenter interface but
 * adds no requests or logic of its own beyond BasePresenter.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.contract.ShareDialogContract;
import com.caldanor.liaoyang.ui.activity.ShareDialogActivity;

public class ShareDialogPresenter extends BasePresenter<ShareDialogActivity> implements ShareDialogContract.IShareDialogPresenter {

    public ShareDialogPresenter() {
        super();
    }

}
