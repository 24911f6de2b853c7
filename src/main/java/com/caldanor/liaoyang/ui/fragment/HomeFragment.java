/*
 * Drives the home screen: it binds the header widgets, hands the RecyclerView to the presenter,
 * and requests the home layout when the network is connected, showing an error view otherwise. The
 * layout response is a list of typed entries, and onDataSuccess turns each enabled entry into a
 * further presenter request. The matching success callbacks hand each result to a presenter setter
 * for that section. The header shows one of three states chosen from the certification flag read
 * from KernelApplication, refreshed by setUserData and again by setUserVisibleHint. That flag is
 * shared state: it also gates two layout sections, so whichever value was last read decides them.
 */
package com.caldanor.liaoyang.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableFragment;
import com.caldanor.liaoyang.city.activity.CityActivityActivity;
import com.caldanor.liaoyang.city.activity.DissentRepairControllerActivity;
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
import com.caldanor.liaoyang.presenter.HomePresenter;
import com.caldanor.liaoyang.ui.activity.CityChoiceActivity;
import com.caldanor.liaoyang.ui.activity.LoginActivity;
import com.caldanor.liaoyang.ui.activity.SearchActivity;
import com.caldanor.liaoyang.ui.activityhushi.IconActivity;
import com.caldanor.liaoyang.ui.activityhushi.RedAndBlackPageActivity;
import com.caldanor.liaoyang.ui.activityhushi.TapViewPageActivity;
import com.caldanor.liaoyang.ui.activityhushi.TwoPublicityViewPageActivity;
import com.caldanor.liaoyang.utils.ButtonUtil;
import com.caldanor.liaoyang.utils.GlideRoundTransform;
import com.caldanor.liaoyang.utils.NetworkUtils;

