/*
 * Pages through the message type list and deletes single messages for the message list activity.
 * Each request sends a small string map through Api.addNetWork. Its BaseObserver forwards the
 * response to the activity only while the activity is attached; completion and failure are
 * ignored.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.contract.MsgListContract;
import com.caldanor.liaoyang.model.bean.MsgTypeDataBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.MsgListActivity;

import java.util.HashMap;

public class MsgListPresenter extends BasePresenter<MsgListActivity> implements MsgListContract.IMsgListPresenter {
    @Override
    public void getMsgList(int pageNum) {
        HashMap<String, String> mData = new HashMap<>();
        // Page size is fixed at 10, so callers choose only the page number. For example, pageNum 2
        // is sent as pageSize "10", pageNum "2".
        mData.put("pageSize", "10");
        mData.put("pageNum", pageNum + "");
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getMsgTypeList(mData), new BaseObserver<MsgTypeDataBean>(getView()) {
            @Override
            protected void callBackComplete() {
            }

            @Override
            protected void callBackSuccess(MsgTypeDataBean mResultData) {
                // The attach check keeps a response that arrives after the activity is gone from
                // reaching it.
                if (isViewAttached()) {
                    getView().onMsgTypeListSuccess(mResultData);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
            }
        });
    }

    @Override
    public void getDelectMssage(int MessageId) {
        HashMap<String, String> mData = new HashMap<>();
        // The int id is converted to its decimal string, so 15 is sent as "15".
        mData.put("id", MessageId + "");
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getDelectMssage(mData), new BaseObserver<BaseMagBean>(getView()) {
            @Override
            protected void callBackComplete() {
            }

            @Override
            protected void callBackSuccess(BaseMagBean mResultData) {
                if (isViewAttached()) {
                    getView().onDelectMssageSuccess(mResultData);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
            }
        });
    }
}
