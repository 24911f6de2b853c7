/*
 * Holds a city row's index label and city name views. They are found once at creation for the
 * adapter to set directly.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;

public class ChoiceCityViewHolder extends RecyclerView.ViewHolder {

    public TextView textViewIndex,textViewCityName;


    public ChoiceCityViewHolder(View itemView) {
        super(itemView);

        textViewIndex=itemView.findViewById(R.id.textViewIndex);
        textViewCityName=itemView.findViewById(R.id.textViewCityName);
    }
}
