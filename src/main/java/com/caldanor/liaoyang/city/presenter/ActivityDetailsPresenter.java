/*
 * Presenter bound to the ActivityDetails view, with no members of its own.
 */
package com.caldanor.liaoyang.city.presenter;

import com.caldanor.liaoyang.city.activity.ActivityDetails;
import com.caldanor.liaoyang.presenter.BasePresenter;

public class ActivityDetailsPresenter extends BasePresenter<ActivityDetails> {

}
