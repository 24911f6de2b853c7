/*
 * Presenter bound to AboutActivity that adds nothing to BasePresenter.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.ui.activity.AboutActivity;

public class AboutPresenter extends BasePresenter<AboutActivity> {

	public AboutPresenter() {
	}

}
