/*
 * Declares callbacks for a help list: success receives a BaseBean wrapping a ListBean of
 * UserHelpBean, and failure receives the Throwable.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.ListBean;
import com.caldanor.liaoyang.model.bean.UserHelpBean;

public interface UserHelperContract {

    interface IUserHelper extends BaseContract.IBase {

        void getUserHelpSuccess(BaseBean<ListBean<UserHelpBean>> bean);

        void getUserHelperFailed(Throwable throwable);

    }

}
