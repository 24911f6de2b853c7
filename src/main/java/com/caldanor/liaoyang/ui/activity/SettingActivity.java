/*
 * Shows the system settings screen: the customer-service phone, the app version, a notification
 * switch and links to other screens. initData reads the cached user and a stored dictionary for
 * the service phone, and initView and initAction write these into the rows. The switch never
 * stores anything itself. Tapping it opens the system app-details page, and onResume re-reads the
 * real notification state when the user comes back. Row clicks go to other activities or a logout
 * confirm dialog. The password row is opened for a result, so onActivityResult can mark the
 * password as set and store that in KernelApplication.
 */
package com.caldanor.liaoyang.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.activity.CityFeedBackActivity;
import com.caldanor.liaoyang.city.activity.WebHtmlActivity;
import com.caldanor.liaoyang.contract.SettingContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.DictionaryBean;
import com.caldanor.liaoyang.model.bean.DictionaryMapBean;
import com.caldanor.liaoyang.model.bean.UserHelpBean;
import com.caldanor.liaoyang.model.bean.UserHomeInfoBean;
import com.caldanor.liaoyang.presenter.SettingPresenter;
import com.caldanor.liaoyang.ui.view.ArrowLayoutView;
import com.caldanor.liaoyang.ui.view.BackTileView;
import com.caldanor.liaoyang.ui.widget.ChooseDialog;
import com.caldanor.liaoyang.utils.AppUtil;
import com.caldanor.liaoyang.utils.DoubleBtnConfirmDialog;
import com.caldanor.liaoyang.utils.SPUtil;
import com.caldanor.liaoyang.utils.ToastUtils;

import java.util.List;

/**
 * 设置
 */
