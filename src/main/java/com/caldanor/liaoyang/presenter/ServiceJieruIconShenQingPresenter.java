/*
 * Presenter for ServiceJieruShenQingActivity, adding nothing to BasePresenter.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.ui.activityhushi.ServiceJieruShenQingActivity;

public class ServiceJieruIconShenQingPresenter extends BasePresenter<ServiceJieruShenQingActivity> {
}
