/*
 * Supplies the home advertising banner as one section of a vlayout DelegateAdapter. It shows at
 * most one row, and that row passes the whole banner list to HomeAdBannerViewHolder. The
 * LayoutHelper given at construction positions this section.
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
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.vhoder.HomeAdBannerViewHolder;
import com.caldanor.liaoyang.city.bean.HomeBannerBean;

import java.util.List;

/**
 * 首页广告部分
 */
public class HomeAdAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    private List<HomeBannerBean.DataListBean> bannerList;

    public HomeAdAdapter(Context context, LayoutHelper helper) {
        mContext = context;
        mHelper = helper;
    }

    /**
     * A null list removes the row. Any non-null list, even an empty one, shows it.
     */
    public void setAdData(List<HomeBannerBean.DataListBean> bannerList){
        this.bannerList=bannerList;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout uses this helper to place this adapter's section, so it must be the helper
        // passed to the constructor.
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建ViewHolder
        View mItem= LayoutInflater.from(parent.getContext()).inflate(
                R.layout.home_ad_banner_item,
                parent,
                false);
        HomeAdBannerViewHolder mBannerViewHolder=new HomeAdBannerViewHolder(mItem);
        return mBannerViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeAdBannerViewHolder mHomeBannerViewHolder=(HomeAdBannerViewHolder) holder;
        mHomeBannerViewHolder.initBannerData(bannerList);

    }

    @Override
    public int getItemCount() {
        // The whole banner lives in a single row, so the count is 1 once data is set and 0 before.
        return bannerList==null?0:1;
    }
}
