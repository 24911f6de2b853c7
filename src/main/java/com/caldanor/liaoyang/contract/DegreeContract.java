/*
 * Education view callbacks: the fetched education data, the save result, and setters that take a
 * chosen education id and name and a date-time held as a long.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.EducationBean;

/**
 * 学历
 */
public interface DegreeContract {

    /**
     * 获取和设置
     */

    interface IDegree extends BaseContract.IBase {

        void getEducationDataSuccess(BaseBean<EducationBean> data);

        void setEducationSuccess(BaseBean data);

        void setEducation(int id, String name);

        void setDegreeTime(long dateTime);
    }
}
