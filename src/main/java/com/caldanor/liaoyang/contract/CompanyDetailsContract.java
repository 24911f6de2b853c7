/*
 * Company details contract: the presenter loads the company list, and loads query detail records
 * by id. The view receives these as a List and an ArrayList respectively.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.CompanyDetailsBean;
import com.caldanor.liaoyang.model.bean.DataQueryControllerBean;

import java.util.ArrayList;
import java.util.List;

public interface CompanyDetailsContract {

    interface ICompanyDetailsList extends BaseContract.IBase {
        void onCompanyDetailsSuccess(List<CompanyDetailsBean> mDataList);

        /**
         * Detail records arrive as a concrete ArrayList, unlike the main list, which arrives as a
         * List.
         */
        void onDetailInfoSuccess(ArrayList<DataQueryControllerBean> dataQueryControllerBeanArrayList);

    }

    interface CompanyDetailsPresenter extends BaseContract.IBasePresenter {
        //获取列表数据
        void getCompanyDetailsBean();

        //获取数据查询明细信息
        void getDetailInfoBean(String id);
    }
}
