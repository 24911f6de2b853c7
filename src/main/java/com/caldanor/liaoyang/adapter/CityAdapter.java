/*
 * Binds a flat list of CityBean rows into choice_city_item views, each with an index header above
 * a city name. History and coin-flagged rows show a fixed group label, and only on the row marked
 * isFirstItem. Every other row shows the uppercase first letter of its pinyin, or of its name when
 * pinyin is empty, and only when that letter differs from the previous row's. The caller fills the
 * list, flags and click callback through the setters before the list is shown.
 */
package com.caldanor.liaoyang.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.vhoder.ChoiceCityViewHolder;
import com.caldanor.liaoyang.model.bean.CityBean;
import com.caldanor.liaoyang.utils.RecyclerViewItemClick;
import com.caldanor.liaoyang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表
 */
public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CityBean> allCity = new ArrayList<>();
    private RecyclerViewItemClick<CityBean> itemClick;
    private boolean isHaveHistory = false;
    private boolean isHaveCoinCity = false;

    public boolean isHaveCoinCity() {
        return isHaveCoinCity;
    }

    public void setHaveCoinCity(boolean haveCoinCity) {
        isHaveCoinCity = haveCoinCity;
    }

    public void setHaveHistory(boolean haveHistory) {
        isHaveHistory = haveHistory;
    }

    public void setItemClick(RecyclerViewItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Swaps the list reference without notifying, so the caller must refresh the adapter after
     * calling this.
     */
    public void setAllCity(List<CityBean> allCity) {
        this.allCity = allCity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建ViewHolder
        View mItem= LayoutInflater.from(parent.getContext()).inflate(
                R.layout.choice_city_item,
                parent,
                false);
        ChoiceCityViewHolder mChoiceCityViewHolder=new ChoiceCityViewHolder(mItem);
        return mChoiceCityViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChoiceCityViewHolder mChoiceCityViewHolder=(ChoiceCityViewHolder) holder;
        String pinyin=allCity.get(position).getPinyin();
        String name=allCity.get(position).getName();
        // Grouped rows reuse the same header view. Hiding it everywhere except on isFirstItem
        // makes each group show its label exactly once.
        if(allCity.get(position).isHistory){//是历史访问城市的话
            mChoiceCityViewHolder.textViewIndex.setVisibility(allCity.get(position).isFirstItem?View.VISIBLE:View.GONE);
            mChoiceCityViewHolder.textViewIndex.setText("历史访问城市");
        }else if(allCity.get(position).isCoin){//开通信用分城市
            mChoiceCityViewHolder.textViewIndex.setVisibility(allCity.get(position).isFirstItem?View.VISIBLE:View.GONE);
            mChoiceCityViewHolder.textViewIndex.setText("开通信用分城市");
        }else {
            // The letter is the first character of the pinyin, falling back to the first character
            // of the name when pinyin is empty.
            String mFirstPinyin=String.valueOf(
                    TextUtils.isEmpty(pinyin)?name.charAt(0):pinyin.charAt(0));
            String mPreFirstPinyin;
            if(position>0){
                CityBean preCityItem=allCity.get(position-1);
                String prePinyin=preCityItem.getPinyin();
                String preName=preCityItem.getName();
                mPreFirstPinyin=String.valueOf(
                        TextUtils.isEmpty(prePinyin)?preName.charAt(0):prePinyin.charAt(0));
            }else {
                // Row 0 has no predecessor, so the empty string forces its header to be visible
                // below.
                mPreFirstPinyin="";
            }
            if (StringUtils.isEmpty(mPreFirstPinyin)){
                mChoiceCityViewHolder.textViewIndex.setVisibility(View.VISIBLE);
            }else {
                // Example: for rows beijing, baoding, changsha, row 0 shows B, row 1 compares b
                // with b and hides its header, and row 2 compares c with b and shows C. The
                // comparison ignores case.
                mChoiceCityViewHolder.textViewIndex.setVisibility(
                        mFirstPinyin.compareToIgnoreCase(mPreFirstPinyin)==0
                                ?View.GONE:View.VISIBLE);
            }

            mChoiceCityViewHolder.textViewIndex.setText(String.valueOf(mFirstPinyin.toUpperCase()));

        }

        mChoiceCityViewHolder.textViewCityName.setText(name);
        // The tag records the bound position, and the click handler reads it back at click time.
        // The listener is attached only if itemClick was set before this bind.
        mChoiceCityViewHolder.textViewCityName.setTag(position);

        if(itemClick!=null){
            mChoiceCityViewHolder.textViewCityName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int positionTag=(int ) v.getTag();
                    itemClick.onItemClick(positionTag,allCity.get(positionTag));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return allCity.size();
    }
}
