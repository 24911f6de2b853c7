/*
 * Bill list view callbacks that carry an isRefresh flag on both success and failure, so the
 * handler can tell a refresh apart from other loads.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.BillDataBean;

public interface MyBillListContract {

    //上次帐单列表
    interface IMyBillListPresenter extends BaseContract.IBasePresenter {
    }

    interface IMyBillList extends BaseContract.IBase {
        void getBillSuccess(BaseBean<BillDataBean> data, boolean isRefresh);

        void getBillFailed(Throwable e, boolean isRefresh);
    }
}
