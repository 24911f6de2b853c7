/*
 * Builds a tabbed pager of public-record lists whose pages and header depend on the integer "type"
 * extra read in initView. Type 0 gives two SuangTwoFragment pages. Type 1 adds two
 * RedAndBlackFragment pages and a BehaviorsPopFragment, and types 2, 3 and 4 each give one
 * BehaviorsPopFragment under a different heading. The fragments list is filled once, and the
 * anonymous FragmentPagerAdapter serves pages straight from it while getPageTitle names them by
 * position and type. A missing or unknown type leaves the list empty, so the pager has no pages
 * and the header keeps its layout text.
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
import com.caldanor.liaoyang.presenter.TabViewPresenter;
import com.caldanor.liaoyang.ui.fragmenthushi.BehaviorsPopFragment;
import com.caldanor.liaoyang.ui.fragmenthushi.RedAndBlackFragment;
import com.caldanor.liaoyang.ui.fragmenthushi.SuangTwoFragment;

import java.util.ArrayList;

public class TapViewPageActivity extends BaseRxDisposableActivity<TapViewPageActivity, TabViewPresenter> implements View.OnClickListener {
    @BindView(R.id.textViewTitle)
    TextView              textViewTitle;
    @BindView(R.id.imageViewBack)
    ImageView             imageViewBack;
    @BindView(R.id.tablayout)
    TabLayout             tablayout;
    @BindView(R.id.tab_viewpager)
    ViewPager             tab_viewpager;
    /**
     * The adapter reads this list by index and takes its count from the list's size, so pages
     * exist only for entries added in initView.
     */
    private   ArrayList<Fragment> fragments;
    /**
     * Kept as a field so getPageTitle, which runs later when the tabs are built, can still pick
     * titles by screen type.
     */
    private int type;


    @Override
    protected TabViewPresenter createPresenter() {
        return new TabViewPresenter();
    }

    @Override
    protected void initData() {
        imageViewBack.setOnClickListener(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.home_gonshi_viewpage;
    }

    @Override
    protected void initView() {

        // -1 is the fallback when the extra is absent, and it matches none of the branches below.
        type = getIntent().getIntExtra("type", -1);
        fragments = new ArrayList<>();
        if (type == 0) {
            // The string argument selects the list the fragment shows: "2" goes with the 行政许可 tab
            // and "1" with 行政处罚. The same pairing is repeated for type 1.
            fragments.add(new SuangTwoFragment("2"));//行政许可
            fragments.add(new SuangTwoFragment("1"));//行政处罚
            tablayout.addTab(tablayout.newTab().setText("行政许可"));
            tablayout.addTab(tablayout.newTab().setText("行政处罚"));
            textViewTitle.setText("双公示");
            // A limit of 3 pages on each side covers both pages here, so swiping between them does
            // not recreate either.
            tab_viewpager.setOffscreenPageLimit(3);
        } else if (type == 1) {
            fragments.add(new SuangTwoFragment("2"));//行政许可
            fragments.add(new SuangTwoFragment("1"));//行政处罚
            tablayout.addTab(tablayout.newTab().setText("行政许可"));
            tablayout.addTab(tablayout.newTab().setText("行政处罚"));
            textViewTitle.setText("信用公示");
            fragments.add(new RedAndBlackFragment("1"));//红名单
            fragments.add(new RedAndBlackFragment("2"));//黑名单
            tablayout.addTab(tablayout.newTab().setText("红名单"));
            tablayout.addTab(tablayout.newTab().setText("黑名单"));
            fragments.add(new BehaviorsPopFragment());//失信被执行人
            tablayout.addTab(tablayout.newTab().setText("失信被执行人"));
            // With five pages, a limit of 6 keeps every page alive once it has been created.
            tab_viewpager.setOffscreenPageLimit(6);
        } else if (type == 2) {
            fragments.add(new BehaviorsPopFragment());//企业异常名录
            tablayout.addTab(tablayout.newTab().setText("企业异常名录"));
            textViewTitle.setText("企业经营异常名录");
            tab_viewpager.setOffscreenPageLimit(1);
        } else if (type == 3) {
            fragments.add(new BehaviorsPopFragment());//失信被执行人
            tablayout.addTab(tablayout.newTab().setText("失信被执行人"));
            textViewTitle.setText("失信被执行人");
            tab_viewpager.setOffscreenPageLimit(1);
        }else if (type==4){
            fragments.add(new BehaviorsPopFragment());//失信企业名单
            tablayout.addTab(tablayout.newTab().setText("失信企业名单"));
            textViewTitle.setText("失信企业名单");
            tab_viewpager.setOffscreenPageLimit(1);
        }
        // The adapter holds no copy of its own, because getItem and getCount read the fragments
        // field. The list is therefore complete before setAdapter runs.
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
                // Titles are chosen by position. For the single-page types 2, 3 and 4, position 0
                // also sets the tab strip to GONE, leaving only the page and the header. For types
                // 0 and 1, positions follow the order pages were added in type 1; for example,
                // position 3 is 黑名单.
                switch (position) {
                    case 0:
                        if (type == 2) {
                            tablayout.setVisibility(View.GONE);
                            return "企业异常名录";
                        } else if (type == 3) {
                            tablayout.setVisibility(View.GONE);
                            return "失信被执行人";
                        }else if (type == 4){
                            tablayout.setVisibility(View.GONE);
                            return "失信企业名单";
                        }
                        return "行政许可";
                    case 1:
                        return "行政处罚";
                    case 2:
                        return "红名单";

                    case 3:
                        return "黑名单";
                    case 4:
                        return "失信被执行人";
                    default:
                        // Positions past 4 get an empty title.
                        return "";
                }
            }
        });
        // Links the strip to the pager, which builds the tabs from getPageTitle. That call is
        // where types 2 to 4 hide the strip.
        tablayout.setupWithViewPager(tab_viewpager);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow, registered in initData, is handled here, and it closes the screen.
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
