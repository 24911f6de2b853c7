/*
 * View callbacks for the hobby page: one receives a LastHobbysBean response, and the other
 * receives the result of setting hobbies.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.LastHobbysBean;

public interface ChooseHobbyContract {

    /**
     * 获取和设置
     */

    interface IChooseHobby extends BaseContract.IBase {

        void getHobbysSuccess(BaseBean<LastHobbysBean> data);

        void setHobbysSuccess(BaseBean data);
    }
}
