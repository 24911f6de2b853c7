/*
 * Page contract whose presenter fetches data and whose view receives either a String-typed
 * BaseBean weather result or a Throwable.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.BaseBean;

public interface FindContract {

    interface IFindpresenter extends BaseContract.IBasePresenter {
        void getData();
    }

    interface IFind extends BaseContract.IBase {

        void getWeatherSuccess(BaseBean<String> model);

        void getWeatherFailed(Throwable e);
    }
}
