/*
 * Shows one paged list of consult content with a banner, both requested for the type passed to the
 * constructor. getInitData fetches the banner and the current page. The load-more listener
 * advances page and the refresh listener resets it to 1. The result callbacks then replace or
 * append rows depending on page.
 */
package com.caldanor.liaoyang.city.fragment;

import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableFragment;
import com.caldanor.liaoyang.city.adapter.creditadapter.CreditAdapter;
import com.caldanor.liaoyang.city.bean.ConsultBannerBean;
import com.caldanor.liaoyang.city.bean.ConsultListBean;
import com.caldanor.liaoyang.city.presenter.ConsultFragmentPresenter;
import com.caldanor.liaoyang.city.view.ConsultFragmentView;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;
import com.caldanor.liaoyang.utils.RecycleViewDivider;

public class ConsultFragment extends BaseRxDisposableFragment<ConsultFragment, ConsultFragmentPresenter> implements ConsultFragmentView.IConsult, View.OnClickListener {

    @BindView(R.id.recycler)
    CustomRefreshView recyclerView;
    private String type = "";
    /**
     * Page number starting at 1; count is the page size sent with each request and the threshold
     * for spotting the last page.
     */
    private int page = 1;
    private int count = 10;

    private CreditAdapter creditAdapter;

    public ConsultFragment(String type) {
        this.type = type;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_consult;
    }

    @Override
    protected void initView() {
        recyclerView.getSwipeRefreshLayout().setEnabled(false);
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(mContext, 0, 1, R.color.line_parting_bg_color);
        mRecycleViewDivider.setHaveBottomDivider(false);
        recyclerView.getRecyclerView().addItemDecoration(mRecycleViewDivider);
        recyclerView.setRefreshEnable(true);
        recyclerView.setLoadMoreEnable(true);
        creditAdapter = new CreditAdapter(mContext);
        recyclerView.setAdapter(creditAdapter);
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getInitData();
            }

            @Override
            public void onLoadMore() {
                page++;
                getInitData();
            }
        });
        getInitData();
    }

    private void getInitData() {
        mPresenter.getQueryAdplace(type);
        mPresenter.getQueryColumncontentList(type, page, count);
        // Stops the refresh or load indicator right after the requests are issued, not when their
        // results arrive.
        completeRefreshOrLoad();
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected ConsultFragmentPresenter createPresenter() {
        return new ConsultFragmentPresenter();
    }

    @Override
    public void getQueryAdplaceSuccess(ConsultBannerBean baseBean) {
        creditAdapter.setBannerData(baseBean);
    }

    @Override
    public void getQueryAdplaceFailed(Throwable e) {

    }

    @Override
    public void getQueryColumncontentListSuccess(ConsultListBean baseBean) {
        // A page shorter than count is the last one, e.g. 7 rows with count 10 ends load-more.
        if (baseBean.getCount() < count) {
            recyclerView.onNoMore();
        }
        // Page 1 replaces the rows, so a refresh drops earlier pages; later pages are appended.
        if (page == 1) {
            creditAdapter.setConsultData(baseBean.getData());
        } else {
            creditAdapter.addConsultData(baseBean.getData());
        }
        if (creditAdapter.getListSize() == 0) {

            recyclerView.setEmptyView("暂无数据");

        }

    }

    @Override
    public void getQueryColumncontentListFailed(Throwable e) {
        // Rolls back the failed page so the next load-more asks for it again, e.g. page 3 failing
        // resets to 2 and the retry loads 3.
        if (page > 1) {
            page--;
        }
        Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
    }

    private void completeRefreshOrLoad() {
        recyclerView.complete();
    }
}
