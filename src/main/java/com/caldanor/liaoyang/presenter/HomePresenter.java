/*
 * Builds and feeds a multi-section home list on a RecyclerView, where a vlayout DelegateAdapter
 * stacks one sub-adapter per section, each laid out by its own layout helper. initRecyclerView
 * must run first: it stores the context, computes paddings, and creates every section adapter that
 * the set* methods and homeAdAdapterUpateData later use. The get* methods each fire one network
 * request and pass the parsed result to a fragment callback, guarded by isViewAttached. Separate
 * setters push such data into the matching section adapter. The presenter also handles camera
 * permission and opens detail screens for marquee and hot news taps.
 */
package com.caldanor.liaoyang.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.caldanor.liaoyang.WebActivity;
import com.caldanor.liaoyang.WebUrlActivity;
import com.caldanor.liaoyang.adapter.HomeAdAdapter;
import com.caldanor.liaoyang.adapter.HomeCategoryAdapter;
import com.caldanor.liaoyang.adapter.HomeChannelAdapter;
import com.caldanor.liaoyang.adapter.HomeCouponAdapter;
import com.caldanor.liaoyang.adapter.HomeRecommendAdapter;
import com.caldanor.liaoyang.adapter.HomeTopMsgAdapter;
import com.caldanor.liaoyang.adapter.vhoder.MarqueeAdapter;
import com.caldanor.liaoyang.city.adapter.HomeSQAdapter;
import com.caldanor.liaoyang.city.adapter.creditadapter.HomeAddServiceAdapter;
import com.caldanor.liaoyang.city.adapter.home.GoodShopDataAdapter;
import com.caldanor.liaoyang.city.adapter.home.HotNewsAdapter;
import com.caldanor.liaoyang.city.adapter.home.ShopDataAdapter;
import com.caldanor.liaoyang.city.bean.ConsultListBean;
import com.caldanor.liaoyang.city.bean.CreditAppBean;
import com.caldanor.liaoyang.city.bean.CreditSpecialInfoBean;
import com.caldanor.liaoyang.city.bean.GoodShopBean;
import com.caldanor.liaoyang.city.bean.HomeBannerBean;
import com.caldanor.liaoyang.city.bean.HomeHorseBean;
import com.caldanor.liaoyang.city.bean.HotNewsListBean;
import com.caldanor.liaoyang.city.bean.ShopDataBean;
import com.caldanor.liaoyang.contract.HomeContract;
import com.caldanor.liaoyang.model.bean.HomeDataBean;
import com.caldanor.liaoyang.model.retrofit.iservice.ApiService;
import com.caldanor.liaoyang.model.retrofit.net.Api;
import com.caldanor.liaoyang.model.retrofit.observer.BaseObserver;
import com.caldanor.liaoyang.ui.activityhushi.HomeItemActivity;
import com.caldanor.liaoyang.ui.fragment.HomeFragment;
import com.caldanor.liaoyang.utils.ButtonUtil;
import com.caldanor.liaoyang.utils.HLogUtil;
import com.caldanor.liaoyang.utils.PhoneUtil;
import com.caldanor.liaoyang.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the marquee and hot news adapter callback interfaces so that it can register itself
 * on those adapters in initMarqueeDataView and initHotNews.
 */
public class HomePresenter extends BasePresenter<HomeFragment> implements HomeContract.IHomePresenter, MarqueeAdapter.GetCamera, HotNewsAdapter.setHotNewsItemOnclickListener {
    private VirtualLayoutManager layoutManager;
    private Context mContext;

    private DelegateAdapter delegateAdapter;
    private HomeAdAdapter homeAdAdapter;
    private HomeChannelAdapter homeChannelAdapter;
    private HomeRecommendAdapter homeRecommendAdapter;
    private HomeCouponAdapter homeCouponAdapter;
    private HomeTopMsgAdapter homeTopMsgAdapter;
    private MarqueeAdapter marqueeAdapter;
    private HomeSQAdapter homeSQAdapter;
    private HomeAddServiceAdapter homeAddServiceAdapter;
    private ShopDataAdapter shopDataAdapter;
    private GoodShopDataAdapter goodShopDataAdapter;
    private HotNewsAdapter hotNewsAdapter; // 热点新闻


