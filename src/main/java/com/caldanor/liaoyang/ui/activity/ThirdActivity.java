/*
 * Demo screen with two buttons and a text view. One button opens ChooseDateActivity for a result,
 * passing the last selected calendar. The other opens FourActivity and asks the presenter for data
 * again. initAction triggers the first fetch. The presenter answers through getWeatherSuccess,
 * which writes the bean's toString into the text view, or getWeatherFailed, which ignores the
 * error.
 */
package com.caldanor.liaoyang.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.ThirdContract;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.presenter.ThirdPresenter;
import com.caldanor.liaoyang.ui.view.BackTileView;

/**
 *Describe: 第三个页面
 */
public class ThirdActivity extends BaseRxDisposableActivity<ThirdActivity, ThirdPresenter> implements ThirdContract.IThird {
    @BindView(R.id.titleView)
    BackTileView titleView;

    public static final int CHOOSE_SIGN_DATE_REQUEST_CODE = 0x0102;
    /**
     * Never assigned in this class, so the "calendar" entry sent to ChooseDateActivity is null.
     */
    private Calendar mSelectSignCalendar;

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_third;
    }

    /**
     * Assigned in initView; getWeatherSuccess relies on initView having run before any presenter
     * result arrives.
     */
    private TextView text;
    @Override
    protected void initView() {
        titleView.setTitleText("第三个页面");
        Button buttonPanel = findViewById(R.id.buttonPanel);
        Button button = findViewById(R.id.button);
         text = findViewById(R.id.text);
        buttonPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("calendar", mSelectSignCalendar);
                goActivityForResult(bundle, ChooseDateActivity.class, CHOOSE_SIGN_DATE_REQUEST_CODE);
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity(null, FourActivity.class);
                // The fetch starts right after FourActivity is launched, so its result is written
                // into this activity's text view while this screen is behind FourActivity.
                mPresenter.getThing();
            }
        });
    }

    @Override
    protected void initAction() {
        mPresenter.getThing();
    }

    @Override
    protected ThirdPresenter createPresenter() {
        return new ThirdPresenter();
    }

    @Override
    public void getWeatherSuccess(BaseBean<String> model) {
        text.setText(model.toString());
    }

    @Override
    public void getWeatherFailed(Throwable e) {

    }
}
