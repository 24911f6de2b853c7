/*
 * Lets the user pick personal hobbies from a cached dictionary list, and on leaving sends the
 * selection to the server only if it differs from the last saved one. initData copies the "gr_ah"
 * list from shared preferences and initView wires the title back button. initAction builds the
 * flexbox list and asks the presenter for the previously saved ids, which getHobbysSuccess then
 * marks as checked. The title back button and the hardware back key both build a comma-joined id
 * string from the adapter, then either submit it, with the result arriving in setHobbysSuccess, or
 * just close.
 */
package com.caldanor.liaoyang.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.ChooseHobbyAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.ChooseHobbyContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.DictionaryBean;
import com.caldanor.liaoyang.model.bean.DictionaryMapBean;
import com.caldanor.liaoyang.model.bean.LastHobbysBean;
import com.caldanor.liaoyang.presenter.ChooseHobbyPresenter;
import com.caldanor.liaoyang.ui.view.BackTileView;
import com.caldanor.liaoyang.utils.ActivityUtils;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.HLogUtil;
import com.caldanor.liaoyang.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * 选择爱好activity
 * */

public class ChooseHobbyActivity extends BaseRxDisposableActivity<ChooseHobbyActivity, ChooseHobbyPresenter> implements ChooseHobbyContract.IChooseHobby {

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ChooseHobbyAdapter adapter;
    private List<DictionaryBean> mList;
    private DictionaryMapBean mapBean;
    /**
     * Comma-separated ids saved last time; null until a successful getHobbysSuccess, set to ""
     * when the server returns none, and compared with the current selection on exit.
     */
    private String lastHabbyIds;//上次选定的爱好


    @Override
    protected void initData() {
        mapBean = SPUtil.getObject("dictionary_key", "sp_dictionary", DictionaryMapBean.class);
        if (mapBean != null) {
            // A new list holding the cached entries; when nothing is cached, mList stays null and
            // the adapter is given null.
            mList = new ArrayList<>(mapBean.map.get("gr_ah"));
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_choose_hobby;
    }

    @Override
    protected void initView() {
        titleView.setTitleText("个人爱好");
        titleView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String checdIds = adapter.getChecked();
                // The adapter's string is treated as ending in one extra separator, e.g. "3,7,"
                // becomes "3,7"; an empty string is left as it is.
                if (checdIds.length() > 0) {
                    checdIds = checdIds.substring(0, checdIds.length() - 1);
                }
                HLogUtil.e(checdIds);
                // Submits when nothing was saved but something is chosen now, or when the strings
                // differ; saved "3,7" with chosen "3,7" just closes, while saved "3,7" with chosen
                // "3" submits. If lastHabbyIds is still null, equals returns false and the current
                // string is submitted.
                if ((TextUtils.isEmpty(lastHabbyIds) && !TextUtils.isEmpty(checdIds)) || !checdIds.equals(lastHabbyIds)) {
                    mPresenter.submitHobby(checdIds);
                } else {
                    ActivityUtils.finishActivity(ChooseHobbyActivity.this);
                }

            }
        });

    }

    @Override
    protected void initAction() {
        initFlexHobby();
        //获取上次选定的爱好
        mPresenter.getHobby();
    }

    private void initFlexHobby() {
        FlexboxLayoutManager mFlexLayoutManager = new FlexboxLayoutManager(mContext);
        mFlexLayoutManager.setFlexWrap(FlexWrap.WRAP);
        mFlexLayoutManager.setFlexDirection(FlexDirection.ROW);
        mFlexLayoutManager.setAlignItems(AlignItems.CENTER);
        mFlexLayoutManager.setJustifyContent(JustifyContent.CENTER);
        recyclerView.setLayoutManager(mFlexLayoutManager);

        adapter = new ChooseHobbyAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.refreshData(mList);

    }

    @Override
    protected ChooseHobbyPresenter createPresenter() {
        return new ChooseHobbyPresenter();
    }


    @Override
    public void getHobbysSuccess(BaseBean<LastHobbysBean> baseBean) {
        if (baseBean.isSuccess()) {
            lastHabbyIds = baseBean.getData().ids;
            if (!TextUtils.isEmpty(lastHabbyIds)) {
                // Each cached entry whose id exactly equals any saved id is checked, e.g. "2,5"
                // checks the entries with ids "2" and "5"; other entries keep their current flag.
                String[] habbys = lastHabbyIds.split(",");
                if (habbys.length > 0 && mList != null) {
                    for (int i = 0; i < mList.size(); i++) {
                        DictionaryBean dictionaryBean = mList.get(i);
                        for (int j = 0; j < habbys.length; j++) {
                            if (dictionaryBean.id.equals(habbys[j])) {
                                dictionaryBean.isChecked = true;
                            }
                        }
                    }
                    adapter.refreshData(mList);
                }
            } else {
                // An absent value becomes "", so an empty current selection compares equal and
                // exiting just closes.
                lastHabbyIds = "";
            }
        }
    }

    @Override
    public void setHobbysSuccess(BaseBean baseBean) {
        if (baseBean.isSuccess()) {
            AlertUtils.showMessage("提交成功");
            // RESULT_OK is set only on success, but the activity closes either way.
            setResult(Activity.RESULT_OK);
        }
        ActivityUtils.finishActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String checdIds = adapter.getChecked();
            if (checdIds.length() > 0) {
                checdIds = checdIds.substring(0, checdIds.length() - 1);
            }
            HLogUtil.e(checdIds);
            if ((TextUtils.isEmpty(lastHabbyIds) && !TextUtils.isEmpty(checdIds)) || !checdIds.equals(lastHabbyIds)) {
                mPresenter.submitHobby(checdIds);
                // Consumes the back key so the activity stays open until setHobbysSuccess closes
                // it; an unchanged selection falls through to the default back handling.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
