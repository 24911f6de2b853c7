/*
 * Declares a home-item view and three presenter calls: a paged request by name that carries page
 * number and size as Strings, a column content list with int paging, and a call taking a TreeMap
 * of parameters. The view receives DissentRepairControllerBean rows, a ConsultListBean or a
 * GetNewDataFaGuiBean. Its only failure callback is onHomeItemFail, which carries no error.
 */
package com.caldanor.liaoyang.city.view;

import com.caldanor.liaoyang.city.bean.ConsultListBean;
import com.caldanor.liaoyang.city.bean.DissentRepairControllerBean;
import com.caldanor.liaoyang.contract.BaseContract;
import com.caldanor.liaoyang.model.bean.GetNewDataFaGuiBean;

import java.util.List;
import java.util.TreeMap;

public interface ContentControllerContract {
    interface IHomeItem extends BaseContract.IBase{
        void onHomeItemSuccess(List<DissentRepairControllerBean.DataBean.RowsBean> mResultData);
        void onHomeItemFail();


        void getQueryColumncontentListSuccess(ConsultListBean mResultData);
        void getNewsDataFaGuiSuccess(GetNewDataFaGuiBean mResultData);
    }
    interface IHomeItemPresenter extends BaseContract.IBasePresenter{
        void getHomeItemData(String pageNo, String pageSize, String name);
        void getQueryColumncontentList(String columnCode, int pageIndex, int pageSize);
        /**
         * Because the type is TreeMap, parameters are iterated in ascending key order.
         */
        void getLnlicData(TreeMap<String, Object> params);
    }
}
