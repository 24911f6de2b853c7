/*
 * Drives a page's life: views and presenter are set up in onCreateView and torn down in
 * onDestroyView, which also resets the two flags that gate lazyLoadData. onResume and
 * setUserVisibleHint both call tryLazyLoad, so the load happens whichever of them comes last.
 * Logout and disposables are handed to the host activity; the loading, auth and real-name dialogs
 * are kept per page and reused.
 */
package com.caldanor.liaoyang.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.contract.BaseContract;
import com.caldanor.liaoyang.model.bean.AppWebInfoBean;
import com.caldanor.liaoyang.model.rxbus.BusManager;
import com.caldanor.liaoyang.model.rxbus.event.EventAuthApp;
import com.caldanor.liaoyang.presenter.BasePresenter;
import com.caldanor.liaoyang.ui.activity.AppWebViewActivity;
import com.caldanor.liaoyang.ui.activity.AuthIdentificationActivity;
import com.caldanor.liaoyang.ui.widget.ChooseDialog;
import com.caldanor.liaoyang.ui.widget.LoadingDialog;
import com.caldanor.liaoyang.utils.ActivityUtils;
import com.caldanor.liaoyang.utils.StringUtils;

import android.content.Intent;

/**
 * Base page. onCreateView inflates setLayoutResourceId(), binds the views, attaches the
 * presenter, runs initView and initAction and registers on the bus when isRegisterEvent() says
 * so. lazyLoadData runs once, the first time the page is visible to the user.
 */
public abstract class BaseFragment<V extends BaseContract.IBase, P extends BasePresenter<V>> extends Fragment
        implements BaseContract.IBase {

    protected Context mContext;
    protected P mPresenter;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    private ChooseDialog mRealNameDialog, authDialog;
    private boolean isViewCreated;
    private boolean isDataLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept from attach for the dialogs and goActivity, which need a context before and after
        // the view exists.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutResourceId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = createPresenter();
        // The cast is unchecked: a subclass must implement V for the presenter to talk back to it.
        mPresenter.attachView((V) this);
        initView();
        initAction();
        if (isRegisterEvent()) {
            BusManager.getBus().register(this);
        }
        // Set last, so a visibility change that arrives before the views are bound cannot start
        // the load.
        isViewCreated = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers pages not hosted in a pager: their visibility hint stays at its default of true,
        // so they load on their first resume.
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pager pages learn of visibility here, often before their view exists; the load then
        // waits for onResume.
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        // Example: a pager's offscreen page is created and resumed with the hint false, so nothing
        // loads; swiping to it sets the hint true and the load runs once.
        if (isViewCreated && !isDataLoaded && getUserVisibleHint() && isResumed()) {
            isDataLoaded = true;
            lazyLoadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // isRegisterEvent must give the same answer here as in onCreateView, so registration and
        // unregistration pair up.
        if (isRegisterEvent()) {
            BusManager.getBus().unregister(this);
        }
        hideProgressDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        isViewCreated = false;
        // A page whose view is rebuilt, e.g. after a pager dropped it, loads its data again.
        isDataLoaded = false;
    }

    protected abstract int setLayoutResourceId();

    protected abstract void initView();

    protected abstract void initAction();

    protected abstract P createPresenter();

    /**
     * Loads the page's data the first time it is visible; nothing by default.
     */
    protected void lazyLoadData() {
    }

    /**
     * Whether this page receives bus events; off by default.
     */
    protected boolean isRegisterEvent() {
        return false;
    }

    protected void goActivity(Bundle bundle, Class<?> clazz) {
        ActivityUtils.startActivitySlideAnimation(mContext, clazz, bundle, false);
    }

    @Override
    public void showProgressDialog() {
        // Built on first show; hideProgressDialog drops it, so each later show builds a fresh
        // dialog.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.getDialog(mContext,
                    getString(R.string.loadding_prgressbar_hint), true, null);
        }
        loadingDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        // Safe to call when no dialog was ever shown.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void loginOutAndGoActivity(Class<?> activity) {
        // The page has no logout or disposable handling of its own; if the host activity is not an
        // IBase, the call does nothing.
        if (getActivity() instanceof BaseContract.IBase) {
            ((BaseContract.IBase) getActivity()).loginOutAndGoActivity(activity);
        }
    }

    @Override
    public void addDisposable(io.reactivex.disposables.Disposable d) {
        if (getActivity() instanceof BaseContract.IBase) {
            ((BaseContract.IBase) getActivity()).addDisposable(d);
        }
    }

    @Override
    public void onAuthAppSuccess(AppWebInfoBean bean) {
        // Opens the web screen only when the bean carries a non-empty url.
        if (bean != null && !StringUtils.isEmpty(bean.url)) {
            Intent intent = new Intent(mContext, AppWebViewActivity.class);
            intent.putExtra("url", bean.url);
            startActivity(intent);
        }
    }

    @Override
    public void showAuthAppDialog(final String appId, final int position) {
        // The dialog is reused, but its texts and listeners are reset on each call, so the confirm
        // button posts the latest appId and position.
        if (authDialog == null) {
            authDialog = new ChooseDialog(mContext);
        }
        authDialog.setTitleText("温馨提示")
                .setSubtitleText("使用此服务需要将要使用你的信息，请您授权");
        authDialog.setLeftBtnText("取消").setRightBtnText("确认授权");
        authDialog.setCanceledOnTouchOutside(false);
        authDialog.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        authDialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusManager.getBus().post(new EventAuthApp(appId, true, position));
            }
        });
        // Skipping show while it is already showing keeps a second call from reopening it.
        if (!authDialog.isShowing()) {
            authDialog.show();
        }
    }

    @Override
    public void showRealNameDialog() {
        if (mRealNameDialog == null) {
            mRealNameDialog = new ChooseDialog(mContext);
        }
        mRealNameDialog.setTitleText("温馨提示")
                .setSubtitleText("使用此服务需要进行实名认证");
        mRealNameDialog.setLeftBtnText("取消").setRightBtnText("实名认证");
        mRealNameDialog.setCanceledOnTouchOutside(false);
        mRealNameDialog.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mRealNameDialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the identity check with no extras.
                goActivity(null, AuthIdentificationActivity.class);
            }
        });
        if (!mRealNameDialog.isShowing()) {
            mRealNameDialog.show();
        }
    }
}
