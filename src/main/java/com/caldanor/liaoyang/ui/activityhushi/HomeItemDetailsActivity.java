/*
 * Shows a single record as a list of label and value rows, choosing the layout from the "type" and
 * "title" intent extras. initView builds an empty list with refresh and load-more turned off, and
 * initData reads the extras and asks the presenter to load data with url, type, id and title. The
 * presenter answers through the contract callbacks, and each one builds a fresh DetailsBean list
 * and hands it to the shared adapter in one setList call. Identity numbers are masked in every
 * callback with the same pattern, which keeps the first six and last four word characters.
 */
package com.caldanor.liaoyang.ui.activityhushi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.vhoder.HomeItemDetailsAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.HomeItemDetailsContract;
import com.caldanor.liaoyang.model.bean.BlackAndRedDetailsBean;
import com.caldanor.liaoyang.model.bean.DetailsBean;
import com.caldanor.liaoyang.model.bean.HomeXzcfBean;
import com.caldanor.liaoyang.model.bean.KFrDetailsBean;
import com.caldanor.liaoyang.model.bean.RedAndBlackBean;
import com.caldanor.liaoyang.presenter.HomeItemDetailsPresenter;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;
import com.caldanor.liaoyang.utils.RecycleViewDivider;

import java.util.ArrayList;

/**
 * Holds the request parameters read once in initData and reads them again when a callback decides
 * which row layout to build; type and title must stay unchanged between the request and its reply.
 */
