/*
 * Fills one horizontal row of service items for HomeAddServiceAdapter, binding each item's name
 * and its picture, which Glide loads with a default icon on failure. The list is fixed at
 * construction; the context-only constructor leaves it empty, and no method here replaces it.
 * Tapping an item's image sends a user with no token to LoginActivity, and otherwise posts
 * EventHomeTabSwitch with that item's id.
 */
package com.caldanor.liaoyang.city.adapter.creditadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.city.adapter.viewholder.HomeAddServiceListViewHolder;
import com.caldanor.liaoyang.city.bean.CreditSpecialInfoBean;
import com.caldanor.liaoyang.model.rxbus.BusManager;
import com.caldanor.liaoyang.model.rxbus.event.EventHomeTabSwitch;
import com.caldanor.liaoyang.ui.activity.LoginActivity;
import com.caldanor.liaoyang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeAddServiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty so that getItemCount returns 0 when the context-only constructor is used.
     */
    private List<CreditSpecialInfoBean.SpecialInfoListBean.AppTypeListBean> list=new ArrayList<>();

    public HomeAddServiceListAdapter(Context context) {
        this.mContext = context;
    }
  public HomeAddServiceListAdapter(Context context,ArrayList<CreditSpecialInfoBean.SpecialInfoListBean.AppTypeListBean> list) {
        this.mContext = context;
        // Keeps the caller's list reference, so later changes the caller makes to that list appear
        // on the next rebind.
        this.list = list;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_service_item, parent, false);

        return new HomeAddServiceListViewHolder(mItemView);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        HomeAddServiceListViewHolder mHolder = (HomeAddServiceListViewHolder) holder;
        mHolder.ItemTitle.setText ( list.get ( position ).getName () );
        GlideApp.with ( mContext )
                .load (  list.get ( position ).getPicUrl()  )
                .error ( R.drawable.app_icon_def )
                .into ( mHolder.ItemImage );
        // Only the last item gets 30 px of right padding, keeping it off the list's end edge. The
        // layout's left padding stays.
        int left = mHolder.itemView.getPaddingLeft ();
        if(list.size()-1==position){
            mHolder.itemView.setPadding ( left,0, 30, 0 );
        }else {
            // Holders are recycled, so a view that was once the last item must have its right
            // padding reset to 0 here.
            mHolder.itemView.setPadding ( left,0, 0, 0 );
        }
        mHolder.ItemImage.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // The listener captures the bound position. The posted id is therefore the one at
                // that position in the list when the tap happens, and the token is checked at tap
                // time, not at bind time.
                String userToken = KernelApplication.getUserToken();
                if (StringUtils.isEmpty(userToken)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }else {
                    BusManager.getBus().post(new EventHomeTabSwitch(1,list.get(position).getId()));
                }

            }
        } );
    }

    @Override
    public int getItemCount() {
        // With the context-only constructor this is 0, so no items are drawn.
        return list.size();
    }
}
