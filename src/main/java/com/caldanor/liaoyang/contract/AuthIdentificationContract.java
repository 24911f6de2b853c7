/*
 * View callback that receives the identification result as a BaseBean typed with IdentifyBean.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.IdentifyBean;

/**
 * 授权认证页面
 */
public interface AuthIdentificationContract {

    interface IAuthIdentification extends BaseContract.IBase {
        void identifySuccess(BaseBean<IdentifyBean> data);
    }
}
