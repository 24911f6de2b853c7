/*
 * Presenter for UpdateSuccessActivity that only calls the BasePresenter constructor and adds no
 * requests or state.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.ui.activityhushi.UpdateSuccessActivity;

public class UpdateSuccessPresenter extends BasePresenter<UpdateSuccessActivity> {

    public UpdateSuccessPresenter() {
        super();
    }


}
