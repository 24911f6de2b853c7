/*
 * Shows the first-run guide pages in a horizontal pager that does not loop. Tapping any page
 * before the last scrolls to the next page. Tapping the last page stores app_user_guide_show as
 * the string "false" in AppConfig. It then opens LoginActivity or MainActivity, depending on the
 * stored login data, and finishes this activity.
 */
package com.caldanor.liaoyang.ui.activity;

import butterknife.BindView;

import com.tmall.ultraviewpager.UltraViewPager;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.GuidePagerAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.AppGuideContract;
import com.caldanor.liaoyang.model.bean.LoginDataBean;
import com.caldanor.liaoyang.presenter.AppGuidePresenter;
import com.caldanor.liaoyang.utils.ActivityUtils;
import com.caldanor.liaoyang.utils.AppConfig;
import com.caldanor.liaoyang.utils.GuideItemClick;
import com.caldanor.liaoyang.utils.StringUtils;

/**
 * Describe:app 引导页
 */
public class AppGuideActivity extends BaseRxDisposableActivity<AppGuideActivity, AppGuidePresenter> implements AppGuideContract.IAppGuide {
    @BindView(R.id.ultraViewpager)
    UltraViewPager ultraViewpager;
    private GuidePagerAdapter adapter;

    @Override
    protected boolean canSlideClose() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_app_guide;
    }

    @Override
    protected void initView() {
        // The adapter is created with mContext and set before the gap, loop and offscreen limit,
        // because the offscreen limit reads the adapter's page count.
        ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        adapter = new GuidePagerAdapter(mContext);
        ultraViewpager.setAdapter(adapter);
        ultraViewpager.setHGap(0);
        ultraViewpager.setInfiniteLoop(false);
        // Setting the limit to the page count keeps every guide page alive, so no page is rebuilt
        // while swiping back and forth.
        ultraViewpager.setOffscreenPageLimit(adapter.getCount());
        adapter.setGuideItemClick(new GuideItemClick() {
            @Override
            public void onItemClick(int position) {
                // With three pages, taps at positions 0 and 1 scroll forward, and a tap at
                // position 2 (count minus one) ends the guide.
                if (position != adapter.getCount() -1) {
                    ultraViewpager.scrollNextPage();
                }else{
                    // The flag is written as a string, not a boolean.
                    AppConfig.getInstance(KernelApplication.getAppContext()).set("app_user_guide_show", "false");
                    LoginDataBean loginData = KernelApplication.getLoginData();
                    // Missing login data and an empty app_user_id are treated the same way, so
                    // both send the user to log in.
                    if(loginData==null|| StringUtils.isEmpty(loginData.app_user_id)){
                        goActivity(null, LoginActivity.class);
                    }else {
                        goActivity(null, MainActivity.class);
                    }
                    // Finishing after the navigation call keeps the guide out of the back stack.
                    ActivityUtils.finishActivity(AppGuideActivity.this);
                }
            }
        });
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected AppGuidePresenter createPresenter() {
        return new AppGuidePresenter();
    }


}
