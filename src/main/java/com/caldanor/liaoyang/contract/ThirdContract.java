/*
 * Neither nested interface extends a BaseContract type, so an implementer must provide only the
 * methods declared here.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.BaseBean;

public interface ThirdContract {

    interface IThirdPresenter {

        void getThing();

        void getWeather();

    }

    interface IThird {

        //获取天气
        void getWeatherSuccess(BaseBean<String> stringBaseBean);

        void getWeatherFailed(Throwable throwable);
    }
}
