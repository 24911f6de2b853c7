/*
 * Drives the personal-centre fragment. It loads the user's profile, uploads an image file, saves a
 * new head portrait URL and caches the profile dictionary. The first three use the Api.addNetWork
 * overload that also takes a Consumer<Disposable>, which runs when the request is subscribed. Each
 * of those delivers its result to the fragment only while the fragment is attached, and none
 * overrides callBackFailed. getDic never calls the view: its only effect is the SharedPreferences
 * entry that other screens read.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.city.bean.ImageUploadBean;
import com.caldanor.liaoyang.city.bean.UserDataBean;
import com.caldanor.liaoyang.contract.MySelftContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.DictionaryBean;
import com.caldanor.liaoyang.model.bean.DictionaryMapBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.fragment.MyselfFragment;
import com.caldanor.liaoyang.utils.RequestParamsUtil;
import com.caldanor.liaoyang.utils.SPUtil;
import com.caldanor.liaoyang.utils.TimeUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyselfPresenter extends BasePresenter<MyselfFragment> implements MySelftContract.IMySelfPresenter {


    @Override
    public void getUserData(String id) {
        // The id parameter is never placed in the request, so the map goes out empty.
        HashMap<String, String> dataMap = new HashMap<>();
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getUserData(dataMap),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // This subscribe hook hides the progress dialog, and callBackComplete
                        // hides it again when the request ends.
                        if (isViewAttached())
                            getView().hideProgressDialog();
                    }
                }, new BaseObserver<UserDataBean>(getView()) {

                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached())
                            getView().hideProgressDialog();
                    }

                    @Override
                    protected void callBackSuccess(UserDataBean userDataBean) {
                        if (isViewAttached())
                            getView().getUserDataSuccess(userDataBean);
                    }
                });
    }

    @Override
    public void getImageUpload(String type, File file) {
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("file\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        // The upload type goes as a separate text part beside the file.
        params.put("type", RequestBody.create(MediaType.parse("multipart/form-data"), type));
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getImageUpload(params),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached())
                            getView().hideProgressDialog();
                    }
                }, new BaseObserver<ImageUploadBean>(getView()) {

                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached())
                            getView().hideProgressDialog();
                    }

                    @Override
                    protected void callBackSuccess(ImageUploadBean baseBean) {
                        if (isViewAttached())
                            getView().geImageUploadSuccess(baseBean);
                    }
                });
    }

    @Override
    public void getUploadHead(String imageUrl) {
        HashMap<String, String> dataMap = new HashMap<>();
        // Only the already uploaded image URL is sent here, under headPortraitUrl, not the file.
        dataMap.put("headPortraitUrl", imageUrl);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getUploadHead(dataMap),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached())
                            getView().hideProgressDialog();
                    }
                }, new BaseObserver<ImageUploadBean>(getView()) {

                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached())
                            getView().hideProgressDialog();
                    }

                    @Override
                    protected void callBackSuccess(ImageUploadBean baseBean) {
                        if (isViewAttached())
                            getView().getUploadHeadSuccess(baseBean);
                    }
                });
    }

    /**
     * Fetches the profile dictionary (hobbies, consumption, education, industry, company type,
     * job, service phone) and keeps it in SharedPreferences, where the profile, setting and
     * feedback screens read it.
     */
    public void getDic() {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("time", TimeUtils.getRequestTime());
        HashMap<String, String> requestBean = RequestParamsUtil.getDefaultRequestBean(new Gson().toJson(dataMap));
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getDic(requestBean),
                new BaseObserver<BaseBean<HashMap<String, List<DictionaryBean>>>>(getView()) {
                    @Override
                    protected void callBackComplete() {
                    }

                    @Override
                    protected void callBackSuccess(BaseBean<HashMap<String, List<DictionaryBean>>> baseBean) {
                        // The cache is written only when the server reports success and returns a
                        // map. Otherwise any dictionary stored earlier stays as it was. The map is
                        // wrapped in DictionaryMapBean before SPUtil stores it.
                        if (baseBean.isSuccess() && baseBean.getData() != null) {
                            DictionaryMapBean mapBean = new DictionaryMapBean();
                            mapBean.map = baseBean.getData();
                            SPUtil.putObject("dictionary_key", "sp_dictionary", mapBean);
                        }
                    }
                });
    }
}
