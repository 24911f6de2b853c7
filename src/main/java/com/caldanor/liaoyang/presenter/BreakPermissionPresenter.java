/*
 * Presenter for the break-permission screen, adding nothing to BasePresenter.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.ui.activity.BreakPermissionActivity;

public class BreakPermissionPresenter extends  BasePresenter<BreakPermissionActivity> {
}
