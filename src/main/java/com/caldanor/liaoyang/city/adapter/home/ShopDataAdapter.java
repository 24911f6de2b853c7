/*
 * Shows a tabbed shop list as a single row of a vlayout section. The row holds a strip of category
 * titles above a two-column grid of shops. setAppCategoryDataList supplies the categories. Each
 * bind then fills the grid from the first category and adds one TextView per category to the
 * strip. Tapping a title turns only that title red and swaps the grid to that category's shops
 * through the nested adapter's setter.
 */
package com.caldanor.liaoyang.city.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.city.bean.ShopDataBean;

import java.util.List;

public class ShopDataAdapter extends DelegateAdapter.Adapter<ShopDataAdapter.ViewHolder> {
    /**
     * The caller's layout helper, handed back unchanged in onCreateLayoutHelper so the
     * DelegateAdapter can place this section.
     */
    private LayoutHelper mHelper;
    private Context mConext;
    private List<ShopDataBean.DataBean> appCategoryDataList;
    private setItemOnclickListener itemOnclickListener;

    public ShopDataAdapter(Context mConext, LinearLayoutHelper mRecommendHelper) {
        this.mConext = mConext;
        this.mHelper=mRecommendHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    /**
     * Replaces the category list and redraws. A null or empty list makes getItemCount return 0, so
     * the whole section disappears.
     */
    public void setAppCategoryDataList(List<ShopDataBean.DataBean> appCategoryDataList) {
        this.appCategoryDataList = appCategoryDataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shop, parent, false);
        return new ViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position is always 0 here because getItemCount returns at most 1, so the grid starts on
        // the first category's shops. A fresh item adapter is built on each bind, and the tab
        // listeners below capture it.
        ShopDataItemAdapter shopDataItemAdapter = new ShopDataItemAdapter(mConext,appCategoryDataList.get(position).getShopList());

        holder.shop_data.setLayoutManager(new GridLayoutManager(mConext,2));
        holder.shop_data.setAdapter(shopDataItemAdapter);

        // Clearing first keeps a rebind from appending a second set of tabs after the old ones.
        holder.title.removeAllViews();
        for (int i=0;i<appCategoryDataList.size();i++){

            // Inflated without a parent, so addView gives the tab the strip's default layout
            // params.
            final TextView textView = (TextView) LayoutInflater.from(mConext).inflate(R.layout.text_view_item, null, false);
            textView.setText(appCategoryDataList.get(i).getEntTypeName());

            // The first tab starts red to match the grid, which starts on category 0.
            if (i==0){
                textView.setTextColor(Color.RED);
            }
            holder.title.addView(textView);

            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets every tab to opaque dark grey before marking the tapped one red, so
                    // exactly one tab is highlighted. Example: tapping the third of four tabs
                    // greys all four, reds index 2, and loads the shops of
                    // appCategoryDataList.get(2).
                    for (int j=0;j<holder.title.getChildCount();j++){
                        TextView tt= (TextView) holder.title.getChildAt(j);
                        tt.setTextColor(0xff333333);
                    }

                    textView.setTextColor(Color.RED);

                    shopDataItemAdapter.setAppCategoryDataList(appCategoryDataList.get(finalI).getShopList());

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // There is one row whenever any category exists, because that row lists all of them
        // as tabs.
        return appCategoryDataList == null || appCategoryDataList.isEmpty() ? 0 : 1;
    }

    public void initItemOnclickListener(setItemOnclickListener onclickListener){
        this.itemOnclickListener=onclickListener;
    }

    /**
     * title is the container that holds the tab TextViews, and shop_data is the nested shop grid.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout title;
        private RecyclerView shop_data;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.title);
            shop_data=itemView.findViewById(R.id.shop_data);

        }
    }
    public interface setItemOnclickListener{
        void getFuwuItemId(int dataTitme, String name, String iconHead);
    }
}
