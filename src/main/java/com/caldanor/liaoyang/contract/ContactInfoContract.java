/*
 * View callbacks for contact info: the fetched ContactInfoBean, and either success or a Throwable
 * failure when an update is saved.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.ContactInfoBean;

/**
 * 联系信息
 */
public interface ContactInfoContract {

    /**
     * 获取和设置
     */

    interface IContractInfo extends BaseContract.IBase {

        void getContactInfoSuccess(BaseBean<ContactInfoBean> data);

        void updateContactInfoSuccess(BaseBean data);

        void updateContactInfoFailed(Throwable e);
    }
}
