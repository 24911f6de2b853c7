/*
 * Declares two marker interfaces that add no methods to their BaseContract parents.
 */
package com.caldanor.liaoyang.contract;

public interface RecyclerTestContract {

    interface IRecyclerTestPresenter extends BaseContract.IBasePresenter {

    }

    interface IRecyclerTest extends BaseContract.IBase {

    }

}
