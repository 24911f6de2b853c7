/*
 * Shows a paged list of credit promise documents in a refreshable recycler, with a header image
 * button that opens XinYongQianActivity. initView sets up the title, the header image and the
 * adapter. initData sets up the divider and the load listeners. Every onResume goes back to page 1
 * and reloads. getPresenterData fills a PromiseSignBean with five locally built entries and passes
 * it straight to getAuthorizationListSuccess, which merges it into the shared list field by page
 * and hands the result to the adapter; the failure callback calls complete and undoes a page
 * advance.
 */
package com.caldanor.liaoyang.city.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.adapter.activity.PromiseSignListAdapter;
import com.caldanor.liaoyang.city.bean.PromiseSignBean;
import com.caldanor.liaoyang.city.presenter.PromiseSignListPresenter;
import com.caldanor.liaoyang.city.view.PromiseSignListlView;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;
import com.caldanor.liaoyang.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述;  承诺书列表
 */

public class PromiseSignListActivity extends BaseRxDisposableActivity<PromiseSignListActivity, PromiseSignListPresenter> implements View.OnClickListener, PromiseSignListlView.IConsult {
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewRight)
    ImageView textViewRight;

    @BindView(R.id.recycler)
    CustomRefreshView recycler;

    private PromiseSignListAdapter promiseSignListAdapter;

    /**
     * One-based page number: onRefresh and onResume reset it to 1, onLoadMore advances it before
     * fetching, and the failure callback steps it back.
     */
    private int page = 1;
    private int content = 10;
    private PromiseSignBean promiseSignBean;
    /**
     * Accumulated rows shown by the adapter; created in initView, cleared on page 1 and appended
     * to on later pages.
     */
    private List<PromiseSignBean.ListBean> list;

    @Override
    protected void initData() {
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, R.color.line_parting_bg_color);
        mRecycleViewDivider.setHaveBottomDivider(false);
        recycler.getRecyclerView().addItemDecoration(mRecycleViewDivider);
        recycler.setRefreshEnable(true);
        recycler.setLoadMoreEnable(true);

        // The pull gesture on the inner SwipeRefreshLayout is switched off, so a fresh first page
        // comes from onResume or an onRefresh call rather than from the user swiping.
        recycler.getSwipeRefreshLayout().setEnabled(false);

        recycler.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getPresenterData();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the fetch; if that fetch fails, getAuthorizationListFailed
                // decrements it so the next load-more asks for the same page again.
                page++;
                getPresenterData();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on each resume means that coming back from XinYongQianActivity
        // rebuilds the list instead of appending to it.
        page = 1;
        getPresenterData();
    }

    private void getPresenterData() {
        //获取数据
        promiseSignBean = new PromiseSignBean();
        // This local list shadows the field of the same name; it carries one page into the bean,
        // while the field keeps the accumulated rows.
        List<PromiseSignBean.ListBean> list = new ArrayList<>();
        list.add(new PromiseSignBean.ListBean());
        list.add(new PromiseSignBean.ListBean());
        list.add(new PromiseSignBean.ListBean());
        list.add(new PromiseSignBean.ListBean());
        list.add(new PromiseSignBean.ListBean());

        list.get(0).setTitle("示例商户一");
        list.get(0).setChengnuoshu("烟草专卖零售许可信用承诺书");
        list.get(0).setZhuanmeijv("呼和浩特市烟草专卖局");

        list.get(1).setTitle("示例商户二");
        list.get(1).setChengnuoshu("烟草专卖零售许可信用承诺书");
        list.get(1).setZhuanmeijv("呼和浩特市烟草专卖局");

        list.get(2).setTitle("示例商户三");
        list.get(2).setChengnuoshu("烟草专卖零售许可信用承诺书");
        list.get(2).setZhuanmeijv("呼和浩特市烟草专卖局");

        list.get(3).setTitle("示例商户四");
        list.get(3).setChengnuoshu("烟草专卖零售许可信用承诺书");
        list.get(3).setZhuanmeijv("呼和浩特市烟草专卖局");

        list.get(4).setTitle("示例商户三");
        list.get(4).setChengnuoshu("烟草专卖零售许可信用承诺书");
        list.get(4).setZhuanmeijv("呼和浩特市烟草专卖局");

        promiseSignBean.setList(list);
        // The success callback runs directly on the calling thread, so the adapter is updated
        // before getPresenterData returns.
        getAuthorizationListSuccess(promiseSignBean);
    }

    @Override
    protected int initContentView() {
        return R.layout.html_webview_cn;
    }

    @Override
    protected void initView() {
        textViewTitle.setText("信用承诺签署");
        textViewRight.setVisibility(View.VISIBLE);
        // The right header button is an ImageView; Glide shows the qianshu drawable there and
        // falls back to app_icon_def if loading fails.
        GlideApp.with(mContext).load(R.drawable.qianshu).error(R.drawable.app_icon_def).into(textViewRight);
        // Has to exist before the first getAuthorizationListSuccess call, which clears it and
        // appends to it.
        list = new ArrayList<>();
        imageViewBack.setOnClickListener(this);
        textViewRight.setOnClickListener(this);
        promiseSignListAdapter = new PromiseSignListAdapter(mContext);
        recycler.setAdapter(promiseSignListAdapter);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected PromiseSignListPresenter createPresenter() {
        return new PromiseSignListPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.textViewRight:
                goActivity(null, XinYongQianActivity.class);
                break;
            default:
                break;
        }

    }

    @Override
    public void getAuthorizationListSuccess(PromiseSignBean baseBean) {
        recycler.complete();
        // A page with fewer than 10 rows is taken as the last one; with the five rows built in
        // getPresenterData, the first load already calls onNoMore, so load-more stops firing.
        if (baseBean.getList().size() < 10) recycler.onNoMore();
        // Page 1 replaces the rows and any later page appends, e.g. page 2 with 5 rows after 10
        // existing rows gives 15.
        if (page == 1) list.clear();
        list.addAll(baseBean.getList());
        promiseSignListAdapter.setListData(list);
        // The empty view is decided on the accumulated list, not just this page, so it appears
        // only when there are no rows at all.
        if (list.size() <= 0) {
            recycler.setEmptyView("暂无数据");
        }
    }

    @Override
    public void getAuthorizationListFailed(Throwable e) {
        recycler.complete();
        // Only steps back past page 1, so a failed first load leaves page at 1.
        if (page > 1) {
            page--;
        }
    }

}
