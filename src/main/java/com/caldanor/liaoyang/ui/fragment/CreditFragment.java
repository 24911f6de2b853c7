/*
 * Builds a four-tab news section, whose tab titles and column codes come from the presenter's
 * information-type response. initView issues the request. The success callback then inflates four
 * radio buttons and creates four ConsultFragments, one per column code, in a ViewPager. Tab taps
 * and page swipes share one styling rule: all four tabs are reset to 14 sp, not bold, and the
 * selected one becomes 20 sp bold. A tap also moves the pager.
 */
package com.caldanor.liaoyang.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableFragment;
import com.caldanor.liaoyang.city.bean.InformationTypeBean;
import com.caldanor.liaoyang.city.fragment.ConsultFragment;
import com.caldanor.liaoyang.city.presenter.CreditPresenter;
import com.caldanor.liaoyang.city.view.InformationTypeContract;

import java.util.ArrayList;
import java.util.List;

public class CreditFragment extends BaseRxDisposableFragment<CreditFragment, CreditPresenter> implements View.OnClickListener, InformationTypeContract.IConsult {

    @BindView(R.id.button_credit)
    RadioGroup button_credit;
    @BindView(R.id.page_credit)
    ViewPager page_credit;

    private InformationTypeBean baseBean1;

    @Override
    public void onClick(View v) {
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_credit;
    }

    @Override
    protected void initView() {
        // Only the request happens here. Tabs and pages do not exist until
        // onInformationTypeSuccess runs.
        mPresenter.getInformationType();

        page_credit.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Assumes the group holds four RadioButtons and position is below 4. Otherwise
                // getChildAt returns null and the cast or call fails.
                for (int j = 0; j < 4; j++) {
                    ((RadioButton) (button_credit.getChildAt(j))).setTextSize(14);
                    ((RadioButton) (button_credit.getChildAt(j))).getPaint().setFakeBoldText(false);
                }
                ((RadioButton) (button_credit.getChildAt(position))).setTextSize(20);
                ((RadioButton) (button_credit.getChildAt(position))).getPaint().setFakeBoldText(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    protected void initAction() {

    }

    @Override
    protected CreditPresenter createPresenter() {
        return new CreditPresenter();
    }

    @Override
    public void onInformationTypeSuccess(final InformationTypeBean baseBean) {
        baseBean1 = baseBean;
        // Reads entries 0 to 3 of getData(), so the response needs at least four. With fewer,
        // get(i) throws IndexOutOfBoundsException.
        for (int i = 0; i < 4; i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.radiobutton_time, button_credit, false);
            radioButton.setText(baseBean.getData().get(i).getName());

            // The first tab starts highlighted to match page 0, which the pager shows by default.
            if (i == 0) {
                radioButton.setTextSize(20);
                radioButton.getPaint().setFakeBoldText(true);
            } else {
                radioButton.setTextSize(14);
                radioButton.getPaint().setFakeBoldText(false);
            }
            button_credit.addView(radioButton);
            // The loop index is copied into a final local so each listener keeps its own tab
            // position.
            final int finalI = i;
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < 4; j++) {
                        ((RadioButton) (button_credit.getChildAt(j))).setTextSize(14);
                        ((RadioButton) (button_credit.getChildAt(j))).getPaint().setFakeBoldText(false);
                    }
                    ((RadioButton) (button_credit.getChildAt(finalI))).setTextSize(20);
                    ((RadioButton) (button_credit.getChildAt(finalI))).getPaint().setFakeBoldText(true);
                    // Moving the pager to a different page also fires onPageSelected, which
                    // applies the same styling again.
                    page_credit.setCurrentItem(finalI);
                }
            });
        }


        final List<ConsultFragment> viewList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Each page gets the column code from the same index as its tab title, which keeps tab
            // i and page i aligned.
            ConsultFragment consultFragment = new ConsultFragment(baseBean.getData().get(i).getColumncode());
            viewList.add(consultFragment);
        }

        // A limit of 4 keeps all four pages loaded, because at most three pages are ever adjacent
        // to the current one.
        page_credit.setOffscreenPageLimit(baseBean != null ? 4 : 0);
        page_credit.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return viewList.get(position);
            }

            @Override
            public int getCount() {
                return baseBean == null ? 0 : 4;
            }
        });
    }
}
