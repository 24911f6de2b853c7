/*
 * Empty presenter that ties TapViewPageActivity to BasePresenter; it adds no requests or state.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.ui.activityhushi.TapViewPageActivity;

public class TabViewPresenter extends BasePresenter<TapViewPageActivity> {

    public TabViewPresenter() {
        super();
    }

}
