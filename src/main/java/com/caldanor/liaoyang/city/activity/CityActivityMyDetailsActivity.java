/*
 * Shows the user's own enrollment in one city activity and the actions allowed on it. initData
 * reads the audit status, record id, title and activity id from the launching intent and picks a
 * badge. initView requests the activity details, and only when they arrive does
 * onActivityDetailSuccess request the enrollment record. That second response decides which of the
 * modify, cancel and re-enroll buttons show, fills the rejection reason and adds one key/value row
 * per form field. Clicks reuse both stored responses: modify and re-enroll open other screens,
 * cancel goes to the presenter, and a successful cancel closes this screen.
 */
package com.caldanor.liaoyang.city.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.bean.ActivityDetailBean;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.city.bean.UpdataApplyBean;
import com.caldanor.liaoyang.city.presenter.CityActivityMyDetailsPresenter;
import com.caldanor.liaoyang.city.view.CityActivityMyDeailsContract;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.ButtomDialog;
import com.caldanor.liaoyang.utils.ButtonUtil;
import com.caldanor.liaoyang.utils.TimeUtils;

public class CityActivityMyDetailsActivity extends BaseRxDisposableActivity<CityActivityMyDetailsActivity, CityActivityMyDetailsPresenter> implements CityActivityMyDeailsContract.IConsult, View.OnClickListener {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.lijibaoming)
    TextView lijibaoming;
    @BindView(R.id.start_time)
    TextView start_time;
    @BindView(R.id.end_time)
    TextView end_time;
    @BindView(R.id.object_address)
    TextView object_address;
    @BindView(R.id.xiangqing)
    TextView xiangqing;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    /*修改*/
    @BindView(R.id.baoming)
    TextView baoming;
    /*不通过原因*/
    @BindView(R.id.nopass)
    TextView nopass;
    /*取消*/
    @BindView(R.id.quxiao)
    TextView quxiao;
    @BindView(R.id.add_user_data)
    LinearLayout add_user_data;
    @BindView(R.id.imagetype)
    ImageView imagetype;
    /*活动title*/
    private String title;
    /*活动id*/
    private String activityId;
    /*报名记录id*/
    private String enrollRecordId;
    /*详情*/
    private String content;
    /*海报路径*/
    private String posterPath;
    /*报名审核状态*/
    private int status;
    /**
     * Audit status from the intent's "status" extra, used for the badge and the baomMingStatus
     * flag. The status field above comes from the server record instead.
     */
    private int type;
    private ButtomDialog buttomDialog;

    /**
     * Set in onActivityDetailSuccess and null until then.
     */
    private ActivityDetailBean detailsData;

    /**
     * Set in onAppApplySuccess. Its first inner list holds the submitted form fields, and the
     * first entry of that list supplies the audit status, reason and people id.
     */
    private UpdataApplyBean baseBeanData;

    @Override
    public void onClick(View view) {
        if (!ButtonUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.imageViewBack:
                    finish();
                    break;
                case R.id.baoming:
                    // Modify needs the details for the ended flag. Type 1 or 2 yields
                    // baomMingStatus "1"; for example, type 3 on an open activity sends type "0"
                    // and baomMingStatus "0".
                    if (detailsData == null) {
                        break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("activityId", activityId);
                    bundle.putString("title", title);
                    if (detailsData.getData().getIsEnd() == 1) {
                        bundle.putString("type", "1");
                    } else {
                        bundle.putString("type", "0");
                    }
                    if (type == 1 || type == 2) {
                        bundle.putString("baomMingStatus", "1");
                    } else {
                        bundle.putString("baomMingStatus", "0");
                    }
                    goActivity(bundle, UpdataApplyActivity.class);
                    break;
                case R.id.lijibaoming:
                    // Re-enroll needs no loaded response, only the ids taken from the intent.
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("activityId", activityId);
                    bundle1.putString("title", title);
                    goActivity(bundle1, ApplyActivity.class);

                    break;
                case R.id.quxiao:
                    // Cancel needs both responses: the details for the ended and stopped flags,
                    // and the record for the people id.
                    if (detailsData == null || baseBeanData == null) {
                        break;
                    }
                    if (detailsData.getData().getIsEnd() == 1) {
                        AlertUtils.showMessage("活动已结束");
                    } else {
                        if (detailsData.getData().getIsStop() == 1) {
                            AlertUtils.showMessage("报名已结束");
                        } else {
                            // The people id of the first field entry is converted to a String for
                            // the presenter.
                            UpdataApplyBean.DataBean dataBean = baseBeanData.getData().get(0).get(0);
                            mPresenter.getCancelEnroll(activityId, "" + dataBean.getPeopleId());
                        }
                    }
                    break;
                case R.id.xiangqing:
                    // Passes the poster path and HTML cached from the details response; both are
                    // null if it has not arrived. overridePendingTransition(0, 0) turns off the
                    // transition animation.
                    Intent intent = new Intent(this, ActivityDetails.class);
                    intent.putExtra("title", title);
                    intent.putExtra("image", posterPath);
                    intent.putExtra("html", content);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        String status1 = getIntent().getStringExtra("status");
        // The caller must pass "status" as a decimal string, or parseInt throws
        // NumberFormatException.
        type = Integer.parseInt(status1);
        // Values 1 to 4 each load one badge drawable, with the app icon as the error image. Any
        // other value leaves the badge unset.
        if (type == 1) {
            GlideApp.with(mContext).load(R.drawable.shenghezhong)
                    .error(R.drawable.app_icon_def).into(imagetype);

        } else if (type == 2) {
            GlideApp.with(mContext).load(R.drawable.pass)
                    .error(R.drawable.app_icon_def).into(imagetype);
        } else if (type == 3) {
            GlideApp.with(mContext).load(R.drawable.shibai)
                    .error(R.drawable.app_icon_def).into(imagetype);
        } else if (type == 4) {
            GlideApp.with(mContext).load(R.drawable.quxiao)
                    .error(R.drawable.app_icon_def).into(imagetype);
        }
        enrollRecordId = getIntent().getStringExtra("enrollRecordId");
        title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);
        activityId = getIntent().getStringExtra("activityId");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_city_my_details;
    }

    @Override
    protected void initView() {
        viewOnclick();
        // activityId is read again here so this request does not depend on initData having run
        // first.
        activityId = getIntent().getStringExtra("activityId");
        mPresenter.getActivityDetail(activityId);
    }

    private void viewOnclick() {
        imageViewBack.setOnClickListener(this);
        baoming.setOnClickListener(this);
        quxiao.setOnClickListener(this);
        xiangqing.setOnClickListener(this);
        lijibaoming.setOnClickListener(this);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected CityActivityMyDetailsPresenter createPresenter() {
        return new CityActivityMyDetailsPresenter();
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void onActivityDetailSuccess(ActivityDetailBean baseBean) {
        detailsData = baseBean;
        String start = TimeUtils.millis2String(baseBean.getData().getTimeStart());
        String end = TimeUtils.millis2String(baseBean.getData().getTimeEnd());
        start_time.setText(start);
        end_time.setText(end);
        object_address.setText(baseBean.getData().getAddress());
        posterPath = baseBean.getData().getPosterPath();
        content = baseBean.getData().getContent();

        // The record is requested only after the details arrive, so onAppApplySuccess can read
        // detailsData without a null check.
        mPresenter.getAppApply(activityId, enrollRecordId);
    }


    @Override
    public void onActivityDetailFailed(Throwable t) {

    }

    @Override
    public void onAppApplyFailed(Throwable t) {

    }

    @Override
    public void onAppApplySuccess(UpdataApplyBean baseBean) {
        baseBeanData = baseBean;
        // Both the outer list and its first inner list must be non-empty, or get(0) throws
        // IndexOutOfBoundsException.
        UpdataApplyBean.DataBean dataBean = baseBean.getData().get(0).get(0);
        status = dataBean.getAuditStatus();

        // For an ended or stopped activity, the cancel button is relabelled as a status text and
        // modify and re-enroll are hidden. Clicking it then only shows the matching message, and
        // status 3 also shows the rejection reason.
        if (detailsData.getData().getIsEnd() == 1) {
            quxiao.setVisibility(View.VISIBLE);
            quxiao.setText("活动已结束");
            lijibaoming.setVisibility(View.GONE);
            baoming.setVisibility(View.GONE);
            if (3 == status) {
                nopass.setVisibility(View.VISIBLE);
                UpdataApplyBean.DataBean dataBeanData = baseBean.getData().get(0).get(0);
                String auditResaon = dataBeanData.getAuditResaon();
                nopass.setText("不通过原因:  " + auditResaon);
            }

        } else {
            if (detailsData.getData().getIsStop() == 1) {
                quxiao.setVisibility(View.VISIBLE);
                quxiao.setText("报名已结束");
                lijibaoming.setVisibility(View.GONE);
                baoming.setVisibility(View.GONE);
                if (3 == status) {
                    nopass.setVisibility(View.VISIBLE);
                    UpdataApplyBean.DataBean dataBeanData = baseBean.getData().get(0).get(0);
                    String auditResaon = dataBeanData.getAuditResaon();
                    nopass.setText("不通过原因:  " + auditResaon);
                }
            } else {
                // For an open activity, status 1 or 2 shows cancel only. Status 3 shows modify
                // with new text, cancel and the reason. Status 4 shows re-enroll and hides modify.
                if (1 == status) {
                    baoming.setVisibility(View.GONE);
                    quxiao.setVisibility(View.VISIBLE);
                } else if (2 == status) {
                    baoming.setVisibility(View.GONE);
                    quxiao.setVisibility(View.VISIBLE);
                } else if (3 == status) {
                    baoming.setVisibility(View.VISIBLE);
                    baoming.setText("修改信息");
                    quxiao.setVisibility(View.VISIBLE);
                    nopass.setVisibility(View.VISIBLE);
                    UpdataApplyBean.DataBean dataBeanData = baseBean.getData().get(0).get(0);
                    String auditResaon = dataBeanData.getAuditResaon();
                    nopass.setText("不通过原因:  " + auditResaon);

                } else if (4 == status) {
                    baoming.setVisibility(View.GONE);
                    lijibaoming.setVisibility(View.VISIBLE);
                }
            }
        }

        // Each row is inserted at index i, so a child's position equals its field's position,
        // which onActivityResult relies on.
        for (int i = 0; i < baseBean.getData().get(0).size(); i++) {

            View child = LayoutInflater.from(mContext).inflate(R.layout.user_data, null, false);
            TextView vlaue = child.findViewById(R.id.vlaue);
            TextView key = child.findViewById(R.id.key);
            View viewline = child.findViewById(R.id.viewline);
            View viewlinemax = child.findViewById(R.id.viewlinemax);
            add_user_data.addView(child, i);
            key.setText(baseBean.getData().get(0).get(i).getName());
            vlaue.setText(baseBean.getData().get(0).get(i).getValue());
            // For singleCheck fields, values "1" and "0" are replaced by two fixed labels; any
            // other value stays as sent.
            if ("singleCheck".equals(baseBean.getData().get(0).get(i).getText_type())) {
                if ("1".equals(baseBean.getData().get(0).get(i).getValue())) {
                    vlaue.setText("男");
                } else if ("0".equals(baseBean.getData().get(0).get(i).getValue())) {
                    vlaue.setText("女");
                }
            }

            // With three fields, rows 0 and 1 show the thin divider and row 2 shows the thick one.
            if (i == baseBean.getData().get(0).size() - 1) {
                viewline.setVisibility(View.GONE);
                viewlinemax.setVisibility(View.VISIBLE);
            } else {
                viewline.setVisibility(View.VISIBLE);
                viewlinemax.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The request code that onActivityResult matches.
     */
    private int REQUESTCODE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 carries "pos", the row index as a string, and "vlaue", the new text. Only
        // that row's value view changes, and no request is sent.
        if (resultCode == 2 && requestCode == REQUESTCODE) {
            String pos = data.getStringExtra("pos");
            String vlaue = data.getStringExtra("vlaue");

            int posi = Integer.parseInt(pos);

            View childAt = add_user_data.getChildAt(posi);
            TextView viewById = childAt.findViewById(R.id.vlaue);
            viewById.setText(vlaue);

        }
    }

    @Override
    public void onAppApplyForSuccess(BaseMagBean baseBean) {
        // Both success callbacks show a message and then close this screen.
        AlertUtils.showMessage("报名成功");
        finish();
    }

    @Override
    public void onCancelEnrollSuccess(BaseMagBean baseBean) {
        AlertUtils.showMessage("取消报名成功");
        finish();
    }

}
