/*
 * Home screen contract. The presenter fetches each home section with its own call: main data,
 * banner, horse entries, added services, recommended apps, integration, hot news and paged column
 * content. It also initializes the banner and a RecyclerView. The view has success callbacks for
 * most of these sections, one shared onFail, and a click hook.
 */
package com.caldanor.liaoyang.contract;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.city.bean.ConsultListBean;
import com.caldanor.liaoyang.city.bean.CreditAppBean;
import com.caldanor.liaoyang.city.bean.CreditSpecialInfoBean;
import com.caldanor.liaoyang.city.bean.GoodShopBean;
import com.caldanor.liaoyang.city.bean.HomeBannerBean;
import com.caldanor.liaoyang.city.bean.HomeHorseBean;
import com.caldanor.liaoyang.city.bean.HotNewsListBean;
import com.caldanor.liaoyang.model.bean.HomeDataBean;

import java.util.List;

/**
 * 首页
 */
public interface HomeContract {

    interface IHomePresenter extends BaseContract.IBasePresenter {
        void getData();

        void getBannerData();

        void getHorseData();

        void getAddServiceData();

        void getRecommendedApp();

        void getIntegration();

        void getAddMoneyData();

        void initBannerData(List<HomeBannerBean.DataListBean> dataListBeanList);

        /**
         * The presenter is handed both the RecyclerView and a Context, so list setup is done on
         * the presenter side.
         */
        void initRecyclerView(RecyclerView recyclerView, Context context);

        void getHotNewsListBean();

        /**
         * Pages column content with an int offset and an int count under a column id string,
         * whereas the message contract takes a page string.
         */
        void getQueryColumncontentList(String columnid, int offset, int number);

    }

    interface IHome extends BaseContract.IBase {
        void onDataSuccess(HomeDataBean data);

        void onBannerDataSuccess(HomeBannerBean data);

        void onHorseDataSuccess(HomeHorseBean data);

        void onAddServiceSuccess(CreditSpecialInfoBean bean);

        void onRecommendedAppSuccess(CreditAppBean bean);

        void onIntegrationSuccess(GoodShopBean bean);

        /**
         * Click hook keyed by a position and a type id string; unlike the other view members here,
         * it reports a user action rather than a fetched result.
         */
        void getOnclickListener(int mPosition, String typeId);

        void onHotNewsListSuccess(HotNewsListBean bean);

        void onFail();

        void getQueryColumncontentListSuccess(ConsultListBean bean);

    }
}
