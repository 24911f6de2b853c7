/*
 * Binds ServiceActivity to BasePresenter without adding any requests of its own.
 */
package com.caldanor.liaoyang.city.presenter;

import com.caldanor.liaoyang.city.activity.ServiceActivity;
import com.caldanor.liaoyang.presenter.BasePresenter;

public class ServiceFragmentPresenter extends BasePresenter<ServiceActivity> {

}
