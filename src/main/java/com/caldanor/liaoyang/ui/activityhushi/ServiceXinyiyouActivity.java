/*
 * Shows a paged, pull-to-refresh list that the presenter fetches from the url extra, one page
 * number at a time. The title extra picks one of two adapters and decides whether the header row
 * is shown. onHomeItemSuccess repeats that test to decide how each page's rows reach the adapter.
 * onRefresh and onLoadMore move page and fetch again; a success merges the page into rows and the
 * adapter, and a failure ends the loading state and steps page back.
 */
package com.caldanor.liaoyang.ui.activityhushi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.vhoder.LvXingSheDetailsAdapter;
import com.caldanor.liaoyang.adapter.vhoder.ServiceXinyiyouAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.ServiceXinyiyouContract;
import com.caldanor.liaoyang.model.bean.DetailsBean;
import com.caldanor.liaoyang.model.bean.XinyiyouBean;
import com.caldanor.liaoyang.presenter.ServiceXinyiyouPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务 - 信易有
 */
public class ServiceXinyiyouActivity extends BaseRxDisposableActivity<ServiceXinyiyouActivity, ServiceXinyiyouPresenter> implements ServiceXinyiyouContract.IHomeItem, View.OnClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.rv)
    XRecyclerView rv;
    @BindView(R.id.lxs_title)
    LinearLayout lxs_title;
    @BindView(R.id.text_zwsj)
    TextView text_zwsj;

    private List<XinyiyouBean.RowsBean> rows;
    /**
     * Only one of the two adapters is created, chosen by title in initView; the other stays null,
     * so any code using them must test title the same way.
     */
    private ServiceXinyiyouAdapter homeItemAdapter;
    private LvXingSheDetailsAdapter homeItemDetailsAdapter;

    private String title;
    private String url;

    @Override
    protected int initContentView() {
        return R.layout.homeitemdata_xrv;
    }

    @Override
    protected void initView() {
        rows = new ArrayList<>();
        title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);
        imageViewBack.setOnClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Calling equals on the literal keeps a missing title null-safe; a null title falls into
        // the else branch.
        if ("旅行社".equals(title)) {
            lxs_title.setVisibility(View.VISIBLE);
            homeItemDetailsAdapter = new LvXingSheDetailsAdapter(title, mContext);
            rv.setAdapter(homeItemDetailsAdapter);
        } else {
            lxs_title.setVisibility(View.GONE);
            homeItemAdapter = new ServiceXinyiyouAdapter(title, mContext);
            rv.setAdapter(homeItemAdapter);
        }
        // Routes pull-down to onRefresh and pull-up to onLoadMore.
        rv.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        getNewsData();
    }

    /**
     * Page numbers start at 1 and are sent as a string, e.g. 2 becomes "2".
     */
    private int page = 1;

    private void getNewsData() {
        mPresenter.getHomeItemData(url, page + "");
    }

    @Override
    protected void initAction() {
    }

    @Override
    protected ServiceXinyiyouPresenter createPresenter() {
        return new ServiceXinyiyouPresenter();
    }

    @Override
    public void onHomeItemSuccess(XinyiyouBean ServiceDataBean) {
        // rows keeps every page received since the last refresh. Only the incoming page's rows go
        // to the adapters.
        if (page == 1) {
            rows.clear();
        }
        rows.addAll(ServiceDataBean.rows);
        // Because rows accumulates since page 1, the no-data text shows only if no page since
        // then returned any rows.
        if (rows.size() > 0 || page == 1) {
            text_zwsj.setVisibility(rows.size() > 0 ? View.GONE : View.VISIBLE);
            if ("旅行社".equals(title)) {
                // Each row becomes one DetailsBean at the same index, with lxsmc as key and
                // tyshxydm as vlaue and the other fields copied by name.
                ArrayList<DetailsBean> list = new ArrayList<>();
                for (int i = 0; i < ServiceDataBean.rows.size(); i++) {
                    list.add(new DetailsBean());
                    list.get(i).key = ServiceDataBean.rows.get(i).lxsmc;
                    list.get(i).vlaue = ServiceDataBean.rows.get(i).tyshxydm;
                    list.get(i).jyxkzh = ServiceDataBean.rows.get(i).jyxkzh;
                    list.get(i).fr = ServiceDataBean.rows.get(i).fr;
                    list.get(i).jydz = ServiceDataBean.rows.get(i).jydz;
                    list.get(i).ywdh = ServiceDataBean.rows.get(i).ywdh;
                    list.get(i).clsj = ServiceDataBean.rows.get(i).clsj;
                }
                // The first page replaces the adapter's items and ends the refresh; later pages
                // are appended and end the load-more.
                if (page == 1) {
                    homeItemDetailsAdapter.setList(list);
                    rv.refreshComplete();
                } else {
                    homeItemDetailsAdapter.addList(list);
                    rv.loadMoreComplete();
                }
            } else {
                if (page == 1) {
                    homeItemAdapter.setList(ServiceDataBean.rows);
                    rv.refreshComplete();
                } else {
                    homeItemAdapter.addList(ServiceDataBean.rows);
                    rv.loadMoreComplete();
                }
            }
        } else {
            text_zwsj.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHomeItemFail() {
        // Both loading states are ended because the failed request may have come from either a
        // refresh or a load-more.
        rv.refreshComplete();
        rv.loadMoreComplete();
        // Keeps page at 1 or more. Example: a load-more moves page from 2 to 3; on failure it
        // returns to 2, so the next load-more asks for page 3 again.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageViewBack) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next success clear rows and replace the adapter's contents.
        this.page = 1;
        getNewsData();
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request is sent; a failed request steps it back.
        this.page++;
        getNewsData();
    }
}
