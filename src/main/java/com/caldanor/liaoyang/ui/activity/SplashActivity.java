/*
 * Launch screen. It stores any "jsonData" intent extra in preferences, runs a config-file check,
 * and then asks the presenter whether this is the first run, either after a two-second timer or
 * after the runtime permission dialog. The timer starts only when READ_PHONE_STATE is already
 * granted or the SDK is below M; otherwise the permission callback takes its place. The presenter
 * answers through goHome or goGuide, and each opens the next screen and finishes this one.
 */
package com.caldanor.liaoyang.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.SplashContract;
import com.caldanor.liaoyang.presenter.SplashPresenter;
import com.caldanor.liaoyang.utils.AppConfig;
import com.caldanor.liaoyang.utils.SPUtil;
import com.caldanor.liaoyang.utils.StringUtils;

/**
 *Describe:  项目入口页面
 */
public class SplashActivity extends BaseRxDisposableActivity<SplashActivity, SplashPresenter> implements SplashContract.ISplash {

    /**
     * 权限请求码
     */
    public static final int REQUEST_PERMISSION_CODE = 0x0101;

    /**
     * All four are requested together on M and later, but only READ_PHONE_STATE is checked to
     * decide whether to ask.
     */
    private String[] permission = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private CountDownTimer mCountDownTimer;


    @Override
    protected void initData() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        String jsonData = getIntent().getStringExtra("jsonData");
        if (!StringUtils.isEmpty(jsonData)) {
            // An empty or null value is skipped, so a value saved earlier under "MiPushIntentData"
            // is kept rather than cleared.
            SPUtil.putStringForDefault("MiPushIntentData", jsonData);
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        AppConfig.getInstance(mContext).checkConfigFile();
    }

    @Override
    protected void initAction() {
        // 默认动画2秒钟
        mCountDownTimer = new CountDownTimer(2000, 1000) {
            // onTick does nothing. The 1000 ms interval only sets the tick rate, and onFinish
            // fires after the full 2000 ms.
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                mPresenter.isAppFirstRun();
            }
        };
        // Before M, permissions are granted at install time, so the timer starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permission, REQUEST_PERMISSION_CODE);
            } else {
                mCountDownTimer.start();
            }
        } else {
            mCountDownTimer.start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The timer was never started on this path, so without this call the splash would stay
        // open. Flow continues even when some permissions are denied.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // 无论是否授权，都判断app是否是第一次启动
            mPresenter.isAppFirstRun();
        }
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    /**
     * 启动首页
     */
    @Override
    public void goHome() {
        // getRegisterData runs only on the home path, not before the guide.
        KernelApplication.getRegisterData();
        goActivity(null, MainActivity.class);
        finish();
    }

    /**
     * 启动引导页
     */
    @Override
    public void goGuide() {
        goActivity(null, AppGuideActivity.class);
        finish();
    }

    @Override
    protected boolean canSlideClose() {
        //启动页禁用右滑关闭页面功能
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from calling the presenter after the activity is
        // gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

}