    private HomeCategoryAdapter homeCategoryAdapter;
    private int currentPage = 1; // 当前页面
    private boolean isCanRefresh = false;
    private int padding10;
    private int padding12;
    private int padding15;
    private int padding40;

    /**
     * Read only by homeAdAdapterUpateData: true adds the commercial district section on the next
     * rebuild. The default false leaves it out.
     */
    private Boolean homeSQAdapterSetViewVisibility = false;
    /**
     * Written by the permission callback in requestPermission and read by getSaoMadata to decide
     * between opening the camera and asking for permissions.
     */
    private boolean cheCamera = false;

    public HomeTopMsgAdapter getHomeTopMsgAdapter() {
        return homeTopMsgAdapter;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public void initRecyclerView(RecyclerView recyclerView, Context mContext) {
        this.mContext = mContext;
        padding10 = PhoneUtil.dip2px(mContext, 10);
        padding12 = PhoneUtil.dip2px(mContext, 12);
        padding15 = PhoneUtil.dip2px(mContext, 15);
        padding40 = PhoneUtil.dip2px(mContext, 40);

        // Uses a dedicated pool with raised per-view-type caps, so that many recycled rows of one
        // type can be kept while the stacked sections scroll. The numbers passed are the view type
        // ids the RecyclerView receives.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(0, 100);
        viewPool.setMaxRecycledViews(1, 100);
        viewPool.setMaxRecycledViews(5, 100);
        viewPool.setMaxRecycledViews(61, 10);
        viewPool.setMaxRecycledViews(62, 10);
        viewPool.setMaxRecycledViews(63, 10);
        viewPool.setMaxRecycledViews(64, 10);
        viewPool.setMaxRecycledViews(7, 10);
        recyclerView.setRecycledViewPool(viewPool);

        // The same VirtualLayoutManager is set on the RecyclerView and given to the
        // DelegateAdapter. It lays out each sub-adapter's range with that adapter's LayoutHelper.
        layoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
        initBannerDataView();
        initMarqueeDataView();
        initItemDataView(); // 推荐的应用Item
        initCityShangQuanView();
        initXinYiFuWu();
        initShopData();
        initGoodShopData();
        initHotNews(); // 热点新闻
    }


    @Override
    public void getQueryColumncontentList(String columncode, int pageNum, int pageSize) {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("columncode", columncode);
        dataMap.put("pageNum", pageNum);
        dataMap.put("pageSize", pageSize);
        // The Consumer<Disposable> passed here is empty, so nothing keeps the subscription.
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getConsultList(dataMap), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }, new BaseObserver<ConsultListBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(ConsultListBean baseBean) {
                if (isViewAttached()) {
                    getView().getQueryColumncontentListSuccess(baseBean);
                }
            }
        });
    }

    /**
     * This is null until initRecyclerView has run.
     */
    public DelegateAdapter getDelegateAdapter() {
        return delegateAdapter;
    }

    /**
     * 初始化轮播图
     */
    private void initBannerDataView() {
        // Single-column section with a white background. The banner and marquee sections are set
        // up the same way.
        LinearLayoutHelper mAdHelper = new LinearLayoutHelper();
        mAdHelper.setBgColor(Color.WHITE);
        homeAdAdapter = new HomeAdAdapter(mContext, mAdHelper);
    }

    /**
     * 初始化跑马灯
     */
    private void initMarqueeDataView() {
        LinearLayoutHelper mAdHelper = new LinearLayoutHelper();
        mAdHelper.setBgColor(Color.WHITE);
        marqueeAdapter = new MarqueeAdapter(mContext, mAdHelper);
        // Registers this presenter so the marquee adapter can call back into getCameradata through
        // the GetCamera interface.
        marqueeAdapter.setCamera(this);
    }


    /**
     * 初始化Item
     */
    private void initItemDataView() {
        // Four-column grid with equal weights of 25 each, so every column gets a quarter of the
        // width. The paddings are converted from dp, while the 10 passed to the gaps is used as
        // given.
        GridLayoutHelper channelHelper = new GridLayoutHelper(4);
        channelHelper.setBgColor(Color.WHITE);
        channelHelper.setPadding(padding12, padding10, padding10, 0);
        channelHelper.setWeights(new float[]{25f, 25f, 25f, 25f});
        channelHelper.setVGap(10);
        channelHelper.setHGap(10);
        channelHelper.setAutoExpand(true);
        channelHelper.setSpanCount(4);
        homeChannelAdapter = new HomeChannelAdapter(mContext, channelHelper);
        // The fragment itself receives channel item clicks, so the view should already be attached
        // when initRecyclerView runs.
        homeChannelAdapter.setOnclickListener(getView());
    }

    /**
     * 初始化城市商圈
     */
    private void initCityShangQuanView() {
        LinearLayoutHelper mRecommendHelper = new LinearLayoutHelper();
        mRecommendHelper.setBgColor(Color.WHITE);
        homeSQAdapter = new HomeSQAdapter(mContext, mRecommendHelper);
    }

    /**
     * Only stores the flag. Passing true is what makes the district section appear, and the change
     * shows only after the next homeAdAdapterUpateData call.
     */
    public void setCityShangQuanViewVisibility(Boolean viewGone) {
        homeSQAdapterSetViewVisibility = viewGone;
    }

    /**
     * 初始化信用服务item
     */
    private void initXinYiFuWu() {
        LinearLayoutHelper mHomeAddServiceHelper = new LinearLayoutHelper();
        mHomeAddServiceHelper.setBgColor(Color.WHITE);
        // Bottom padding of 15 dp separates the credit service block from the goods section below
        // it.
        mHomeAddServiceHelper.setPaddingBottom(padding15);
        homeAddServiceAdapter = new HomeAddServiceAdapter(mContext, mHomeAddServiceHelper);
    }


    /**
     * 初始化商品数据
     */
    private void initShopData() {
        LinearLayoutHelper mRecommendHelper = new LinearLayoutHelper();
        mRecommendHelper.setBgColor(Color.WHITE);
        shopDataAdapter = new ShopDataAdapter(mContext, mRecommendHelper);
    }

    /**
     * 初始化精品店铺
     */
    private void initGoodShopData() {
        LinearLayoutHelper mRecommendHelper = new LinearLayoutHelper();
        mRecommendHelper.setBgColor(Color.WHITE);
        goodShopDataAdapter = new GoodShopDataAdapter(mContext, mRecommendHelper);
    }

    /**
     * 初始化热点新闻
     */
    private void initHotNews() {
        LinearLayoutHelper mRecommendHelper = new LinearLayoutHelper();
        mRecommendHelper.setBgColor(Color.WHITE);
        hotNewsAdapter = new HotNewsAdapter(mContext, mRecommendHelper);
        // 热点新闻频道点击进入二级详情
        hotNewsAdapter.initItemOnclickListener(this);
    }

    /**
     * 根据网络数据获取广告图片，并添加到适配器
     */
    @Override
    public void initBannerData(List<HomeBannerBean.DataListBean> bannerList) {
        homeAdAdapter.setAdData(bannerList);
    }


    /**
     * 根据网络数据获取跑马灯
     */
    public void setHorseData(List<HomeHorseBean.ListBean> homeHoreList) {
        // This is the only setter that checks for a null adapter. The others throw a
        // NullPointerException if they are called before initRecyclerView.
        if (marqueeAdapter != null) {
            marqueeAdapter.setHorseData(homeHoreList);
        }
    }

    /**
     * 推荐应用Item
     */
    public void setRecommendedAppData(List<CreditAppBean.CreditAppsListBean> creditAppsList) {
        // Splits each bean into two parallel lists, so the name at index i goes with the icon at
        // index i. For example, three apps give two lists of size 3. An empty input yields two
        // empty lists, and a null input throws.
        List<String> listName = new ArrayList<>();
        List<String> listIcon = new ArrayList<>();
        for (int i = 0; i < creditAppsList.size(); i++) {
            listName.add(creditAppsList.get(i).getName());
            listIcon.add(creditAppsList.get(i).getPicUrl());
        }
        homeChannelAdapter.setRecommendedAppData(listName, listIcon);
    }

    /**
     * 信用服务
     */
    public void setCreditSpecial(List<CreditSpecialInfoBean.SpecialInfoListBean> specialInfoList) {
        // Hands the list to the credit service adapter unchanged.
        homeAddServiceAdapter.getServiceData(specialInfoList);
    }

    /**
     * 商品数据
     */
    public void setShopData(ShopDataBean bannerBean) {
        // Passes only the bean's data list, so the bean itself must not be null. setGoodShopData
        // works the same way.
        shopDataAdapter.setAppCategoryDataList(bannerBean.getData());
    }

    /**
     * 精品店铺
     */
    public void setGoodShopData(GoodShopBean shopDataBean) {
        goodShopDataAdapter.setAppCategoryDataList(shopDataBean.getData());
    }

    /**
     * 热点新闻
     */
    public void setHotNewsData(ConsultListBean hotNewsListBean) {
        // Takes a ConsultListBean, the type getQueryColumncontentList delivers, not the
        // HotNewsListBean that getHotNewsListBean returns.
        hotNewsAdapter.setAppCategoryDataList(hotNewsListBean.getData());
    }

    /**
     * 刷新数据
     */
    public void homeAdAdapterUpateData() {
        // Clears first so that repeated refreshes do not add duplicate sections, then re-adds the
        // sections in on-screen order. The order is banner, marquee, channels, the optional
        // district section, credit service, goods, shops, and hot news. notifyDataSetChanged then
        // makes the RecyclerView rebind everything.
        delegateAdapter.clear();
        delegateAdapter.addAdapter(homeAdAdapter);
        delegateAdapter.addAdapter(marqueeAdapter);
        delegateAdapter.addAdapter(homeChannelAdapter);
        if (homeSQAdapterSetViewVisibility) {
            delegateAdapter.addAdapter(homeSQAdapter);
        }
        delegateAdapter.addAdapter(homeAddServiceAdapter);
        delegateAdapter.addAdapter(shopDataAdapter);
        delegateAdapter.addAdapter(goodShopDataAdapter);
        delegateAdapter.addAdapter(hotNewsAdapter);

        delegateAdapter.notifyDataSetChanged();
    }


    @Override
    public void getData() {
        // Sends an empty parameter map. Success goes to onDataSuccess and failure to onFail, while
        // completion hides the progress dialog, all only while the view is attached.
        HashMap<String, String> mData = new HashMap<>();
        BaseObserver<HomeDataBean> mObserver = new BaseObserver<HomeDataBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(HomeDataBean mResultData) {
                if (isViewAttached()) {
                    getView().onDataSuccess(mResultData);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {
                    getView().onFail();
                }
            }
        };
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getHomeData(mData), mObserver);
    }


    /**
     * 获取轮播图地址
     */
    @Override
    public void getBannerData() {
        HashMap<String, String> mData = new HashMap<>();
        // Fixed query asking for the first page with a page size of 5.
        mData.put("interfaceName", "getRollNewData");
        mData.put("newtype", "2");
        mData.put("pageNumber", "1");
        mData.put("pageSize", "5");
        BaseObserver<HomeBannerBean> mObserver = new BaseObserver<HomeBannerBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(HomeBannerBean mResultData) {
                if (isViewAttached()) {
                    getView().onBannerDataSuccess(mResultData);
                } else {
                    ToastUtils.show("获取轮播图信息失败");
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                HLogUtil.e(e.toString());
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

        };
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getBannerData(mData), mObserver);
    }


    /**
     * 获取跑马灯地址
     */
    @Override
    public void getHorseData() {
        HashMap<String, String> mData = new HashMap<>();
        // The completion callback is empty and there is no failure override, so this request never
        // hides the progress dialog itself.
        BaseObserver<HomeHorseBean> mObserver = new BaseObserver<HomeHorseBean>(getView()) {
            @Override
            protected void callBackComplete() {
            }

            @Override
            protected void callBackSuccess(HomeHorseBean bannerBean) {
                if (isViewAttached()) {
                    getView().onHorseDataSuccess(bannerBean);
                }
            }

        };
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getHorseNewsData(mData), mObserver);
    }


    /**
     * 信用服务商
     */
    @Override
    public void getAddServiceData() {
        HashMap<String, String> mData = new HashMap<>();
        BaseObserver<CreditSpecialInfoBean> mObserver = new BaseObserver<CreditSpecialInfoBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(CreditSpecialInfoBean mResultData) {
                if (isViewAttached()) {
                    getView().onAddServiceSuccess(mResultData);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {
                    getView().onFail();
                }
            }
        };
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).queryCreditSpecialInfo(mData), mObserver);
    }


    /**
     * 推荐应用
     */
    @Override
    public void getRecommendedApp() {
        HashMap<String, String> mData = new HashMap<>();
        BaseObserver<CreditAppBean> mObserver = new BaseObserver<CreditAppBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(CreditAppBean mResultData) {
                if (isViewAttached()) {
                    getView().onRecommendedAppSuccess(mResultData);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {
                    getView().onFail();
                }
            }
        };
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).queryRecommendedApp(mData), mObserver);
    }

    /**
     * 商品数据
     */
    @Override
    public void getAddMoneyData() {
        HashMap<String, String> mData = new HashMap<>();
        BaseObserver<ShopDataBean> mObserver = new BaseObserver<ShopDataBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(ShopDataBean mResultData) {
                if (isViewAttached()) {
                    getView().ShopData(mResultData);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {
                    getView().onFail();
                }
            }
        };
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getShopData(mData), mObserver);
    }

    /**
     * 精品店铺
     */
    @Override
    public void getIntegration() {
        HashMap<String, String> mData = new HashMap<>();
        // Both completion and failure are left empty here. Only success reaches the fragment, and
        // the dialog and failure state are left as they were.
        BaseObserver<GoodShopBean> mObserver = new BaseObserver<GoodShopBean>(getView()) {
            @Override
            protected void callBackComplete() {
            }

            @Override
            protected void callBackSuccess(GoodShopBean mResultData) {
                if (isViewAttached()) {
                    getView().onIntegrationSuccess(mResultData);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
            }
        };
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getIntegration(mData), mObserver);
    }

    /**
     * 获取热点新闻
     */
    @Override
    public void getHotNewsListBean() {
        HashMap<String, String> mData = new HashMap<>();
        BaseObserver<HotNewsListBean> mObserver = new BaseObserver<HotNewsListBean>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(HotNewsListBean mResultData) {
                if (isViewAttached()) {
                    getView().onHotNewsListSuccess(mResultData);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {
                    getView().onFail();
                }
            }
        };
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getHotNewsList(mData), mObserver);

    }

    /**
     * Delegates to getData.
     */
    public void getHomeData() {
        getData();

    }


    public void getSaoMadata() {
        // Opens the image capture screen only if an earlier permission request left cheCamera
        // true. Otherwise it only asks for permissions, so the user has to trigger this again
        // after granting them.
        if (cheCamera) {
            Intent intent = new Intent();
            intent.setAction("android.media.action.IMAGE_CAPTURE");
            mContext.startActivity(intent);
        } else {
            requestPermission();
        }

    }

    @SuppressLint({"CheckResult", "InlinedApi"})
    private void requestPermission() {
        // requestEach emits one Permission per requested name, in the order listed. Each emission
        // overwrites cheCamera, so the final value follows the last result. For example, storage
        // granted but camera denied ends as false, and storage denied but camera granted ends as
        // true.
        RxPermissions rxPermissions = new RxPermissions(getView());
        rxPermissions.requestEach(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                // Granted sets the flag. A denial with rationale still available gets a short
                // "denied" toast. A denial without rationale, which Android reports after "don't
                // ask again", gets a toast pointing to system settings.
                if (permission.granted) {
                    cheCamera = true;
                } else if (permission.shouldShowRequestPermissionRationale) {
                    cheCamera = false;
                    Toast.makeText(mContext, "该权限已被拒绝", Toast.LENGTH_SHORT).show();
                } else {
                    cheCamera = false;
                    Toast.makeText(mContext, "如需使用该权限请到系统设置开启", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void getCameradata() {
        // Ignores the tap when ButtonUtil.isFastClick reports a repeated click. Otherwise it opens
        // HomeItemActivity with a fixed title.
        if (!ButtonUtil.isFastClick()) {
            Intent intent = new Intent(mContext, HomeItemActivity.class);
            intent.putExtra("title", "信用动态");
            mContext.startActivity(intent);
        }

    }

    @Override
    public void getFuwuItemId(String id, String content, String pageUrl) {
        Intent mIntent = new Intent();
        mIntent.putExtra("title", "热点新闻详情");
        mIntent.putExtra("content", content);
        mIntent.setClass(mContext, WebActivity.class);
        mContext.startActivity(mIntent);
    }


    @Override
    public void getstartUrl(String pageUrl) {
        Intent mIntent = new Intent();
        mIntent.putExtra("title", "热点新闻详情");
        mIntent.putExtra("url", pageUrl);
        mIntent.setClass(mContext, WebUrlActivity.class);
        mContext.startActivity(mIntent);
    }
}
