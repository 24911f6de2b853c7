/*
 * Groups one nested interface, IPermissionDetail, which adds a single callback taking an untyped
 * BaseBean to BaseContract.IBase.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.BaseBean;

public interface PermissionDetailContract {

    interface IPermissionDetail extends BaseContract.IBase {

        /**
         * 解绑授权
         */
        void deleteMyPermissionSuccess(BaseBean baseBean);

    }


}
