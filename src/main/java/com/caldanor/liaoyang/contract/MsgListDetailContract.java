/*
 * Message detail contract: the presenter loads details and updates the message state, both by a
 * string id, and the view receives a MsgListDetailBean.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.MsgListDetailBean;

/**
 * 信用资讯列表信息
 */
public interface MsgListDetailContract {

    interface IMsgListDetailPresenter extends BaseContract.IBasePresenter {

        void getMsgDetailList(String id);

        void updateMsgState(String id);
    }

    interface MsgListDetail extends BaseContract.IBase {
        void onMsgDetailSuccess(MsgListDetailBean bean);
    }
}
