/*
 * Builds the screen for editing the user's own app list from stacked vlayout sections on one
 * RecyclerView. The presenter's getAllAppList result arrives in onAppDataSuccess. It adds, in
 * order, a title and draggable grid for the user's apps, an optional title and grid for history,
 * and a sticky category tab bar above a grid for the selected category. Deleting from the top grid
 * and adding through onItemAdd both go through updateAppState, which rewrites the status of
 * matching codes in the history and category data and refreshes those grids. Tab switches arrive
 * as bus events, and 完成 submits the top grid's edit params, then posts refresh events and closes
 * on success.
 */
package com.caldanor.liaoyang.ui.activity;

import android.graphics.Color;
import android.os.Vibrator;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.AppEditItemAdapter;
import com.caldanor.liaoyang.adapter.AppTabAdapter;
import com.caldanor.liaoyang.adapter.AppTabLayoutAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.CategoryAppEditContract;
import com.caldanor.liaoyang.model.bean.AppCategoryDataBean;
import com.caldanor.liaoyang.model.bean.AppItemBean;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.rxbus.BusManager;
import com.caldanor.liaoyang.model.rxbus.IEvent;
import com.caldanor.liaoyang.model.rxbus.Subscribe;
import com.caldanor.liaoyang.model.rxbus.event.EventAppEditerTabChange;
import com.caldanor.liaoyang.model.rxbus.event.EventCategoryRefresh;
import com.caldanor.liaoyang.model.rxbus.event.EventHomeRefresh;
import com.caldanor.liaoyang.presenter.CategoryAppEditPresenter;
import com.caldanor.liaoyang.ui.view.BackTileView;
import com.caldanor.liaoyang.utils.HLogUtil;
import com.caldanor.liaoyang.utils.ItemDragHelperCallback;
import com.caldanor.liaoyang.utils.OnItemAddMineListener;
import com.caldanor.liaoyang.utils.PhoneUtil;
import com.caldanor.liaoyang.utils.RecyclerViewItemClick;
import com.caldanor.liaoyang.utils.ToastUtils;

/**
 * 我的服务编辑界面
 */

public class CategoryAppEditActivity extends BaseRxDisposableActivity<CategoryAppEditActivity, CategoryAppEditPresenter> implements CategoryAppEditContract.ICategoryAppEdit,OnItemAddMineListener {

    /**
     * Column count shared by all three grids; each grid also gets four weights of 25 so the
     * columns split the width evenly.
     */
    private static final int SPAN_COUNT = 4;

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private GridLayoutHelper allAppHelper;
    private DelegateAdapter delegateAdapter;
    private AppCategoryDataBean appCategoryDataBean;
    /**
     * Title rows for the user's section and the history section; the history one stays null when
     * no history section is built.
     */
    private AppTabAdapter mTopAppTabAdapter, mHistoryAppTabAdapter;
    /**
     * The top grid is the destination that the history and category grids add into; the history
     * and all-list grids stay null when their sections are skipped, which updateAppState checks
     * before notifying them.
     */
    private AppEditItemAdapter mAppTopEditItemAdapter, mAppHistoryUseAdapter, mAppAllListAdapter;
    private AppTabLayoutAdapter mAppTabLayoutAdapter;
    private Vibrator vibrator;                   //震动

    /**
     * Index of the category shown in the all-list grid; tab events set it and updateAppState reads
     * it to reload the same category after a status change.
     */
    private int mCurrentTabPosition = 0;


    @Override
    protected void initData() {

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_category_app_edit;
    }

    @Override
    protected void initView() {

        titleView.setTitleText("我的应用编辑");

        ItemDragHelperCallback callBack = new ItemDragHelperCallback() {

            // ItemTouchHelper calls this to decide whether a long press starts a drag; it returns
            // the callback's isCanDrag flag and vibrates for 150 ms only when dragging is allowed.
            @Override
            public boolean isLongPressDragEnabled() {

                if (isCanDrag) vibrator.vibrate(150);

                return isCanDrag;
            }
        };

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Lets the shared pool keep up to 300 views of view type 0, so the many grid cells are
        // reused instead of re-inflated.
        viewPool.setMaxRecycledViews(0, 300);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // One DelegateAdapter hosts every section, and sections appear in the order addAdapter is
        // called in onAppDataSuccess.
        delegateAdapter = new DelegateAdapter(layoutManager, false);

        recyclerView.setAdapter(delegateAdapter);

        // The touch helper covers the whole list, so whether a long press drags is decided only by
        // the callback above.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callBack);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Loading is asynchronous; the sections are built only when the presenter calls
        // onAppDataSuccess with the result.
        mPresenter.getAllAppList();

    }

