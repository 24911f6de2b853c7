/*
 * The presenter takes the page as a String, and the view receives a CreditNewsDataBean.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.CreditNewsDataBean;

/**
 * 信用资讯列表信息
 */
public interface MessageContract {

    //获取信用资讯
    interface IMessagePresenter extends BaseContract.IBasePresenter {
        void getCreditNews(String page);
    }

    interface IMessage extends BaseContract.IBase {
        void onCreditNewsSuccess(CreditNewsDataBean bean);
    }
}
