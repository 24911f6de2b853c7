/*
 * Lists credit news with an optional banner on top. Position 0 is a HomeBannerViewHolder fed the
 * whole hot_list, but only when hot_list is non-empty. Every remaining position maps to an entry
 * of new_list in a CreditNewsItemViewHolder. Item count, view type and binding all use the same
 * non-empty hot_list test, so they agree on the offset.
 */
package com.caldanor.liaoyang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.vhoder.CreditNewsItemViewHolder;
import com.caldanor.liaoyang.adapter.vhoder.HomeBannerViewHolder;
import com.caldanor.liaoyang.model.bean.CreditNewsDataBean;

public class CreditNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are view type ids only. onCreateViewHolder treats any value other than
     * ITEM_TYPE_BANNER as a news row.
     */
    private final int ITEM_TYPE_BANNER = 1;
    private final int ITEM_NEWS = 3;
    private CreditNewsDataBean mCreditNewsDataBean;

    /**
     * Does not notify, so the caller must refresh the adapter after setting new data.
     */
    public void setmCreditNewsDataBean(CreditNewsDataBean mCreditNewsDataBean) {
        this.mCreditNewsDataBean = mCreditNewsDataBean;
    }

    public CreditNewsDataBean getmCreditNewsDataBean() {
        return mCreditNewsDataBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_BANNER) {
            //创建ViewHolder
            View mItem = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.home_banner_item,
                    parent,
                    false);
            HomeBannerViewHolder mBannerViewHolder = new HomeBannerViewHolder(mItem);
            return mBannerViewHolder;
        } else {
            //创建ViewHolder
            View mItem = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.credit_news_item,
                    parent,
                    false);
            CreditNewsItemViewHolder mCreditNewsItemViewHolder = new CreditNewsItemViewHolder(mItem);
            return mCreditNewsItemViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int mViewType = getItemViewType(position);
        if (mViewType == ITEM_TYPE_BANNER) {
            HomeBannerViewHolder mHomeBannerViewHolder = (HomeBannerViewHolder) holder;
            // The single banner row receives the entire hot list rather than one item.
            mHomeBannerViewHolder.initBannerData(mCreditNewsDataBean.hot_list);
        } else if (mViewType == ITEM_NEWS) {
            CreditNewsItemViewHolder mCreditNewsItemViewHolder = (CreditNewsItemViewHolder) holder;
            // the banner row only takes a position when there are hot items
            boolean hasBanner = mCreditNewsDataBean.hot_list != null && mCreditNewsDataBean.hot_list.size() > 0;
            // Example: with 3 hot items and 5 news items, position 4 reads new_list index 3.
            // Without hot items, position 4 reads index 4.
            int mRealPos = hasBanner ? position - 1 : position;
            mCreditNewsItemViewHolder.setItemData(mCreditNewsDataBean.new_list.get(mRealPos));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The bean is dereferenced unchecked. RecyclerView asks for view types only when
        // getItemCount is above zero, and that requires a non-null bean.
        if (position == 0 && mCreditNewsDataBean.hot_list != null && mCreditNewsDataBean.hot_list.size() > 0) {
            return ITEM_TYPE_BANNER;
        } else {//新闻
            return ITEM_NEWS;
        }
    }

    @Override
    public int getItemCount() {
        // Counts one row for a non-empty hot list plus one per news item. For example, 3 hot and 5
        // news items give 6, and a null bean gives 0.
        int mCount = 0;
        if (mCreditNewsDataBean != null) {
            if (mCreditNewsDataBean.hot_list != null && mCreditNewsDataBean.hot_list.size() > 0) {
                mCount++;
            }
            if (mCreditNewsDataBean.new_list != null && mCreditNewsDataBean.new_list.size() > 0) {
                mCount += mCreditNewsDataBean.new_list.size();
            }
        }
        return mCount;
    }
}
