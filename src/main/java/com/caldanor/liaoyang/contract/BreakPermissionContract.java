/*
 * View interface for the permission page that adds nothing to the base view contract.
 */
package com.caldanor.liaoyang.contract;

public interface BreakPermissionContract {

    interface IBreakPermission extends BaseContract.IBase {
    }
}
