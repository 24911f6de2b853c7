/*
 * Edits the user's education level and graduation date. The selectable levels come from a
 * dictionary cached in SPUtil under the "xl" key; mList holds the entries and mEducation their
 * names at the same indices for the wheel dialog. The values saved on the server are loaded
 * through the presenter into id and time, while the user's choices live in educationPosition and
 * currentTime. Leaving by the title back button or the hardware back key compares the two and
 * submits through setEducation when they differ; the submit callback then closes the screen.
 */
package com.caldanor.liaoyang.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.DegreeContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.DictionaryBean;
import com.caldanor.liaoyang.model.bean.DictionaryMapBean;
import com.caldanor.liaoyang.model.bean.EducationBean;
import com.caldanor.liaoyang.presenter.DegreePresenter;
import com.caldanor.liaoyang.ui.view.ArrowLayoutView;
import com.caldanor.liaoyang.ui.view.BackTileView;
import com.caldanor.liaoyang.ui.view.wheel.config.TimePickerUtils;
import com.caldanor.liaoyang.ui.view.wheel.config.Type;
import com.caldanor.liaoyang.utils.ActivityUtils;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.SPUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Description:学位学历信息
 */
public class DegreeActivity extends BaseRxDisposableActivity<DegreeActivity, DegreePresenter> implements DegreeContract.IDegree {

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.arl_graduate_time)
    ArrowLayoutView arl_graduate_time;
    @BindView(R.id.arl_education)
    ArrowLayoutView arlEducation;

    /**
     * Display names in the same order as mList, so a wheel index maps straight to a dictionary
     * entry.
     */
    private List<String> mEducation;
    private List<DictionaryBean> mList;
    private DictionaryMapBean mapBean;
    /**
     * Dictionary id of the education level saved on the server; "" when none.
     */
    private String id = "";
    /**
     * Graduation date saved on the server, in yyyyMMdd form.
     */
    private String time = "";
    /**
     * Graduation date to submit, also yyyyMMdd; starts equal to time so an untouched date is not
     * seen as a change.
     */
    private String currentTime = "";
    /**
     * Index into mList and mEducation of the chosen level; -1 means nothing is selected.
     */
    private int educationPosition = -1;


    @Override
    protected void initData() {
        mEducation = new ArrayList<>();
        // When no dictionary is cached, mapBean is null, mList stays null and mEducation stays
        // empty.
        mapBean = SPUtil.getObject("dictionary_key", "sp_dictionary", DictionaryMapBean.class);
        if (mapBean != null) {
            mList = new ArrayList<>(mapBean.map.get("xl"));
        }
        if (mList != null) {
            for (DictionaryBean bean : mList) {
                mEducation.add(bean.name);
            }
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_degree;
    }

    @Override
    protected void initView() {
        titleView.setTitleText("学历学位信息");
        titleView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title back button submits if either the level id or the date differs from
                // the server value, even when the new value is empty.
                String currentId = TextUtils.isEmpty(id) ? "" : id;
                if (educationPosition >= 0) {
                    currentId = mList.get(educationPosition).id;
                }
                // E.g. server id "3" and a picked entry with id "5" submits "5" with the current
                // date; equal ids and dates close the screen with no request.
                if (!currentId.equals(id) || !currentTime.equals(time)) {
                    mPresenter.setEducation(currentId, currentTime);
                } else {
                    ActivityUtils.finishActivity(DegreeActivity.this);
                }
            }
        });
    }

    @Override
    protected void initAction() {
        mPresenter.getEducation();
    }

    @Override
    protected DegreePresenter createPresenter() {
        return new DegreePresenter();
    }

    @OnClick({R.id.arl_education, R.id.arl_graduate_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.arl_graduate_time:
                mPresenter.showTimeDialog(mContext, 0);
                break;
            case R.id.arl_education:
                // The current index is passed so the wheel can start on the existing choice; -1
                // means no preselection.
                mPresenter.showWheelChooseDialog(mContext, mEducation, educationPosition);
                break;
        }
    }

    @Override
    public void setDegreeTime(long time) {
        // The label shows the year-month-day text, while currentTime keeps the yyyyMMdd form that
        // is submitted and compared with time.
        String timeText = TimePickerUtils.convertTimeToDate(time, Type.YEAR_MONTH_DAY);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        currentTime = format.format(new Date(time));
        arl_graduate_time.setValueText(timeText);
    }

    @Override
    public void setEducation(int position, String text) {
        arlEducation.setValueText(text);
        // Only the index is stored; the id is looked up in mList when leaving the screen.
        educationPosition = position;
    }

    @Override
    public void getEducationDataSuccess(BaseBean<EducationBean> baseBean) {
        if (baseBean.isSuccess()) {
            if (baseBean.getData() == null) {
                return;
            }
            // the dictionary may be missing from local storage
            int size = mList == null ? 0 : mList.size();
            // The server id is kept even when it is not found in the cached dictionary; the label
            // then stays unchanged and educationPosition keeps its earlier value.
            id = baseBean.getData().dic_id;
            if (!TextUtils.isEmpty(id)) {
                String educationText = "";
                // Scans every entry, so if two entries share an id, the later one wins.
                for (int i = 0; i < size; i++) {
                    DictionaryBean bean = mList.get(i);
                    if (id.equals(bean.id)) {
                        educationText = bean.name;
                        educationPosition = i;
                    }
                }
                if (!TextUtils.isEmpty(educationText)) {
                    arlEducation.setValueText(educationText);
                }
            }else{
                // The server has no level saved, so any selection is cleared.
                educationPosition=-1;
            }
            if (!TextUtils.isEmpty(baseBean.getData().graduation_time)) {
                // Both values are set from the server so the date counts as unchanged until the
                // user picks a new one.
                time = baseBean.getData().graduation_time;
                currentTime = baseBean.getData().graduation_time;
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                Date date = null;
                try {
                    // Converts yyyyMMdd to yyyy-MM-dd for display only; an unparsable value shows
                    // today's date, while time and currentTime keep the raw server string.
                    date = format.parse(baseBean.getData().graduation_time);
                } catch (ParseException e) {
                    e.printStackTrace();
                    date = new Date();
                }
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String timeFormat = format1.format(date);
                arl_graduate_time.setValueText(timeFormat);
            }
        }

    }

    @Override
    public void setEducationSuccess(BaseBean baseBean) {
        if (baseBean.isSuccess()) {
            AlertUtils.showMessage("提交成功");
            // RESULT_OK is set only on success; the screen closes in every case.
            setResult(RESULT_OK);
        }
        ActivityUtils.finishActivity(DegreeActivity.this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String currentId = TextUtils.isEmpty(id) ? "" : id;
            if (educationPosition >= 0) {
                currentId = mList.get(educationPosition).id;
            }

            // Unlike the title button, the back key submits only a change to a non-empty value;
            // otherwise the key falls through to the default handling. Returning true keeps the
            // screen open until the submit callback closes it.
            if ((!TextUtils.isEmpty(currentId) && !currentId.equals(id)) || (!TextUtils.isEmpty(currentTime) && !currentTime.equals(time))) {
                mPresenter.setEducation(currentId, currentTime);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
