/*
 * Shows one permission passed in by the caller and revokes it on request. initData reads the bean,
 * and initView fills the icon, name and time from it. clickDelete sends the bean's id to the
 * presenter, and deleteMyPermissionSuccess reports the server's answer.
 */
package com.caldanor.liaoyang.ui.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.PermissionDetailContract;
import com.caldanor.liaoyang.imageloader.transformation.RadiusTransformation;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.PermissionBean;
import com.caldanor.liaoyang.presenter.PermissionDetailPresenter;
import com.caldanor.liaoyang.ui.view.BackTileView;
import com.caldanor.liaoyang.utils.AlertUtils;

/**
 * 授权详情: one authorised app (extra EXTRA_PERMISSION) and a button that revokes it; after a
 * revoke the screen closes with RESULT_OK.
 */
public class PermissionDetailActivity extends BaseRxDisposableActivity<PermissionDetailActivity, PermissionDetailPresenter>
        implements PermissionDetailContract.IPermissionDetail {

    public static final String EXTRA_PERMISSION = "permission";

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.iv_iconView)
    ImageView ivIcon;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private PermissionBean permission;

    @Override
    protected void initData() {
        permission = (PermissionBean) getIntent().getSerializableExtra(EXTRA_PERMISSION);
        if (permission == null) {
            // An empty bean is used when the extra is missing, so initView and clickDelete can
            // read its fields without null checks.
            permission = new PermissionBean();
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_permission_detail;
    }

    @Override
    protected void initView() {
        titleView.setTitleText("授权详情");
        // The icon gets corners rounded by 4 through RadiusTransformation; a load that fails shows
        // icon_photo.
        GlideApp.with(mContext)
                .load(permission.ico_url)
                .error(R.drawable.icon_photo)
                .transform(new RadiusTransformation(mContext, 4))
                .into(ivIcon);
        tvAppName.setText(TextUtils.isEmpty(permission.name) ? "" : permission.name);
        // An empty time shows a dash after the label: 授权时间：-.
        tvTime.setText("授权时间：" + (TextUtils.isEmpty(permission.time) ? "-" : permission.time));
    }

    @Override
    protected void initAction() {
    }

    @Override
    protected PermissionDetailPresenter createPresenter() {
        return new PermissionDetailPresenter();
    }

    @OnClick(R.id.tv_delete)
    void clickDelete() {
        // Without an id there is nothing to revoke, so the tap does nothing.
        if (!TextUtils.isEmpty(permission.id)) {
            mPresenter.deleteAuth(permission.id);
        }
    }

    @Override
    public void deleteMyPermissionSuccess(BaseBean baseBean) {
        // A reply that arrives but reports failure keeps the screen open. It shows the server's
        // message, or a default text when the server sent none.
        if (baseBean.isSuccess()) {
            AlertUtils.showMessage("已取消授权");
            // RESULT_OK is set before finish so that it reaches the calling screen.
            setResult(RESULT_OK);
            finish();
        } else {
            AlertUtils.showMessage(TextUtils.isEmpty(baseBean.getMsg()) ? "取消授权失败" : baseBean.getMsg());
        }
    }
}
