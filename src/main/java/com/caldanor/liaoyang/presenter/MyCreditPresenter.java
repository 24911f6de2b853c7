/*
 * Ties the credit activity to the shared BasePresenter view handling and adds no requests of its
 * own.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.ui.activityhushi.MyCreditActivity;

public class MyCreditPresenter extends BasePresenter<MyCreditActivity> {
}
