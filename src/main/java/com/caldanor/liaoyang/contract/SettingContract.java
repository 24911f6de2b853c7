/*
 * Declares one success callback that receives a single UserHelpBean wrapped in BaseBean, with no
 * failure counterpart.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.UserHelpBean;

public interface SettingContract {

    interface ISetting extends BaseContract.IBase {

        void getUserHelpSuccess(BaseBean<UserHelpBean> baseBean);

    }

}
