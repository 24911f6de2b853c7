/*
 * Empty presenter that ties SetingActivity to BasePresenter, with no logic of its own.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.ui.activityhushi.SetingActivity;

public class StingPresenter extends BasePresenter<SetingActivity> {

    public StingPresenter() {
        super();
    }
}
