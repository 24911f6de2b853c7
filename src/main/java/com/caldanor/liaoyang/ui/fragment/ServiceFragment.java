/*
 * Hosts the service tab: a RecyclerView that ServicePresenter fills, wrapped in a pull-to-refresh
 * layout. initView hands the bound recyclerView to the presenter before requesting its data. Item
 * taps come back from the presenter through getOnclickListener with the item's title, which
 * selects the screen and extras to open.
 */
package com.caldanor.liaoyang.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.WebUrlActivity;
import com.caldanor.liaoyang.base.BaseRxDisposableFragment;
import com.caldanor.liaoyang.city.activity.DissentRepairControllerActivity;
import com.caldanor.liaoyang.contract.ServiceContract;
import com.caldanor.liaoyang.presenter.ServicePresenter;
import com.caldanor.liaoyang.ui.activityhushi.IconActivity;
import com.caldanor.liaoyang.ui.activityhushi.LegalPersonActivity;
import com.caldanor.liaoyang.ui.activityhushi.RedAndBlackPageActivity;
import com.caldanor.liaoyang.ui.activityhushi.ServiceJieruActivity;
import com.caldanor.liaoyang.ui.activityhushi.TapViewPageActivity;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.ButtonUtil;

public class ServiceFragment extends BaseRxDisposableFragment<ServiceFragment, ServicePresenter> implements ServiceContract.IHome, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Read once in initView, so getOnclickListener does not see later changes in
     * KernelApplication.
     */
    private String creditScoreName;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_service;
    }

    @Override
    protected void initView() {
        // Scales the spinner in and moves it between 100 and 400 pixels from the top.
        swipeRefreshLayout.setProgressViewOffset(true, 100, 400);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this);
        mPresenter.initRecyclerView(recyclerView, mContext);
        mPresenter.initRecyclerData();
        creditScoreName = KernelApplication.getCreditScoreName();
    }

    @Override
    protected void initAction() {
    }

    @Override
    protected ServicePresenter createPresenter() {
        return new ServicePresenter();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    public void onRefresh() {
        // Stops the spinner immediately and disables nested scrolling; no data is reloaded.
        swipeRefreshLayout.setRefreshing(false);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getOnclickListener(int position, String title) {
        // Dispatch is by displayed title after the fast-click check; a title that matches none of
        // the branches does nothing.
        if (!ButtonUtil.isFastClick()) {
            Bundle bundle;
            // Example: "政策法规" (policies and regulations) opens DissentRepairControllerActivity
            // with that title and columnCode top_zcfg, and "标准规范" (standards) does the same with
            // top_bzgf.
            if ("政策法规".equals(title)) {
                bundle = new Bundle();
                bundle.putString("title", "政策法规");
                bundle.putString("columnCode", "top_zcfg");
                goActivity(bundle, DissentRepairControllerActivity.class);
            } else if ("标准规范".equals(title)) {
                bundle = new Bundle();
                bundle.putString("title", "标准规范");
                bundle.putString("columnCode", "top_bzgf");
                goActivity(bundle, DissentRepairControllerActivity.class);
            } else if ("信用修复".equals(title)) {
                // Credit repair and credit objection only show a message that the feature is
                // awaiting an upgrade.
                AlertUtils.showMessage("功能待升级");
            } else if ("信用异议".equals(title)) {
                AlertUtils.showMessage("功能待升级");
            } else if ("信用批".equals(title)) {
                // Opens WebUrlActivity on a fixed web address with the title "信用批".
                bundle = new Bundle();
                bundle.putString("title", "信用批");
                bundle.putString("url", "http://zwfw.huhhot.gov.cn/hs/mobile/item/hall?region_id=150100000000");
                goActivity(bundle, WebUrlActivity.class);
            } else if (title.equals(creditScoreName)) {
                bundle = new Bundle();
                bundle.putString("title", creditScoreName);
                goActivity(bundle, IconActivity.class);
            } else if ("诚信示范街区".equals(title)) {
                // These two also open IconActivity, passing only their own title.
                bundle = new Bundle();
                bundle.putString("title", "诚信示范街区");
                goActivity(bundle, IconActivity.class);
            } else if ("信易游".equals(title)) {
                bundle = new Bundle();
                bundle.putString("title", "信易游");
                goActivity(bundle, IconActivity.class);
            } else if ("服务接入申请".equals(title)) {
                bundle = new Bundle();
                bundle.putString("title", "服务接入申请");
                goActivity(bundle, ServiceJieruActivity.class);
            }else if ("企业法人".equals(title)) {
                goActivity(null, LegalPersonActivity.class);
            }else if ("双公示".equals(title)) {
                bundle = new Bundle();
                // TapViewPageActivity receives type 0 for "双公示" (double publicity) and 1 for
                // "信用公示" (credit publicity).
                bundle.putInt("type", 0);
                goActivity(bundle, TapViewPageActivity.class);
            }else if ("黑红名单".equals(title)) {
                goActivity(null, RedAndBlackPageActivity.class);
            }else if ("信用公示".equals(title)) {
                bundle = new Bundle();
                bundle.putInt("type", 1);
                goActivity(bundle, TapViewPageActivity.class);
            }
        }
    }
}
