/*
 * Feeds one vlayout DelegateAdapter section with channel entries, each showing a name and a
 * Glide-loaded icon, and passes taps on to any fragment registered for clicks. Callers build it
 * with a LayoutHelper, then call setRecommendedAppData with two parallel lists that are read at
 * the same index. The row count comes from the name list alone, so the icon list needs at least as
 * many entries. When both a ServiceFragment and a HomeFragment are registered, both receive each
 * click.
 */
package com.caldanor.liaoyang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.vhoder.HomeChannelViewHolder;
import com.caldanor.liaoyang.ui.fragment.HomeFragment;
import com.caldanor.liaoyang.ui.fragment.ServiceFragment;

import java.util.List;

public class HomeChannelAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutHelper mHelper;
    private List<String> listName;
    private List<String> listIcon;
    private String title = "";
    private String type = "";
    private ServiceFragment serviceFragment;
    private HomeFragment homeFragment;


    public HomeChannelAdapter(Context mContext, LayoutHelper mHelper) {
        this.mContext = mContext;
        this.mHelper = mHelper;
    }

    /**
     * Replaces both lists by reference and redraws the whole section; if listIcon is shorter than
     * listName, binding a row past its end throws IndexOutOfBoundsException.
     */
    public void setRecommendedAppData(List<String> listName, List<String> listIcon) {
        this.listName = listName;
        this.listIcon = listIcon;
        notifyDataSetChanged();
    }

    /**
     * Overloaded with the HomeFragment version below; each one stores into its own field, so
     * setting one does not clear the other.
     */
    public void setOnclickListener(ServiceFragment view) {
        this.serviceFragment = view;
    }
    public void setOnclickListener(HomeFragment view) {
        this.homeFragment = view;
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_channel_item, viewGroup, false);
        return new HomeChannelViewHolder(mItem);
    }

    @Override
    public int getItemViewType(int position) {

        // Every row reports view type 1, so all rows share the single HomeChannelViewHolder layout
        // created above.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        HomeChannelViewHolder homeChannelViewHolder = (HomeChannelViewHolder) holder;
        homeChannelViewHolder.textViewAppName.setText(listName.get(position));
        // If the icon URL fails to load, Glide shows app_icon_def instead.
        GlideApp.with(mContext).load(listIcon.get(position)).error(R.drawable.app_icon_def).into(homeChannelViewHolder.imgAppIcon);

        homeChannelViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Both checks run independently, so a click reaches each fragment that was set;
               // with neither set the tap does nothing.
               if (serviceFragment !=null){
                   serviceFragment.getOnclickListener(position,listName.get(position));
               }
               if(homeFragment!=null){
                   homeFragment.getOnclickListener(position,listName.get(position));
               }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before setRecommendedAppData is called the name list is null, and this yields zero rows,
        // so binding never reads a null list.
        return listName == null ? 0 : listName.size();
    }

}
