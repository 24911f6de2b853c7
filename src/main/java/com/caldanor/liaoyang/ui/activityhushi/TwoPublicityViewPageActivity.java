/*
 * Shows a fixed two-page tabbed pager titled 双公示, with no intent extras needed. The first page is
 * a SuangTwoFragment built with "2" and titled 行政许可; the second is built with "1" and titled 行政处罚.
 * The page set matches type 0 of TapViewPageActivity, but this screen uses its own layout and
 * presenter. The back arrow closes the screen.
 */
package com.caldanor.liaoyang.ui.activityhushi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.presenter.TwoPublicityViewPresenter;
import com.caldanor.liaoyang.ui.fragmenthushi.SuangTwoFragment;

import java.util.ArrayList;

public class TwoPublicityViewPageActivity extends BaseRxDisposableActivity<TwoPublicityViewPageActivity, TwoPublicityViewPresenter> implements View.OnClickListener {
    @BindView(R.id.textViewTitle)
    TextView              textViewTitle;
    @BindView(R.id.imageViewBack)
    ImageView             imageViewBack;
    @BindView(R.id.tablayout)
    TabLayout             tablayout;
    @BindView(R.id.tab_viewpager)
    ViewPager             tab_viewpager;
    /**
     * Filled once in initView, and the adapter reads both its pages and its count from this list
     * by index.
     */
    private   ArrayList<Fragment> fragments;

    @Override
    protected TwoPublicityViewPresenter createPresenter() {
        return new TwoPublicityViewPresenter();
    }

    @Override
    protected void initData() {
        imageViewBack.setOnClickListener(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.home_tap_viewpage;
    }

    @Override
    protected void initView() {
        textViewTitle.setText("双公示");
        fragments = new ArrayList<>();
        fragments.add(new SuangTwoFragment("2"));//行政许可
        fragments.add(new SuangTwoFragment("1"));//行政处罚
        tablayout.addTab(tablayout.newTab().setText("行政许可"));
        tablayout.addTab(tablayout.newTab().setText("行政处罚"));
        // getItem hands back the instances already in the list, so the order they were added above
        // is the page order.
        tab_viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);

            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Titles must line up with the list order: position 0 is the "2" fragment and
                // position 1 is the "1" fragment. Any other position gets an empty title.
                switch (position) {
                    case 0:
                        return "行政许可";
                    case 1:
                        return "行政处罚";
                    default:
                        return "";
                }
            }
        });
        // Once the pager is linked, the tab labels come from getPageTitle.
        tablayout.setupWithViewPager(tab_viewpager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
        }
    }

    @Override
    protected void initAction() {

    }

}
