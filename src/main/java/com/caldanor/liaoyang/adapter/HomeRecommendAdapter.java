/*
 * Provides a vlayout section listing recommended products from HomeDataBean entries, followed by
 * one loading footer whose state is set from outside. An empty list gives zero rows, so no footer
 * shows; otherwise the section has size+1 rows, and the last one is the footer. Tapping a product
 * opens WebActivity with no extras. setCustomInfo replaces the list without notifying, while
 * setLoadingState redraws only the footer row.
 */
package com.caldanor.liaoyang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.WebActivity;
import com.caldanor.liaoyang.adapter.vhoder.FootViewHolder;
import com.caldanor.liaoyang.adapter.vhoder.HomeRecommendViewHolder;
import com.caldanor.liaoyang.model.bean.HomeDataBean;
import com.caldanor.liaoyang.model.bean.UserHomeInfoBean;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    public List<HomeDataBean> customInfo = new ArrayList<>();
    private final int ITEM_TYPE_PRODUCT = 7;
    private final int ITEM_TYPE_FOOT = 71;

    private UserHomeInfoBean userHomeInfoBean;

    /**
     * Footer state handed to FootViewHolder.setLoadingState on each footer bind; it starts at 0.
     */
    private int loadingState = 0;


    public HomeRecommendAdapter(Context mContext, LayoutHelper mHelper) {
        this.mContext = mContext;
        this.mHelper = mHelper;
        this.userHomeInfoBean = KernelApplication.getmUserInfo();
    }

    public List<HomeDataBean> getCustomInfo() {
        return customInfo;
    }

    /**
     * Stores the state first, then redraws only the last row, which is the footer whenever the
     * list is non-empty.
     */
    public void setLoadingState(int loadingState) {
        this.loadingState = loadingState;
        notifyItemChanged(getItemCount() - 1);
    }


    /**
     * Swaps the list by reference and does not notify, so the view shows the new data only after a
     * separate notify call.
     */
    public void setCustomInfo(List<HomeDataBean> customInfo) {
        this.customInfo = customInfo;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == ITEM_TYPE_PRODUCT) {
            View mItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_recommend_product, viewGroup, false);
            return new HomeRecommendViewHolder(mItem);
        } else {
            View mItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.footer_view, viewGroup, false);
            return new FootViewHolder(mItem);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_TYPE_PRODUCT) {
            HomeRecommendViewHolder homeRecommendViewHolder = (HomeRecommendViewHolder) holder;
            // The tab header inside each product item is shown only on the first row, so the
            // section needs no separate header item.
            homeRecommendViewHolder.relTab.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            // Position maps straight to the list index, because the footer comes after every
            // product.
            homeRecommendViewHolder.setItemData(customInfo.get(position));
            homeRecommendViewHolder.itemView.setTag(position);
            homeRecommendViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent();
                    mIntent.setClass(mContext, WebActivity.class);
                    mContext.startActivity(mIntent);
                }
            });
        } else {
            // Any non-product row is the footer, which shows the state last given to
            // setLoadingState.
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            footViewHolder.setLoadingState(loadingState);
        }

    }

    @Override
    public int getItemViewType(int position) {

        // With an empty list getItemCount is 0, so no position is ever laid out and this branch
        // only keeps position 0 from being judged against a count of -1.
        if (customInfo.size() <= 0) {
            return ITEM_TYPE_PRODUCT;
        }
        // the last row is the loading footer
        if (position == getItemCount() - 1) {
            return ITEM_TYPE_FOOT;
        }
        return ITEM_TYPE_PRODUCT;
    }

    @Override
    public int getItemCount() {
        // Example: 10 products give 11 rows, with positions 0 to 9 as products and 10 as the
        // footer; 0 products give 0 rows.
        int mCount = 0;
        if (customInfo.size() > 0) {
            mCount += customInfo.size() + 1;
        }

        return mCount;
    }
}
