/*
 * Presenter for the date chooser screen, adding nothing to BasePresenter.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.ui.activity.ChooseDateActivity;

public class ChooseDatePresenter extends  BasePresenter<ChooseDateActivity> {
}
