/*
 * Renders one card per shop in a category. Each card shows an image loaded by Glide with a default
 * icon on failure, a short name, and the full name with the address on a second line.
 * ShopDataAdapter creates it with the first category's shops. When a tab is tapped, it swaps the
 * list in through setAppCategoryDataList.
 */
package com.caldanor.liaoyang.city.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.city.bean.ShopDataBean;

import java.util.List;

public class ShopDataItemAdapter extends RecyclerView.Adapter<ShopDataItemAdapter.ViewHolder> {

    private Context mConext;
    private List<ShopDataBean.DataBean.ShopListBean> appCategoryDataList;
    private setItemOnclickListener itemOnclickListener;

    /**
     * The list may be null, in which case getItemCount reports 0 and nothing is drawn.
     */
    public ShopDataItemAdapter(Context mConext, List<ShopDataBean.DataBean.ShopListBean>  shopList) {
        this.mConext = mConext;
        this.appCategoryDataList = shopList;

    }


    /**
     * Replaces the shop list and forces a full rebind. Passing null empties the grid.
     */
    public void setAppCategoryDataList(List<ShopDataBean.DataBean.ShopListBean>  appCategoryDataList) {
        this.appCategoryDataList = appCategoryDataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shop_item, parent, false);

        return new ViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // If the image load fails, Glide shows app_icon_def in its place.
        GlideApp.with(mConext)
                .load(appCategoryDataList.get(position).getStorePic())
                .error(R.drawable.app_icon_def)
                .into(holder.shop_image);
        holder.shop_fen.setText(appCategoryDataList.get(position).getMerShortName());
        // The full name, a line break, a fixed label literal and the address are joined, so
        // shop_title shows two lines.
        holder.shop_title.setText(appCategoryDataList.get(position).getMerFullName()+
                "\n地址 :  "+appCategoryDataList.get(position).getMerAddress());
    }

    @Override
    public int getItemCount() {
        return appCategoryDataList == null ? 0 : appCategoryDataList.size();
    }
    public void initItemOnclickListener(setItemOnclickListener onclickListener){
        this.itemOnclickListener=onclickListener;
    }

    /**
     * Looks up the three card views once per inflated item, so each bind sets them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView shop_image;
        private TextView shop_title,shop_fen;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            shop_image=itemView.findViewById(R.id.shop_image);
            shop_fen=itemView.findViewById(R.id.shop_fen);
            shop_title=itemView.findViewById(R.id.shop_title);
        }
    }
    public interface setItemOnclickListener{
        void getFuwuItemId( String dataTitme, String name, String iconHead);
    }
}
