/*
 * Shows every app category in a four-column grid, with a "最近使用" group at the top. Loading is a
 * two-step chain. lazyLoadData starts a fresh appsList and requests recently used apps.
 * onAppCategoryUserSuccess wraps them in a synthetic group, puts it first, and then requests all
 * categories. onAppCategorySuccess rebuilds the list behind that group and hands it to the
 * adapter. Bus events can refresh the category list, open the real-name dialog, or authorise an
 * app.
 */
package com.caldanor.liaoyang.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableFragment;
import com.caldanor.liaoyang.city.adapter.yingyong.CategoryCityAdapter;
import com.caldanor.liaoyang.city.bean.AppIsAuthBean;
import com.caldanor.liaoyang.city.bean.CategroBean;
import com.caldanor.liaoyang.contract.CategoryContract;
import com.caldanor.liaoyang.model.bean.AppCategoryDataBean;
import com.caldanor.liaoyang.model.bean.AppCategoryItemBean;
import com.caldanor.liaoyang.model.bean.AppItemBean;
import com.caldanor.liaoyang.model.rxbus.IEvent;
import com.caldanor.liaoyang.model.rxbus.Subscribe;
import com.caldanor.liaoyang.model.rxbus.event.EventAuthApp;
import com.caldanor.liaoyang.model.rxbus.event.EventCategoryRefresh;
import com.caldanor.liaoyang.model.rxbus.event.EventRealName;
import com.caldanor.liaoyang.presenter.CategoryPresenter;
import com.caldanor.liaoyang.ui.activity.SearchActivity;
import com.caldanor.liaoyang.ui.view.BackTileView;
import com.caldanor.liaoyang.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseRxDisposableFragment<CategoryFragment, CategoryPresenter> implements CategoryContract.ICategory {

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewError)
    View viewError;
    private CategoryCityAdapter categoryCityAdapter;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    /**
     * The list given to the adapter. When the recent group is present it is at index 0, and the
     * categories follow in server order.
     */
    private List<CategroBean.AppsListBeanX> appsList = new ArrayList<>();
    /**
     * The last synthetic recent group built. onAppCategorySuccess uses it to decide what to keep
     * at the front.
     */
    private CategroBean.AppsListBeanX recentlyUsedGroup;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initView() {
        titleView.setShowBack(false);
        titleView.setTitleText("全部应用");
        titleView.setTitleTextColor(R.color.text_app_light_color);
        titleView.setRootViewBackground(R.color.white);
        // The search icon opens SearchActivity with searchType "2".
        titleView.setOkIcon(R.mipmap.ic_home_search_gray, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("searchType", "2");
                goActivity(mBundle, SearchActivity.class);
            }
        });
        AppCategoryDataBean mAppCategoryDataBean = new AppCategoryDataBean();
        ArrayList<AppCategoryItemBean> appCategoryItemBeans = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            AppCategoryItemBean appCategoryItemBean = new AppCategoryItemBean();
            ArrayList<AppItemBean> appItemBeans = new ArrayList<>();
            for (int j = 0; j < 5; j++) {
                AppItemBean appItemBean = new AppItemBean();
                appItemBean.setCode("2");
                appItemBean.setIco("");
                appItemBean.setIs_login(2);
            }
            appCategoryItemBean.setChild(appItemBeans);
            appCategoryItemBeans.add(appCategoryItemBean);
        }
        //网络错误点击刷新
        viewError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry asks only for all categories and skips the recently-used request. If that
                // first step had failed, the grid reloads without a recent group.
                if ((NetworkUtils.isConnected(mContext))) {
                    mPresenter.getAllAppList();
                } else {
                    onAppCategoryFail();
                }

            }
        });

        // Four spans stacked vertically. Each category group and its apps are laid out by
        // CategoryCityAdapter.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mStaggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mStaggeredGridLayoutManager);

        categoryCityAdapter = new CategoryCityAdapter(mContext);
        recyclerView.setAdapter(categoryCityAdapter);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void lazyLoadData() {
        if ((NetworkUtils.isConnected(mContext))) {
            // A fresh list per load, so groups from an earlier load never mix with the new chain.
            appsList = new ArrayList<>();
            mPresenter.getRecentlyUsedAppList();
        } else {
            onAppCategoryFail();
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Subscribe
    public void refreshEvent(IEvent event) {
        // Any EventCategoryRefresh reloads categories. The recent group already in appsList is
        // kept by onAppCategorySuccess.
        if (event instanceof EventCategoryRefresh) {
            mPresenter.getAllAppList();
        }
    }

    @Subscribe()
    public void userAppEvent(IEvent event) {
        if (event instanceof EventRealName) {
            EventRealName eventRealName = (EventRealName) event;
            // Only events whose targetType is 2 are handled here; other values are ignored.
            if (eventRealName.targetType == 2) {
                showRealNameDialog();
            }
        } else if (event instanceof EventAuthApp) {
            EventAuthApp mEventAuthApp = (EventAuthApp) event;
            if (mEventAuthApp.targetType == 2) {
                if (mEventAuthApp.isAuthSuccess) {
                    // Both requests are issued together. The category reload does not wait for
                    // authApp to answer.
                    mPresenter.authApp(mEventAuthApp.code);
                    mPresenter.getAllAppList();
                } else {
                    showAuthAppDialog(mEventAuthApp.code, mEventAuthApp.targetType);
                }
            }
        }
    }

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter();
    }

    @Override
    public void onAppCategorySuccess(CategroBean mAppCategoryDataBean) {
        // Checks, before clearing, whether the recent group was in the list. Example: after the
        // chain, the list is [recent, 6 groups]. A refresh with 6 groups gives [recent, 6 groups]
        // again, not a duplicate, and a list with no recent group gets none.
        boolean keepRecent = appsList.contains(recentlyUsedGroup);
        appsList.clear();
        if (keepRecent) {
            appsList.add(recentlyUsedGroup);
        }
        // Server categories are appended after the kept recent group, in response order.
        appsList.addAll(mAppCategoryDataBean.getAppsList());
        viewError.setVisibility(View.GONE);
        categoryCityAdapter.setAppCategoryDataList(appsList);
    }

    @Override
    public void onAppCategoryFail() {
        viewError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAppCategoryUserSuccess(CategroBean.AppsListBeanX mAppCategoryDataBean) {
        // The synthetic group gets id -1 and the fixed name, which keeps it apart from server
        // groups. It is inserted at position 0 before all categories are requested.
        CategroBean.AppsListBeanX appsListBeanX = new CategroBean.AppsListBeanX();
        appsListBeanX.setName("最近使用");
        appsListBeanX.setId(-1);
        appsListBeanX.setRecentlyUsedApps(mAppCategoryDataBean.getRecentlyUsedApps());
        recentlyUsedGroup = appsListBeanX;
        appsList.add(0, appsListBeanX);
        mPresenter.getAllAppList();

    }

    @Override
    public void ononAppCategoryUserFail() {
        // A failed recent-apps request ends the chain. The error view's retry then loads
        // categories only.
        viewError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAppIsAuthSuccess(AppIsAuthBean isAuthBean) {

    }

    @Override
    public void onAppAuthSuccess(AppIsAuthBean isAuthBean) {
    }
}
