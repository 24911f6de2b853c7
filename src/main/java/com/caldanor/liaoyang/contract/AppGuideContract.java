/*
 * Pairs a guide-page presenter interface and a view interface, neither of which adds anything to
 * the shared base contract.
 */
package com.caldanor.liaoyang.contract;

/**
 * APP引导页
 */
public interface AppGuideContract {

    interface IAppGuidePresenter extends BaseContract.IBasePresenter {
    }

    interface IAppGuide extends BaseContract.IBase {
    }
}
