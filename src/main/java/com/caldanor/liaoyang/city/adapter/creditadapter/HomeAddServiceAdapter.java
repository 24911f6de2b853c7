/*
 * Shows one row per special-info entry in a vlayout DelegateAdapter section, and each row holds a
 * horizontal RecyclerView of that entry's app types, drawn by HomeAddServiceListAdapter. Data
 * arrives through getServiceData, which replaces the list and rebinds every row; until then
 * getItemCount reports zero. Each row's "all" view checks for a user token, then either opens
 * LoginActivity or posts an EventHomeTabSwitch on the bus.
 */
package com.caldanor.liaoyang.city.adapter.creditadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.city.adapter.viewholder.HomeAddServiceHolder;
import com.caldanor.liaoyang.city.bean.CreditSpecialInfoBean;
import com.caldanor.liaoyang.model.bean.BannerDataBean;
import com.caldanor.liaoyang.model.bean.HorseDataBean;
import com.caldanor.liaoyang.model.rxbus.BusManager;
import com.caldanor.liaoyang.model.rxbus.event.EventHomeTabSwitch;
import com.caldanor.liaoyang.ui.activity.LoginActivity;
import com.caldanor.liaoyang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeAddServiceAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    private List<HorseDataBean> homeDataBean;

    private HomeAddServiceListAdapter homeAddServiceListAdapter;
    private ArrayList<CreditSpecialInfoBean.SpecialInfoListBean> list;
    private List<BannerDataBean> img_hot_info;
    private String isCertification;
    public String integral;
    public String claim_url;
    List<String> claim_text = new ArrayList<>();


    public HomeAddServiceAdapter(Context context, LinearLayoutHelper linearLayoutHelper) {
        this.mContext = context;
        this.mHelper = linearLayoutHelper;
    }

    /**
     * Stores the list by casting it to ArrayList, so the caller must pass an ArrayList or null,
     * then redraws every row.
     */
    public void getServiceData(List<CreditSpecialInfoBean.SpecialInfoListBean> list) {
        this.list = (ArrayList) list;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_add_service_layout, parent, false);

        return new HomeAddServiceHolder(mItem);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        HomeAddServiceHolder mHolder = (HomeAddServiceHolder) holder;
        mHolder.mRecyView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        homeAddServiceListAdapter = new HomeAddServiceListAdapter(mContext, (ArrayList<CreditSpecialInfoBean.SpecialInfoListBean.AppTypeListBean>) list.get(position).getAppTypeList());
        mHolder.mRecyView.setAdapter(homeAddServiceListAdapter);

        mHolder.tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty token the user goes to LoginActivity. Otherwise it posts
                // EventHomeTabSwitch(1, -1), where the child list posts the same first argument
                // with the tapped item's id.
                String userToken = KernelApplication.getUserToken();
                if (StringUtils.isEmpty(userToken)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    BusManager.getBus().post(new EventHomeTabSwitch(1, -1));
                }
            }
        });
    }

    private GetCamera getCamera;

    public void setCamera(GetCamera getCamera) {
        this.getCamera = getCamera;
    }

    public interface GetCamera {
        void getCameradata();
    }


    @Override
    public int getItemCount() {
        // The list is null before getServiceData runs, which gives zero rows.
        return list == null ? 0 : list.size();
    }
}
