/*
 * Runs the home screen: four tab views in a bottom bar drive a pager that cannot be swiped, a
 * launch icon hides after two seconds, and the server's version info can raise an update dialog.
 * initData creates the pager adapter and records the home tab's height. initView attaches that
 * adapter, opens the message list when launched with a non-empty "jsonData" extra, starts the
 * timer and selects tab 0. initAction asks the presenter for the app version and sets the push
 * alias. Tabs 1 and 3 need the user token read in initView, and bus events can also switch tabs.
 */
package com.caldanor.liaoyang.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.kongzue.kongzueupdatesdk.UpdateInfo;
import com.kongzue.kongzueupdatesdk.UpdateUtil;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.HomePagerAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.MainContract;
import com.caldanor.liaoyang.model.bean.AppVersionInfo;
import com.caldanor.liaoyang.model.rxbus.IEvent;
import com.caldanor.liaoyang.model.rxbus.Subscribe;
import com.caldanor.liaoyang.model.rxbus.event.EventHomeTabSwitch;
import com.caldanor.liaoyang.model.rxbus.event.EventSendMsg;
import com.caldanor.liaoyang.presenter.MainPresenter;
import com.caldanor.liaoyang.ui.view.HomeViewPager;
import com.caldanor.liaoyang.ui.view.MainTabView;
import com.caldanor.liaoyang.ui.widget.ChooseDialog;
import com.caldanor.liaoyang.utils.AppStackManager;
import com.caldanor.liaoyang.utils.AppUtil;
import com.caldanor.liaoyang.utils.ExitUtils;
import com.caldanor.liaoyang.utils.HLogUtil;
import com.caldanor.liaoyang.utils.SPUtil;
import com.caldanor.liaoyang.utils.StringUtils;
import com.caldanor.liaoyang.utils.ToastUtils;
import com.caldanor.liaoyang.utils.statusbar.Eyes;

/**
 * 类描述：APP首页
 */
public class MainActivity extends BaseRxDisposableActivity<MainActivity, MainPresenter> implements MainContract.IMain, View.OnClickListener {
    /**
     * Request code passed with the permission array; permission results come back tagged with this
     * value.
     */
    public static final int REQUEST_PERMISSION_CODE = 257;
    @BindView(R.id.home_bar)
    MainTabView homeBar;
    @BindView(R.id.credit_app_bar)
    MainTabView creditAppBar;
    @BindView(R.id.probe_bar)
    MainTabView probeBar;
    @BindView(R.id.myself_bar)
    MainTabView myselfBar;
    @BindView(R.id.ll_bar_layout)
    LinearLayout mainViewGroup;
    @BindView(R.id.homeViewPager)
    HomeViewPager homeViewPager;
    @BindView(R.id.icon)
    ImageView icon;

