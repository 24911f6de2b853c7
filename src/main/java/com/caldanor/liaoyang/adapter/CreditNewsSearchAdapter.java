/*
 * Shows news search results, one NewsItemBean per credit_news_item row, all filled by
 * CreditNewsItemViewHolder.setItemData. There is a single view type, and positions map directly to
 * list indexes.
 */
package com.caldanor.liaoyang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.vhoder.CreditNewsItemViewHolder;
import com.caldanor.liaoyang.model.bean.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻搜索列表 适配器
 */
public class CreditNewsSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NewsItemBean> list=new ArrayList<>();

    public List<NewsItemBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list without notifying, so the caller must refresh afterwards. getList
     * returns this same object.
     */
    public void setList(List<NewsItemBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建ViewHolder
        View mItem= LayoutInflater.from(parent.getContext()).inflate(
                R.layout.credit_news_item,
                parent,
                false);
        CreditNewsItemViewHolder mCreditNewsItemViewHolder=new CreditNewsItemViewHolder(mItem);
        return mCreditNewsItemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CreditNewsItemViewHolder creditNewsItemViewHolder=(CreditNewsItemViewHolder)holder;
        creditNewsItemViewHolder.setItemData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