public class HomeFragment extends BaseRxDisposableFragment<HomeFragment, HomePresenter> implements HomeContract.IHome {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewError)
    View viewError;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.renzheng_text)
    TextView renzheng_text;
    @BindView(R.id.user_data)
    ConstraintLayout user_data;
    @BindView(R.id.fen_f)
    LinearLayout fen_f;
    @BindView(R.id.renzheng)
    ConstraintLayout renzheng;
    @BindView(R.id.integral_num)
    TextView integral_num;
    @BindView(R.id.integral_zi)
    TextView integral_zi;
    @BindView(R.id.integral_image)
    ImageView integral_image;
    @BindView(R.id.scan)
    ImageView scan;

    /**
     * Credit score label, read only in setUserData; the score button passes it to IconActivity as
     * the title extra, so it is null if setUserData has not run yet.
     */
    private String creditScoreName;
    /**
     * Certification flag copied from KernelApplication. The values 1 and 0 pick the two logged-in
     * header layouts and any other value the login prompt; the value 1 also enables the
     * recommend_shop and credit_fine_goods sections in onDataSuccess.
     */
    private int isCertification;
    private String creditScore;
    private String   userToken;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // Retry on the error view: with a connection it hides the view and asks for the home data
        // again; without one, onFail keeps the view shown and stops the refresh spinner.
        viewError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtils.isConnected(mContext)) {
                    viewError.setVisibility(View.GONE);
                    mPresenter.getHomeData();
                } else {
                    onFail();
                }
            }
        });



        fen_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ButtonUtil.isFastClick returning true means a repeated tap, which is dropped;
                // the same guard sits in front of every click handler in this class.
                if (ButtonUtil.isFastClick()){
                   return;
                }
                Intent mIntent = new Intent();
                mIntent.putExtra("title", creditScoreName);
                mIntent.setClass(mContext, IconActivity.class);
                mContext.startActivity(mIntent);
            }
        });



        renzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()){
                    return;
                }
                // The renzheng block is the one shown for the logged-out header state, so its
                // click leads to LoginActivity.
                Intent mIntent=new Intent( mContext, LoginActivity.class);
                mContext.startActivity(mIntent);
            }
        });



        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastClick()){
                    return;
                }
                // The scan request goes through the presenter, so a tap while no presenter is
                // attached does nothing.
                if (mPresenter!=null){
                    mPresenter.getSaoMadata();
                }

            }
        });

        // The presenter receives the RecyclerView before the first data request is made.
        mPresenter.initRecyclerView(recyclerView, mContext);
        if (NetworkUtils.isConnected(mContext)) {
            mPresenter.getHomeData();
        } else {
            onFail();
        }
        // The token is captured here, then the header is set from the KernelApplication values;
        // setUserVisibleHint repeats part of this when the fragment's visibility changes.
        userToken = KernelApplication.getUserToken();
        setUserData();
    }

    @Override
    protected void initAction() {

    }

    public interface getInterfaceOnTouEvent {
        void setOnTouEvent(MotionEvent ev);

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Visibility changes can arrive before the views are bound, so each view is null-checked. Only
     * the isCertification 1 layout is applied here; the other states keep whatever setUserData
     * last set.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCertification = KernelApplication.getIsCertification();
        creditScore = KernelApplication.getCreditScore();

        // Loads the head icon rounded by GlideRoundTransform with 50, falling back to the default
        // head drawable when loading fails.
        if (integral_image!=null){
            GlideApp.with(mContext).load(KernelApplication.getUserHeadIcon()).skipMemoryCache(false).transform(new GlideRoundTransform(mContext,50)).error(R.drawable.me_head_default).into(integral_image);
        }
        if (1==isCertification){
            if (integral_zi!=null){
                integral_zi.setText("信用分");
            }
            if (integral_num!=null){
                integral_num.setText(creditScore);
            }
            if (user_data!=null){
                user_data.setVisibility(View.VISIBLE);
                fen_f.setVisibility(View.VISIBLE);
            }
            if (renzheng!=null){
                renzheng.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Chooses the header layout from the certification flag: 1 shows the score label, the score
     * and the head icon with user_data and fen_f visible; 0 shows the head icon but hides fen_f;
     * any other value hides user_data and shows the renzheng block with a login prompt.
     */
    public void setUserData() {
        isCertification = KernelApplication.getIsCertification();
        creditScore = KernelApplication.getCreditScore();
        creditScoreName = KernelApplication.getCreditScoreName();
        // A null fen_f means the views are not bound yet, and then only the cached fields are
        // updated.
        if (fen_f!=null){
            if (1==isCertification){
                 integral_zi.setText("信用分");
                 integral_num.setText(creditScore);
                GlideApp.with(mContext).load(KernelApplication.getUserHeadIcon()).skipMemoryCache(false).transform(new GlideRoundTransform(mContext,50)).error(R.drawable.me_head_default).into(integral_image);
                user_data.setVisibility(View.VISIBLE);
                 fen_f.setVisibility(View.VISIBLE);
                renzheng.setVisibility(View.GONE);
            }else if (0==isCertification){
                GlideApp.with(mContext).load(KernelApplication.getUserHeadIcon()).skipMemoryCache(false).transform(new GlideRoundTransform(mContext,50)).error(R.drawable.me_head_default).into(integral_image);
                user_data.setVisibility(View.VISIBLE);
                renzheng.setVisibility(View.GONE);
                fen_f.setVisibility(View.GONE);
            }else {
                renzheng.setVisibility(View.VISIBLE);
                renzheng_text.setText("请登录");
                user_data.setVisibility(View.GONE);
            }
        }


    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    /**
     * Banner results reach the presenter as a list; this request is only made when the layout
     * enables the banner entry.
     */
    @Override
    public void onBannerDataSuccess(HomeBannerBean bannerBean) {
        mPresenter.initBannerData(bannerBean.getDataList());
    }

    /**
     * Walks the layout list and, for each entry whose state is 1, starts the presenter request for
     * that section; entry types not listed are ignored. For example, entries banner with state 1
     * and credit_score with state 0 call getBannerData, store 0 through setIsShowCreditScore and
     * hide fen_f.
     */
    @Override
    public void onDataSuccess(HomeDataBean homeDataBean) {
        // The pull-to-refresh spinner stops as soon as the layout arrives, before any section
        // request is started.
        swipeRefreshLayout.setRefreshing(false);
        for (int i = 0; i < homeDataBean.getHomeManageList().size(); i++) {
            switch (homeDataBean.getHomeManageList().get(i).getType()) {
                case "banner":
                    if (homeDataBean.getHomeManageList().get(i).getState() == 1) {
                        mPresenter.getBannerData();
                    }
                    break;
                case "credit_score":
                    // The credit_score state is stored in KernelApplication whatever its value,
                    // and 0 also hides the score button that setUserData may have shown.
                    KernelApplication.setIsShowCreditScore(homeDataBean.getHomeManageList().get(i).getState());
                    if (homeDataBean.getHomeManageList().get(i).getState() == 0) {
                        fen_f.setVisibility(View.GONE);
                    }
                    break;
                case "credit_dynamic":
                    if (homeDataBean.getHomeManageList().get(i).getState() == 1) {
                        mPresenter.getHorseData();
                    }
                    break;
                case "recommended_app":
                    if (homeDataBean.getHomeManageList().get(i).getState() == 1) {
                        mPresenter.getRecommendedApp();
                    }
                    break;
                case "credit_business_district":
                    if (homeDataBean.getHomeManageList().get(i).getState() == 1) {
                        // This section needs no request; the presenter is only told to show its
                        // view.
                        mPresenter.setCityShangQuanViewVisibility(true);
                    }
                    break;
                case "credit_special":
                    if (homeDataBean.getHomeManageList().get(i).getState() == 1) {
                        mPresenter.getAddServiceData();
                    }
                    break;
                case "recommend_shop":
                    // These two sections need both the certification flag at 1 and the entry
                    // enabled; with any other flag they are skipped even when enabled.
                    if (isCertification==1){
                        if (homeDataBean.getHomeManageList().get(i).getState() == 1) {
                            mPresenter.getAddMoneyData();
                        }
                    }
                    break;
                case "credit_fine_goods":
                    if (isCertification==1){
                        if (homeDataBean.getHomeManageList().get(i).getState() == 1) {
                            mPresenter.getIntegration();
                        }
                    }
                    break;
                case "hotNews":
                    if (homeDataBean.getHomeManageList().get(i).getState() == 1) {
                         // Hot news asks for the hotNews column with the arguments 1 and 10; its
                         // result comes back through getQueryColumncontentListSuccess.
                         mPresenter.getQueryColumncontentList("hotNews", 1, 10);
                    }
                    break;



                default:
                    break;
            }
        }
        // Called once after the loop, whichever entries were enabled.
        mPresenter.homeAdAdapterUpateData();
    }

    @Override
    public void onIntegrationSuccess(GoodShopBean goodShopBean) {
        mPresenter.setGoodShopData(goodShopBean);
    }

    @Override
    public void onHorseDataSuccess(HomeHorseBean homeHorseBean) {
        mPresenter.setHorseData(homeHorseBean.getList());
    }

    /**
     * Public forwarder of shop data to the presenter; unlike the callbacks around it, it overrides
     * nothing.
     */
    public void ShopData(ShopDataBean mResultData) {
        mPresenter.setShopData(mResultData);
    }

    @Override
    public void onAddServiceSuccess(CreditSpecialInfoBean creditSpecialInfoBean) {
        mPresenter.setCreditSpecial(creditSpecialInfoBean.getSpecialInfoList());
    }

    @Override
    public void onRecommendedAppSuccess(CreditAppBean creditSpecialInfoBean) {
        mPresenter.setRecommendedAppData(creditSpecialInfoBean.getCreditAppsList());
    }

    @Override
    public void onHotNewsListSuccess(HotNewsListBean hotNewsListBean) {
    }

    @Override
    public void getQueryColumncontentListSuccess(ConsultListBean baseBean) {
         mPresenter.setHotNewsData(baseBean);
    }



    /**
     * Shared failure path: clears the refresh spinner and shows the error view, whose click
     * retries the home data request.
     */
    @Override
    public void onFail() {
        swipeRefreshLayout.setRefreshing(false);
        viewError.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the page for a section by matching its label exactly; each branch sits behind the
     * fast-click guard, and a label that matches none does nothing. The two news branches differ
     * only in title and newType, while the standards branch sends its own columnCode and no
     * newType.
     */
    @Override
    public void getOnclickListener(int i, String name) {
        if("政策法规".equals(name)){
            if (!ButtonUtil.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "政策法规");
            bundle.putString("columnCode", "getNewData");
            bundle.putString("newType","3");
            goActivity(bundle, DissentRepairControllerActivity.class);

            }
        }else if("信用动态".equals(name)){
            if (!ButtonUtil.isFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("title","信用动态");
                bundle.putString("newType","2");
                bundle.putString("columnCode", "getNewData");
                goActivity(bundle, DissentRepairControllerActivity.class);
            }
        }else if("标准规范".equals(name)){
            if (!ButtonUtil.isFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("title","标准规范");
                bundle.putString("columnCode", "standardSpecification");
                goActivity(bundle, DissentRepairControllerActivity.class);
            }
        }else if("信用公示".equals(name)){
            if (!ButtonUtil.isFastClick()) {
                Bundle bundle = new Bundle();
                // This page gets type 1 as an int extra, whereas the other branches send only
                // string extras or none.
                bundle.putInt("type", 1);
                goActivity(bundle, TapViewPageActivity.class);
            }
        }else if("红黑榜".equals(name)){
            if (!ButtonUtil.isFastClick()) {
                goActivity(null, RedAndBlackPageActivity.class);
            }
        }else if("双公示".equals(name)){
            if (!ButtonUtil.isFastClick()) {
                goActivity(null, TwoPublicityViewPageActivity.class);
            }
        }else if("诚信活动".equals(name)){
            if (!ButtonUtil.isFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("title","诚信活动");
                bundle.putString("TYPE","home");
                goActivity(bundle, CityActivityActivity.class);
            }
        }
    }





    private void clickLocation() {
        goActivity(null, CityChoiceActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("searchType", "1");
        goActivity(mBundle, SearchActivity.class);
    }

}
