/*
 * View interface for the detail page that adds nothing to the base view contract.
 */
package com.caldanor.liaoyang.contract;

public interface BreakPerDetailContract {

    interface IBreakPerDetail extends BaseContract.IBase {
    }
}
