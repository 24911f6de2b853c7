/*
 * Shows one message's title, time and content. initData reads the "messageId" extra, initView
 * sends it to the presenter, and onMsgDetailSuccess fills the three text views from the returned
 * notice.
 */
package com.caldanor.liaoyang.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.MsgListDetailContract;
import com.caldanor.liaoyang.model.bean.MsgListDetailBean;
import com.caldanor.liaoyang.presenter.MsgListDetailPresenter;
import com.caldanor.liaoyang.ui.view.BackTileView;
import com.caldanor.liaoyang.utils.TimeUtils;

public class MsgListDetailActivity extends BaseRxDisposableActivity<MsgListDetailActivity, MsgListDetailPresenter> implements MsgListDetailContract.MsgListDetail {
    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.msgby_title)
    TextView msgby_title;
    @BindView(R.id.msgby_time)
    TextView msgby_time;
    @BindView(R.id.msgby_value)
    TextView msgby_value;
    private String messageId;

    @Override
    protected void initData() {
        // Passed as-is to the presenter, including null if the extra is absent.
        messageId = getIntent().getStringExtra("messageId");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_msg_list_detail;
    }

    @Override
    protected void initView() {
        titleView.setBackIcon(R.mipmap.ic_back_gray);
        titleView.setTitleTextColor(R.color.text_app_light_color);
        titleView.setRootViewBackground(R.color.white);
        titleView.setTitleText("消息详情");
        mPresenter.getMsgDetailList(messageId);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected MsgListDetailPresenter createPresenter() {
        return new MsgListDetailPresenter();
    }

    @Override
    public void onMsgDetailSuccess(MsgListDetailBean mMsgListDetailBean) {
        msgby_title.setText(mMsgListDetailBean.getPushNotice().getTitle());
        // The creation time in milliseconds is formatted as a string by TimeUtils.
        String timeString = TimeUtils.millis2String(mMsgListDetailBean.getPushNotice().getCreateTime());
        msgby_time.setText(timeString);
        msgby_value.setText(mMsgListDetailBean.getPushNotice().getContent());

    }
}
