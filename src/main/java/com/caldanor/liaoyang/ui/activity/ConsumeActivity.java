/*
 * Lets the user pick a consumption type and consumption preferences from two cached dictionary
 * lists, and saves them on leaving only if either selection changed. initData copies the "xf_xg"
 * and "xfp" lists. initAction builds one flexbox list per group and asks the presenter for the
 * saved ids, and getCustomIdsSuccess checks the matching entries. The title back button and the
 * hardware back key both build comma-joined id strings from the two adapters and compare them with
 * the saved strings. They then either submit both strings together, with the result handled in
 * setCustomIdsSuccess, or just close.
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
import com.caldanor.liaoyang.contract.ConsumeContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.CustomIdsBean;
import com.caldanor.liaoyang.model.bean.DictionaryBean;
import com.caldanor.liaoyang.model.bean.DictionaryMapBean;
import com.caldanor.liaoyang.presenter.ConsumePresenter;
import com.caldanor.liaoyang.ui.view.BackTileView;
import com.caldanor.liaoyang.utils.ActivityUtils;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.HLogUtil;
import com.caldanor.liaoyang.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * 消费信息选择
 * */

public class ConsumeActivity extends BaseRxDisposableActivity<ConsumeActivity, ConsumePresenter> implements ConsumeContract.IConsume {

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.consume_type_recyclerView)
    RecyclerView consumeTypeRecyclerView;
    @BindView(R.id.consume_recyclerView)
    RecyclerView consumeRecyclerView;
    private ChooseHobbyAdapter consumeTypeAdapter;
    private ChooseHobbyAdapter ConsumeGoodsAdapter;
    private String[] consumeTypes = {"节俭型", "一般型", "随意型"};
    private String[] consumeGoods = {"饮食", "服饰", "交通", "居住", "旅游", "学习", "娱乐", "社交", "电子设备", "其他"};
    private List<DictionaryBean> mxgList;
    private List<DictionaryBean> mxfpList;
    private DictionaryMapBean mapBean;

    /**
     * Last saved ids for each group; they start as "" and are replaced by the server values, which
     * may be null until an exit path turns them back into "".
     */
    private String lastTypesId = "";
    private String lastCustomIds = "";


    @Override
    protected void initData() {
        mapBean = SPUtil.getObject("dictionary_key", "sp_dictionary", DictionaryMapBean.class);
        if (mapBean != null) {
            mxgList = new ArrayList<>(mapBean.map.get("xf_xg"));
            mxfpList = new ArrayList<>(mapBean.map.get("xfp"));

        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_consume;
    }

    @Override
    protected void initView() {
        titleView.setTitleText("消费信息");
        titleView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String checdIds = consumeTypeAdapter.getChecked();
                String checkGoods = ConsumeGoodsAdapter.getChecked();
                // Each adapter string is treated as ending in one extra separator, e.g. "4,6,"
                // becomes "4,6"; an empty string is left as it is.
                if (checdIds.length() > 0) {
                    checdIds = checdIds.substring(0, checdIds.length() - 1);
                }
                if (checkGoods.length() > 0) {
                    checkGoods = checkGoods.substring(0, checkGoods.length() - 1);
                }
                HLogUtil.e(checdIds + "-" + checkGoods);
                // A null from the server is turned into "" here so that the equals calls below are
                // never made on null.
                if (TextUtils.isEmpty(lastTypesId)) {
                    lastTypesId = "";
                }
                if (TextUtils.isEmpty(lastCustomIds)) {
                    lastCustomIds = "";
                }
                // Submits when either group differs, e.g. saved type "1" with preferences "4,6"
                // against chosen "1" and "4" sends both strings, because the presenter takes them
                // together.
                if (lastTypesId.equals(checdIds) && lastCustomIds.equals(checkGoods)) {
                    ActivityUtils.finishActivity(ConsumeActivity.this);

                } else {
                    mPresenter.submitConsume(checdIds, checkGoods);
                }
            }
        });

    }

    @Override
    protected void initAction() {
        initFlexConsumeType();
        initFlexConsumeGoods();
        //获取上次选定的消费信息
        mPresenter.getCustomids();
    }

    private void initFlexConsumeType() {
        FlexboxLayoutManager mFlexLayoutManager = new FlexboxLayoutManager(mContext);
        mFlexLayoutManager.setFlexWrap(FlexWrap.WRAP);
        mFlexLayoutManager.setFlexDirection(FlexDirection.ROW);
        mFlexLayoutManager.setAlignItems(AlignItems.CENTER);
        mFlexLayoutManager.setJustifyContent(JustifyContent.CENTER);
        consumeTypeRecyclerView.setLayoutManager(mFlexLayoutManager);

        consumeTypeAdapter = new ChooseHobbyAdapter(mContext, 1);
        consumeTypeRecyclerView.setAdapter(consumeTypeAdapter);
        consumeTypeAdapter.refreshData(mxgList);

    }

    //消费偏好
    private void initFlexConsumeGoods() {
        FlexboxLayoutManager mFlexLayoutManager = new FlexboxLayoutManager(mContext);
        mFlexLayoutManager.setFlexWrap(FlexWrap.WRAP);
        mFlexLayoutManager.setFlexDirection(FlexDirection.ROW);
        mFlexLayoutManager.setAlignItems(AlignItems.CENTER);
        mFlexLayoutManager.setJustifyContent(JustifyContent.CENTER);
        consumeRecyclerView.setLayoutManager(mFlexLayoutManager);

        ConsumeGoodsAdapter = new ChooseHobbyAdapter(mContext);
        consumeRecyclerView.setAdapter(ConsumeGoodsAdapter);
        ConsumeGoodsAdapter.refreshData(mxfpList);


    }

    @Override
    protected ConsumePresenter createPresenter() {
        return new ConsumePresenter();
    }

    @Override
    public void getCustomIdsSuccess(BaseBean<CustomIdsBean> baseBean) {
        if (baseBean.isSuccess() && baseBean.isSuccess()) {
            // Each group is handled on its own: an empty or null id string, or a missing cached
            // list, leaves that group's entries unchecked.
            lastTypesId = baseBean.getData().dic_type_ids; //类型ID
            if (!TextUtils.isEmpty(lastTypesId) && mxgList != null) {
                String[] typs = lastTypesId.split(",");
                if (typs.length > 0) {
                    for (int i = 0; i < mxgList.size(); i++) {
                        DictionaryBean dictionaryBean = mxgList.get(i);
                        for (int j = 0; j < typs.length; j++) {
                            if (dictionaryBean.id.equals(typs[j])) {
                                dictionaryBean.isChecked = true;
                            }
                        }
                    }
                    // The type list is refreshed only after at least one saved type id was parsed.
                    consumeTypeAdapter.refreshData(mxgList);
                }
            }
            lastCustomIds = baseBean.getData().dic_ids; //消费偏好ID
            if (!TextUtils.isEmpty(lastCustomIds) && mxfpList != null) {
                String[] custom = lastCustomIds.split(",");
                if (custom.length > 0) {
                    for (int i = 0; i < mxfpList.size(); i++) {
                        DictionaryBean dictionaryBean = mxfpList.get(i);
                        for (int j = 0; j < custom.length; j++) {
                            if (dictionaryBean.id.equals(custom[j])) {
                                dictionaryBean.isChecked = true;
                            }
                        }
                    }
                    // The preference list is refreshed the same way, independently of the type
                    // group.
                    ConsumeGoodsAdapter.refreshData(mxfpList);
                }
            }
        }
    }

    @Override
    public void setCustomIdsSuccess(BaseBean baseBean) {
        if (baseBean.isSuccess()) {
            AlertUtils.showMessage("提交成功");
            setResult(Activity.RESULT_OK);
        }
        // The activity closes even when the submission failed, and in that case no RESULT_OK is
        // set.
        ActivityUtils.finishActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String checdIds = consumeTypeAdapter.getChecked();
            String checkGoods = ConsumeGoodsAdapter.getChecked();
            if (checdIds.length() > 0) {
                checdIds = checdIds.substring(0, checdIds.length() - 1);
            }
            if (checkGoods.length() > 0) {
                checkGoods = checkGoods.substring(0, checkGoods.length() - 1);
            }
            HLogUtil.e(checdIds + "-" + checkGoods);
            if (TextUtils.isEmpty(lastTypesId)) {
                lastTypesId = "";
            }
            if (TextUtils.isEmpty(lastCustomIds)) {
                lastCustomIds = "";
            }
            // The same comparison as the title back button, negated; returning true keeps the
            // activity open until setCustomIdsSuccess closes it.
            if (!(lastTypesId.equals(checdIds) && lastCustomIds.equals(checkGoods))) {
                mPresenter.submitConsume(checdIds, checkGoods);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
