/*
 * Presenter for AppGuideActivity that implements the guide contract while adding no code beyond
 * BasePresenter.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.contract.AppGuideContract;
import com.caldanor.liaoyang.ui.activity.AppGuideActivity;

public class AppGuidePresenter extends BasePresenter<AppGuideActivity> implements AppGuideContract.IAppGuidePresenter {

	public AppGuidePresenter() {
	}
}
