/*
 * Lets FeedBackActivity attach pictures and send a feedback message. uploadImage collects the
 * local file paths of the picked images and hands them to ApiCompressAndUploadImage, which returns
 * an Observable for the upload. submitFeedBack then posts a phone number, the text and an image
 * URL string. Both show a progress dialog when the request is subscribed, but they hide it at
 * different points.
 */
package com.caldanor.liaoyang.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.UploadImgeDataModel;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.net.upload.ApiCompressAndUploadImage;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.FeedBackActivity;
import com.caldanor.liaoyang.utils.RequestParamsUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedBackPresenter extends BasePresenter<FeedBackActivity> {

    //上传图片
    public void uploadImage(Context context, ArrayList<ImageItem> images) {
        List<String> listStr = new ArrayList<>();
        // Only each item's path is used; the other ImageItem fields are ignored.
        for (ImageItem item : images) {
            listStr.add(item.path);
        }
        // The "3" argument is passed through unchanged to the upload helper.
        Observable<BaseBean<UploadImgeDataModel>> observable = ApiCompressAndUploadImage.compressAndUploadImage(context, listStr, "3");
        Api.addNetWork(observable, new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<BaseBean<UploadImgeDataModel>>(getView()) {
            // The complete hook is empty and the success hook does not hide the dialog either, so
            // in this method only callBackFailed closes it.
            @Override
            protected void callBackComplete() {

            }

            @Override
            protected void callBackSuccess(BaseBean<UploadImgeDataModel> uploadImgeDataModelBaseBean) {
                if (isViewAttached()) {
                    getView().uploadImageSuccess(uploadImgeDataModelBaseBean);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                // super runs first so BaseObserver's failure handling happens, then the dialog
                // shown at subscribe is closed.
                super.callBackFailed(e);
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }
        });
    }

    public void submitFeedBack(String phone, String text, String imgUrl) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("text", text);
        // imgUrl is sent as one string field, so any joining of several uploaded URLs has to
        // happen before this call.
        map.put("img_url", imgUrl);
        String jsonStr = new Gson().toJson(map);
        HashMap<String, String> requestMap = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Observable<BaseBean> observable = Api.getInstance().buildService(ApiService.class).submitFeedBack(requestMap);
        Api.addNetWork(observable, new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<BaseBean>(getView()) {
            // Unlike the upload, this request closes the dialog on completion; no failure hook is
            // overridden.
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseBean baseBean) {
                if (isViewAttached()) {
                    getView().submitFeedSuccess(baseBean);
                }
            }
        });
    }

}
