/*
 * Keeps the Rx subscriptions that a page's requests hand over through addDisposable and cancels
 * them in onDestroyView, so a page whose views are torn down and rebuilt (for example from the
 * back stack) starts again with an empty container.
 */
package com.caldanor.liaoyang.base;

import com.caldanor.liaoyang.contract.BaseContract;
import com.caldanor.liaoyang.presenter.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base page that owns the subscriptions of its requests and disposes them with its views.
 */
public abstract class BaseRxDisposableFragment<V extends BaseContract.IBase, P extends BasePresenter<V>>
        extends BaseFragment<V, P> {

    private CompositeDisposable mCompositeDisposable;

    @Override
    public void addDisposable(Disposable d) {
        // A disposed CompositeDisposable disposes anything added to it at once, so a new container
        // is made when there is none or the old one is spent.
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(d);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nothing to cancel when no request was ever added; setting the field to null lets the
        // next addDisposable create a fresh container.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }
}
