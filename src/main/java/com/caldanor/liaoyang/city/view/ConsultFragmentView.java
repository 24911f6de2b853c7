/*
 * Backs a consult screen that loads a banner and a paged content list for a column code. The two
 * presenter calls are separate, and each reports to its own success and failure callback.
 * pageIndex and pageSize are ints here, while CityActivityContract passes its page index as a
 * String.
 */
package com.caldanor.liaoyang.city.view;

import com.caldanor.liaoyang.city.bean.ConsultBannerBean;
import com.caldanor.liaoyang.city.bean.ConsultListBean;
import com.caldanor.liaoyang.contract.BaseContract;

public interface ConsultFragmentView {
    interface IConsult extends BaseContract.IBase {


        void getQueryAdplaceSuccess(ConsultBannerBean mResultData);

        void getQueryAdplaceFailed(Throwable e);

        void getQueryColumncontentListSuccess(ConsultListBean mResultData);

        void getQueryColumncontentListFailed(Throwable e);
    }

    interface IConsultPresenter extends BaseContract.IBasePresenter {
        void getQueryAdplace(String columnCode);

        void getQueryColumncontentList(String columnCode, int pageIndex, int pageSize);
    }
}
