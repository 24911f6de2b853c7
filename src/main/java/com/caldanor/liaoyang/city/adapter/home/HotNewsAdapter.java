/*
 * Shows a hot-news section in a vlayout page: a header row at position 0, then one row per news
 * entry. Entries come from setAppCategoryDataList, and each row maps to the entry one place before
 * it. An entry row shows an optional rounded thumbnail, the title and the publish time. A tap goes
 * to the registered listener, which gets either the entry's static page url or, for entries with a
 * video, its id, content and video url.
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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.city.bean.ConsultListBean;

import java.util.List;

/**
 * 热点新闻简介
 */
public class HotNewsAdapter extends DelegateAdapter.Adapter<HotNewsAdapter.ViewHolder> {
    private Context mConext;
    private List<ConsultListBean.DataBean> appCategoryDataList;
    private setHotNewsItemOnclickListener itemOnclickListener;
    private LayoutHelper mHelper;

    public HotNewsAdapter(Context mConext, LinearLayoutHelper mRecommendHelper) {
        this.mConext = mConext;
        this.mHelper = mRecommendHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    public void setAppCategoryDataList(List<ConsultListBean.DataBean> appCategoryDataList) {
        this.appCategoryDataList = appCategoryDataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Because getItemViewType returns the position, viewType 0 is always the header and every
        // other position inflates the news item layout.
        View mItem;
        if (viewType == 0) {
            mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_title_item, parent, false);
        } else {
            mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hot_news_item, parent, false);
        }


        return new ViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The header row at position 0 has nothing to bind.
        if (position != 0) {
            // Row 1 maps to entry 0, row 2 to entry 1, and so on. i is final so the click listener
            // can capture it.
            final int i = position - 1;
            // Only an exactly empty image string hides the thumbnail; any other value goes to
            // Glide.
            if (!"".equals(appCategoryDataList.get(i).getTitleimg())) {
                holder.shop_image.setVisibility(View.VISIBLE);
                // The thumbnail's corners get a 12 px radius, and the image is requested at 300 by
                // 300 px.
                RoundedCorners roundedCorners = new RoundedCorners(12);
                RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
                GlideApp.with(mConext)
                        .load(appCategoryDataList.get(i).getTitleimg())
                        .error(R.drawable.app_icon_def)
                        .apply(options)
                        .into(holder.shop_image);
            }else {
                holder.shop_image.setVisibility(View.GONE);
            }

            // shop_fen receives the title and shop_title receives the publish time.
            holder.shop_fen.setText(appCategoryDataList.get(i).getTitle());
            holder.shop_title.setText(appCategoryDataList.get(i).getPublishTime());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing until initItemOnclickListener has been called. An empty
                    // video url routes the tap to getstartUrl, and any other value routes it to
                    // getFuwuItemId.
                    if (itemOnclickListener != null) {
                        if (appCategoryDataList.get(i).getVideourl().equals("")) {
                            itemOnclickListener.getstartUrl(appCategoryDataList.get(i).getStaticpageurl());
                        } else {
                            itemOnclickListener.getFuwuItemId(appCategoryDataList.get(i).getId()+"", appCategoryDataList.get(i).getContent(), appCategoryDataList.get(i).getVideourl());
                        }


                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {

        // The position doubles as the view type; onCreateViewHolder only compares it with 0.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows, not even the header. A list of 4 gives 5 rows: the header
        // plus 4 entries.
        return appCategoryDataList == null ? 0 : appCategoryDataList.size() + 1;
    }

    public void initItemOnclickListener(setHotNewsItemOnclickListener Listener) {
        this.itemOnclickListener = Listener;
    }

    /**
     * The click handler calls getFuwuItemId with the entry id as a string, then the content, then
     * the video url. It calls getstartUrl with the static page url.
     */
    public interface setHotNewsItemOnclickListener {
        void getFuwuItemId(String itemId, String title, String people);

        void getstartUrl(String url);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView shop_image;
        private TextView shop_fen, shop_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            shop_image = itemView.findViewById(R.id.shop_image);
            shop_fen = itemView.findViewById(R.id.shop_fen);
            shop_title = itemView.findViewById(R.id.shop_title);
        }
    }

}
