/*
 * Supplies a one-row vlayout section that inflates the coupon banner layout into a
 * HomeAdBannerViewHolder. The BannerDataBean list given to the constructor is stored, but the row
 * count is fixed at one whatever that list holds. Binding only casts the holder and writes nothing
 * into it.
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
import com.caldanor.liaoyang.model.bean.BannerDataBean;

import java.util.List;

public class HomeCouponAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    private List<BannerDataBean> preferential_info;


    /**
     * The list is kept by reference; the shown methods never read it, so it can be empty or null
     * without affecting the count.
     */
    public HomeCouponAdapter(Context mContext, LayoutHelper mHelper, List<BannerDataBean> preferential_info) {
        this.mContext = mContext;
        this.mHelper = mHelper;
        this.preferential_info = preferential_info;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_coupon_banner_item, viewGroup, false);
        // Each call inflates a new banner row, attached to the parent by the RecyclerView rather
        // than by the inflater.
        return new HomeAdBannerViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        HomeAdBannerViewHolder homeAdBannerViewHolder = (HomeAdBannerViewHolder) holder;


    }

    @Override
    public int getItemViewType(int position) {
        // The single row always reports view type 5.
        return 5;
    }

    @Override
    public int getItemCount() {
        // Always one row, even when preferential_info is empty.
        return 1;
    }
}