    @Override
    protected void initAction() {

    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    /**
     * tab页面切换
     */
    @Subscribe
    public void updateTab(IEvent event) {

        // Events of other types are ignored. The all-list grid switches to the category at the
        // event's position, so position 2 shows getCategoryListByPosition(2). This needs
        // onAppDataSuccess to have created mAppAllListAdapter already.
        if (event instanceof EventAppEditerTabChange) {

            EventAppEditerTabChange mEvent = (EventAppEditerTabChange) event;
            mCurrentTabPosition = mEvent.position;
            mAppAllListAdapter.setAppItemBeanList(appCategoryDataBean.getCategoryListByPosition(mEvent.position));
            mAppAllListAdapter.notifyDataSetChanged();

        }
    }

    @Override
    protected CategoryAppEditPresenter createPresenter() {
        return new CategoryAppEditPresenter();
    }

    @Override
    public void onAppDataSuccess(AppCategoryDataBean mAppCategoryDataBean) {

        appCategoryDataBean = mAppCategoryDataBean;

        int padding10 = PhoneUtil.dip2px(mContext, 10);
        // The section title comes from the first my_service entry, so my_service must hold at
        // least one element or get(0) throws.
        String mMineAppTilte = appCategoryDataBean.my_service.get(0).typename;  // 我的服务

        LinearLayoutHelper mTabTopHelper = new LinearLayoutHelper();
        mTabTopHelper.setBgColor(Color.WHITE);
        mTabTopHelper.setPadding(0, 0, 0, 0);
        GridLayoutHelper topAppHelper = new GridLayoutHelper(SPAN_COUNT);
        topAppHelper.setBgColor(Color.WHITE);
        topAppHelper.setMarginBottom(padding10);
        topAppHelper.setPaddingRight(padding10);
        topAppHelper.setPaddingLeft(padding10);
        topAppHelper.setPaddingBottom(padding10);
        topAppHelper.setWeights(new float[]{25, 25, 25, 25});
        topAppHelper.setVGap(10);
        topAppHelper.setHGap(10);
        topAppHelper.setAutoExpand(true);
        topAppHelper.setSpanCount(SPAN_COUNT);

        mTopAppTabAdapter = new AppTabAdapter(mContext, mTabTopHelper, mMineAppTilte);
        // Each title adapter is added before its grid so it renders above it.
        delegateAdapter.addAdapter(mTopAppTabAdapter);
        mAppTopEditItemAdapter = new AppEditItemAdapter(mContext, topAppHelper, appCategoryDataBean.getMineList());
        // Only the top grid is made draggable; the history and category grids never get
        // setCanDrag(true).
        mAppTopEditItemAdapter.setCanDrag(true);//可以拖动
        delegateAdapter.addAdapter(mAppTopEditItemAdapter);
        mAppTopEditItemAdapter.setClickItemDel(new RecyclerViewItemClick<String>() {
            @Override
            public void onItemClick(int position, String mItemData) {

                // Removes the item straight from the adapter's backing list, then marks the same
                // code with status "2" in the history and category data so those grids redraw it.
                mAppTopEditItemAdapter.getAppItemBeanList().remove(position);
                mAppTopEditItemAdapter.notifyItemRemoved(position);
                mAppTopEditItemAdapter.notifyDataSetChanged();

                updateAppState(mItemData, "2");

            }
        });

        // The history title and grid are built only when isHistoryEmpty() returns true; otherwise
        // mHistoryAppTabAdapter and mAppHistoryUseAdapter stay null.
        if (appCategoryDataBean.isHistoryEmpty()) {

            String mMineHistoryTitle = appCategoryDataBean.recently_service.get(0).typename;  //最近服务

            LinearLayoutHelper mTabHistoryHelper = new LinearLayoutHelper();
            mTabHistoryHelper.setBgColor(Color.WHITE);
            mTabHistoryHelper.setPadding(0, 0, 0, 0);
            GridLayoutHelper channelHelper = new GridLayoutHelper(SPAN_COUNT);
            channelHelper.setBgColor(Color.WHITE);
            channelHelper.setPaddingBottom(padding10);
            channelHelper.setPaddingLeft(padding10);
            channelHelper.setPaddingRight(padding10);
            channelHelper.setMarginBottom(padding10);
            channelHelper.setWeights(new float[]{25, 25, 25, 25});
            channelHelper.setVGap(10);
            channelHelper.setHGap(10);
            channelHelper.setAutoExpand(true);
            channelHelper.setSpanCount(SPAN_COUNT);

            mHistoryAppTabAdapter = new AppTabAdapter(mContext, mTabHistoryHelper, mMineHistoryTitle);
            delegateAdapter.addAdapter(mHistoryAppTabAdapter);

            mAppHistoryUseAdapter = new AppEditItemAdapter(mContext, channelHelper, appCategoryDataBean.getHistoryList());
            // Gives the history grid a reference to the top grid as the destination for items
            // added from it.
            mAppHistoryUseAdapter.setmAppTopEditItemAdapter(mAppTopEditItemAdapter);
            delegateAdapter.addAdapter(mAppHistoryUseAdapter);
        }

        // With no categories, neither the tab bar nor the all-list grid is added, and the 完成
        // button is not set up.
        if (appCategoryDataBean.all_service != null && appCategoryDataBean.all_service.size() > 0) {

            allAppHelper = new GridLayoutHelper(SPAN_COUNT);
            allAppHelper.setBgColor(Color.WHITE);
            allAppHelper.setWeights(new float[]{25, 25, 25, 25});
            allAppHelper.setPaddingTop(padding10);
            allAppHelper.setPaddingLeft(padding10);
            allAppHelper.setPaddingRight(padding10);
            allAppHelper.setPaddingBottom(padding10);
            allAppHelper.setVGap(10);
            allAppHelper.setHGap(10);
            allAppHelper.setAutoExpand(true);
            allAppHelper.setSpanCount(SPAN_COUNT);

            // The tab bar uses a StickyLayoutHelper so it stays pinned while the category grid
            // below it scrolls.
            StickyLayoutHelper stickyHelper = new StickyLayoutHelper();
            stickyHelper.setBgColor(Color.WHITE);
            LinearLayoutHelper mTabLayoutHelper = new LinearLayoutHelper();
            mTabLayoutHelper.setBgColor(Color.WHITE);

            mAppTabLayoutAdapter = new AppTabLayoutAdapter(mContext, stickyHelper, appCategoryDataBean.getCategoryList());
            delegateAdapter.addAdapter(mAppTabLayoutAdapter);

            // Starts on the first category, matching the initial mCurrentTabPosition of 0.
            mAppAllListAdapter = new AppEditItemAdapter(mContext, allAppHelper, appCategoryDataBean.getCategoryListByPosition(0));
            mAppAllListAdapter.setmAppTopEditItemAdapter(mAppTopEditItemAdapter);
            delegateAdapter.addAdapter(mAppAllListAdapter);

            titleView.setOkText("完成", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mAppTopEditItemAdapter != null) {

                        // Sends the top grid's current contents and order as built by
                        // getEditRequestParms; the presenter reports success through
                        // onEditSuccess.
                        mPresenter.submitEditInfo(mAppTopEditItemAdapter.getEditRequestParms());
                    }

                }
            });
        }
    }

    @Override
    public void onEditSuccess(BaseBean mResultData) {

        // Both refresh events are posted before finishing, so other screens that subscribe reload
        // the edited list.
        BusManager.getBus().post(new EventCategoryRefresh());
        BusManager.getBus().post(new EventHomeRefresh());
        finish();
        ToastUtils.show("编辑成功");
    }

    /**
     * 更新应用状态
     */
    @Override
    public void updateAppState(String code, String status) {

        // Sets the given status on every item whose code matches: first in the history list, only
        // when that section exists, then in every child of every category. Both grids are
        // refreshed afterwards, and the all-list grid is reset to the current tab's category.
        // onItemAdd passes "1" and the top grid's delete passes "2".
        if (appCategoryDataBean.isHistoryEmpty()) {

            int mChildSize = appCategoryDataBean.getHistoryList().size();
            // The loop has no break, so duplicate codes in history all get the new status.
            for (int i = 0; i < mChildSize; i++) {

                if (((AppItemBean) appCategoryDataBean.getHistoryList().get(i)).code.equals(code)) {

                    ((AppItemBean) appCategoryDataBean.getHistoryList().get(i)).status = status;
                    HLogUtil.e(((AppItemBean) appCategoryDataBean.getHistoryList().get(i)).toString());
                    mAppHistoryUseAdapter.notifyDataSetChanged();
                }
            }
        }

        if (appCategoryDataBean.all_service != null && appCategoryDataBean.all_service.size() > 0) {

            int mCategoryCount = appCategoryDataBean.all_service.size();
            // Scans every category's children. For example, 3 categories of 8 apps each means 24
            // comparisons, and any match is updated.
            for (int i = 0; i < mCategoryCount; i++) {

                int mChildCount = appCategoryDataBean.all_service.get(i).child.size();
                for (int j = 0; j < mChildCount; j++) {

                    if (appCategoryDataBean.all_service.get(i).child.get(j).code.equals(code)) {

                        appCategoryDataBean.all_service.get(i).child.get(j).status = status;
                        HLogUtil.e(appCategoryDataBean.all_service.get(i).child.get(j).toString());
                    }
                }
            }
        }

        if (mAppHistoryUseAdapter != null) mAppHistoryUseAdapter.notifyDataSetChanged();
        if (mAppAllListAdapter != null) {
            // Points the all-list grid back at the current tab's children so it shows the updated
            // statuses; the adapter exists only when all_service was non-empty.
            mAppAllListAdapter.setAppItemBeanList(appCategoryDataBean.all_service.get(mCurrentTabPosition).child);
            mAppAllListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击列表子项，在我的服务区域添加一项
     */
    @Override
    public void onItemAdd(AppItemBean itemBean) {

        // Marks the code with status "1" in the history and category data, then appends the same
        // object to the end of the user's grid.
        updateAppState(itemBean.code, "1");

        mAppTopEditItemAdapter.getAppItemBeanList().add(itemBean);
        mAppTopEditItemAdapter.notifyDataSetChanged();
    }

}
