/*
 * View callbacks for consumption preferences: one receives the CustomIdsBean response, and the
 * other receives the result of saving the ids.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.CustomIdsBean;

/**
 * 消费偏好
 */
public interface ConsumeContract {

    /**
     * 获取和设置
     */

    interface IConsume extends BaseContract.IBase {

        void getCustomIdsSuccess(BaseBean<CustomIdsBean> data);

        void setCustomIdsSuccess(BaseBean data);

    }
}
