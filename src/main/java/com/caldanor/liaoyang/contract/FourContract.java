/*
 * Page contract whose presenter fetches data and whose view receives an untyped BaseBean on
 * success or a Throwable on failure.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.BaseBean;

/**
 * 我的
 */
public interface FourContract {

    interface IFourPresenter extends BaseContract.IBasePresenter {
        void getData();
    }

    interface IFour extends BaseContract.IBase {

        void getDataSuccess(BaseBean data);

        void getDataFailed(Throwable e);
    }
}
