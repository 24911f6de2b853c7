/*
 * Holds one nested interface extending BaseContract.IBase, with a single method that receives a
 * BaseBean typed with PersonInfoStatusBean.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.PersonInfoStatusBean;

public interface PersonAllContract {

    interface IPersonAll extends BaseContract.IBase {

        void getPersonInfoStatus(BaseBean<PersonInfoStatusBean> personInfoStatusBean);

    }

}
