/*
 * Presenter bound to CoordinatorActivity, adding nothing beyond BasePresenter.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.ui.activity.CoordinatorActivity;

public class CoordinatorPresenter extends BasePresenter<CoordinatorActivity>{
}
