/*
 * Drives an appeal screen in two parts: it requests an auth code for a phone number, and it
 * submits an appeal. The appeal first compresses and uploads the chosen images, then posts the
 * phone, the code and the returned image URL. The progress dialog opened when the upload
 * subscribes stays up across the chained appeal request. It is hidden by whichever step ends the
 * chain: the upload's failure branch, its error callback, or the appeal's completion. Every view
 * call is guarded by isViewAttached, since responses can land after the view detaches.
 */
package com.caldanor.liaoyang.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.UploadImgeDataModel;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.net.upload.ApiCompressAndUploadImage;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.AppealActivity;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.RequestParamsUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppealPresenter extends BasePresenter<AppealActivity> {

    public AppealPresenter() {
    }

    /**
     * Sends {"phone": phoneNum} as Gson JSON. The dialog opens on subscribe and closes in
     * callBackComplete, which BaseObserver also runs on error, so it closes on both outcomes.
     */
    public void getNewAuthCode(String phoneNum){
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("phone", phoneNum);
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String,String> requestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getAuthCode(requestBean),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(final Disposable disposable) throws Exception {
                        if(isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                },
                new BaseObserver<BaseMagBean>(getView()) {

                    @Override
                    protected void callBackComplete() {
                        if(isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(BaseMagBean baseBean) {
                        if (isViewAttached()) {
                            // The bean is passed on as is; judging whether the server accepted the
                            // request is left to the view.
                            getView().getAuthCodeSuccess(baseBean);
                        }
                    }
                });
    }

    /**
     * Collects each picked image's path, in list order, and hands the paths to the
     * compress-and-upload call together with the literal "2".
     */
    public void uploadImage(Context context,String identifyCode,String phone,String verifyCode, ArrayList<ImageItem> list){

        List<String> listStr = new ArrayList<>();
        for (ImageItem item : list) {
            listStr.add(item.path);
        }
        Observable<BaseBean<UploadImgeDataModel>> observable = ApiCompressAndUploadImage.compressAndUploadImage(context, listStr, "2");

        Api.addNetWork(observable,
                new Consumer<Disposable>() {
                    @Override
                    public void accept(final Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }
                    }
                },
                new BaseObserver<BaseBean<UploadImgeDataModel>>(getView()) {
                    // Stays empty so the dialog remains visible through the chained appeal
                    // request, which closes it when that request completes.
                    @Override
                    protected void callBackComplete() {
                    }

                    @Override
                    protected void callBackSuccess(BaseBean<UploadImgeDataModel> uploadImageBean) {
                        // Example: isSuccess true with url "" goes to the else branch, which shows
                        // the failure message and closes the dialog.
                        if (uploadImageBean.isSuccess()&&!TextUtils.isEmpty(uploadImageBean.getData().url)){
                            appeal(identifyCode,phone,verifyCode,uploadImageBean.getData().url);
                        }else {
                            AlertUtils.showMessage("图片上传失败");
                            if (isViewAttached()) {
                                getView().hideProgressDialog();
                            }
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        super.callBackFailed(e);
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }
                });
    }


    /**
     * Posts phone, v_code and img_url as Gson JSON. It adds no subscribe consumer, so it relies on
     * the dialog uploadImage already opened, and its callBackComplete closes that dialog after
     * success or error alike.
     */
    public void appeal(String identifyCode,String phone,String verifyCode,String imageUrl){
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("phone", phone);
        dataMap.put("v_code",verifyCode);
        dataMap.put("img_url",imageUrl);
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String,String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).appeal(defaultRequestBean),
                new BaseObserver<BaseBean>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(BaseBean baseBean) {
                        if (isViewAttached()) {
                            getView().appealSuccess(baseBean);
                        }
                    }
        });
    }
}
