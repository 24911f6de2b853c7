/*
 * Acts as a menu screen with two entries. The cx row opens IconActivity and the ru text opens
 * ServiceJieruShenQingActivity, each with its own title in a Bundle passed to goActivity. The
 * screen's own title comes from the caller's "title" extra, and the back image closes it.
 */
package com.caldanor.liaoyang.ui.activityhushi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.presenter.ServiceJieruIconPresenter;

public class ServiceJieruActivity extends BaseRxDisposableActivity<ServiceJieruActivity, ServiceJieruIconPresenter>
        implements View.OnClickListener {
    @BindView(R.id.ru)
    TextView ru;
    @BindView(R.id.cx)
    RelativeLayout cx;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            // The target screen gets its title only from this Bundle, so changing the string
            // changes that screen's header.
            case R.id.cx:
                Bundle bundle=new Bundle();
                bundle.putString("title","服务接入详情");
                goActivity(bundle,IconActivity.class);
                break;

        }
    }

    @Override
    protected void initData() {

    }


    @Override
    protected int initContentView() {
        return R.layout.service_jieru;
    }

    @Override
    protected void initView() {
        imageViewBack.setOnClickListener(this);
        cx.setOnClickListener(this);
        // Shown as given. A missing extra yields null, which setText shows as empty text.
        String title=getIntent().getStringExtra("title");
        textViewTitle.setText(title);
        // ru uses its own anonymous listener instead of this activity's onClick, so the switch
        // there has no case for it.
        ru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("title","服务接入申请");
                goActivity(bundle,ServiceJieruShenQingActivity.class);
            }
        });
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected ServiceJieruIconPresenter createPresenter() {
        return new ServiceJieruIconPresenter();
    }
}
