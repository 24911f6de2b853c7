/*
 * Lets the user view and change three dictionary-backed job fields: industry, company type and
 * position. initData builds name lists from a dictionary map read through SPUtil, and initAction
 * asks the presenter for the saved values. getJobInfoSuccess stores each loaded id twice, once as
 * a baseline (m*Id) and once as the working choice (hyId, qylxId, jobId), and looks up each id's
 * index and name. Wheel dialog picks come back through setIndustry, setCompanyType and setJob,
 * which change only the working ids. On back, from the title button or the back key, the screen
 * closes at once if no working id differs from its baseline; otherwise the presenter saves all
 * three, and the screen closes from updateJobSuccess or updateJobFailed.
 */
package com.caldanor.liaoyang.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.JobInfoContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.DictionaryBean;
import com.caldanor.liaoyang.model.bean.DictionaryMapBean;
import com.caldanor.liaoyang.model.bean.JobInfoBean;
import com.caldanor.liaoyang.presenter.JobInfoPresenter;
import com.caldanor.liaoyang.ui.view.ArrowLayoutView;
import com.caldanor.liaoyang.ui.view.BackTileView;
import com.caldanor.liaoyang.utils.ActivityUtils;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class JobInfoActivity extends BaseRxDisposableActivity<JobInfoActivity, JobInfoPresenter> implements JobInfoContract.IJobInfo {

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.arl_industry)
    ArrowLayoutView arlIndustry;
    @BindView(R.id.arl_company_type)
    ArrowLayoutView arlCompanyType;
    @BindView(R.id.arl_job)
    ArrowLayoutView arlJob;

    /**
     * Name lists shown in the wheel dialogs, index-aligned with the DictionaryBean lists below, so
     * a wheel position maps straight back to an id.
     */
    private List<String> mIndustrys;
    private List<String> mCompanyTypes;
    private List<String> mJobs;
    /**
     * Index of the current choice in each list, passed as the wheel's starting position; stays 0
     * if no loaded id matches.
     */
    private int mIndustryPosition = 0;
    private int mCompanyType = 0;
    private int mJobPosition = 0;

    /**
     * Baseline ids as loaded from the server; they stay empty when the server sends an empty id,
     * so an untouched field still compares equal.
     */
    private String mIndustryId = "";
    private String mCompanyTypeId = "";
    private String mJobId = "";

    /**
     * Working ids, changed by wheel picks; any difference from the baseline triggers a save on
     * back.
     */
    private String qylxId = "";
    private String hyId = "";
    private String jobId = "";

    private List<DictionaryBean> mIndustryList = new ArrayList<>();
    private List<DictionaryBean> mCompanyTypeList = new ArrayList<>();
    private List<DictionaryBean> mJobsList = new ArrayList<>();

    private DictionaryMapBean mapBean;
    private JobInfoBean jobInfo;


    @Override
    protected void initData() {

        mIndustrys = new ArrayList<>();
        mCompanyTypes = new ArrayList<>();
        mJobs = new ArrayList<>();

        // When nothing is cached, mapBean is null, the three lists stay empty and every wheel
        // opens with no items.
        mapBean = SPUtil.getObject("dictionary_key", "sp_dictionary", DictionaryMapBean.class);

        if (mapBean != null) {
            mIndustryList = new ArrayList<>(mapBean.map.get("hy_lx"));
            mCompanyTypeList = new ArrayList<>(mapBean.map.get("qy_lx"));
            mJobsList = new ArrayList<>(mapBean.map.get("gr_zw"));
        }

        // Only names are copied, in list order, which keeps each name list aligned with its bean
        // list.
        if (mIndustryList != null) {
            for (DictionaryBean bean : mIndustryList) {
                mIndustrys.add(bean.name);
            }
        }
        if (mCompanyTypeList != null) {
            for (DictionaryBean bean : mCompanyTypeList) {
                mCompanyTypes.add(bean.name);
            }
        }
        if (mJobsList != null) {
            for (DictionaryBean bean : mJobsList) {
                mJobs.add(bean.name);
            }
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_job_info;
    }

    @Override
    protected void initView() {
        titleView.setTitleText("职业信息");

        titleView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchanged: close now. Changed: save and leave closing to the update callbacks.
                if (mIndustryId.equals(hyId) && mCompanyTypeId.equals(qylxId) && mJobId.equals(jobId)) {
                    ActivityUtils.finishActivity(JobInfoActivity.this);
                } else {
                    mPresenter.updateJobInfo(hyId, qylxId, jobId);
                }
            }
        });
    }

    @Override
    protected void initAction() {
        mPresenter.getJobInfo();
    }


    @OnClick({R.id.arl_industry, R.id.arl_company_type, R.id.arl_job})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.arl_industry:
                mPresenter.showWheelIndustryDialog(mContext, mIndustryPosition, mIndustrys);
                break;
            case R.id.arl_company_type:
                mPresenter.showWheelCompanyTypeDialog(mContext, mCompanyType, mCompanyTypes);
                break;
            case R.id.arl_job:
                mPresenter.showWheelJobDialog(mContext, mJobPosition, mJobs);
                break;
        }
    }

    @Override
    protected JobInfoPresenter createPresenter() {
        return new JobInfoPresenter();
    }

    /**
     * Position indexes mIndustryList. Only hyId changes, so if the loaded id was "12" and the pick
     * has id "15", back sends an update.
     */
    @Override
    public void setIndustry(int position, String text) {
        arlIndustry.setValueText(text);
        mIndustryPosition = position;
        hyId = mIndustryList.get(mIndustryPosition).id;
    }

    @Override
    public void setCompanyType(int position, String text) {
        arlCompanyType.setValueText(text);
        mCompanyType = position;
        qylxId = mCompanyTypeList.get(mCompanyType).id;
    }

    @Override
    public void setJob(int position, String text) {
        arlJob.setValueText(text);
        mJobPosition = position;
        jobId = mJobsList.get(position).id;
    }

    /**
     * A response without success leaves the fields blank and the ids empty.
     */
    @Override
    public void getJobInfoSuccess(BaseBean<JobInfoBean> baseBean) {
        if (baseBean.isSuccess()) {
            jobInfo = baseBean.getData();

            if (!TextUtils.isEmpty(jobInfo.dic_hy_id)) {
                mIndustryId = jobInfo.dic_hy_id;
                hyId = jobInfo.dic_hy_id;
            }

            if (!TextUtils.isEmpty(jobInfo.dic_qy_id)) {
                mCompanyTypeId = jobInfo.dic_qy_id;
                qylxId = jobInfo.dic_qy_id;
            }

            if (!TextUtils.isEmpty(jobInfo.dic_zw_id)) {
                mJobId = jobInfo.dic_zw_id;
                jobId = jobInfo.dic_zw_id;
            }

            // Linear scan by id; if an id appears twice the last match wins, and if none matches
            // the row shows "" and the position keeps its old value.
            String name = "";
            for (int i = 0; i < mIndustryList.size(); i++) {
                DictionaryBean bean = mIndustryList.get(i);
                if (mIndustryId.equals(bean.id)) {
                    name = bean.name;
                    mIndustryPosition = i;
                }
            }
            arlIndustry.setValueText(name);

            String typeName = "";
            for (int i = 0; i < mCompanyTypeList.size(); i++) {
                DictionaryBean bean = mCompanyTypeList.get(i);
                if (mCompanyTypeId.equals(bean.id)) {
                    typeName = bean.name;
                    mCompanyType = i;
                }
            }
            arlCompanyType.setValueText(typeName);

            String jobName = "";
            for (int i = 0; i < mJobsList.size(); i++) {
                DictionaryBean bean = mJobsList.get(i);
                if (mJobId.equals(bean.id)) {
                    jobName = bean.name;
                    mJobPosition = i;
                }
            }
            arlJob.setValueText(jobName);
        }
    }

    /**
     * The screen closes whatever the result, but RESULT_OK is set only on success, so the caller
     * learns of a change only then.
     */
    @Override
    public void updateJobSuccess(BaseBean baseBean) {
        if (baseBean.isSuccess()) {
            AlertUtils.showMessage("修改成功");
            setResult(RESULT_OK);
        }
        ActivityUtils.finishActivity(JobInfoActivity.this);
    }

    /**
     * On failure the screen closes with no message and the unsaved picks are lost.
     */
    @Override
    public void updateJobFailed(Throwable e) {
        ActivityUtils.finishActivity(JobInfoActivity.this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, so the screen stays open until an update callback
            // closes it; unchanged data falls through to default back handling.
            if (!(mIndustryId.equals(hyId) && mCompanyTypeId.equals(qylxId) && mJobId.equals(jobId))) {
                mPresenter.updateJobInfo(hyId, qylxId, jobId);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
