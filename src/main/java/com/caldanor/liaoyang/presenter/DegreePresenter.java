/*
 * Drives DegreeActivity's education form through two pickers, one for graduation date and one for
 * education level, plus loading the level list and submitting the choice. Each picker dialog is
 * built on first use and kept in a field, so later calls reuse it and only show it again. Each
 * picker's callback writes the picked value back to the view if the view is still attached.
 * getEducation fetches the list to choose from, and setEducation posts the chosen dictionary id
 * and graduation time with a progress dialog around the request.
 */
package com.caldanor.liaoyang.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.EducationBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activity.DegreeActivity;
import com.caldanor.liaoyang.ui.view.wheel.config.Type;
import com.caldanor.liaoyang.ui.view.wheel.listener.OnDateSetListener;
import com.caldanor.liaoyang.ui.widget.WheelChooseDialog;
import com.caldanor.liaoyang.ui.widget.timepicker.TimePickerDialog;
import com.caldanor.liaoyang.utils.HLogUtil;
import com.caldanor.liaoyang.utils.RequestParamsUtil;
import com.caldanor.liaoyang.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class DegreePresenter extends BasePresenter<DegreeActivity> {

    /**
     * Created by showTimeDialog on its first call and reused afterwards, together with the Context
     * from that first call.
     */
    private TimePickerDialog timeDialog;
    private WheelChooseDialog wheelChooseDialog;

    //选择时间
    public void showTimeDialog(Context context, int currentTime) {
        if (timeDialog == null) {
            // The latest selectable moment is read from the clock once, when the dialog is built,
            // so later showings keep that first bound; the picker works to the day.
            timeDialog = new TimePickerDialog.Builder(context)
                    .setType(Type.YEAR_MONTH_DAY)
                    .setMaxMillseconds(System.currentTimeMillis())
                    .setCallBack(new OnDateSetListener() {
                        @Override
                        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                            if (isViewAttached()) {
                                // The picked moment reaches the view unchanged, as epoch
                                // milliseconds.
                                getView().setDegreeTime(millseconds);
                            }
                        }
                    }).build();
            timeDialog.setTitle("选择毕业时间");
        }
        // The isShowing check keeps a repeated tap from calling show on a dialog already on
        // screen.
        if (!timeDialog.isShowing()) {
            timeDialog.show();
        }
    }

    //选择学历
    public void showWheelChooseDialog(Context context, List<String> list, int currentIndex) {
        // -1 stands for no current choice and is mapped to the first item, so a first call with -1
        // opens the wheel at index 0.
        if (currentIndex == -1) {
            currentIndex = 0;
        }
        // list and currentIndex are applied only when the dialog is first built; a later call with
        // another list or index just shows the existing wheel with its old data.
        if (wheelChooseDialog == null) {
            wheelChooseDialog = new WheelChooseDialog(context);
            wheelChooseDialog.setCyclic(false)
                    .setVisibelItems(7)
                    .refreshData(list)
                    .setTitle("选择学历")
                    .setCurrentItem(currentIndex)
                    .setOnWheelChooseListener(new WheelChooseDialog.OnWheelChooseListener() {
                        @Override
                        public void onConfirm(int position, String checkIndexText) {
                            if (isViewAttached()) {
                                // position indexes the list given when the dialog was built, and
                                // checkIndexText is that item's text.
                                getView().setEducation(position, checkIndexText);
                            }
                        }
                    });
        }
        if (!wheelChooseDialog.isShowing()) {
            wheelChooseDialog.show();
        }
    }

    public void getEducation() {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("time", TimeUtils.getRequestTime());
        String jsonStr = new Gson().toJson(dataMap);
        HashMap<String, String> params = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Observable<BaseBean<EducationBean>> observable = Api.getInstance().buildService(ApiService.class).getEducation(params);
        // No subscribe hook and an empty complete hook, so the list loads without a progress
        // dialog and failures are left to BaseObserver.
        Api.addNetWork(observable, new BaseObserver<BaseBean<EducationBean>>(getView()) {
            @Override
            protected void callBackComplete() {

            }

            @Override
            protected void callBackSuccess(BaseBean<EducationBean> dictionaryBeanBaseBean) {
                if (isViewAttached()) {
                    getView().getEducationDataSuccess(dictionaryBeanBaseBean);
                }
            }
        });
    }

    public void setEducation(String id, String time) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("time", TimeUtils.getRequestTime());
        // id and time are sent exactly as passed, so the caller must already have them in the form
        // the request expects.
        dataMap.put("dic_id", id);
        dataMap.put("graduation_time", time);
        String jsonStr = new Gson().toJson(dataMap);
        HLogUtil.e(jsonStr);
        HashMap<String, String> params = RequestParamsUtil.getDefaultRequestBean(jsonStr);
        Observable<BaseBean> observable = Api.getInstance().buildService(ApiService.class).submitEducation(params);
        Api.addNetWork(observable, new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                    getView().showProgressDialog();
                }
            }
        }, new BaseObserver<BaseBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseBean dictionaryBeanBaseBean) {
                if (isViewAttached()) {
                    getView().setEducationSuccess(dictionaryBeanBaseBean);
                }
            }
        });
    }
}
