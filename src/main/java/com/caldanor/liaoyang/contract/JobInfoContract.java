/*
 * Job info view callbacks: the fetched job data, update success or a Throwable, and setters for a
 * picked job, industry and company type, each given as an id plus a name.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.JobInfoBean;

public interface JobInfoContract {

    /**
     * 获取和设置
     */

    interface IJobInfo extends BaseContract.IBase {

        void getJobInfoSuccess(BaseBean<JobInfoBean> data);

        void updateJobSuccess(BaseBean data);

        void updateJobFailed(Throwable e);

        void setJob(int id, String name);

        void setIndustry(int id, String name);

        void setCompanyType(int id, String name);
    }
}
