/*
 * Serves the message detail screen with two requests. One fetches a message's detail by id and
 * hands it to the activity; the other reports a new state for a message by code. The two build
 * their parameters differently. The detail request sends the id as a plain map, while the state
 * update serializes {code} to JSON and wraps it with RequestParamsUtil.getDefaultRequestBean.
 * Neither request reacts to failure, and the state update calls nothing on the view.
 */
package com.caldanor.liaoyang.presenter;

import com.alibaba.fastjson.JSON;
import com.caldanor.liaoyang.contract.MsgListDetailContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.MsgListDetailBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.MsgListDetailActivity;
import com.caldanor.liaoyang.utils.RequestParamsUtil;

import java.util.HashMap;

public class MsgListDetailPresenter extends BasePresenter<MsgListDetailActivity> implements MsgListDetailContract.IMsgListDetailPresenter {
    @Override
    public void getMsgDetailList(String messageId) {
        HashMap<String, String> mData = new HashMap<>();
        // The id goes out unwrapped, as the only entry of the map given to the service.
        mData.put("id", messageId);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getMsgDetailList(mData), new BaseObserver<MsgListDetailBean>(getView()) {
            @Override
            protected void callBackComplete() {
            }

            @Override
            protected void callBackSuccess(MsgListDetailBean mResultData) {
                getView().onMsgDetailSuccess(mResultData);
            }

            @Override
            protected void callBackFailed(Throwable e) {
            }
        });
    }

    @Override
    public void updateMsgState(String code) {
        HashMap<String, String> mData = new HashMap<>();
        mData.put("code", code);
        // With fastjson a code "x" becomes the text {"code":"x"}. That string, not the map, is
        // handed to getDefaultRequestBean.
        String data = JSON.toJSONString(mData);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(data);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).updateMsgState(defaultRequestBean), new BaseObserver<BaseBean>(getView()) {
            @Override
            protected void callBackComplete() {
            }

            @Override
            protected void callBackSuccess(BaseBean mResultData) {
                if (isViewAttached()) {

                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
            }
        });
    }
}