    /**
     * Built in initData and set on the pager in initView; mainEvent also reaches into its
     * categoryCityFragment.
     */
    private HomePagerAdapter pagerAdapter;
    /**
     * Two-second timer whose onFinish hides the icon; onDestroy cancels it so onFinish cannot run
     * after the activity is gone.
     */
    private CountDownTimer mCountDownTimer;//窗口关闭时间
    private ChooseDialog mAppUpdateDialog;
    /**
     * Holds the most recent version result so the dialog's button listeners read the values from
     * the latest onAppVersionSuccess call.
     */
    private AppVersionInfo appVersionInfo;
    /**
     * Read once in initView and not reassigned anywhere in this class, so the login checks in
     * onClick use that value.
     */
    private String userToken;
    /**
     * All four are requested together, but only READ_PHONE_STATE decides whether the request is
     * made.
     */
    private String[] permission = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void initData() {
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        // Swiping is off, so pages change only through switchTabPosition.
        homeViewPager.setNotTouchScroll(true);
        // Keeps four pages alive on each side, so all four tab pages stay created while switching.
        homeViewPager.setOffscreenPageLimit(4);
        KernelApplication.reInitPush(mContext);

        ViewTreeObserver vto = homeBar.getViewTreeObserver();
        // The height is only known after layout, so it is read in the first global layout
        // callback.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so the height is measured and saved once.
                homeBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = homeBar.getHeight();
                // Saves the home tab's measured height in pixels under the key "butHeight".
                SPUtil.putIntForDefault("butHeight",height);
            }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        Eyes.setStatusBarLightMode(this, 0, true);
        userToken = KernelApplication.getUserToken();
        homeViewPager.setAdapter(pagerAdapter);
        // The extra is only tested for emptiness and is not passed on; any exception is printed
        // and the home screen still finishes setting up.
        try {
            String jsonData = getIntent().getStringExtra("jsonData");
            if (!StringUtils.isEmpty(jsonData)) {
                Intent mIntent = new Intent();
                mIntent.setClass(this, MsgListActivity.class);
                startActivity(mIntent);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        TimeTiaoZhuan();

        homeBar.setOnClickListener(this);
        creditAppBar.setOnClickListener(this);
        probeBar.setOnClickListener(this);
        myselfBar.setOnClickListener(this);
        // Selects the first tab, which has no login check.
        switchTabPosition(0);
    }

    @Override
    protected void initAction() {
        mPresenter.checkAppVersion();

        JPushInterface.setAlias(this, 100, KernelApplication.getUserId_2());
    }

    private void TimeTiaoZhuan() {
        //窗口关闭时间
        mCountDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                icon.setVisibility(View.GONE);
            }
        };
        // The timer is started in every branch, so the icon hides after two seconds whatever the
        // permission answer; the request is made only on API 23 and up when READ_PHONE_STATE is
        // not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(permission, REQUEST_PERMISSION_CODE);
                    mCountDownTimer.start();
            } else {
                mCountDownTimer.start();
            }
        } else {
            mCountDownTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer!=null) {
            mCountDownTimer.cancel();//清除计时器
        }
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_bar:
                switchTabPosition(0);
                break;
            case R.id.credit_app_bar:
                // With no token the login screen opens and the current tab stays selected.
                if (StringUtils.isEmpty(userToken)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }else {
                    switchTabPosition(1);
                }
                break;
            case R.id.probe_bar:
                switchTabPosition(2);
                break;
            case R.id.myself_bar:
                if (StringUtils.isEmpty(userToken)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }else {
                    switchTabPosition(3);
                }

                break;
        }
    }

    /**
     * Sets the child at index as checked and every other child as unchecked, then jumps the pager
     * without animation. With four children, index 4 throws IllegalArgumentException, and an empty
     * bar throws for any index.
     */
    public void switchTabPosition(int index) {
        Eyes.setStatusBarLightMode(this, 0, true);
        int childCount = mainViewGroup.getChildCount();
        if (childCount <= 0) {
            throw new IllegalArgumentException("native view's child count can not be less than 0!");
        } else if (index >= childCount) {
            throw new IllegalArgumentException("native view's child index can not be greater than childCount!");
        } else {
            for (int i = 0; i < childCount; i++) {
                // The cast requires every child of the bar to be a MainTabView.
                MainTabView view = (MainTabView) mainViewGroup.getChildAt(i);

                if (index == i) {
                    view.setCheckedIndex(true);
                } else {
                    view.setCheckedIndex(false);
                }
            }
        }
        homeViewPager.setCurrentItem(index, false);
    }

    @Override
    protected boolean isRegisterEvent() {
        // Turns on event registration so mainEvent receives bus events.
        return true;
    }

    @Subscribe
    public void mainEvent(final IEvent _event) {
        if (_event instanceof EventSendMsg) {

            ToastUtils.show("此处event能收到吧");
        }else if (_event instanceof EventHomeTabSwitch) {
            // Switches by the event's position without the login check used in onClick, then
            // passes the event's address to the city fragment.
            switchTabPosition(((EventHomeTabSwitch) _event).position);
            pagerAdapter.categoryCityFragment.updataAddress(((EventHomeTabSwitch) _event).address);
        }

    }

    @Override
    protected boolean canSlideClose() {
        // Turns off swipe-to-close for this screen.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // The activity stack is cleared and this screen finishes only when ExitUtils.isExit
            // returns true for the back key. Returning false on every path means this method never
            // reports the key as handled.
            if (keyCode == KeyEvent.KEYCODE_BACK && ExitUtils.getInstance().isExit(this)) {
                AppStackManager.getAppStackManager().AppExit();
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onAppVersionSuccess(AppVersionInfo mAppVersionInfo) {
        // The dialog is created once and reused, so later results reconfigure the same instance.
        if (mAppUpdateDialog == null) {
            mAppUpdateDialog = new ChooseDialog(mContext);
        }
        int versionCode = AppUtil.getVersionCode(mContext);
        appVersionInfo = mAppVersionInfo;
        mAppUpdateDialog.setTitleText("更新提示")
                .setSubtitleText(mAppVersionInfo.getDescribe());
        mAppUpdateDialog.setLeftBtnText("取消").setRightBtnText("立即更新");
        mAppUpdateDialog.setCanceledOnTouchOutside(false);
        mAppUpdateDialog.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel finishes this activity only when updateLevel is 1; other levels run no
                // code in this listener.
                if (appVersionInfo.getUpdateLevel() == 1) {
                    finish();
                }
            }
        });
        mAppUpdateDialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // The version is given as an empty string; the description and download URL
                    // come from the server result.
                    UpdateInfo info = new UpdateInfo()
                            .setInfo(appVersionInfo.getDescribe()) //这里填写本次版本的更新信息
                            .setVer("")
                            .setDownloadUrl(appVersionInfo.getUrl()); //直链下载地址
                    UpdateUtil updateUtil = new UpdateUtil(MainActivity.this, "com.caldanor.liaoyang");
                    // Turns off the update library's own progress dialog.
                    updateUtil.isShowProgressDialog = false;
                    updateUtil.doUpdate(info); //开始更新
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A code of 1 hides the cancel button, leaving only the update action.
        if (appVersionInfo.getCode() == 1) {
            mAppUpdateDialog.hideLeftButton();
        }
        HLogUtil.e("=appVersionInfo.version_code===" + appVersionInfo.getCode());
        // Shows the dialog only when the installed version code is lower than the server's. For
        // example, installed 5 and server 6 shows it, while 6 and 6 does not. The isShowing check
        // keeps a repeat result from opening it twice.
        if (versionCode < appVersionInfo.getCode()) {
            if (!mAppUpdateDialog.isShowing()) {
                mAppUpdateDialog.show();
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d("rrrrrrrrrrrrrrrrrrrrrr", "ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d("rrrrrrrrrrrrrrrrrrrrrr", "ACTION_MOVE");
                break;
            case MotionEvent.ACTION_UP:
                Log.d("rrrrrrrrrrrrrrrrrrrrrr", "ACTION_UP");
                break;
        }
        // Returning true marks every touch that reaches the activity as consumed; each action is
        // only logged.
        return true;
    }
}
