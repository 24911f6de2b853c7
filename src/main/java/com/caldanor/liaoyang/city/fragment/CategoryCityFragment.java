/*
 * Shows the full app catalogue as one vertical list, with a horizontal strip of category tabs kept
 * in step with the scroll position. On resume with a user token and a network connection, the list
 * is reset and the recently used apps are requested. onAppCategoryUserSuccess puts a recently used
 * entry (id -1) at the front and asks for all apps. onAppCategorySuccess then adds a summary entry
 * (id -2) and one entry per category, and rebuilds the tabs. Item taps open a native screen chosen
 * by the item's url key, or go through an authorization check before a third-party web app opens.
 */
package com.caldanor.liaoyang.city.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.WebUrlActivity;
import com.caldanor.liaoyang.base.BaseRxDisposableFragment;
import com.caldanor.liaoyang.city.activity.AppAuthActivity;
import com.caldanor.liaoyang.city.activity.CityActivityActivity;
import com.caldanor.liaoyang.city.activity.DissentRepairControllerActivity;
import com.caldanor.liaoyang.city.adapter.yingyong.CategoryCityAdapter;
import com.caldanor.liaoyang.city.bean.AppIsAuthBean;
import com.caldanor.liaoyang.city.bean.CategroBean;
import com.caldanor.liaoyang.city.bean.FuwuBean;
import com.caldanor.liaoyang.city.presenter.CategoryCityPresenter;
import com.caldanor.liaoyang.contract.CategoryContract;
import com.caldanor.liaoyang.ui.activity.LoginActivity;
import com.caldanor.liaoyang.ui.activityhushi.LegalPersonActivity;
import com.caldanor.liaoyang.ui.activityhushi.RedAndBlackPageActivity;
import com.caldanor.liaoyang.ui.activityhushi.ServiceItemCreditActivity;
import com.caldanor.liaoyang.ui.activityhushi.TapViewPageActivity;
import com.caldanor.liaoyang.ui.activityhushi.TwoPublicityViewPageActivity;
import com.caldanor.liaoyang.ui.view.BackTileView;
import com.caldanor.liaoyang.utils.ButtonUtil;
import com.caldanor.liaoyang.utils.NetworkUtils;
import com.caldanor.liaoyang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter contract callbacks and two adapter listeners: getXY for scroll requests
 * and getFuwuItemId for item taps.
 */
