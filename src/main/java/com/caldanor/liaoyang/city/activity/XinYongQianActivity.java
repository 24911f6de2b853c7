/*
 * Screen that shows a fixed title, closes when the back view is tapped, and on the submit view
 * shows a message through AlertUtils and then closes. Its views are injected by ButterKnife, and
 * its presenter comes from createPresenter.
 */
package com.caldanor.liaoyang.city.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.presenter.XinYongQianPresenter;
import com.caldanor.liaoyang.utils.AlertUtils;

public class XinYongQianActivity extends BaseRxDisposableActivity<XinYongQianActivity, XinYongQianPresenter> implements View.OnClickListener {
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.tijiao)
    TextView tijiao;
    @BindView(R.id.shangchuan)
    TextView shangchuan;

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; only the back and submit ids have a case here.
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.tijiao:
                // Submit makes no presenter or network call here: it only shows the message and
                // then finishes.
                AlertUtils.showMessage("上传成功");
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        textViewTitle.setText("承诺书签署");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_xin_yong_qian;
    }

    @Override
    protected void initView() {
        imageViewBack.setOnClickListener(this);
        tijiao.setOnClickListener(this);
        shangchuan.setOnClickListener(this);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing zero for both animation resources suppresses the transition animation for the
        // activity change pending when this screen pauses.
        overridePendingTransition(0, 0);

    }

    @Override
    protected XinYongQianPresenter createPresenter() {
        return new XinYongQianPresenter();
    }
}
