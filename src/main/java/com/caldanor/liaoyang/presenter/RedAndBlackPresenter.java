/*
 * Binds RedAndBlackPageActivity to BasePresenter; the class adds no members.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.ui.activityhushi.RedAndBlackPageActivity;

public class RedAndBlackPresenter extends BasePresenter<RedAndBlackPageActivity> {

}
