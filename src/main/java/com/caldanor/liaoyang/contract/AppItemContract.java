/*
 * Pairs app-item presenter and view interfaces that add no methods to the base contract.
 */
package com.caldanor.liaoyang.contract;

/**
 * APP子项
 */
public interface AppItemContract {

    interface IAppItemPresenter extends BaseContract.IBasePresenter {
    }

    interface IAppItem extends BaseContract.IBase {
    }
}
