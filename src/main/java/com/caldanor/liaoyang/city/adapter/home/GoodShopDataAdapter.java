/*
 * Adds a vlayout section that holds at most one row: a two-column grid of good-shop entries drawn
 * by GoodShopDataItemAdapter. The section stays empty until setAppCategoryDataList supplies a
 * non-null list. After that it shows exactly one row, even for an empty list, and each bind hands
 * the whole list to a fresh grid adapter.
 */
package com.caldanor.liaoyang.city.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.city.bean.GoodShopBean;

import java.util.List;

public class GoodShopDataAdapter extends DelegateAdapter.Adapter<GoodShopDataAdapter.ViewHolder> {
    private Context mConext;
    private List<GoodShopBean.DataBean> appCategoryDataList;
    private setItemOnclickListener itemOnclickListener;
    private LayoutHelper mHelper;

    public GoodShopDataAdapter(Context mConext, LinearLayoutHelper mRecommendHelper) {
        this.mConext = mConext;
        this.mHelper = mRecommendHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    /**
     * Replacing the list redraws the single row, which builds a new grid adapter over the new
     * list.
     */
    public void setAppCategoryDataList(List<GoodShopBean.DataBean> appCategoryDataList) {
        this.appCategoryDataList = appCategoryDataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_good_shop, parent, false);

        return new ViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is always 0, because getItemCount is at most 1. A new inner adapter and a
        // two-span GridLayoutManager are set on every bind, so 5 entries fill 3 grid rows and the
        // last row holds one cell.
        GoodShopDataItemAdapter shopDataItemAdapter =new GoodShopDataItemAdapter(mConext,appCategoryDataList);
        holder.shop_data.setLayoutManager(new GridLayoutManager(mConext,2));
        holder.shop_data.setAdapter(shopDataItemAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows. Any other list, even an empty one, gives 1 row that hosts the
        // whole grid.
        return appCategoryDataList == null ? 0 : 1;
    }

    public void initItemOnclickListener(setItemOnclickListener Listener) {
        this.itemOnclickListener = Listener;
    }

    public interface setItemOnclickListener {
        void getFuwuItemId(int itemId, String title, String people);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView shop_data;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            shop_data = itemView.findViewById(R.id.shop_data);
        }
    }


}
