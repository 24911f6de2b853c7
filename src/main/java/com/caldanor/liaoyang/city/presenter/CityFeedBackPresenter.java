/*
 * Submits user feedback and uploads feedback images for CityFeedBackActivity. Each method builds a
 * parameter map and passes it to Api.addNetWork together with two handlers: a Consumer that shows
 * the progress dialog when it is handed the request's Disposable, and a BaseObserver that hides
 * the dialog and delivers the bean to the view. Every view call is guarded by isViewAttached, so a
 * response that arrives after the activity detaches is dropped. Neither observer overrides
 * callBackFailed, so the only failure handling is whatever BaseObserver does itself.
 */
package com.caldanor.liaoyang.city.presenter;

import com.caldanor.liaoyang.city.activity.CityFeedBackActivity;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.city.bean.ImageUploadBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CityFeedBackPresenter extends BasePresenter<CityFeedBackActivity> {

    /**
     * The three strings are sent as given under contactWay, opinion and imageUrl, and none is
     * checked for null or empty here.
     */
    public void submitFeedBack(String phone, String text, String imgUrl) {
        HashMap<String, String> map = new HashMap<>();
        map.put("contactWay", phone);
        map.put("opinion", text);
        map.put("imageUrl", imgUrl);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getCityMyBill(map), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().showProgressDialog();
                }

            }
        }, new BaseObserver<BaseMagBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseMagBean baseBean) {
                if (isViewAttached()) {
                    getView().submitFeedSuccess(baseBean);
                }
            }
        });
    }





    public void getImageUpload(String type, File file) {
        HashMap<String, RequestBody> params2 = new HashMap<>();
        RequestBody description =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        type);
        params2.put("type", description);
        params2.put("file\";filename=\""+file.getName(),RequestBody.create(MediaType.parse("image/*"), file));
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getImageUpload(params2), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().showProgressDialog();
                }

            }
        }, new BaseObserver<ImageUploadBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(ImageUploadBean baseBean) {
                if (isViewAttached()) {
                    getView().getUploadHeadSuccess(baseBean);
                }
            }
        });
    }

}