public class HomeItemDetailsActivity extends BaseRxDisposableActivity<HomeItemDetailsActivity, HomeItemDetailsPresenter> implements HomeItemDetailsContract.IHomeItem, View.OnClickListener {
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.rv)
    CustomRefreshView rv;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    private String id;
    /**
     * Starts as "-1", but initData overwrites it with whatever the intent carries, which can be
     * null when the extra is absent.
     */
    private String type = "-1";
    private String url;
    private String title;

    /**
     * A single adapter instance is reused by every callback, so each successful reply replaces the
     * rows shown before it instead of appending to them.
     */
    private HomeItemDetailsAdapter homeItemAdapter;

    @Override
    protected int initContentView() {
        return R.layout.homeitemdata;
    }

    @Override
    protected void initView() {
        // The divider goes on the inner RecyclerView, and its bottom divider is turned off so no
        // line is drawn after the last row.
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(
                mContext, 0, 1, R.color.line_parting_bg_color);
        mRecycleViewDivider.setHaveBottomDivider(false);
        rv.getRecyclerView().addItemDecoration(mRecycleViewDivider);
        // The page shows one fixed record, so pull-to-refresh, load-more and the swipe gesture are
        // all disabled; the list changes only through the callbacks.
        rv.setRefreshEnable(false);
        rv.setLoadMoreEnable(false);
        rv.getSwipeRefreshLayout().setEnabled(false);
        imageViewBack.setOnClickListener(this);
        homeItemAdapter = new HomeItemDetailsAdapter(mContext);
        rv.setAdapter(homeItemAdapter);
    }

    @Override
    protected void initData() {
        // A title from the intent wins over the type-based heading, so type "2" gives the
        // black-list heading and "1" the red-list heading only when no title is passed. For any
        // other type with no title, the layout's default text stays.
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        if (title != null) {
            textViewTitle.setText(title);
        } else if ("2".equals(type)) {
            textViewTitle.setText("黑榜详情");
        } else if ("1".equals(type)) {
            textViewTitle.setText("红榜详情");
        }
        url = getIntent().getStringExtra("url");
        id = getIntent().getStringExtra("id");
        // Every extra must be read before this call, because the presenter receives the field
        // values as they stand at that moment.
        getNewsData();
    }

    private void getNewsData() {
        mPresenter.getHomeItemData(url, type, id,title);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected HomeItemDetailsPresenter createPresenter() {
        return new HomeItemDetailsPresenter();
    }

    @Override
    public void onHomeItemSuccess(KFrDetailsBean homeDataBean) {
        ArrayList<DetailsBean> list = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            list.add(new DetailsBean());
        }
        if (title.indexOf("许可") != -1) {
            list.get(0).key = "行政许可文书号";
            list.get(0).vlaue = homeDataBean.xzxkjdswh;
            list.get(1).key = "行政许可文书名称";
            list.get(1).vlaue = homeDataBean.xzxkjdsmc;
            list.get(2).key = "许可内容";
            list.get(2).vlaue = homeDataBean.xknr;
            list.get(3).key = "当前状态";
            list.get(3).vlaue = "其他";
            // A null status becomes "" so the switch cannot throw. Codes "1", "2" and "3" map to
            // valid, expired and under review, and every other value keeps the "其他" text set just
            // above.
            switch (homeDataBean.dqzt == null ? "" : homeDataBean.dqzt) {
                case "1":
                    list.get(3).vlaue = "有效";
                    break;
                case "2":
                    list.get(3).vlaue = "失效";
                    break;
                case "3":
                    list.get(3).vlaue = "审核";
                    break;
            }
            list.get(4).key = "行政相对人类别";
            list.get(4).vlaue = homeDataBean.getXzxdrlb();
            list.get(5).key = "行政相对人名称";
            list.get(5).vlaue = homeDataBean.getXzxdrmc();
            list.get(6).key = "统一社会信用代码";
            list.get(6).vlaue = homeDataBean.getXzxdrdm_1();
            list.get(7).key = "法定代表人";
            list.get(7).vlaue = homeDataBean.getFddbrxm();
            list.get(8).key = "法定代表人证件类型";
            list.get(8).vlaue = homeDataBean.getFddbrzjlx();
            list.get(9).key = "法定代表人身份证号";
            if (homeDataBean.getFddbrzjhm() != null)
                list.get(9).vlaue = homeDataBean.getFddbrzjhm().replaceAll("(?<=\\w{6})\\w(?=\\w{4})", "*");
            list.get(10).key = "许可类别";
            list.get(10).vlaue = homeDataBean.xklb;
            list.get(11).key = "许可证书名称";
            list.get(11).vlaue = homeDataBean.xkzsmc;
            list.get(12).key = "许可编号";
            list.get(12).vlaue = homeDataBean.xkbh;
            list.get(13).key = "许可决定日期";
            list.get(13).vlaue = homeDataBean.xkjdrq;
            list.get(14).key = "有效期自";
            list.get(14).vlaue = homeDataBean.yxqz;
            list.get(15).key = "有效期止";
            list.get(15).vlaue = homeDataBean.yxqzi;
            list.get(16).key = "许可机关";
            list.get(16).vlaue = homeDataBean.xkjg;
            list.get(17).key = "许可机关统一社会信用代码";
            list.get(17).vlaue = homeDataBean.xkjgtystydm;
            list.get(18).key = "备注";
            list.get(18).vlaue = homeDataBean.getBz();
            list.get(19).key = "数据来源单位";
            list.get(19).vlaue = homeDataBean.sjlydw;
            list.get(20).key = "数据来源单位统一社会信用代码";
            list.get(20).vlaue = homeDataBean.sjlydwtyshxydm;
        } else if (title.indexOf("处罚") != -1) {
            list.get(0).key = "行政处罚决定书文号";
            list.get(0).vlaue = homeDataBean.xzcfjdswh;
            list.get(1).key = "对象类别";
            list.get(1).vlaue = homeDataBean.xzxdrlb;
            list.get(2).key = "行政相对人名称";
            list.get(2).vlaue = homeDataBean.xzxdrmc;
            list.get(3).key = "统一社会信用代码";
            list.get(3).vlaue = homeDataBean.xzxdrdm_1;
            list.get(4).key = "法定代表人";
            list.get(4).vlaue = homeDataBean.fddbrxm;
            list.get(5).key = "法定代表人身份证号";
            if (homeDataBean.fddbrzjhm != null)
                list.get(5).vlaue = homeDataBean.fddbrzjhm.replaceAll("(?<=\\w{6})\\w(?=\\w{4})", "*");
            list.get(6).key = "违法行为类型";
            list.get(6).vlaue = homeDataBean.wfxwlx;
            list.get(7).key = "违法事实";
            list.get(7).vlaue = homeDataBean.cfsy;
            list.get(8).key = "处罚依据";
            list.get(8).vlaue = homeDataBean.cfyj;
            list.get(9).key = "处罚内容";
            list.get(9).vlaue = homeDataBean.cfnr;
            list.get(10).key = "罚款金额(万元)";
            list.get(10).vlaue = homeDataBean.fkje;
            list.get(11).key = "处罚决定日期";
            list.get(11).vlaue = homeDataBean.cfjdrq;
            list.get(12).key = "处罚有效期";
            list.get(12).vlaue = homeDataBean.cfycq;
            list.get(13).key = "公示截止期";
            list.get(13).vlaue = homeDataBean.gsjzrq;
            list.get(14).key = "处罚机关";
            list.get(14).vlaue = homeDataBean.cfjg;
            list.get(15).key = "处罚机关统一社会信用代码";
            list.get(15).vlaue = homeDataBean.cfjgtystydm;
            list.get(16).key = "备注";
            list.get(16).vlaue = homeDataBean.getBz();
            list.get(17).key = "数据来源单位";
            list.get(17).vlaue = homeDataBean.sjlydw;
            list.get(18).key = "数据来源单位统一社会信用代码";
            list.get(18).vlaue = homeDataBean.sjlydwtyshxydm;
        }
        homeItemAdapter.setList(list);
    }

    @Override
    public void onHomeRecAndBlackItemSuccess(RedAndBlackBean homeDataBean) {
        ArrayList<DetailsBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new DetailsBean());
        }
        if ("1".equals(type)) {
            list.get(0).key = "企业名称";
            list.get(0).vlaue = homeDataBean.getObjectName();
            list.get(1).key = "法人名称";
            // Several getters are null-checked before toString, so a missing field leaves that
            // row's value unset instead of throwing; the plain text getters are assigned directly.
            if (homeDataBean.getLegalPersonName() != null)
                list.get(1).vlaue = homeDataBean.getLegalPersonName().toString();
            list.get(2).key = "主体类型";
            list.get(2).vlaue = homeDataBean.getObjectTypeText();
            list.get(3).key = "社会统一信用代码";
            list.get(3).vlaue = homeDataBean.getObjectCodeValue();
            list.get(4).key = "备忘录名称";
            if (homeDataBean.getMemorandumName() != null)
                list.get(4).vlaue = homeDataBean.getMemorandumName().toString();
            list.get(5).key = "事项名称";
            if (homeDataBean.getMatterName() != null)
                list.get(5).vlaue = homeDataBean.getMatterName().toString();
            list.get(6).key = "认定部门";
            if (homeDataBean.getAffirmationDepartmentName() != null)
                list.get(6).vlaue = homeDataBean.getAffirmationDepartmentName().toString();
            list.get(7).key = "认定时间";
            list.get(7).vlaue = homeDataBean.getAffirmationTimeText();
            list.get(8).key = "公示状态";
            if (homeDataBean.getPublicityStateText() != null)
                list.get(8).vlaue = homeDataBean.getPublicityStateText().toString();
            list.get(9).key = "奖励结果";
            if (homeDataBean.getAffirmationResult() != null)
                list.get(9).vlaue = homeDataBean.getAffirmationResult().toString();


        } else if ("2".equals(type)) {
            list.get(0).key = "企业名称";
            list.get(0).vlaue = homeDataBean.getObjectName();
            list.get(1).key = "法人名称";
            if (homeDataBean.getLegalPersonName() != null)
                list.get(1).vlaue = homeDataBean.getLegalPersonName().toString();
            list.get(2).key = "主体类型";
            list.get(2).vlaue = homeDataBean.getObjectTypeText();
            list.get(3).key = "社会统一信用代码";
            list.get(3).vlaue = homeDataBean.getObjectCodeValue();
            list.get(4).key = "备忘录名称";
            if (homeDataBean.getMemorandumName() != null)
                list.get(4).vlaue = homeDataBean.getMemorandumName().toString();
            list.get(5).key = "事项名称";
            if (homeDataBean.getMatterName() != null)
                list.get(5).vlaue = homeDataBean.getMatterName().toString();
            list.get(6).key = "认定部门";
            if (homeDataBean.getAffirmationDepartmentName() != null)
                list.get(6).vlaue = homeDataBean.getAffirmationDepartmentName().toString();
            list.get(7).key = "认定时间";
            list.get(7).vlaue = homeDataBean.getAffirmationTimeText();
            list.get(8).key = "执行状态";
            if (homeDataBean.getObjectStateText() != null)
                list.get(8).vlaue = homeDataBean.getObjectStateText().toString();
            list.get(9).key = "处罚结果";
            if (homeDataBean.getAffirmationResult() != null)
                list.get(9).vlaue = homeDataBean.getAffirmationResult().toString();
        }
        homeItemAdapter.setList(list);
    }

    @Override
    public void onBlackDetailsSuccess(BlackAndRedDetailsBean value) {
        ArrayList<DetailsBean> list = new ArrayList<>();

        if (value.getDataList().size() > 0) {
            // Records are separated by "Ψ" and each record splits into label and value on "ж". For
            // example, "A ж 1 Ψ B" gives the rows (A, 1) and (B, ""). Trailing empty pieces are
            // dropped by String.split.
            String[] lists = value.getDataList().get(0).getBreakfaithcontent().split("Ψ");
            for (int i = 0; i < lists.length; i++) {
                String[] values = lists[i].split("ж");
                DetailsBean bean = new DetailsBean();
                bean.key = values[0].trim();
                // A record with no "ж" gets an empty value, so the adapter never receives a null
                // here.
                if (values.length > 1) {
                    // Masking is applied only when the label contains "身份证号", because these labels
                    // come from the text itself and not from a fixed layout.
                    if (bean.key.indexOf("身份证号") != -1) {
                        String replace = values[1].trim().replaceAll("(?<=\\w{6})\\w(?=\\w{4})", "*");
                        bean.vlaue = replace;
                    } else {
                        bean.vlaue = values[1].trim();
                    }
                } else {
                    bean.vlaue = "";
                }
                list.add(bean);
            }
            homeItemAdapter.setList(list);
        }
    }

    @Override
    public void onHomeXzcfItemSuccess(HomeXzcfBean homeDataBean) {
        ArrayList<DetailsBean> list = new ArrayList<>();
        for (int i = 0; i < 19; i++) {
            list.add(new DetailsBean());
        }
        if ("".equals(type)) {
            list.get(0).key = "行政处罚决定书文号";
            list.get(0).vlaue = homeDataBean.xzcfjdswh;
            list.get(1).key = "对象类别";
            list.get(1).vlaue = homeDataBean.xzxdrlb;
            list.get(2).key = "行政相对人名称";
            list.get(2).vlaue = homeDataBean.xzxdrmc;
            list.get(3).key = "统一社会信用代码";
            list.get(3).vlaue = homeDataBean.xzxdrdm_1;
            list.get(4).key = "法定代表人";
            list.get(4).vlaue = homeDataBean.fddbrxm;
            list.get(5).key = "法定代表人身份证号";
            if (homeDataBean.fddbrzjhm != null)
                list.get(5).vlaue = homeDataBean.fddbrzjhm.replaceAll("(?<=\\w{6})\\w(?=\\w{4})", "*");
            list.get(6).key = "违法行为类型";
            list.get(6).vlaue = homeDataBean.wfxwlx;
            list.get(7).key = "违法事实";
            // Unlike the penalty layout in onHomeItemSuccess, these three rows read through
            // getters, and the decision date is null-checked before toString.
            list.get(7).vlaue = homeDataBean.getCfSy();
            list.get(8).key = "处罚依据";
            list.get(8).vlaue = homeDataBean.getCfYj();
            list.get(9).key = "处罚内容";
            list.get(9).vlaue = homeDataBean.getCfNr();
            list.get(10).key = "罚款金额(万元)";
            list.get(10).vlaue = homeDataBean.fkje;
            list.get(11).key = "处罚决定日期";

            if (homeDataBean.getCfJdrqText() != null)
                list.get(11).vlaue = homeDataBean.getCfJdrqText().toString();
            list.get(12).key = "处罚有效期";
            list.get(12).vlaue = homeDataBean.cfycq;
            list.get(13).key = "公示截止期";
            list.get(13).vlaue = homeDataBean.gsjzrq;
            list.get(14).key = "处罚机关";
            list.get(14).vlaue = homeDataBean.cfjg;
            list.get(15).key = "处罚机关统一社会信用代码";
            list.get(15).vlaue = homeDataBean.cfjgtystydm;
            list.get(16).key = "备注";
            list.get(16).vlaue = homeDataBean.getBz();
            list.get(17).key = "数据来源单位";
            list.get(17).vlaue = homeDataBean.sjlydw;
            list.get(18).key = "数据来源单位统一社会信用代码";
            list.get(18).vlaue = homeDataBean.sjlydwtyshxydm;
        }
        homeItemAdapter.setList(list);
    }

    @Override
    public void onHomeItemFail() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            default:
                break;
        }
    }

}
