/*
 * Shows the details of one hotel or scenic-spot record passed in the intent under "RowsBean", with
 * the screen title taken from the "title" extra. The title decides which of two sections is
 * visible and which record fields fill it, and in both cases the record's large image is loaded
 * with Glide. Only the back button reacts to clicks.
 */
package com.caldanor.liaoyang.ui.activityhushi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.imageloader.transformation.RadiusTransformation;
import com.caldanor.liaoyang.model.bean.XinyiyouBean;
import com.caldanor.liaoyang.presenter.DravelDetailsPresenter;

public class DravelDetailsActivity extends BaseRxDisposableActivity<DravelDetailsActivity, DravelDetailsPresenter> implements View.OnClickListener{

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imageViewBack)
    ImageView   imageViewBack;
    @BindView(R.id.image)
    ImageView   image;
    @BindView(R.id.tv_name)
    TextView   tv_name;
    @BindView(R.id.address)
    TextView   address;
    @BindView(R.id.expense)
    TextView   expense;
    @BindView(R.id.jd_address)
    TextView   jd_address;
    @BindView(R.id.jd_fang_content)
    TextView   jd_fang_content;
    @BindView(R.id.jd_chuang_content)
    TextView   jd_chuang_content;
    @BindView(R.id.jd_chuanzhen)
    TextView   jd_chuanzhen;
    @BindView(R.id.jd_youbian)
    TextView   jd_youbian;
    @BindView(R.id.jd_phone)
    TextView   jd_phone;
    @BindView(R.id.jd_content)
    TextView   jd_content;
    @BindView(R.id.jd_content_title)
    TextView   jd_content_title;
    @BindView(R.id.lvyou)
    LinearLayout   lvyou;
    @BindView(R.id.jiudian)
    LinearLayout   jiudian;


    @Override
    public void onClick(View v) {
        // Only the back view is wired to this listener, in initView.
        switch (v.getId()){
            case R.id.imageViewBack:
                finish();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_dravel_details;
    }

    @Override
    protected void initView() {
        imageViewBack.setOnClickListener(this);
        String title=getIntent().getStringExtra("title");
        // The title shown is the passed title with a fixed details suffix.
        textViewTitle.setText(title+"详情");
        // The record arrives whole through the intent, so no request is made here.
        XinyiyouBean.RowsBean bean = (XinyiyouBean.RowsBean) getIntent().getSerializableExtra("RowsBean");
        // With the constant first in equals, a null title falls through both branches, which
        // leaves both sections at their layout default and fills no fields.
        if ("星级酒店".equals(title)){
            lvyou.setVisibility(View.GONE);
            jiudian.setVisibility(View.VISIBLE);
            jd_content_title.setText("酒店介绍");
            tv_name.setText(bean.fdmc);
            jd_address.setText(bean.dz);
            jd_fang_content.setText(bean.fjs);
            jd_chuang_content.setText(bean.cws);
            jd_youbian.setText(bean.yb);
            jd_phone.setText(bean.dhhm);
            jd_chuanzhen.setText(bean.cz);
            jd_content.setText(bean.jdjs);

            // The placeholder shows while loading and the photo icon if loading fails; corners are
            // rounded with radius 5.
            GlideApp.with(mContext).load(bean.bigimageurl).error(R.drawable.icon_photo).placeholder(R.drawable.ic_default_image).transform(new RadiusTransformation(mContext,5)).into(image);
        }else if ("A级旅游景区".equals(title)){
            lvyou.setVisibility(View.VISIBLE);
            jiudian.setVisibility(View.GONE);
            jd_content_title.setText("景点介绍");
            tv_name.setText(bean.fdmc);
            GlideApp.with(mContext).load(bean.bigimageurl).error(R.drawable.icon_photo).placeholder(R.drawable.ic_default_image).transform(new RadiusTransformation(mContext,5)).into(image);
            // The later call wins, so the name view ends up showing jqmc, not fdmc.
            tv_name.setText(bean.jqmc);
            address.setText(bean.dz);
            expense.setText(bean.pj);
            jd_content.setText(bean.jdjs);
        }
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected DravelDetailsPresenter createPresenter() {
        return new DravelDetailsPresenter();
    }
}
