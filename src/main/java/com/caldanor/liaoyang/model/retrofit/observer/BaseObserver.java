/*
 * Base RxJava observer that registers each subscription's Disposable with a weakly held view, so
 * the view can dispose it. It also maps the four Observer callbacks onto success, completion and
 * failure hooks. On error the completion hook runs before the failure hook, so subclasses can hide
 * progress UI in one place.
 */
package com.caldanor.liaoyang.model.retrofit.observer;

import android.util.Log;

import com.caldanor.liaoyang.contract.BaseContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * Disposable通过重写onSubscribe()方法获得
 */
public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * Weak so the observer does not keep the view alive; it stays null when the constructor gets
     * null.
     */
    private WeakReference<? extends BaseContract.IBase> baseRxDisposableActivity;


    public BaseObserver(BaseContract.IBase baseRxDisposable) {
        if (null != baseRxDisposable) {
            baseRxDisposableActivity = new WeakReference<>(baseRxDisposable);
        }
    }


    @Override
    public void onSubscribe(Disposable d) {
        if (null != baseRxDisposableActivity &&
                baseRxDisposableActivity.get() != null) {
            baseRxDisposableActivity.get().addDisposable(d);
        }
    }

    @Override
    public void onNext(T value) {
        callBackSuccess(value);
    }


    @Override
    public void onError(Throwable e) {
        callBackComplete();
        Log.e("http", String.valueOf(e.getMessage()));
        callBackFailed(e);
    }


    @Override
    public void onComplete() {
        callBackComplete();
    }

    protected void callBackFailed(Throwable e) {
    }

    protected abstract void callBackComplete();

    protected abstract void callBackSuccess(T response);


}
