/*
 * Shows six profile sections as rows, and each row opens its own editing screen for a result. The
 * presenter is asked for the completion status when the screen starts, and again whenever a child
 * screen returns RESULT_OK. Its callback labels each finished row and shows the tip view while any
 * section is still unfinished.
 */
package com.caldanor.liaoyang.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.PersonAllContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.PersonInfoStatusBean;
import com.caldanor.liaoyang.presenter.PersonAllInfoPresenter;
import com.caldanor.liaoyang.ui.view.ArrowLayoutView;
import com.caldanor.liaoyang.ui.view.BackTileView;

public class PersonAllInfoActivity extends BaseRxDisposableActivity<PersonAllInfoActivity, PersonAllInfoPresenter>
        implements PersonAllContract.IPersonAll {
    @BindView(R.id.arl_mine_info)
    ArrowLayoutView arlMineInfo;
    @BindView(R.id.arl_interest)
    ArrowLayoutView arlInterest;
    @BindView(R.id.arl_consume)
    ArrowLayoutView arlConsume;
    @BindView(R.id.arl_education)
    ArrowLayoutView arlEducation;
    @BindView(R.id.arl_job)
    ArrowLayoutView arlJob;
    @BindView(R.id.arl_contact)
    ArrowLayoutView arlContact;
    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.tv_tip_view)
    TextView tvTipView;


    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_person_all_info;
    }

    @Override
    protected void initView() {
        titleView.setTitleText("个人信息");
    }

    @Override
    protected void initAction() {
        // Fetches the status once at start; every later refresh comes from onActivityResult.
        mPresenter.getPersonInfoStatus();
    }

    @Override
    protected PersonAllInfoPresenter createPresenter() {
        return new PersonAllInfoPresenter();
    }

    @OnClick({R.id.arl_mine_info, R.id.arl_interest, R.id.arl_consume, R.id.arl_education, R.id.arl_job, R.id.arl_contact,
            R.id.tv_tip_view})
    public void onViewClicked(View view) {
        // Each row launches its screen with no extras. The request codes 1 to 6 are never read in
        // onActivityResult, so any child that reports RESULT_OK causes the same full refresh.
        switch (view.getId()) {
            case R.id.arl_mine_info:
                goActivityForResult(null, PersonBasisInfoActivity.class, 1);
                break;
            case R.id.arl_interest:
                goActivityForResult(null, ChooseHobbyActivity.class, 2);
                break;
            case R.id.arl_consume:
                goActivityForResult(null, ConsumeActivity.class, 3);
                break;
            case R.id.arl_education:
                goActivityForResult(null, DegreeActivity.class, 4);
                break;
            case R.id.arl_job:
                goActivityForResult(null, JobInfoActivity.class, 5);
                break;
            case R.id.arl_contact:
                goActivityForResult(null, ContactInfoActivity.class, 6);
                break;
        }
    }

    @Override
    public void getPersonInfoStatus(BaseBean<PersonInfoStatusBean> baseBean) {
        // A failed response leaves every row label and the tip view exactly as they were.
        if (baseBean.isSuccess()) {
            // Starts false and becomes true as soon as one flag is not 1, so the tip shows if any
            // of the six sections is unfinished. For example, flags 1,1,0,1,1,1 blank the
            // education row and show the tip, while six 1s hide it.
            boolean isShowTip = false;
            PersonInfoStatusBean infoStatusBean = baseBean.getData();
            if (infoStatusBean.t1 == 1) {
                arlMineInfo.setValueText("已完善");
            } else {
                isShowTip = true;
                // The label is cleared rather than left alone, so a refresh also removes a label
                // set by an earlier response.
                arlMineInfo.setValueText("");
            }
            if (infoStatusBean.t2 == 1) {
                arlInterest.setValueText("已完善");
            } else {
                isShowTip = true;
                arlInterest.setValueText("");
            }
            if (infoStatusBean.t3 == 1) {
                arlConsume.setValueText("已完善");
            } else {
                isShowTip = true;
                arlConsume.setValueText("");
            }
            if (infoStatusBean.t4 == 1) {
                arlEducation.setValueText("已完善");
            } else {
                isShowTip = true;
                arlEducation.setValueText("");
            }
            if (infoStatusBean.t5 == 1) {
                arlJob.setValueText("已完善");
            } else {
                isShowTip = true;
                arlJob.setValueText("");
            }
            if (infoStatusBean.t6 == 1) {
                arlContact.setValueText("已完善");
            } else {
                isShowTip = true;
                arlContact.setValueText("");
            }
            if (isShowTip) {
                tvTipView.setVisibility(View.VISIBLE);
            } else {
                tvTipView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child closed without RESULT_OK leaves the statuses unrefreshed; the basis screen after
        // a failed or skipped save is one case.
        if (resultCode != RESULT_OK) {
            return;
        }
        mPresenter.getPersonInfoStatus();
    }
}
