/*
 * Presenter for SelectPhoneActivity, adding nothing to BasePresenter.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.ui.activityhushi.SelectPhoneActivity;

public class SelectPhonePresenter extends BasePresenter<SelectPhoneActivity> {
}
