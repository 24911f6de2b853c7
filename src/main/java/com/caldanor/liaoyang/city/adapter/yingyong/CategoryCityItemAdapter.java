/*
 * Nested grid adapter for one category's apps. Each item inflates category_app_item and is filled
 * by CategoryCityAppItemViewHolder. A tap reports the app's id, name, icon URL and url to the
 * registered listener. CategoryCityAdapter creates one of these per section and registers itself
 * as the listener.
 */
package com.caldanor.liaoyang.city.adapter.yingyong;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.city.bean.CategroBean;
import com.caldanor.liaoyang.utils.ButtonUtil;

import java.util.List;

public class CategoryCityItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mConext;
    private List<CategroBean.AppsListBeanX.AppsListBean> appCategoryDataList;
    private setItemOnclickListener itemOnclickListener;

    /**
     * Keeps the given list reference. A null list gives zero items.
     */
    public CategoryCityItemAdapter(Context mConext, List<CategroBean.AppsListBeanX.AppsListBean> mTitleall) {
        this.mConext = mConext;
        this.appCategoryDataList = mTitleall;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_app_item, parent, false);
        return new CategoryCityAppItemViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CategoryCityAppItemViewHolder mCategoryAppItemViewHolder = (CategoryCityAppItemViewHolder) holder;
        mCategoryAppItemViewHolder.setItemData(appCategoryDataList.get(position));

        // A new listener is set on each bind, replacing the one from the holder's previous item.
        // It reads the list at the bound position when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored when ButtonUtil.isFastClick returns true or no listener is set.
                if (!ButtonUtil.isFastClick()) {
                    if (itemOnclickListener != null) {
                        itemOnclickListener.getFuwuItemId(appCategoryDataList.get(position).getId(), appCategoryDataList.get(position).getName(),
                                appCategoryDataList.get(position).getPicUrl(),appCategoryDataList.get(position).getUrl());

                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return appCategoryDataList == null ? 0 : appCategoryDataList.size();
    }

    public void initItemOnclickListener(setItemOnclickListener onclickListener) {
        this.itemOnclickListener = onclickListener;
    }

    public interface setItemOnclickListener {
        void getFuwuItemId(int id, String title, String iconHead,String url);
    }
}
