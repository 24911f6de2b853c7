/*
 * Shows one city activity's details and drives its single enrol button. On each resume it asks the
 * presenter for the details. The presenter answers through onActivityDetailSuccess, which stores
 * the bean, labels the button, and fills the time, address, poster and HTML body. A click on the
 * button reads that stored bean together with the status extra from the launching intent. From
 * these it chooses between login, a message, ApplyActivity or UpdataApplyActivity. Until the first
 * response arrives the stored bean is null, and enrol clicks stop after the login and
 * certification checks.
 */
package com.caldanor.liaoyang.city.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.bean.ActivityDetailBean;
import com.caldanor.liaoyang.city.presenter.CityActivityDetailsPresenter;
import com.caldanor.liaoyang.city.view.CityActivityDeailsContract;
import com.caldanor.liaoyang.ui.activity.LoginActivity;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.ButtonUtil;
import com.caldanor.liaoyang.utils.StringUtils;
import com.caldanor.liaoyang.utils.TimeUtils;

public class CityActivityDetailsActivity extends BaseRxDisposableActivity<CityActivityDetailsActivity, CityActivityDetailsPresenter> implements CityActivityDeailsContract.IConsult, View.OnClickListener {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.start_time)
    TextView start_time;
    @BindView(R.id.end_time)
    TextView end_time;
    @BindView(R.id.object_address)
    TextView object_address;
    @BindView(R.id.content_image)
    ImageView content_image;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.baoming)
    TextView baoming;
    /*活动title*/
    private String title;
    /*活动id*/
    private String activityId;
    /**
     * Empty or null means not logged in, and the enrol button then opens LoginActivity.
     */
    private String userToken;
    /*是否实名认证  1已认证 */
    private int isCertification;
    /**
     * Parsed from the launching intent's "status" extra. Values 1 and 2 are treated alike: the
     * button shows the closed label, new enrollment is refused, and the edit screen gets
     * baomMingStatus "1".
     */
    private int status;
    /*活动详情*/
    private ActivityDetailBean detailsData;

    @Override
    public void onClick(View view) {
        // The whole handler is skipped for rapid repeat taps, as ButtonUtil.isFastClick decides.
        if (!ButtonUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.imageViewBack:
                    finish();
                    break;
                case R.id.baoming:
                    // The checks run in order: login, then certification, then the loaded details.
                    // The first failed check ends the flow.
                    if (StringUtils.isEmpty(userToken)) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        /*实名认证*/
                        if (isCertification == 1) {
                            // The details have not arrived yet, so the tap is ignored.
                            if (detailsData == null) {
                                break;
                            }
                            /*已报名*/
                            if (detailsData.getData().getIsExistRecord() == 1) {
                                // The edit screen gets two string flags. For example, isEnd 0 with
                                // status 2 gives type "0" and baomMingStatus "1".
                                Bundle bundle = new Bundle();
                                bundle.putString("activityId", activityId);
                                bundle.putString("title", title);
                                /*修改时  1 活动已结束 0 未结束*/
                                if (detailsData.getData().getIsEnd() == 1) {
                                    bundle.putString("type", "1");
                                } else {
                                    bundle.putString("type", "0");
                                }
                                if (status == 1 || status == 2) {
                                    bundle.putString("baomMingStatus", "1");
                                } else {
                                    bundle.putString("baomMingStatus", "0");
                                }
                                goActivity(bundle, UpdataApplyActivity.class);
                            } else {
                                /* 活动已结束 */
                                if (detailsData.getData().getIsEnd() == 1) {
                                    AlertUtils.showMessage("活动已结束");
                                } else {
                                    // The activity has not ended and the user has not enrolled.
                                    // Status 1 or 2 refuses new enrollment with a message, and any
                                    // other status opens ApplyActivity.
                                    if (status == 1 || status == 2) {
                                        AlertUtils.showMessage("报名已结束");

                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("activityId", activityId);
                                        bundle.putString("title", title);
                                        goActivity(bundle, ApplyActivity.class);
                                    }
                                }
                            }
                        } else {
                            AlertUtils.showMessage("请先实名认证");

                        }
                    }
                    break;

            }
        }
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);
        String status1 = getIntent().getStringExtra("status");
        // The caller must pass "status" as a decimal string, or parseInt throws
        // NumberFormatException.
        status = Integer.parseInt(status1);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a login or certification made meanwhile counts on return.
        userToken = KernelApplication.getUserToken();
        isCertification = KernelApplication.getIsCertification();
        activityId = getIntent().getStringExtra("activityId");
        // The details are requested again on every return to the screen, so the stored bean and
        // button label are rebuilt from a fresh response each time.
        mPresenter.getActivityDetail(activityId);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_city_details;
    }

    @Override
    protected void initView() {
        // Only the back arrow and the enrol button get listeners, and both route to onClick.
        viewOnclick();
    }

    private void viewOnclick() {
        imageViewBack.setOnClickListener(this);
        baoming.setOnClickListener(this);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected CityActivityDetailsPresenter createPresenter() {
        return new CityActivityDetailsPresenter();
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void onActivityDetailSuccess(ActivityDetailBean baseBean) {
        detailsData = baseBean;
        /*已报名*/
        if (detailsData.getData().getIsExistRecord() == 1) {
            baoming.setText("查看报名信息");
        } else {
            baoming.setText("立即报名");

        }
        /* 活动已结束 */
        if (detailsData.getData().getIsEnd() == 1) {
            baoming.setText("活动已结束");
            baoming.setBackground(getResources().getDrawable(R.drawable.textview_border_hui));
            baoming.setTextColor(Color.WHITE);
        }
        if (status == 1 || status == 2) {
            baoming.setText("报名已结束");

        }
        // The start and end values are millisecond timestamps, formatted by TimeUtils.
        String start = TimeUtils.millis2String(baseBean.getData().getTimeStart());
        String end = TimeUtils.millis2String(baseBean.getData().getTimeEnd());
        start_time.setText(start);
        end_time.setText(end);
        object_address.setText(baseBean.getData().getAddress());
        // The app icon is shown if the poster cannot be loaded.
        GlideApp.with(mContext).load(baseBean.getData().getPosterPath()).error(R.drawable.app_icon_def).into(content_image);
        String data = getHtmlData(baseBean.getData().getContent());
        // The base URL is the server string plus the detail endpoint path, so relative links and
        // images in the body resolve against the server.
        mWebView.loadDataWithBaseURL(getString(R.string.url) + "app/activity/queryActivityDetail", data, "text/html", "UTF-8", null);
    }

    private String getHtmlData(String bodyHTML) {
        // The viewport meta fits the page to the device width and disables zoom. The CSS caps
        // images at the WebView width with their aspect ratio kept. The body HTML is inserted
        // unchanged.
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
                "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    @Override
    public void onActivityDetailFailed(Throwable t) {

    }
}
