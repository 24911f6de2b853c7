/*
 * Declares a success and a failure callback for loading page data. Both carry an isLoadMore flag,
 * so the implementer can branch on whether the call is a load-more request.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.MyPermissionDataBean;

public interface PermissionManagerContract {

    interface IPermissionManager extends BaseContract.IBase {

        /**
         * 页面数据
         *
         * @param baseBean
         */
        void getMyPermissionData(BaseBean<MyPermissionDataBean> baseBean, boolean isLoadMore);

        /**
         * This is the failure counterpart of getMyPermissionData, and it receives the same
         * isLoadMore flag so both paths can branch alike.
         */
        void getMyPermissionFailed(Throwable throwable, boolean isLoadMore);
    }


}
