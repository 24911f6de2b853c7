/*
 * Requests source-type chart data for FourActivity and passes the response to the view. It starts
 * from RequestParamsUtil's default request map and adds the chart filters as top-level entries. It
 * subscribes a plain RxJava Observer rather than BaseObserver, so it shows the dialog, registers
 * the Disposable with the view and hides the dialog itself.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.contract.FourContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.ui.activity.FourActivity;
import com.caldanor.liaoyang.utils.HLogUtil;
import com.caldanor.liaoyang.utils.RequestParamsUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class FourPresenter extends BasePresenter<FourActivity> implements FourContract.IFourPresenter {
    @Override
    public void getData() {
        //来源类型占比数据
        HashMap<String, String> parmas5 = RequestParamsUtil.getDefaultRequestBean("");
        // The filters go straight into the outer map rather than into JSON data, with fixed values
        // for chart type, time range, keywords and user.
        parmas5.put("chartType", "5");
        parmas5.put("publishTime", "20171204112300-20171204113800");
        parmas5.put("queryKeys", "丽江 旅游,丽江 治理,丽江 吊销,丽江 整治,丽治 黑导游,丽江 宰客,丽江 打人,云南 丽江 旅游");
        parmas5.put("userId", "85");
        parmas5.put("secretkey", "YOUR_SECRET_KEY");

        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getSourceTypeChart(parmas5), new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The thread name is logged here and in onComplete so the two can be compared.
                HLogUtil.e("当前线程onSubscribe：" + Thread.currentThread().getName());
                getView().showProgressDialog();
                // The Disposable is handed to the view, which then holds this subscription.
                getView().addDisposable(d);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // Every emitted bean is forwarded, whatever its success state.
                getView().getDataSuccess(baseBean);
            }

            @Override
            public void onError(Throwable e) {
                // An error ends the stream without onComplete, so the dialog must be hidden here
                // as well.
                getView().hideProgressDialog();
            }

            @Override
            public void onComplete() {
                HLogUtil.e("当前线程onComplete：" + Thread.currentThread().getName());
                getView().hideProgressDialog();
            }
        });
    }
}
