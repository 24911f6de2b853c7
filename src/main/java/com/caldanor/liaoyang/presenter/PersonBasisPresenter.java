/*
 * Drives PersonBasisInfoActivity: a cached two-option wheel dialog for choosing sex, a load of the
 * person's base info, and an update of it. Both requests follow one pattern: add a "time" entry,
 * serialise the map to JSON with Gson, wrap it with RequestParamsUtil, and submit it through
 * Api.addNetWork. A Disposable consumer shows the progress dialog, and a BaseObserver hides it on
 * completion and routes success or failure to the matching view method. Every view call is guarded
 * by isViewAttached.
 */
package com.caldanor.liaoyang.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.PersonBaseInfoBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.PersonBasisInfoActivity;
import com.caldanor.liaoyang.ui.widget.WheelChooseDialog;
import com.caldanor.liaoyang.utils.RequestParamsUtil;
import com.caldanor.liaoyang.utils.TimeUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class PersonBasisPresenter extends BasePresenter<PersonBasisInfoActivity> {
    /**
     * Created lazily on the first call to showWheelIndustryDialog and kept for the presenter's
     * lifetime, so later calls reuse the same dialog and its listener.
     */
    private WheelChooseDialog wheelIndustry;

    /**
     * currentIndex and context take effect only when the dialog is first built. On later calls the
     * wheel keeps whatever state it had, so passing a different index then has no effect.
     */
    public void showWheelIndustryDialog(Context context, int currentIndex) {
        // The index into this array is the position passed back to setSex: 0 for the first entry,
        // 1 for the second.
        String[] texts = new String[]{"男", "女"};
        if (wheelIndustry == null) {
            wheelIndustry = new WheelChooseDialog(context);
            // With two items, seven visible rows and no cycling, the wheel cannot wrap from the
            // last option back to the first.
            wheelIndustry.setCyclic(false).setVisibelItems(7).refreshData(texts)
                    .setCurrentItem(currentIndex)
                    .setTitle("选择性别")
                    .setOnWheelChooseListener(new WheelChooseDialog.OnWheelChooseListener() {


                        @Override
                        public void onConfirm(int position, String checkIndexText) {
                            // The confirmed position and its text go to the view together.
                            // Choosing the second option, for example, gives setSex(1, "女").
                            if (isViewAttached()) {
                                getView().setSex(position, checkIndexText);
                            }

                        }
                    });
        }
        // The isShowing check keeps a repeated tap from calling show on a dialog that is already
        // on screen.
        if (!wheelIndustry.isShowing()) {
            wheelIndustry.show();
        }
    }

    /**
     * Fetches the base info with a payload holding only the request time; the result reaches
     * getPersonBaseInfoSuccess or getPersonInfoFailed.
     */
    public void getBaseInfoData() {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("time", TimeUtils.getRequestTime());
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getPersonBaseInfo(defaultRequestBean),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }

                    }
                },
                new BaseObserver<BaseBean<PersonBaseInfoBean>>(getView()) {
                    @Override
                    protected void callBackComplete() {
                        if (isViewAttached()) {
                            getView().hideProgressDialog();
                        }
                    }

                    @Override
                    protected void callBackSuccess(BaseBean<PersonBaseInfoBean> baseBean) {
                        if (isViewAttached()) {
                            getView().getPersonBaseInfoSuccess(baseBean);
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        // The superclass failure handling runs first, then the view gets the
                        // throwable so the screen can react to a failed load.
                        super.callBackFailed(e);
                        if (isViewAttached()) {
                            getView().getPersonInfoFailed(e);
                        }
                    }
                }
        );

    }

    /**
     * The caller's map is changed in place: a "time" entry is added or overwritten before
     * serialising, so the caller sees it after the call returns.
     */
    public void updatePersonInfo(HashMap<String, String> dataMap) {
        dataMap.put("time", TimeUtils.getRequestTime());
        // Every entry of the caller's map, plus "time", goes into the JSON, so the fields sent are
        // exactly the keys the caller supplied.
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).updatePersonInfo(defaultRequestBean),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getView().showProgressDialog();
                        }

                    }
                },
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
                            getView().updateBaseInfoSuccess(baseBean);
                        }
                    }

                    // As in getBaseInfoData, super.callBackFailed runs before the view's
                    // updateBaseInfoFailed.
                    @Override
                    protected void callBackFailed(Throwable e) {
                        super.callBackFailed(e);
                        if (isViewAttached()) {
                            getView().updateBaseInfoFailed(e);
                        }
                    }
                }
        );
    }
}
