/*
 * Serves as the common base for screens that pair a view with a presenter. onCreate runs a fixed
 * sequence: close a duplicate launcher start, register in AppStackManager, set the status bar and
 * swipe-back gesture, and inflate the layout. It then creates and attaches the presenter, binds
 * views with ButterKnife, and calls initData, initView and initAction in that order. onDestroy
 * undoes the binding, presenter, bus and stack registration. The class also implements the
 * BaseContract.IBase callbacks for the loading, real-name and authorization dialogs, plus
 * navigation and keyboard helpers.
 */
package com.caldanor.liaoyang.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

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
import com.caldanor.liaoyang.utils.AppStackManager;
import com.caldanor.liaoyang.utils.StringUtils;
import com.caldanor.liaoyang.utils.statusbar.Eyes;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public abstract class BaseActivity<V extends BaseContract.IBase, P extends BasePresenter<V>> extends
        SwipeBackActivity implements BaseContract.IBase {


    public static final int SCREEN_FULL = 0;

    protected P mPresenter;
    private Unbinder unbinder;
    public Context mContext;
    private LoadingDialog loadingDialog;
    private ChooseDialog mRealNameDialog, authDialog;
    private Class<? extends BaseActivity> mClassName = getClass();
    protected InputMethodManager inputMethodManager;
    private boolean isNeedPushFinish = true;
    private String code;//授权回调code标记
    private int targetType;//授权回调类型
    private ImageView isShadow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 非根是否为关闭，launcherMode时，栈已建立，又从桌面点击进去
         */
        this.mContext = this;
        // A non-root copy started with the launcher category and the MAIN action finishes at once
        // instead of opening a second copy of the screen.
        if (!this.isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                // Returning here skips everything below and leaves mPresenter and unbinder null,
                // which is why onDestroy checks both before use.
                return;
            }
        }
        AppStackManager.getAppStackManager().addActivity(this);
        initSystemBarTint();
        // 设置activity滑动删除
        SwipeBackLayout swipeBackLayout = getSwipeBackLayout();
        // 边缘识别触发
        swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
        // 设置是否可以滑动关闭
        swipeBackLayout.setEnableGesture(canSlideClose());
        // Order matters here. The layout is set before ButterKnife.bind, which looks views up in
        // it, and the presenter is attached before initData, so data loading can already reach it.
        setContentView(initContentView());
        // createPresenter must not return null, because attachView is called on its result
        // directly.
        mPresenter = createPresenter();
        mPresenter.attachView((V) this);
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initAction();
        if (isRegisterEvent()) {
            BusManager.getBus().register(this);
        }
        // hideSoftKeyboard, called from finish, uses this manager.
        inputMethodManager = (InputMethodManager) getSystemService(Context
                .INPUT_METHOD_SERVICE);

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super, so the bundle already holds the state the framework wrote before the
        // entry is removed.
        if (outState != null) {
            // Drops the fragments' saved state (kept in the AndroidX saved-state registry's
            // bundle), so pages are built anew instead of restored.
            String FRAGMENTS_TAG = "android:support:fragments";
            Bundle registryState = outState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            if (registryState != null) {
                registryState.remove(FRAGMENTS_TAG);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, so the status bar mode is set again whenever this screen
        // returns to the front.
        initSystemBarTint();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            this.unbinder = null;
        }
        hideProgressDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (isRegisterEvent()) {
            BusManager.getBus().unregister(this);
        }
        AppStackManager.getAppStackManager().removeOfStack(this);
    }

    /**
     * 关闭时隐藏软键盘
     */
    @Override
    public void finish() {
        super.finish();
        hideSoftKeyboard();
    }

    /*
     * 	设置状态栏的颜色
     */
    protected void initSystemBarTint() {
        Eyes.setStatusBarLightMode(this, SCREEN_FULL, true);

    }

    /**
     * Resolves the theme's colorPrimary, following references, and returns the raw data field,
     * which holds the color value when the attribute resolves to a color.
     */
    public int getColorPrimary() {
        TypedValue typedValue = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    /**
     * Read once in onCreate to enable or disable the swipe-to-close gesture; subclasses return
     * false to keep the screen from being swiped away.
     */
    protected boolean canSlideClose() {
        return true;
    }

    /**
     * 设置是否要注册事件总线
     */
    protected boolean isRegisterEvent() {
        // Read in both onCreate and onDestroy, so an override must return the same value each time
        // for register and unregister to pair up.
        return false;
    }

    protected abstract int initContentView();

    protected abstract P createPresenter();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initAction();

    @Override
    public void showProgressDialog() {
        // Built lazily on first use. hideProgressDialog drops it after dismissing, so the next
        // call builds a fresh one, while a call during showing only resets the hint text.
        if (this.loadingDialog == null) {
            this.loadingDialog = LoadingDialog.getDialog(mContext,
                    getString(R.string.loadding_prgressbar_hint), true, null);

        } else if (loadingDialog.isShowing()) {
            loadingDialog.setMessage(getString(R.string.loadding_prgressbar_hint));
        }
        loadingDialog.show();

    }

    @Override
    public void hideProgressDialog() {
        // Only a showing dialog is dismissed and released; one that exists but is not showing is
        // kept for reuse.
        if (this.loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

    }


    @Override
    public void showRealNameDialog() {
        // The dialog is reused across calls, but its texts and listeners are set again each time.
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
                goActivity(null, AuthIdentificationActivity.class);
            }
        });
        // Shown only if not already visible, so repeated calls just refresh its texts and
        // listeners.
        if (!mRealNameDialog.isShowing()) {
            mRealNameDialog.show();
        }
    }

    @Override
    public void showAuthAppDialog(String mCode, int mTargetType) {
        // Kept in fields because the confirm listener reads them when clicked, so a later call
        // before the click changes what is sent.
        code = mCode;
        targetType = mTargetType;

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
                // Posts the authorization result as an EventAuthApp with the stored code, the
                // target type and true, for bus subscribers to handle.
                BusManager.getBus().post(new EventAuthApp(code, true, targetType));
            }
        });
        if (!authDialog.isShowing()) {
            authDialog.show();
        }
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftKeyboard() {

        // Skips hiding when the window's soft input mode is exactly SOFT_INPUT_STATE_HIDDEN.
        // Otherwise a focused view is needed for the window token that the input method manager
        // hides against.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams
                .SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /**
     * 页面跳转
     */
    protected void goActivity(Bundle bundle, Class<?> clazz) {

        ActivityUtils.startActivitySlideAnimation(mContext, clazz, bundle,
                false);
    }

    /**
     * 带返回结果跳转
     */
    protected void goActivityForResult(Bundle bundle, Class<?> clazz, int requestCode) {
        ActivityUtils.startActivityResultBundle((Activity) mContext,
                clazz, bundle, requestCode);
    }

    /**
     * 重写返回事件
     */
    @Override
    public void onBackPressed() {
        ActivityUtils.finishActivity(this);
    }

    /**
     * 复写授权成功回调类
     *
     * @param mAppWebInfoBean
     */
    @Override
    public void onAuthAppSuccess(AppWebInfoBean mAppWebInfoBean) {
        // Opens AppWebViewActivity with the url extra only when the bean is present and its url is
        // not empty per StringUtils.isEmpty; otherwise nothing happens.
        if (mAppWebInfoBean != null && !StringUtils.isEmpty(mAppWebInfoBean.url)) {
            Intent mIntent = new Intent();
            mIntent.putExtra("url", mAppWebInfoBean.url);
            mIntent.setClass(mContext, AppWebViewActivity.class);
            startActivity(mIntent);
        }

    }
}
