/*
 * Declares an empty presenter typed to DravelDetailsActivity, so all its behaviour is inherited
 * from BasePresenter.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.ui.activityhushi.DravelDetailsActivity;

public class DravelDetailsPresenter extends BasePresenter<DravelDetailsActivity> {
}
