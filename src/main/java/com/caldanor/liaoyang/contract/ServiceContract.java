/*
 * Declares a presenter that sets up and fills a RecyclerView, and a view that receives a clicked
 * position together with a title. initRecyclerData takes no arguments, so its data cannot come
 * from the caller.
 */
package com.caldanor.liaoyang.contract;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public interface ServiceContract {

    interface IServicePresenter extends BaseContract.IBasePresenter {

        void initRecyclerView(RecyclerView recyclerView, Context context);

        void initRecyclerData();

    }

    interface IHome extends BaseContract.IBase {

        void getOnclickListener(int position, String homeTitle);

    }

}
