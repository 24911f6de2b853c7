/*
 * Message list contract: the presenter loads a page by an int and deletes a message by an int id.
 * The view receives the type list or the delete response.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.model.bean.MsgTypeDataBean;

/**
 * 信用资讯列表信息
 */
public interface MsgListContract {
    interface IMsgListPresenter extends BaseContract.IBasePresenter {
        /**
         * 获取信用资讯
         */
        void getMsgList(int page);

        void getDelectMssage(int id);
    }

    interface IMsgList extends BaseContract.IBase {
        void onMsgTypeListSuccess(MsgTypeDataBean bean);

        void onDelectMssageSuccess(BaseMagBean bean);
    }
}
