/*
 * Shows one credit record as label and value rows. initData reads the title and id extras and asks
 * the presenter for the record by id. onServiceItemSuccess turns the returned bean into a fixed
 * list of DetailsBean rows and hands it to HomeItemDetailsAdapter. Refresh and load-more are
 * switched off, so the list is filled once per result.
 */
package com.caldanor.liaoyang.ui.activityhushi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.vhoder.HomeItemDetailsAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.ServiceItemCreditDetailsContract;
import com.caldanor.liaoyang.model.bean.DetailsBean;
import com.caldanor.liaoyang.model.bean.ServiceCreditDetailsItemBean;
import com.caldanor.liaoyang.presenter.ServiceItemCreditDetailsPresenter;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;
import com.caldanor.liaoyang.utils.RecycleViewDivider;

import java.util.ArrayList;

public class ServiceItemCreditDetailsActivity extends BaseRxDisposableActivity<ServiceItemCreditDetailsActivity, ServiceItemCreditDetailsPresenter>
        implements ServiceItemCreditDetailsContract.IServiceItem, View.OnClickListener {

    private HomeItemDetailsAdapter homeItemAdapter;
    @BindView(R.id.rv)
    CustomRefreshView rv;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;



    private String title;
    /**
     * Record id from the intent, the only input the presenter request takes.
     */
    private String id;
    @Override
    protected int initContentView() {
        return R.layout.homeitemdata;
    }

    @Override
    protected void initView() {
        imageViewBack.setOnClickListener(this);
        homeItemAdapter = new HomeItemDetailsAdapter(mContext);
        rv.setAdapter(homeItemAdapter);
        rv.getSwipeRefreshLayout().setEnabled(false);
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, R.color.line_parting_bg_color);
        mRecycleViewDivider.setHaveBottomDivider(false);
        rv.getRecyclerView().addItemDecoration(mRecycleViewDivider);
        rv.setRefreshEnable(false);
        rv.setLoadMoreEnable(false);

    }


    @Override
    protected void initData() {
        title=getIntent().getStringExtra("title");
        textViewTitle.setText(title);
        id=getIntent().getStringExtra("id");
        getNewsData();

    }

    private void getNewsData() {
        mPresenter.getServiceItemData(id);
    }

    @Override
    protected void initAction() {
    }

    @Override
    protected ServiceItemCreditDetailsPresenter createPresenter() {
        return new ServiceItemCreditDetailsPresenter();
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imageViewBack:
                finish();
        }
    }

    @Override
    public void onServiceItemSuccess(ServiceCreditDetailsItemBean homeDataBean) {
        // Ten empty rows are created first so the branches below can fill rows by fixed position.
        // The adapter receives all ten rows, including any row no branch sets.
        ArrayList<DetailsBean> list=new ArrayList<>();
        for (int i=0;i<10;i++){
            DetailsBean detailsBean=new DetailsBean();
            list.add(detailsBean);
        }
        // Row content is chosen by exact title match. With any other title no row is filled, and
        // the adapter still gets the ten empty rows.
        if("信用修复详情".equals(title)){
            // Row index sets display order. Applicant name, ID number, phone, company name and
            // credit code take rows 0 to 4, the description takes row 6 and the approval state
            // takes row 7.
            list.get(0).key="申请人姓名";
            list.get(0).vlaue=homeDataBean.getApplyUserName();
            list.get(1).key="身份证号";
            list.get(1).vlaue=homeDataBean.getApplyIdcard();
            list.get(2).key="联系人手机";
            list.get(2).vlaue=homeDataBean.getApplyPhone();
            list.get(3).key="企业名称";
            list.get(3).vlaue=homeDataBean.getBodyName();
            list.get(4).key="统一社会信用代码";
            list.get(4).vlaue=homeDataBean.getBodyCode();
            list.get(6).key="异议信息描述";
            list.get(6).vlaue=homeDataBean.getApplyDesc();
            list.get(7).key="审批状态";
            list.get(7).vlaue=homeDataBean.getAdminApprovalStateText();
        }else  if("信用异议详情".equals(title)){
            list.get(0).key="申请人姓名";
            list.get(0).vlaue=homeDataBean.getApplyUserName();
            list.get(1).key="身份证号";
            list.get(1).vlaue=homeDataBean.getApplyIdcard();
            list.get(2).key="联系人手机";
            list.get(2).vlaue=homeDataBean.getApplyPhone();
            list.get(3).key="企业名称";
            list.get(3).vlaue=homeDataBean.getBodyName();
            list.get(4).key="统一社会信用代码";
            list.get(4).vlaue=homeDataBean.getBodyCode();
            list.get(6).key="异议信息描述";
            list.get(6).vlaue=homeDataBean.getApplyDesc();
            list.get(7).key="审批状态";
            list.get(7).vlaue=homeDataBean.getAdminApprovalStateText();
        }
        // Replaces the adapter's whole list each time a result arrives.
        homeItemAdapter.setList(list);




    }

    @Override
    public void onServiceItemFail() {
    }

}
