/*
 * Hosts a single fragment in a ViewPager under a title bar, choosing the fragment from the
 * intent's "type" extra and the title from its "title" extra. initView installs the pager adapter
 * and initAction sets the title text and the back button.
 */
package com.caldanor.liaoyang.city.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.fragment.ConsultFragment;
import com.caldanor.liaoyang.city.presenter.ServiceFragmentPresenter;
import com.caldanor.liaoyang.ui.fragment.ServiceFragment;

import io.reactivex.disposables.Disposable;

public class ServiceActivity extends BaseRxDisposableActivity<ServiceActivity, ServiceFragmentPresenter> {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.frame_layout)
    ViewPager viewPager;

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_service;
    }

    @Override
    protected void initView() {
        // Read once here and captured by the adapter; only the exact value "standard" selects
        // ServiceFragment, and any other value, including a missing extra, gives ConsultFragment.
        String type = getIntent().getStringExtra("type");
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                if ("standard".equals(type)) {
                    ServiceFragment fragment = new ServiceFragment();
                    return fragment;
                }
                // ConsultFragment is always built with the fixed argument "creditPerson" on this
                // screen.
                ConsultFragment consultFragment = new ConsultFragment("creditPerson");
                return consultFragment;
            }

            @Override
            public int getCount() {
                // With a count of one, getItem is only asked for position 0 and the pager has no
                // second page to swipe to.
                return 1;
            }
        });
    }

    @Override
    protected void initAction() {
        // A missing "title" extra yields null, which a TextView shows as empty text.
        String title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected ServiceFragmentPresenter createPresenter() {
        return new ServiceFragmentPresenter();
    }

    @Override
    public void addDisposable(Disposable d) {

    }

    @Override
    public void loginOutAndGoActivity(Class<?> cls) {

    }
}
