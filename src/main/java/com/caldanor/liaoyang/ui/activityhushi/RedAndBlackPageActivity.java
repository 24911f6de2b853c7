/*
 * Shows a two-tab screen. initView builds two RedAndBlackFragment pages, created with the
 * arguments "1" and "2", and puts them in a ViewPager through a FragmentPagerAdapter backed by the
 * fragments list. It then links the TabLayout to that pager. The back image, registered in
 * initData, closes the activity through onClick.
 */
package com.caldanor.liaoyang.ui.activityhushi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.presenter.RedAndBlackPresenter;
import com.caldanor.liaoyang.ui.fragmenthushi.RedAndBlackFragment;

import java.util.ArrayList;

public class RedAndBlackPageActivity extends BaseRxDisposableActivity<RedAndBlackPageActivity, RedAndBlackPresenter>
        implements View.OnClickListener {

    /**
     * Holds the pager pages in tab order. The adapter reads it for both getItem and getCount, so
     * it must be filled before the adapter is set.
     */
    private ArrayList<Fragment> fragments;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;


    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.tab_viewpager)
    ViewPager tab_viewpager;


    @Override
    protected void initData() {
        imageViewBack.setOnClickListener(RedAndBlackPageActivity.this);
    }

    @Override
    protected int initContentView() {
        return R.layout.home_tap_viewpage;
    }

    @Override
    protected void initView() {
        textViewTitle.setText("红黑榜");
        fragments=new ArrayList<>();
        fragments.add(new RedAndBlackFragment("1"));
        fragments.add(new RedAndBlackFragment("2"));
        // setupWithViewPager below clears these tabs and rebuilds them from the adapter's page
        // titles, so the labels users see come from getPageTitle.
        tablayout.addTab(tablayout.newTab().setText("红名单"));
        tablayout.addTab(tablayout.newTab().setText("黑名单"));

        // The adapter is tied to the activity's support fragment manager, which keeps the two
        // fragments it has created and reuses them rather than asking getItem again.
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
            @Override
            public CharSequence getPageTitle(int position) {
                // Positions other than 0 and 1 fall through to the empty title; with two pages
                // they do not occur.
                String title="";
                switch (position){
                    case 0:
                        title="红名单";

                        break;
                    case 1:
                        title="黑名单";

                        break;
                }
                return title;
            }
        });
        // Runs after setAdapter so the tabs mirror the adapter's pages and tab selection follows
        // swiping, and the reverse.
        tablayout.setupWithViewPager(tab_viewpager);

    }

    @Override
    protected void initAction() {
    }


    @Override
    protected RedAndBlackPresenter createPresenter() {
        return new RedAndBlackPresenter();
    }



    @Override
    public void onClick(View v) {
            switch (v.getId()){
                case R.id.imageViewBack:
                    finish();
            }
    }
}
