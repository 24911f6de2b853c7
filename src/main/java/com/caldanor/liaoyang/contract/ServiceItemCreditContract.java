/*
 * Declares a paged list request that takes four String filters, with the page number passed as
 * text. The view callbacks deliver the RowsBean list on success or signal failure.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.city.bean.DissentRepairControllerBean;

import java.util.List;

public interface ServiceItemCreditContract {

    interface IServiceItemPresenter extends BaseContract.IBasePresenter {

        void getServiceItemData(String itemTitle,String pageNum,String sexTag,String themeTag);

    }

    interface IServiceItem extends BaseContract.IBase {

        void onServiceItemSuccess(List<DissentRepairControllerBean.DataBean.RowsBean> rowsBeanList);

        /**
         * Takes no argument, so an implementer gets no Throwable or message to report.
         */
        void onServiceItemFail();

    }

}
