/*
 * Presenter for the break-permission detail screen, adding nothing to BasePresenter.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.ui.activity.BreakPermissionDetailActivity;

public class BreakPermissionDetailPresenter extends  BasePresenter<BreakPermissionDetailActivity> {
}
