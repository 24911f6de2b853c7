/*
 * Builds a vlayout section of credit news: a tab row at position 0 followed by one row per
 * NewsItemBean. Each position is shifted down by one, so position n shows new_info[n-1]. Tapping a
 * news row opens AppWebViewActivity with the item's url as the "url" extra; the url travels on the
 * row's view tag set during binding. The list is held by reference and must be non-null, because
 * getItemCount reads its size.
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
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.vhoder.HomeCreditNewsTabViewHolder;
import com.caldanor.liaoyang.adapter.vhoder.HomeCreditNewsViewHolder;
import com.caldanor.liaoyang.model.bean.NewsItemBean;
import com.caldanor.liaoyang.ui.activity.AppWebViewActivity;
import com.caldanor.liaoyang.utils.StringUtils;

import java.util.List;

public class HomeCreditNewsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    private List<NewsItemBean> new_info;
    /**
     * View type for news rows; 5 below is the tab row.
     */
    private final int ITEM_TYPE_NES = 4;
    private final int ITEM_TYPE_TAB = 5;

    public HomeCreditNewsAdapter(Context mContext, LayoutHelper mHelper, List<NewsItemBean> new_info) {
        this.mContext = mContext;
        this.mHelper = mHelper;
        this.new_info = new_info;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Any type other than 4 gets the tab layout, which covers the 5 returned for position 0.
        if (i == ITEM_TYPE_NES) {
            View mItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_credit_news_item, viewGroup, false);
            return new HomeCreditNewsViewHolder(mItem);
        } else {
            View mItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_credit_news_tab_item, viewGroup, false);
            return new HomeCreditNewsTabViewHolder(mItem);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The tab row at position 0 falls through untouched; only news rows get data.
        if (getItemViewType(position) == ITEM_TYPE_NES) {
            HomeCreditNewsViewHolder homeCreditNewsViewHolder = (HomeCreditNewsViewHolder) holder;
            // Removes the tab row from the index: with three news items, positions 1 to 3 map to
            // indices 0 to 2, which matches the count of 4.
            int mRealPos = position - 1;
            homeCreditNewsViewHolder.textViewInfo.setText(new_info.get(mRealPos).name);
            // The label shows only when ts_type is non-empty and is set to GONE otherwise, so a
            // recycled row never keeps the label of an earlier item.
            if (!StringUtils.isEmpty(new_info.get(mRealPos).ts_type)) {
                homeCreditNewsViewHolder.textViewTagTitle.setVisibility(View.VISIBLE);
                homeCreditNewsViewHolder.textViewTagTitle.setText(new_info.get(mRealPos).ts_type);
            } else {
                homeCreditNewsViewHolder.textViewTagTitle.setVisibility(View.GONE);
            }
            homeCreditNewsViewHolder.textViewTime.setText(new_info.get(mRealPos).time);
            //设置要跳详情的URL参数
            homeCreditNewsViewHolder.itemView.setTag(new_info.get(mRealPos).url);
            // The listener reads the url from the tag rather than capturing an index, so it always
            // uses whatever item the view was bound to last.
            homeCreditNewsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //准备跳新闻详情页面
                    String url = (String) v.getTag();
                    // This is an explicit intent aimed at AppWebViewActivity, started from
                    // mContext.
                    Intent mIntent = new Intent();
                    mIntent.putExtra("url", url);
                    mIntent.setClass(mContext, AppWebViewActivity.class);
                    mContext.startActivity(mIntent);
                }
            });
        }


    }

    @Override
    public int getItemViewType(int position) {
        //在第一行写一个要定位的，下面列出数据列表
        if (position == 0) {
            return ITEM_TYPE_TAB;
        } else {
            return ITEM_TYPE_NES;
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list size, to make room for the tab row: an empty list still gives one
        // row, the tab.
        return new_info.size() + 1;
    }
}