public class CategoryCityFragment extends BaseRxDisposableFragment<CategoryCityFragment, CategoryCityPresenter> implements CategoryContract.ICategory,
        CategoryCityAdapter.cheItemXYmoveListener,CategoryCityAdapter.setItemOnclickListener  {
    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewError)
    View viewError;
    /**
     * Horizontal scroller around title_ting; scrollToFocus moves it so the highlighted tab stays
     * in view.
     */
    @BindView(R.id.title_fu)
    HorizontalScrollView title_fu;
    /**
     * Holds one TextView tab per category, in the same order as fuwuList, so tab i stands for
     * category i.
     */
    @BindView(R.id.title_ting)
    LinearLayout title_ting;
    /**
     * Rows given to the adapter: an optional recently used entry (id -1) at index 0, then the
     * summary entry (id -2), then the categories. Whether index 0 has id -1 decides if categories
     * start at position 1 or 2.
     */
    private List<CategroBean.AppsListBeanX> appsList;
    private CategoryCityAdapter categoryCityAdapter;
    private CategroBean.AppsListBeanX appsListBeanX;
    /**
     * Name and id of each category in server order, rebuilt on each successful catalogue load and
     * searched by updataAddress.
     */
    private List<FuwuBean> fuwuList;
    /**
     * Target and flag for a scroll that could not finish in one pass; the scroll listener re-runs
     * smoothMoveToPosition with mToPosition once scrolling goes idle.
     */
    private int mToPosition;
    private boolean mShouldScroll;
    /**
     * Details of the last tapped third-party app, kept so the later authorization callbacks can
     * build their intents; a newer tap overwrites them.
     */
    private int itemId;
    private String itemTitle;
    private String itemIconHead;


    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_category;
    }

    /**
     * Scrolls to the category whose id equals pos (an id, not an index). A match at fuwuList index
     * i sits at adapter position i+1 without a recently used entry and i+2 with one, e.g. the
     * third category (i=2) goes to position 4 when recent apps are shown.
     */
    public void updataAddress(int pos) {
        for (int i = 0; i < fuwuList.size(); i++) {
            if (fuwuList.get(i).getId() == pos) {
                if(appsList.get(0).getId()!=-1){
                    smoothMoveToPosition(recyclerView, i + 1);
                }else {
                    smoothMoveToPosition(recyclerView, i + 2);
                }


            }
        }
    }

    @Override
    protected void initView() {
        // Stored for scrollToFocus, which compares each tab's right edge against it.
        screenWidth =  mContext.getResources().getDisplayMetrics().widthPixels;
        titleView.setShowBack(false);
        titleView.setTitleText("全部应用");
        titleView.setTitleTextColor(R.color.text_app_light_color);
        titleView.setRootViewBackground(R.color.white);

        // Retry from the error view; when offline the failure callback keeps the error view
        // visible.
        viewError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtils.isConnected(mContext)) {
                    appsList = new ArrayList<>();
                    mPresenter.getRecentlyUsedAppList();
                } else {
                    ononAppCategoryUserFail();
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        categoryCityAdapter = new CategoryCityAdapter(mContext);
        categoryCityAdapter.setXYListener(this);
        categoryCityAdapter.initItemOnclickListener(this);
        recyclerView.setAdapter(categoryCityAdapter);

        // The title height is only known after layout; the listener removes itself on its first
        // call so the adapter receives the height once.
        ViewTreeObserver viewTreeObserver = titleView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                titleView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int titleHeight = titleView.getViewHeight();
                categoryCityAdapter.setTitleHeight(titleHeight);

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
                // Second half of a far scroll: smoothScrollToPosition stops once the target
                // appears at the bottom edge, so when idle smoothMoveToPosition runs again, now
                // finds it visible and aligns it to the top.
                if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                    mShouldScroll = false;
                    smoothMoveToPosition(recyclerView, mToPosition);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Nothing to sync before the first catalogue load has filled the list.
                if (appsList.size() > 0) {
                    // Without a recently used entry the tabs are always shown and tab i (counting
                    // from 1) matches adapter position i.
                    if (appsList.get(0).getId() != -1) {
                        title_ting.setVisibility(View.VISIBLE);
                        title_fu.setVisibility(View.VISIBLE);
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (null != layoutManager
                                && (layoutManager instanceof LinearLayoutManager)) {
                            int position =
                                    ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

                            Log.e("iiiiiiiiiiiiii", position+" ");
                            // Highlights the tab whose category is first visible; at position 0
                            // (the summary entry) the other tabs keep their current colours, so
                            // the last highlight stays.
                            for (int i = 1; i <= title_ting.getChildCount(); i++) {
                                if (position == i) {
                                    ((TextView) title_ting.getChildAt(i - 1)).setTextColor(Color.RED);
                                    scrollToFocus((TextView) title_ting.getChildAt(i - 1));
                                } else {
                                    if(position!=0) {
                                        ((TextView) title_ting.getChildAt(i - 1)).setTextColor(Color.parseColor("#333333"));
                                    }
                                }
                            }
                        }
                    } else {
                        // With a recently used entry, positions 0 and 1 are the recent and summary
                        // rows, so the tab strip is hidden until the first visible item is past
                        // position 1.
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (null != layoutManager
                                && (layoutManager instanceof LinearLayoutManager)) {
                            int position =
                                    ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                            //向下或向上滑动
                            if (dy < 0) {
                                // Both scroll directions give the same result: the strip is
                                // visible only when position is greater than 1.
                                title_ting.setVisibility(position > 1 ? View.VISIBLE : View.GONE);
                                title_fu.setVisibility(position <= 1 ? View.GONE : View.VISIBLE);
                            } else {
                                title_ting.setVisibility(position <= 1 ? View.GONE : View.VISIBLE);
                                title_fu.setVisibility(position <= 1 ? View.GONE : View.VISIBLE);

                            }

                            // Here tab i maps to position i + 1; e.g. first visible position 3
                            // highlights the second tab and greys every other one.
                            for (int i = 1; i <= title_ting.getChildCount(); i++) {
                                if (position == i + 1) {
                                    ((TextView) title_ting.getChildAt(i - 1)).setTextColor(Color.RED);
                                    scrollToFocus((TextView) title_ting.getChildAt(i - 1));
                                } else {
                                    ((TextView) title_ting.getChildAt(i - 1)).setTextColor(Color.parseColor("#333333"));
                                }

                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * If the tab's right edge fits within the screen width, the strip scrolls back to its start;
     * otherwise it scrolls so the tab sits at the left edge. With screenWidth 1080, a tab at x=900
     * and width 120 ends at 1020, so the strip goes to 0; at x=1000 it ends at 1120 and the strip
     * goes to 1000.
     */
    private void scrollToFocus(TextView item) {
        int w = item.getWidth();
        int x = (int) item.getX();
        if (x + w < screenWidth) {
            x = 0;
        }
        title_fu.smoothScrollTo(x, 0);

    }

    private int screenWidth;

    @Override
    public void onResume() {
        super.onResume();
        // The catalogue is loaded only when a token is present; without one nothing is requested
        // and the list stays as it was.
        String token = KernelApplication.getUserToken();
        if (!StringUtils.isEmpty(token)) {
            if (NetworkUtils.isConnected(mContext)) {
                // appsList is replaced before each load because onAppCategoryUserSuccess and
                // onAppCategorySuccess insert into it rather than replace it.
                appsList = new ArrayList<>();
                mPresenter.getRecentlyUsedAppList();

            } else {
                onAppCategoryFail();

            }
        }


    }

    @Override
    protected void initAction() {

    }


    @Override
    protected void lazyLoadData() {


    }


    @Override
    protected CategoryCityPresenter createPresenter() {
        return new CategoryCityPresenter();
    }


    /**
     * Builds the tab names and fuwuList from the categories, adds the summary entry and the
     * categories to appsList, hands the list to the adapter, then rebuilds the tab strip.
     */
    @Override
    public void onAppCategorySuccess(CategroBean mAppCategoryDataBean) {
        List<String> nameList = new ArrayList<>();
        fuwuList = new ArrayList<>();
        List<CategroBean.AppsListBeanX> newAppsList = mAppCategoryDataBean.getAppsList();
        for (int i = 0; i < newAppsList.size(); i++) {
            nameList.add(newAppsList.get(i).getName());
            FuwuBean fuwuBean = new FuwuBean();
            fuwuBean.setName(newAppsList.get(i).getName());
            fuwuBean.setId(newAppsList.get(i).getId());
            fuwuList.add(fuwuBean);
        }

        appsListBeanX = new CategroBean.AppsListBeanX();
        appsListBeanX.setNameList(nameList);
        appsListBeanX.setId(-2);
        // An empty list means no recently used entry was added, so the summary goes first;
        // otherwise it goes just after the recent entry at index 0.
        if (appsList.size() <= 0) {
            appsList.clear();
            appsList.add(0, appsListBeanX);
        } else {
            appsList.add(1, appsListBeanX);
        }

        appsList.addAll(mAppCategoryDataBean.getAppsList());
        viewError.setVisibility(View.GONE);
        categoryCityAdapter.setAppCategoryDataList(appsList);

        // Tabs are rebuilt from scratch so repeated loads do not duplicate them; the first tab
        // starts highlighted.
        title_ting.removeAllViews();
        for (int i = 0; i < nameList.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.text_view_item, null, false);
            textView.setText(nameList.get(i));
            if (i == 0) {
                textView.setTextColor(Color.RED);
            }
            title_ting.addView(textView);
            // Copied to a final local for the click listener. A tap goes to position finalI+1 or
            // finalI+2 by the same offset rule as updataAddress, and fast repeat taps are ignored.
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("ResourceAsColor")
                @Override
                public void onClick(View v) {
                   if(!ButtonUtil.isFastClick()){
                       if(appsList.get(0).getId()!=-1){
                           smoothMoveToPosition(recyclerView, finalI + 1);
                       }else {
                           smoothMoveToPosition(recyclerView, finalI + 2);
                       }

                   }


                }
            });

        }
    }

    @Override
    public void onAppCategoryFail() {
        viewError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAppCategoryUserSuccess(CategroBean.AppsListBeanX mAppCategoryDataBean) {
        // The recently used entry is added only when that list is non-empty. Either way the full
        // catalogue is requested next, so this step decides the summary index used in
        // onAppCategorySuccess.
        if (mAppCategoryDataBean.getRecentlyUsedApps().size() > 0) {
            CategroBean.AppsListBeanX appsList1 = new CategroBean.AppsListBeanX();
            appsList1.setName("最近使用");
            appsList1.setId(-1);
            appsList1.setRecentlyUsedApps(mAppCategoryDataBean.getRecentlyUsedApps());
            appsList.add(0, appsList1);
        }
        mPresenter.getAllAppList();
    }

    @Override
    public void ononAppCategoryUserFail() {
        viewError.setVisibility(View.VISIBLE);

    }

    /**
     * Called by the adapter. index is passed to getChildAt, so it counts attached child views
     * rather than adapter positions. A present child is scrolled to the top; otherwise the list
     * scrolls towards index and the idle handler finishes the move.
     */
    @Override
    public void getXY(int index) {
        View firstChildView = recyclerView.getChildAt(index);
        if (firstChildView == null) {
            recyclerView.smoothScrollToPosition(index);
            mToPosition = index;
            mShouldScroll = true;
        } else {
            int top = firstChildView.getTop();
            recyclerView.smoothScrollBy(0, top);
        }

    }

    /**
     * 滑动到指定位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Example: with positions 3 to 6 attached, target 1 uses smoothScrollToPosition. Target 5
        // scrolls by the top of child 2 so it lands at the top. Target 9 scrolls until it appears,
        // then the idle handler repeats the call to align it.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Keeps the child index within the attached children before getChildAt.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);

            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // Marks the move as unfinished so the scroll listener completes it when idle.
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    /**
     * 最近使用或者全部应用的点击事件
     */
    @Override
    public void getFuwuItemId(int id, String title, String iconHead, String url) {
        // Native screens are chosen by exact url key, and each branch fills the extras its target
        // screen reads; any unmatched key is treated as a third-party app.
        if ("creditDynamic".equals(url)) {//信用动态
            Bundle bundle = new Bundle();
            bundle.putString("title", "信用动态");
            bundle.putString("newType", "2");
            bundle.putString("columnCode", "getNewData");
            goActivity(bundle, DissentRepairControllerActivity.class);
        } else if ("native-standard".equals(url)) {//标准规范
            Bundle bundle = new Bundle();
            bundle.putString("title", "标准规范");
            bundle.putString("columnCode", "top_bzgf");
            goActivity(bundle, DissentRepairControllerActivity.class);
        } else if ("native-repair".equals(url)) {//信用修复
            // Credit repair and credit objection need a signed-in user: an empty user id sends the
            // user to login instead.
            if ("".equals(KernelApplication.getUserId_2())) {
                goActivity(null, LoginActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("title", "信用修复");
                bundle.putString("childtitle", "信用修复详情");
                bundle.putString("type", "repair");
                bundle.putString("userId", KernelApplication.getAcId());
                goActivity(bundle, ServiceItemCreditActivity.class);
            }

        } else if ("policiesRegulations".equals(url)) {//政策法规
            Bundle bundle = new Bundle();
            bundle.putString("title", "政策法规");
            bundle.putString("columnCode", "getNewData");
            bundle.putString("newType", "3");
            goActivity(bundle, DissentRepairControllerActivity.class);
        } else if ("noticeAnnouncement".equals(url)) {//通知公告
            Bundle bundle = new Bundle();
            bundle.putString("title", "通知公告");
            bundle.putString("columnCode", "noticeAnnouncement");
            goActivity(bundle, DissentRepairControllerActivity.class);
        } else if ("standardSpecification".equals(url)) {//标准规范
            Bundle bundle = new Bundle();
            bundle.putString("title", "标准规范");
            bundle.putString("columnCode", "standardSpecification");
            goActivity(bundle, DissentRepairControllerActivity.class);
        } else if ("native-objection".equals(url)) {//信用异议
            if ("".equals(KernelApplication.getUserId_2())) {
                goActivity(null, LoginActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("title", "信用异议");
                bundle.putString("childtitle", "信用异议详情");
                bundle.putString("type", "dissent");
                bundle.putString("userId", KernelApplication.getAcId());
                goActivity(bundle, ServiceItemCreditActivity.class);
            }
        } else if ("native-legal".equals(url)) {
            goActivity(null, LegalPersonActivity.class);

        } else if ("native-public".equals(url)) {
            goActivity(null, TwoPublicityViewPageActivity.class);
        } else if ("native-redAndBlack".equals(url)) {//红黑名单
            goActivity(null, RedAndBlackPageActivity.class);
        } else if ("native-cshow".equals(url)) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            goActivity(bundle, TapViewPageActivity.class);
        } else if ("native-anomaly".equals(url)) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            goActivity(bundle, TapViewPageActivity.class);
        } else if ("native-execute".equals(url)) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            goActivity(bundle, TapViewPageActivity.class);
        } else if ("native-enterprise".equals(url)) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 4);
            goActivity(bundle, TapViewPageActivity.class);
        } else if ("native-active".equals(url)) {//诚信活动

            Bundle bundle = new Bundle();
            bundle.putString("title", "诚信活动");
            bundle.putString("TYPE", "home");
            goActivity(bundle, CityActivityActivity.class);

        } else {
             // Saved for onAppIsAuthSuccess and onAppAuthSuccess, which receive only the server
             // reply.
             itemId=id;
             itemTitle=title;
             itemIconHead=iconHead;
            //第三方应用
            mPresenter.getAppIsAuth(id);
        }


    }

    @Override
    public void onAppIsAuthSuccess(AppIsAuthBean isAuthBean) {
        // An app already authorized fetches its launch URL directly; otherwise the authorization
        // screen opens with the app details, the id passed as a string.
        if ("1".equals(isAuthBean.getIsAuth())) {
            mPresenter.getAppAuth(itemId,1);

        } else {
            Intent mIntent = new Intent(mContext, AppAuthActivity.class);
            mIntent.putExtra("id",""+itemId);
            mIntent.putExtra("title", itemTitle);
            mIntent.putExtra("iconHead", itemIconHead);
            startActivity(mIntent);

        }
    }

    @Override
    public void onAppAuthSuccess(AppIsAuthBean isAuthBean) {
        Intent intent = new Intent(mContext, WebUrlActivity.class);
        String url ;
        // Chooses '&' or '?' so the token and city code join any existing query string; a URL with
        // no '?' gets '?appToken=' plus the token, then '&cityCode=350100'.
        if (isAuthBean.getUrl().contains("?")){
            url =isAuthBean.getUrl()+"&appToken="+KernelApplication.getUserToken()+"&cityCode=350100";
        }else{
            url =isAuthBean.getUrl()+"?appToken="+KernelApplication.getUserToken()+"&cityCode=350100";
        }
        intent.putExtra("url", url);
        intent.putExtra("title", itemTitle);
        intent.putExtra("type", "home");
        startActivity(intent);
    }
}
