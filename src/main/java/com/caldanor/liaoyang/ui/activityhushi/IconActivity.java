/*
 * Shows one static detail screen whose content is chosen by the "title" intent extra. initView
 * compares that title with the credit-score name from KernelApplication and with three fixed
 * titles. It then loads the matching drawable into icon through Glide and shows or hides the
 * score, grade, dxf and text1–text3 views. Only the third branch makes text1–text3 clickable, and
 * each opens ServiceXinyiyouActivity with its own URL and title. initData and initAction are
 * empty, so all setup happens in initView, and nothing here calls the created presenter.
 */
package com.caldanor.liaoyang.ui.activityhushi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.presenter.IconPresenter;
import com.caldanor.liaoyang.utils.StringUtils;

public class IconActivity extends BaseRxDisposableActivity<IconActivity, IconPresenter> implements View.OnClickListener {

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.dxf)
    ImageView dxf;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.creditScore)
    TextView tv_creditScore;
    @BindView(R.id.grade)
    TextView tv_grade;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    /**
     * Only the back arrow is routed here; the text views in the third branch get their own
     * anonymous listeners instead of this one.
     */
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.imageViewBack){
            finish();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_icon;
    }

    @Override
    protected void initView() {
        imageViewBack.setOnClickListener(this);
        // The title both labels the bar and selects the branch below. A title that matches none of
        // the four cases leaves every view in its layout default, with no image loaded.
        String title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);

        // This comparison uses whatever name KernelApplication reports at runtime and runs before
        // the fixed-string checks, so it wins if that name ever equals one of them.
        if (title.equals(KernelApplication.getCreditScoreName())) {
            text1.setVisibility(View.GONE);
            text2.setVisibility(View.GONE);
            text3.setVisibility(View.GONE);

            // Glide shows ic_default_image while loading and on failure, then crossfades to the
            // bundled drawable; every branch repeats this chain with only the resource changed.
            GlideApp.with(mContext)
                    .load(R.drawable.homepagedingxiangfen)
                    .error(R.drawable.ic_default_image)
                    .placeholder(R.drawable.ic_default_image)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(icon);

            String creditScore = KernelApplication.getCreditScore();
            // Score and grade are made visible first and hidden again below when no score is
            // stored.
            tv_creditScore.setVisibility(View.VISIBLE);
            tv_grade.setVisibility(View.VISIBLE);
            // The score counts as present only when checkEmpty does not yield an empty string. For
            // example, a stored score of 85 sets the first label to end in "85" and the second to
            // the level name. Otherwise score, grade and dxf all go GONE.
            if (!"".equals(StringUtils.checkEmpty(creditScore))){
                String creditLevelName = KernelApplication.getCreditLevelName();
                tv_creditScore.setText("您的信用分: "+creditScore);
                tv_grade.setText("您的信用状况: "+creditLevelName);
            }else {
                tv_creditScore.setVisibility(View.GONE);
                tv_grade.setVisibility(View.GONE);
                dxf.setVisibility(View.GONE);
            }
        } else if ("诚信示范街区".equals(title)){
            text1.setVisibility(View.GONE);
            text2.setVisibility(View.GONE);
            text3.setVisibility(View.GONE);

            GlideApp.with(mContext)
                    .load(R.drawable.chengxinshifanjiequ)
                    .error(R.drawable.ic_default_image)
                    .placeholder(R.drawable.ic_default_image)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(icon);

            tv_creditScore.setVisibility(View.GONE);
            tv_grade.setVisibility(View.GONE);
            dxf.setVisibility(View.GONE);
        }else if ("信易游".equals(title)){
            GlideApp.with(mContext)
                    .load(R.drawable.homepagexinyiyou)
                    .error(R.drawable.ic_default_image)
                    .placeholder(R.drawable.ic_default_image)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(icon);

            // This is the only branch that shows text1–text3; the others hide them.
            text1.setVisibility(View.VISIBLE);
            text2.setVisibility(View.VISIBLE);
            text3.setVisibility(View.VISIBLE);

            tv_creditScore.setVisibility(View.GONE);
            tv_grade.setVisibility(View.GONE);
            dxf.setVisibility(View.GONE);
            // Each listener builds a fresh Bundle with a url and a title and opens
            // ServiceXinyiyouActivity through goActivity; the three differ only in those two
            // strings.
            text1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "http://credit.huhhot.gov.cn/credit-china-huhehaote/hsAjlyjqml/app/getPageList");
                    bundle.putString("title", "A级旅游景区");
                    goActivity(bundle, ServiceXinyiyouActivity.class);
                }
            });
            text2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "旅行社");
                    bundle.putString("url", "http://credit.huhhot.gov.cn/credit-china-huhehaote/hsLxs/app/getPageList");
                    goActivity(bundle, ServiceXinyiyouActivity.class);
                }
            });
            text3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "http://credit.huhhot.gov.cn/credit-china-huhehaote/hsXjjd/app/getPageList");
                    bundle.putString("title", "星级酒店");
                    goActivity(bundle, ServiceXinyiyouActivity.class);
                }
            });
        }else if ("服务接入详情".equals(title)){
            text1.setVisibility(View.GONE);
            text2.setVisibility(View.GONE);
            text3.setVisibility(View.GONE);

            GlideApp.with(mContext)
                    .load(R.drawable.fuwujieru)
                    .error(R.drawable.ic_default_image)
                    .placeholder(R.drawable.ic_default_image)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(icon);

            tv_creditScore.setVisibility(View.GONE);
            tv_grade.setVisibility(View.GONE);
            dxf.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initAction() {

    }

    /**
     * The returned instance becomes mPresenter in the base class, but this screen never calls into
     * it.
     */
    @Override
    protected IconPresenter createPresenter() {
        return new IconPresenter();
    }
}
