/*
 * Binds one MsgTypeDataBean.DataBean to a message row. It shows the title, the creation time
 * formatted by TimeUtils.millis2String, and an image loaded by Glide, cropped to a circle, with
 * app_icon_def if loading fails. The messageWei marker is visible only while getIsRead is 0.
 * Tapping the xiangqing area opens MsgListDetailActivity with the message id as the "messageId"
 * string extra. delect is the only public view, so it stays reachable from outside this holder.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.imageloader.transformation.CircleTransformation;
import com.caldanor.liaoyang.model.bean.MsgTypeDataBean;
import com.caldanor.liaoyang.ui.activity.MsgListDetailActivity;
import com.caldanor.liaoyang.ui.view.SwipeMenuView;
import com.caldanor.liaoyang.utils.TimeUtils;

public class MsgListViewHolder extends RecyclerView.ViewHolder {

    private MsgTypeDataBean.DataBean msgTypeItemBean;

    private TextView textViewMsgTitle;
    private TextView textViewMsgInfo;
    private ImageView imgAppIcon;
    private ImageView messageWei;
    public TextView delect;
    private SwipeMenuView huadong;
    private RelativeLayout xiangqing;

    public MsgListViewHolder(View itemView) {
        super(itemView);
        textViewMsgTitle = itemView.findViewById(R.id.textViewMsgTitle);
        textViewMsgInfo = itemView.findViewById(R.id.textViewMsgInfo);
        imgAppIcon = itemView.findViewById(R.id.imgAppIcon);
        messageWei = itemView.findViewById(R.id.messageWei);
        delect=itemView.findViewById(R.id.delect);
        huadong=itemView.findViewById(R.id.huadong);
        xiangqing=itemView.findViewById(R.id.xiangqing);
    }

    public void setItemData(final MsgTypeDataBean.DataBean mMsgTypeItemBean) {
        this.msgTypeItemBean = mMsgTypeItemBean;
        textViewMsgTitle.setText(mMsgTypeItemBean.getTitle());

        // The formatted creation time goes into textViewMsgInfo, so this row shows a time where a
        // message summary might be expected.
        String timeText = TimeUtils.millis2String(mMsgTypeItemBean.getCreateTime());
        textViewMsgInfo.setText(timeText);
        GlideApp.with(itemView.getContext())
                .load(msgTypeItemBean.getImageUrl())
                .transform(new CircleTransformation())
                .error(R.drawable.app_icon_def)
                .into(imgAppIcon);

    // The listener is set again on every bind, so a recycled row always opens the message it
    // currently shows.
    xiangqing.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent mIntent=new Intent();
            // Concatenating with "" turns the id into a String, so the receiver reads the extra as
            // a String whatever numeric type getId returns.
            mIntent.putExtra("messageId",""+mMsgTypeItemBean.getId());
            mIntent.setClass(itemView.getContext(), MsgListDetailActivity.class);
            itemView.getContext().startActivity(mIntent);
        }
    });
        //未读状态
        if (mMsgTypeItemBean.getIsRead()==0){
            messageWei.setVisibility(View.VISIBLE);
        }else {
            // Hidden for any value other than 0. Both branches are needed because a recycled
            // holder could otherwise keep the marker from an earlier unread message.
            messageWei.setVisibility(View.GONE);
        }
    }
}
