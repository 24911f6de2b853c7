/*
 * Provides a one-row vlayout section holding a message switcher, and lets the host start and stop
 * that switcher's cycling. The adapter keeps the last view holder it created, so startMsgTop and
 * stopMsgTop act on that holder and do nothing until the row has been created. onBindViewHolder
 * leaves the row untouched; callers reach its views through getMsgViewHolder.
 */
package com.caldanor.liaoyang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.vhoder.HomeTopMsgViewHolder;
import com.caldanor.liaoyang.model.bean.HomeDataBean;
import com.caldanor.liaoyang.model.bean.UserHomeInfoBean;

public class HomeTopMsgAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutHelper mHelper;
    private UserHomeInfoBean userHomeInfoBean;
    private HomeDataBean mHomeDataBean;
    /**
     * The holder last returned by onCreateViewHolder; it is null until the row is first created
     * and is replaced if the row is created again.
     */
    private HomeTopMsgViewHolder msgViewHolder;

    /**
     * Returns null before the RecyclerView has created the row.
     */
    public HomeTopMsgViewHolder getMsgViewHolder() {
        return msgViewHolder;
    }

    public String titleIconUrl;

    public void setTitleIconUrl(String titleIconUrl) {
        this.titleIconUrl = titleIconUrl;
    }

    public HomeTopMsgAdapter(Context mContext, LayoutHelper mHelper,HomeDataBean mHomeDataBean) {
        this.mContext = mContext;
        this.mHelper = mHelper;
        this.mHomeDataBean=mHomeDataBean;
        this.userHomeInfoBean = KernelApplication.getmUserInfo();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    /**
     * The null check makes stopping a no-op before the row exists.
     */
    public void stopMsgTop(){
        if(msgViewHolder!=null){
            msgViewHolder.advertSwitcher.stop();
        }
    }

    /**
     * Like stopMsgTop, this does nothing until the row has been created, so a call made too early
     * is silently dropped.
     */
    public void startMsgTop(){

        if(msgViewHolder!=null){
            msgViewHolder.advertSwitcher.start();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflated from mContext with no parent, so the layout_ attributes on the item's root view
        // are not resolved against the RecyclerView.
        View mItemView = LayoutInflater.from(mContext).inflate(R.layout.home_top_msg_item, null, false);
        msgViewHolder = new HomeTopMsgViewHolder(mItemView);
        return msgViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
    }

    @Override
    public int getItemViewType(int position) {
        // The single row always reports view type 2.
        return 2;
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
