/*
 * Presenter for ServiceJieruActivity, adding nothing to BasePresenter.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.ui.activityhushi.ServiceJieruActivity;

public class ServiceJieruIconPresenter extends BasePresenter<ServiceJieruActivity> {
}