public class SettingActivity extends BaseRxDisposableActivity<SettingActivity, SettingPresenter> implements SettingContract.ISetting {
    @BindView(R.id.arl_update_password)
    ArrowLayoutView arl_update_password;
    @BindView(R.id.arl_feedback)
    ArrowLayoutView arl_feedback;
    @BindView(R.id.arl_about)
    ArrowLayoutView arl_about;
    @BindView(R.id.Login_out)
    TextView LoginOut;
    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.arl_update_mobile)
    ArrowLayoutView arlUpdateMobile;
    @BindView(R.id.rl_msg)
    RelativeLayout arlNewMessage;
    @BindView(R.id.arl_server)
    ArrowLayoutView arlServer;
    @BindView(R.id.switchBtn)
    SwitchButton switchBtn;
    /**
     * May be null when no user is cached; every use here checks for that.
     */
    private UserHomeInfoBean userInfo;
    /**
     * Refreshed from the system in each onResume.
     */
    private boolean isReceive;
    /**
     * Built on first use and reused afterwards.
     */
    private ChooseDialog dialog;
    /**
     * Stays empty unless initData finds a service_phone entry; it is used in the server row, the
     * dialog text and the dial URI.
     */
    private String phoneNum = "";
    /**
     * Matched in onActivityResult against SetPasswordActivity's RESULT_OK.
     */
    public static final int SET_PASSWORD_REQUEST_CODE = 0x10;
    /**
     * The same code must come back in onRequestPermissionsResult for the result to be handled.
     */
    public static final int PERMISSION_REQUEST_CODE = 100;
    private String[] permissions = {Manifest.permission.CALL_PHONE};//值为Manifest.permission常量数组
    /**
     * Intent action that opens the system details page for a given package.
     */
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    /**
     * Filled only by getUserHelpSuccess.
     */
    private String userHelpUrl = "";

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so the switch reflects changes the user made in system settings
        // before coming back.
        NotificationManagerCompat notification = NotificationManagerCompat.from(this);
        isReceive = notification.areNotificationsEnabled();
        switchBtn.setChecked(isReceive);

    }

    @Override
    protected void initData() {
        userInfo = KernelApplication.getmUserInfo();
        // Null when nothing is stored under these keys, in which case phoneNum stays empty.
        DictionaryMapBean dictionary = SPUtil.getObject("dictionary_key", "sp_dictionary", DictionaryMapBean.class);
        if (dictionary != null) {
            // Only the first entry's name is used; a missing key or an empty list leaves phoneNum
            // as "".
            List<DictionaryBean> list = dictionary.map.get("service_phone");
            if (list != null && list.size() > 0) {
                phoneNum = list.get(0).name;//联系客服电话
            }
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        titleView.setTitleText("系统设置");
        arlServer.setValueText(phoneNum);
        // Both rows are hidden here, even though initAction and onActivityResult still write
        // values into them.
        arlUpdateMobile.setVisibility(View.GONE);
        arl_update_password.setVisibility(View.GONE);
    }

    @Override
    protected void initAction() {
        // The login phone is written only when present, leaving the row's default text otherwise.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.login_phone)) {
            arlUpdateMobile.setValueText(userInfo.login_phone);
        }
        String version = AppUtil.getVersionName(mContext);
        // A version name of "1.2.0", for example, gives "当前版本V1.2.0".
        arl_about.setValueText("当前版本V" + version);

        // A click listener is used instead of a checked-change one, because the actual toggle
        // happens in system settings; onResume later resets the checked state to match.
        switchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= 1) {
                    Intent intent = new Intent().setAction(SETTINGS_ACTION)
                            .setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                    startActivity(intent);
                } else if (Build.VERSION.SDK_INT >= 21) {//5.0
                    Intent intent = new Intent().setAction(SETTINGS_ACTION)
                            .setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @OnClick({R.id.arl_update_password, R.id.arl_update_mobile, R.id.arl_feedback
            , R.id.arl_about, R.id.Login_out, R.id.arl_help, R.id.arl_new_message, R.id.arl_server})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.arl_update_password://密码修改
                // The reply is handled in onActivityResult under SET_PASSWORD_REQUEST_CODE.
                goActivityForResult(null, SetPasswordActivity.class, SET_PASSWORD_REQUEST_CODE);
                break;
            case R.id.arl_update_mobile://更换手机号
                goActivity(null, IdentityVerificationActivity.class);
                break;
            case R.id.arl_new_message://新的消息提醒

                break;
            case R.id.arl_server:
                break;
            case R.id.arl_feedback://意见反馈
                goActivity(null, CityFeedBackActivity.class);
                break;
            case R.id.arl_about:
                // About and help both open WebHtmlActivity and differ only in their type and title
                // extras.
                Bundle bundle0 = new Bundle();
                bundle0.putString("type", "about");
                bundle0.putString("title", "关于");
                goActivity(bundle0, WebHtmlActivity.class);
                break;
            case R.id.arl_help:
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "help");
                bundle1.putString("title", "使用帮助");
                goActivity(bundle1, WebHtmlActivity.class);
                break;
            case R.id.Login_out://退出登录
                // Logout runs only from the dialog's confirm button; cancel just dismisses it.
                DoubleBtnConfirmDialog doubleBtnRefundDialog = new DoubleBtnConfirmDialog(mContext);
                doubleBtnRefundDialog.setOnClickRefundListener(new DoubleBtnConfirmDialog.OnClickRefundListener() {
                    @Override
                    public void onClickConfirm(View v) {
                        loginOutAndGoActivity(LoginActivity.class);
                        doubleBtnRefundDialog.dismiss();
                    }

                    @Override
                    public void onClickCancel() {
                        doubleBtnRefundDialog.dismiss();
                    }
                });
                doubleBtnRefundDialog.show();
                doubleBtnRefundDialog.setDialogTitle("温馨提示：");
                doubleBtnRefundDialog.setDialogContentText("确认要退出吗？");
                doubleBtnRefundDialog.setDialogTrueButton("确认");
                break;
        }
    }

    /**
     * 权限申请
     */
    private void callPhonePermission() {
        // Runtime permission requests exist only from API 23 (M); below that the permission is
        // granted at install time, so the dialog opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //权限还没有授权，进行授权
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                // The request is asynchronous; the answer arrives in onRequestPermissionsResult
                // with PERMISSION_REQUEST_CODE.
                requestPermissions(permissions, PERMISSION_REQUEST_CODE);
                //申请权限，统一申明的请求码
            } else {
                initChoosePicDialog();
            }
        } else {
            //系统低于6.0直接执行
            initChoosePicDialog();
        }
    }

    /**
     * 拨打客服电话确认框
     */
    private void initChoosePicDialog() {
        // The subtitle captures phoneNum when the dialog is first built, so it shows whatever
        // initData found.
        if (dialog == null) {
            dialog = new ChooseDialog(mContext);
            dialog.setTitleText("联系客服").setSubtitleText("是否拨打客服热线：" + phoneNum)
                    .setLeftBtnText("取消")
                    .setRightBtnText("拨打")
                    .setRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callPhone();
                        }
                    });
        }
        // Prevents showing the same dialog twice when the method is called while it is already
        // open.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 跳转到拨号界面
     */
    @SuppressLint("MissingPermission")
    private void callPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // When phoneNum is empty, this gives "tel:" with no number.
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 权限申请回调 最后一个参数是一个int数组，这个数组保存了上面申请的权限的申请结果,
     * 他们是和申请的权限一一对应的PackageManager.PERMISSION_GRANTED表示权限已经授权，
     * 而PackageManager.PERMISSION_DENIED表示没有授权
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first result is checked, since CALL_PHONE is the only permission requested;
            // an empty array, as on a cancelled request, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initChoosePicDialog();
            } else {
                ToastUtils.show("未授权则不能拨打电话，请到“设置——权限管理”中授权");
            }
        }
    }

    @Override
    public void getUserHelpSuccess(BaseBean<UserHelpBean> bean) {
        if (bean.isSuccess() && bean.getData() != null) {
            // The URL is stored only on success with data present; otherwise the previous value,
            // initially "", is kept.
            userHelpUrl = bean.getData().url;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // The flag is set locally and saved to KernelApplication, so the next SetPasswordActivity,
        // which reads getmUserInfo, opens in change mode.
        if (requestCode == SET_PASSWORD_REQUEST_CODE) {//设置密码成功或者修改密码成功
            if (userInfo != null) {
                userInfo.is_setpwd = 1;
                KernelApplication.setUserInfo(userInfo);
                arl_update_password.setTagText("修改密码");
            }
        }
    }
}
