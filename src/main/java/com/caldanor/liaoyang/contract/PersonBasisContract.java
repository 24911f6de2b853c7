/*
 * Declares six methods on IPersonBasis: success and failure pairs for fetching base info and for
 * updating it, plus setSex and finishActivity.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.PersonBaseInfoBean;

public interface PersonBasisContract {

    interface IPersonBasis extends BaseContract.IBase {

        void setSex(int sex, String birthday);

        void getPersonBaseInfoSuccess(BaseBean<PersonBaseInfoBean> personBaseInfoBean);

        void getPersonInfoFailed(Throwable e);

        /**
         * Takes a raw BaseBean with no type argument, unlike the fetch callback above it.
         */
        void updateBaseInfoSuccess(BaseBean padBean);

        void updateBaseInfoFailed(Throwable e);

        void finishActivity();
    }

}
