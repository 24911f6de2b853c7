/*
 * Shows a company's detail data grouped under category tabs, using two requests made in sequence.
 * The screen first loads the category list, then requests the detail groups for the identifier
 * passed in the intent as "xybsm", and only then builds the tabs. Selecting a tab gathers every
 * detail group whose type equals that tab's flag into one shared list that the adapter reads
 * directly, so each change ends with notifyDataSetChanged. The views are looked up in initData and
 * used in initView, so initData has to run first.
 */
package com.caldanor.liaoyang.ui.activityhushi;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.DetailInfoAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.CompanyDetailsContract;
import com.caldanor.liaoyang.model.bean.CompanyDetailsBean;
import com.caldanor.liaoyang.model.bean.DataQueryControllerBean;
import com.caldanor.liaoyang.model.bean.DataQueryControllerItemBean;
import com.caldanor.liaoyang.model.bean.DetailInfoBean;
import com.caldanor.liaoyang.model.bean.ServiceLegalPersonBean;
import com.caldanor.liaoyang.presenter.CompanyDetailsPresenter;
import com.caldanor.liaoyang.ui.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

/*
*
* 公司详述
*
* */

public class CompanyDetailsActivity extends BaseRxDisposableActivity<CompanyDetailsActivity, CompanyDetailsPresenter> implements CompanyDetailsContract.ICompanyDetailsList, CustomTitleBar.TitleOnClickListener {
    private CustomTitleBar title;
    private TabLayout table;
    private XRecyclerView recyView;
    /**
     * Categories from the first request; tab i shows the entry at index i.
     */
    private List<CompanyDetailsBean> list;
    /**
     * Detail groups from the second request, each tagged with a type that is matched against the
     * category flags.
     */
    private List<DataQueryControllerBean> itemList;
    /**
     * The adapter is given this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<DataQueryControllerItemBean> dataItemList;
    private List<DetailInfoBean.IndexSetListBean.DataItemListBean.IndexItemListBean> listBeanList;
    private DetailInfoAdapter detailInfoAdapter;
    private ServiceLegalPersonBean.RowsBean listBean;
    private String titleName;
    private String xybsm;
    private LinearLayout null_layout;
    private TabLayout table_item;
    private LinearLayout table_item_layout;

    @Override
    protected void initData() {
        title = findViewById(R.id.company_title);
        table = findViewById(R.id.company_table);
        table_item = findViewById(R.id.company_table_item);
        table_item_layout = findViewById(R.id.table_item_layout);
        recyView = findViewById(R.id.company_recyview);
        null_layout = findViewById(R.id.null_layout);

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_company_details;
    }


    @Override
    protected void initView() {
        listBean = (ServiceLegalPersonBean.RowsBean) getIntent().getSerializableExtra("listBean");
        titleName = getIntent().getStringExtra("title");
        // Identifier sent with the second request; null if the intent does not carry it.
        xybsm = getIntent().getStringExtra("xybsm");
        list = new ArrayList<>();
        itemList = new ArrayList<>();
        dataItemList = new ArrayList<>();
        listBeanList = new ArrayList<>();
        recyView.setLayoutManager(new LinearLayoutManager(mContext));
        recyView.setLoadingMoreEnabled(false);
        recyView.setPullRefreshEnabled(false);
        detailInfoAdapter = new DetailInfoAdapter(mContext, dataItemList);
        recyView.setAdapter(detailInfoAdapter);

        title.setTitle_text(titleName);
        // Starts the chain: the category reply triggers the detail request, and that reply builds
        // the tabs.
        mPresenter.getCompanyDetailsBean();


    }

    @Override
    protected void initAction() {
        title.setOnTitleClickListener(this);
    }

    @Override
    protected CompanyDetailsPresenter createPresenter() {
        return new CompanyDetailsPresenter();
    }

    /*公司详述*/
    @Override
    public void onCompanyDetailsSuccess(List<CompanyDetailsBean> data) {

        // Old categories and tabs are cleared first so a repeated reply does not append
        // duplicates.
        list.clear();
        table.removeAllTabs();
        if (data != null) {
            list.addAll(data);
        }
        List<String> typeFlags = new ArrayList<>();
        for (int i = 0; data != null && i < data.size(); i++) {
            typeFlags.add(data.get(i).getTypeFlag());
        }

        // Requested only after the categories are stored, since setTablayout later indexes into
        // list.
        mPresenter.getDetailInfoBean(xybsm);

    }

    /*公司信息*/
    @Override
    public void onDetailInfoSuccess(ArrayList<DataQueryControllerBean> value) {

        itemList.clear();
        table_item.removeAllTabs();
        if(value.size()>1){
            table_item_layout.setVisibility(View.VISIBLE);
        }else {
            table_item_layout.setVisibility(View.GONE);
        }
        // Groups are stored before setTablayout runs so the first tab can be filled at once.
        itemList.addAll(value);
        setTablayout(list);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }
    private void setTablayout(List<CompanyDetailsBean> data) {
        // Tabs are added in category order, so a tab's position is also its index in data.
        for (int i = 0; i < data.size(); i++) {
            table.addTab(table.newTab());
            table.getTabAt(i).setText(data.get(i).getTypeText());
        }
        table.post(new Runnable() {
                       @Override
                       public void run() {

                       }
                   }
        );
        recyView.setVisibility(View.VISIBLE);
        null_layout.setVisibility(View.GONE);
        table_item_layout.setVisibility(View.GONE);
        // Example: category flags A and B with groups typed A, B, A give tab 0 the items of groups
        // 0 and 2 in that order, and tab 1 those of group 1.
        dataItemList.clear();
        // 默认显示第一个标签的数据
        for (int m = 0; m < itemList.size(); m++) {
            // The isEmpty check skips filling when there are no categories, leaving the shown list
            // empty.
            if (!data.isEmpty() && data.get(0).getTypeFlag().equals(itemList.get(m).getType())) {
                dataItemList.addAll(itemList.get(m).getItemList());
            }
        }
        detailInfoAdapter.notifyDataSetChanged();

        // This listener refills the list for the chosen tab; reselecting the same tab does not
        // refill it.
        table.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                recyView.setVisibility(View.VISIBLE);
                null_layout.setVisibility(View.GONE);
                table_item_layout.setVisibility(View.GONE);
                dataItemList.clear();
                for (int m = 0; m < itemList.size(); m++) {
                    // data is the list field itself, so its order must still match the tabs when a
                    // tab is picked.
                    if (data.get(tab.getPosition()).getTypeFlag().equals(itemList.get(m).getType())) {
                        dataItemList.addAll(itemList.get(m).getItemList());
                    }
                }
                detailInfoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.e("Tab", "------------onTabUnselected");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e("Tab", "------------onTabReselected");
            }
        });


    }
}
