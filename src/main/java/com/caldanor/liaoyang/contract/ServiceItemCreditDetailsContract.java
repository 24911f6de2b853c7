/*
 * Declares a detail fetch keyed by a single path id; the view receives a
 * ServiceCreditDetailsItemBean or a bare failure call. The nested names repeat those in
 * ServiceItemCreditContract, so references must qualify them by the outer interface.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.ServiceCreditDetailsItemBean;

public interface ServiceItemCreditDetailsContract {

    interface IServiceItemPresenter extends BaseContract.IBasePresenter {

        void getServiceItemData(String pathId);

    }

    interface IServiceItem extends BaseContract.IBase {

        void onServiceItemSuccess(ServiceCreditDetailsItemBean serviceCreditDetailsItemBean);

        void onServiceItemFail();

    }

}
