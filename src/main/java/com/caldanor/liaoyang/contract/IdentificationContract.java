/*
 * View interface for identification that adds nothing to the base view contract.
 */
package com.caldanor.liaoyang.contract;

public interface IdentificationContract {

    interface IIdentification extends BaseContract.IBase {


    }
}
