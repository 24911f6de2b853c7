/*
 * Binds TwoCodeActivity to BasePresenter and defines no requests of its own.
 */
package com.caldanor.liaoyang.city.presenter;

import com.caldanor.liaoyang.city.activity.TwoCodeActivity;
import com.caldanor.liaoyang.presenter.BasePresenter;

public class TwoCodePresenter  extends BasePresenter<TwoCodeActivity> {

}
