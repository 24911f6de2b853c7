/*
 * Shows the footer of a paged list. setLoadingState switches the spinner and hint text between the
 * loading, no-more-data and error states, and isFail reports whether the error state is the one
 * showing.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;

public class FootViewHolder extends RecyclerView.ViewHolder {
    private TextView textViewHint;
    private LinearLayout linRoot;
    private ProgressBar progressBar;

    public static int LOADING=0,LOADING_COMPLETE=1,LOADING_FAIL=2;


    /**
     * This starts false, so a new footer reports no failure before any state has been set.
     */
    private boolean isFail=false;

    public FootViewHolder(View itemView) {
        super(itemView);
        linRoot=itemView.findViewById(R.id.linRoot);
        textViewHint=itemView.findViewById(R.id.textViewHint);
        progressBar=itemView.findViewById(R.id.progressBar);
    }

    /**
     * Only 0 and 1 are matched; any other value, for example 2 or 7, shows the error state.
     */
    public void setLoadingState(int state){
        if(state== LOADING){
            loading();
        }else if(state==LOADING_COMPLETE){
            loadComplete();
        }else{
            loadFail();
        }
    }

    public void loading(){
        // The flag is cleared here and in loadComplete, so isFail is true only while the error
        // text is showing.
        isFail=false;
        progressBar.setVisibility(View.VISIBLE);
        textViewHint.setVisibility(View.VISIBLE);
        textViewHint.setText("加载中...");
    }

    public void loadComplete(){
        isFail=false;
        progressBar.setVisibility(View.GONE);
        textViewHint.setVisibility(View.VISIBLE);
        textViewHint.setText("-- 没有更多了 --");
    }

    public void loadFail(){
        isFail=true;
        progressBar.setVisibility(View.GONE);
        textViewHint.setVisibility(View.VISIBLE);
        textViewHint.setText("--  出错了, 点我重试  --");
    }

    public boolean isFail() {
        return isFail;
    }
}
