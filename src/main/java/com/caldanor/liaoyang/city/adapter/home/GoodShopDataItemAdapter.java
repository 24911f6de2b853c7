/*
 * Draws the good-shop grid cells inside GoodShopDataAdapter's row, and each cell shows the entry's
 * image, a VIP price line and its title. The list comes from the constructor or from
 * setAppCategoryDataList, and a null list shows no cells. GoodShopDataAdapter builds a new
 * instance of this adapter on each of its binds.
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
import com.caldanor.liaoyang.city.bean.GoodShopBean;

import java.util.List;

public class GoodShopDataItemAdapter extends RecyclerView.Adapter<GoodShopDataItemAdapter.ViewHolder> {
    private Context mConext;
    private List<GoodShopBean.DataBean> appCategoryDataList;
    private setItemOnclickListener itemOnclickListener;

    /**
     * Holds the caller's list reference directly. GoodShopDataAdapter passes its own list here, so
     * both adapters share one list object.
     */
    public GoodShopDataItemAdapter(Context mConext, List<GoodShopBean.DataBean> appCategoryDataList) {
        this.mConext = mConext;
        this.appCategoryDataList = appCategoryDataList;
    }

    public void setAppCategoryDataList(List<GoodShopBean.DataBean> appCategoryDataList) {
        this.appCategoryDataList = appCategoryDataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_good_shop_item, parent, false);

        return new ViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Glide loads the entry's path into the image and falls back to app_icon_def when the load
        // fails.
        GlideApp.with ( mConext )
                .load (  appCategoryDataList.get(position).getPath()  )
                .error ( R.drawable.app_icon_def )
                .into ( holder.shop_image );
        // The price is joined to a fixed label by string concatenation. For example, a price of 99
        // shows as the label followed by 99.
        holder.shop_fen.setText ( "ViP特价：" +appCategoryDataList.get(position).getMinVipPrice() );
        holder.shop_content.setText ( appCategoryDataList.get(position).getTitle() );

    }

    @Override
    public int getItemCount() {
        // The list is null until one is supplied, which gives zero cells.
        if (appCategoryDataList == null) {
            return 0;
        } else {
            return appCategoryDataList.size();
        }
    }

    public void initItemOnclickListener(setItemOnclickListener Listener) {
        this.itemOnclickListener = Listener;
    }

    public interface setItemOnclickListener {
        void getFuwuItemId(String itemId, String title, String people);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView shop_image;
        private TextView shop_fen,shop_title,shop_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            shop_image = itemView.findViewById(R.id.shop_image);
            shop_fen = itemView.findViewById(R.id.shop_fen);
            shop_title = itemView.findViewById(R.id.shop_title);
            shop_content = itemView.findViewById(R.id.shop_content);
        }
    }

}
