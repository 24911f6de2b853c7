/*
 * Binds LvXingSheDetailsActivity to BasePresenter and adds no requests of its own.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.ui.activityhushi.LvXingSheDetailsActivity;

public class LvXingShePresenter extends BasePresenter<LvXingSheDetailsActivity> {
}
