package com.caldanor.liaoyang.base;

import android.content.Intent;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.contract.BaseContract;
import com.caldanor.liaoyang.presenter.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base screen that owns the subscriptions of its requests: they are disposed when the screen is
 * destroyed, so no reply reaches a dead view.
 */
public abstract class BaseRxDisposableActivity<V extends BaseContract.IBase, P extends BasePresenter<V>>
        extends BaseActivity<V, P> {

    private CompositeDisposable mCompositeDisposable;

    @Override
    public void addDisposable(Disposable d) {
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(d);
    }

    /**
     * Logs out: drops the stored user data, closes every open screen and opens the given one as
     * a new task.
     */
    @Override
    public void loginOutAndGoActivity(Class<?> activity) {
        KernelApplication.clearUserData();
        Intent intent = new Intent(mContext, activity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }
}
