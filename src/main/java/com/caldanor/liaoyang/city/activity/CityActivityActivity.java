/*
 * Shows a paged list of city activities in one of two modes chosen by the TYPE extra: "home" calls
 * getCityActivityList and "my" calls getMyCityActivityList. Both modes report to the same success
 * and failure callbacks, which replace the adapter's data on page 1 and append it on later pages.
 * After the first result, onResume reloads page 1 each time the screen returns. Tapping an item
 * opens a details screen that depends on the mode, passing the item's id, name and status.
 */
package com.caldanor.liaoyang.city.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.bean.CityActivityBean;
import com.caldanor.liaoyang.city.adapter.activity.CityActivityAdapter;
import com.caldanor.liaoyang.city.presenter.CityActivityPresenter;
import com.caldanor.liaoyang.city.view.CityActivityContract;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;
import com.caldanor.liaoyang.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 同城活动
 */

public class CityActivityActivity extends BaseRxDisposableActivity<CityActivityActivity, CityActivityPresenter> implements CityActivityContract.IConsult, View.OnClickListener, CityActivityAdapter.setItemOnclickListener {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.creditScore)
    TextView creditScore;
    @BindView(R.id.recycler_list)
    CustomRefreshView recycler_list;
    private CityActivityAdapter cityActivityAdapter;
    /**
     * Read once in initData; any value other than "home" or "my" sends no request and opens
     * nothing on tap.
     */
    private String type;
    private List<CityActivityBean.DataBean> list;
    private int pageNum = 1;
    /**
     * pageNum is 1-based, and both numbers are sent as strings with every request, for example "1"
     * and "10".
     */
    private int pageSize = 10;
    /**
     * Becomes true after the first load finishes, with success or failure. Before that, onResume skips its request, so
     * the one from initData is not sent twice.
     */
    private boolean firstStart = false;

    @Override
    protected void initData() {
        list = new ArrayList<>();
        type = getIntent().getStringExtra("TYPE");
        String title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);
        getListData();
    }

    private void getListData() {
        if ("home".equals(type)) {
            mPresenter.getCityActivityList(pageNum + "", pageSize + "");
        } else if ("my".equals(type)) {
            mPresenter.getMyCityActivityList(pageNum + "", pageSize + "");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1, which replaces the adapter's list.
        if (firstStart) {
            pageNum = 1;
            if ("home".equals(type)) {
                mPresenter.getCityActivityList(pageNum + "", pageSize + "");
            } else if ("my".equals(type)) {
                mPresenter.getMyCityActivityList(pageNum + "", pageSize + "");
            }
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_activitycity;
    }

    @Override
    protected void initView() {
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(mContext, LinearLayout.HORIZONTAL, 1, R.color.line_parting_bg_color);
        mRecycleViewDivider.setHaveBottomDivider(false);
        recycler_list.getRecyclerView().addItemDecoration(mRecycleViewDivider);
        recycler_list.setRefreshEnable(true);
        recycler_list.setLoadMoreEnable(true);
        // The swipe gesture is off, so page-1 reloads come from onResume once the first load has
        // finished.
        recycler_list.getSwipeRefreshLayout().setEnabled(false);
        recycler_list.setOnLoadListener(new CustomRefreshView.OnLoadListener() {

            @Override
            public void onRefresh() {
                pageNum = 1;
                getListData();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                getListData();

            }
        });
        // The adapter receives type as well, and this activity receives item taps through
        // getFuwuItemId.
        cityActivityAdapter = new CityActivityAdapter(this, type);
        cityActivityAdapter.initItemOnclickListener(this);
        recycler_list.setAdapter(cityActivityAdapter);
        imageViewBack.setOnClickListener(this);

    }

    @Override
    protected void initAction() {

    }

    @Override
    protected CityActivityPresenter createPresenter() {
        return new CityActivityPresenter();
    }

    @Override
    public void onCityActivityListSuccess(CityActivityBean baseBean) {
        firstStart = true;
        completeRefreshOrLoad();
        // The end is detected from getCount(), not from the size of getData(): a count below 10
        // stops further load-more.
        if (baseBean.getCount() < pageSize) {
            recycler_list.onNoMore();
        }
        // Page 1 replaces the adapter's data, so a refresh or an onResume reload never duplicates
        // items; later pages append.
        if (pageNum == 1) {
            cityActivityAdapter.setAppCategoryDataList(baseBean.getData());
        } else {
            cityActivityAdapter.addAppCategoryDataList(baseBean.getData());
        }
        // The check runs against the adapter's whole list, so an empty later page does not show
        // the empty view while earlier items exist.
        if (cityActivityAdapter.getListSize() == 0) {
            recycler_list.setEmptyView("暂无数据");
        }

    }

    private void completeRefreshOrLoad() {
        recycler_list.complete();

    }

    @Override
    public void onCityActivityListFailed(Throwable e) {
        firstStart = true;
        completeRefreshOrLoad();
        // Undoes the load-more step so the failed page is requested again next time; for example,
        // pageNum goes from 4 back to 3.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
        }
    }

    /**
     * Both modes pass activityId, title and status as strings; only "my" adds enrollRecordId and
     * opens CityActivityMyDetailsActivity instead of CityActivityDetailsActivity.
     */
    @Override
    public void getFuwuItemId(int id, String name, int enrollRecordId, int status) {
        if ("home".equals(type)) {
            Bundle bundle = new Bundle();
            bundle.putString("activityId", id + "");
            bundle.putString("title", name);
            bundle.putString("status", status + "");
            goActivity(bundle, CityActivityDetailsActivity.class);
        } else if ("my".equals(type)) {
            Bundle bundle = new Bundle();
            bundle.putString("activityId", id + "");
            bundle.putString("enrollRecordId", enrollRecordId + "");
            bundle.putString("title", name);
            bundle.putString("status", status + "");
            goActivity(bundle, CityActivityMyDetailsActivity.class);
        }
    }
}
