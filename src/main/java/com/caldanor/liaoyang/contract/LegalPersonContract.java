/*
 * Legal person contract: the presenter queries with the page and page size as strings, and the
 * view receives RowsBean results or an error message.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.ServiceLegalPersonBean;

import java.util.List;

public interface LegalPersonContract {

    interface ILegalPersonList extends BaseContract.IBase {
        void onLegalPersonListSuccess(List<ServiceLegalPersonBean.RowsBean> mDataList);

        void onError(String msg);
    }

    interface IegalPersonPresenter extends BaseContract.IBasePresenter {
        void getLegalPersonBean(String query, String page, String pageSize);
    }
}
