package com.caldanor.liaoyang.adapter.vhoder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.model.rxbus.BusManager;
import com.caldanor.liaoyang.model.rxbus.event.EventAppEditerTabChange;
import com.caldanor.liaoyang.utils.HLogUtil;

import java.util.List;

/**
 * Holds one tab strip. Its tabs and its selection listener are installed only once, on the first
 * bind.
 */
public class AppTabLayoutViewHolder extends RecyclerView.ViewHolder {
    private TabLayout taLayoutHome;
    public AppTabLayoutViewHolder(View itemView) {
        super(itemView);

        taLayoutHome=itemView.findViewById(R.id.taLayoutHome);

    }

    public void setTabLayoutChild(List<String> mCategoryList){
        // This guard stops a rebind from adding duplicate tabs or a second listener, so a later
        // list is ignored while tabs exist. An empty list is skipped and leaves the count at zero,
        // so the next call with a loaded list runs this block.
        if(taLayoutHome.getTabCount()==0 && !mCategoryList.isEmpty()) {
            for (int i = 0; i < mCategoryList.size(); i++) {
                taLayoutHome.addTab(taLayoutHome.newTab().setText(mCategoryList.get(i)));
            }

            taLayoutHome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    HLogUtil.e("---addOnTabSelectedListener---" + tab.getPosition());
                    // Posts the selected index to the bus. Reselecting the current tab posts
                    // nothing.
                    BusManager.getBus().post(new EventAppEditerTabChange(tab.getPosition()));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }
}
