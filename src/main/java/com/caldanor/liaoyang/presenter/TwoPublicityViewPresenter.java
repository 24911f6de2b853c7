/*
 * Presenter for TwoPublicityViewPageActivity that only calls the BasePresenter constructor and
 * adds no behaviour.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.ui.activityhushi.TwoPublicityViewPageActivity;

public class TwoPublicityViewPresenter extends BasePresenter<TwoPublicityViewPageActivity> {

    public TwoPublicityViewPresenter() {
        super();
    }
    }
