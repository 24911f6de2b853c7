/*
 * Declares the Retrofit service through which the app reaches its backends: Retrofit builds the
 * implementation from the annotations, turns each call into one HTTP request and parses the reply
 * body into the declared type, handed back as an RxJava Observable. Most methods are form-encoded
 * POSTs fed by a field map; others are GETs fed by a query map, a JSON body post, multipart
 * uploads and a streaming download. Paths without a leading slash resolve under the base URL's
 * path, paths with one from the host root, and absolute or @Url addresses replace the base URL.
 * Several paths back more than one method, differing only in reply type.
 */
package com.caldanor.liaoyang.model.retrofit.iservice;

import com.caldanor.liaoyang.city.bean.CityActivityBean;
import com.caldanor.liaoyang.city.LoginBean;
import com.caldanor.liaoyang.city.bean.ActivityDetailBean;
import com.caldanor.liaoyang.city.bean.AppIsAuthBean;
import com.caldanor.liaoyang.city.bean.ApplyBean;
import com.caldanor.liaoyang.city.bean.AuthorizationListBean;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.city.bean.CategroBean;
import com.caldanor.liaoyang.city.bean.ConsultBannerBean;
import com.caldanor.liaoyang.city.bean.ConsultListBean;
import com.caldanor.liaoyang.city.bean.CreditAppBean;
import com.caldanor.liaoyang.city.bean.CreditSpecialInfoBean;
import com.caldanor.liaoyang.city.bean.DissentRepairControllerBean;
import com.caldanor.liaoyang.city.bean.GoodShopBean;
import com.caldanor.liaoyang.city.bean.HomeBannerBean;
import com.caldanor.liaoyang.city.bean.HomeHorseBean;
import com.caldanor.liaoyang.city.bean.HotNewsListBean;
import com.caldanor.liaoyang.city.bean.ImageUploadBean;
import com.caldanor.liaoyang.city.bean.InformationTypeBean;
import com.caldanor.liaoyang.city.bean.PromiseSignBean;
import com.caldanor.liaoyang.city.bean.SelectAppBean;
import com.caldanor.liaoyang.city.bean.ShopDataBean;
import com.caldanor.liaoyang.city.bean.UpdataApplyBean;
import com.caldanor.liaoyang.city.bean.UserDataBean;
import com.caldanor.liaoyang.city.bean.WebHtmlBean;
import com.caldanor.liaoyang.model.bean.AppCategoryDataBean;
import com.caldanor.liaoyang.model.bean.AppVersionInfo;
import com.caldanor.liaoyang.model.bean.AppWebInfoBean;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.BillDataBean;
import com.caldanor.liaoyang.model.bean.BlackAndRedDetailsBean;
import com.caldanor.liaoyang.model.bean.CityDataBean;
import com.caldanor.liaoyang.model.bean.CompanyDetailsBean;
import com.caldanor.liaoyang.model.bean.ContactInfoBean;
import com.caldanor.liaoyang.model.bean.CreditNewsDataBean;
import com.caldanor.liaoyang.model.bean.CreditScoreBean;
import com.caldanor.liaoyang.model.bean.CustomIdsBean;
import com.caldanor.liaoyang.model.bean.DictionaryBean;
import com.caldanor.liaoyang.model.bean.EducationBean;
import com.caldanor.liaoyang.model.bean.GetNewDataDetailsBean;
import com.caldanor.liaoyang.model.bean.GetNewDataFaGuiBean;
import com.caldanor.liaoyang.model.bean.HomeDataBean;
import com.caldanor.liaoyang.model.bean.HomeItemBean;
import com.caldanor.liaoyang.model.bean.HomeTapViewPageDataOneBean;
import com.caldanor.liaoyang.model.bean.HomeTapViewPageDataThreeBean;
import com.caldanor.liaoyang.model.bean.HomeTapViewPageDataTwoBean;
import com.caldanor.liaoyang.model.bean.HomeXzcfBean;
import com.caldanor.liaoyang.model.bean.HorseDataBean;
import com.caldanor.liaoyang.model.bean.IdentifyBean;
import com.caldanor.liaoyang.model.bean.JobInfoBean;
import com.caldanor.liaoyang.model.bean.KFrDetailsBean;
import com.caldanor.liaoyang.model.bean.LastHobbysBean;
import com.caldanor.liaoyang.model.bean.ListBean;
import com.caldanor.liaoyang.model.bean.LoginDataBean;
import com.caldanor.liaoyang.model.bean.MsgListDetailBean;
import com.caldanor.liaoyang.model.bean.MsgTypeDataBean;
import com.caldanor.liaoyang.model.bean.MyPermissionDataBean;
import com.caldanor.liaoyang.model.bean.PersonBaseInfoBean;
import com.caldanor.liaoyang.model.bean.PersonInfoStatusBean;
import com.caldanor.liaoyang.model.bean.RedAndBlackBean;
import com.caldanor.liaoyang.model.bean.RedAndBlackListBean;
import com.caldanor.liaoyang.model.bean.RegisterDataBean;
import com.caldanor.liaoyang.model.bean.SearchHistoryDataBean;
import com.caldanor.liaoyang.model.bean.SearchResultDataBean;
import com.caldanor.liaoyang.model.bean.ServiceCreditDetailsItemBean;
import com.caldanor.liaoyang.model.bean.ServiceLegalPersonBean;
import com.caldanor.liaoyang.model.bean.UpdateAvatarBean;
import com.caldanor.liaoyang.model.bean.UploadImgeDataModel;
import com.caldanor.liaoyang.model.bean.UserHelpBean;
import com.caldanor.liaoyang.model.bean.VersionBaseModel;
import com.caldanor.liaoyang.model.bean.XinyiyouBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 所有关于网络请求的方法都写在里面
 */
public interface ApiService {

    /**
     * Posts the map's entries as form fields to the home-models query and parses the reply
     * straight into HomeDataBean. getHomeNewsData hits the same path but declares
     * BaseBean<List<HomeDataBean>>; since the converter follows the declared type, the caller
     * picks whichever method matches the reply shape it expects. Retrofit rejects a null map, or a
     * null key or value inside it, with IllegalArgumentException; an empty map sends an empty form
     * body.
     */
    @FormUrlEncoded
    @POST("app/home/queryHomeShowModels")
    Observable<HomeDataBean> getHomeData(@FieldMap Map<String, String> params);

    /**
     * An absolute URL, so the configured base URL is ignored; RequestInterceptor sends it to the
     * setting's host and port. It takes no parameters.
     */
    @GET("http://203.0.113.10:8284/tmgr/yqfx/twentyFourHourWeather")
    Observable<BaseBean<String>> getWeatherHours();

    @Headers({"Content-Type: application/json",
            "Accept: application/json",
            "secretkey:YOUR_SECRET_KEY"})
    @POST("http://203.0.113.10:8284/tbdp/visualization/flows/forecast/getForecastThreeDayPflows")
    Observable<BaseBean> getPassengerFlow(@Body RequestBody params);


    //获取工商类数据
    @GET("/city-credit-liaoyang/api/dataquery/companyQueryList")
    Observable<BaseBean<ServiceLegalPersonBean>> getLegalPresenter(@QueryMap Map<String, Object> params);

    //行业类别
    @GET("/api/dataquery/xzTypeList")
    Observable<BaseBean<List<CompanyDetailsBean>>> getTyptListPresenter(@QueryMap Map<String, Object> params);

    //请求数据
    @FormUrlEncoded
    @POST("app/staticHtml/getStaticHtmlList")
    Observable<WebHtmlBean> getWebViewHtml(@FieldMap Map<String, String> params);

    /**
     * GETs a content detail, writing each map entry as a query parameter. The path has no leading
     * slash, so with a base URL whose path is root/ the request goes to root/api/content/detail. A
     * null key or value in the map makes Retrofit throw IllegalArgumentException.
     */
    @GET("api/content/detail")
    Observable<BaseBean<HorseDataBean>> getWebViewUrl(@QueryMap Map<String, String> params);

    /**
     * The leading slash drops any path on the base URL: with a base path of root/ this request
     * still goes to /api/dataquery/companyDetailInfoQuery on the same host. Query values are
     * Objects turned into strings (toString by default), so an entry id→5 becomes ?id=5. The reply
     * is kept as an untyped Map<String, Object>, so callers must look up and cast each key
     * themselves.
     */
    @GET("/api/dataquery/companyDetailInfoQuery")
    Observable<Map<String, Object>> getDetailInfo(@QueryMap Map<String, Object> params);

    //公司详情-信易游
    @GET
    Observable<XinyiyouBean> getServiceXinyiyou(@Url String url, @QueryMap Map<String, String> params);

    //公司详情-处罚-数据详情
    @GET
    Observable<BaseBean<HomeXzcfBean>> getHomeXzcfDetailsDataThree(@Url String url, @QueryMap Map<String, String> params);

    //公司详情-黑红榜
    @GET
    Observable<BaseBean<RedAndBlackBean>> getHomeBlackDetailsDataThree(@Url String url, @QueryMap Map<String, String> params);

    //诚信公示
    @GET("api/doublepublicity/xzcf/fr/pageList")
    Observable<BaseBean<HomeTapViewPageDataOneBean>> getHomeTapViewPageDataOne(@QueryMap Map<String, String> params);

    //红黑榜
    @GET("api/lhjc/executionPhase/blackList")
    Observable<BaseBean<RedAndBlackListBean>> getHomeBlackDataThree(@QueryMap Map<String, String> params);

    //最新动态-公示
    @GET("api/doublepublicity/xzxk/zrr/pageList")
    Observable<BaseBean<HomeTapViewPageDataThreeBean>> getHomeTapViewPageDataThree(@QueryMap Map<String, String> params);

    /**
     * 校验APP版本
     *
     * @return
     */
    @POST("app/common/queryVersionNumber")
    @FormUrlEncoded
    Observable<AppVersionInfo> checkVersion(@FieldMap Map<String, String> params);

    /**
     * 校验APP新版本
     *
     * @return
     */
    @POST("https://platform.upgrade.example/upgrade/get")
    @FormUrlEncoded
    Observable<VersionBaseModel> checkNewVersion(@FieldMap Map<String, Object> params);

    /**
     * 授权信息列表
     *
     * @param params
     * @return
     */
    @POST("app/authManage/queryAppAuthList")
    @FormUrlEncoded
    Observable<AuthorizationListBean> getAuthorizationList(@FieldMap Map<String, String> params);


    /**
     * 已授权接口
     *
     * @param params
     * @return
     */
    @POST("app/authManage/queryAppIsAuth")
    @FormUrlEncoded
    Observable<AppIsAuthBean> getAppIsAuth(@FieldMap Map<String, String> params);

    /**
     * 取消授权接口
     *
     * @param params
     * @return
     */
    @POST("app/authManage/appRelieveAuth")
    @FormUrlEncoded
    Observable<BaseMagBean> getUnAuthorization(@FieldMap Map<String, String> params);

    /**
     * 授权接口
     *
     * @param params
     * @return
     */
    @POST("app/authManage/appAuth")
    @FormUrlEncoded
    Observable<AppIsAuthBean> getAppAuth(@FieldMap Map<String, String> params);

    //头部banner
    @FormUrlEncoded
    @POST("app/home/queryHomeShowModels")
    Observable<BaseBean<List<HomeDataBean>>> getHomeNewsData(@FieldMap Map<String, String> params);

    //专门隐藏和显示几条数据的接口
    @FormUrlEncoded
    @POST("app/home/getAllDynamicList")
    Observable<BaseBean<List<HomeItemBean>>> getHomeItemData(@FieldMap Map<String, String> params);

    //辽阳弯马道动态
    @FormUrlEncoded
    @POST("app/home/getRecommendDynamicList")
    Observable<HomeHorseBean> getHorseNewsData(@FieldMap Map<String, String> params);

    //头部地址banner
    @FormUrlEncoded
    @POST("app/transpondLnlic/getLnlicData")
    Observable<HomeBannerBean> getBannerData(@FieldMap Map<String, String> params);

    /**
     * Posts the form fields to the activity list query. The reply is a CityActivityBean, the same
     * type that getMyActivityList and getqueryMyActivityEnrollerRecordList parse into, so one bean
     * describes all three lists.
     */
    @FormUrlEncoded
    @POST("app/activity/queryActivityList")
    Observable<CityActivityBean> getActivityList(@FieldMap Map<String, String> params);

    /**
     * Fetches one activity's detail by posting the form fields. The reply parses into
     * ActivityDetailBean rather than the list bean used by the neighbouring queries.
     */
    @FormUrlEncoded
    @POST("app/activity/queryActivityDetail")
    Observable<ActivityDetailBean> getActivityDetail(@FieldMap Map<String, String> params);

    /**
     * Posts the form fields to the "my activities" query. It shares the CityActivityBean reply
     * type with getActivityList, so the same parsing serves both.
     */
    @FormUrlEncoded
    @POST("app/activity/queryMyActivityList")
    Observable<CityActivityBean> getMyActivityList(@FieldMap Map<String, String> params);

    /**
     * Posts the form fields to app/activity/queryActivityEnrollItems and parses the reply as
     * ApplyBean. Enrolling itself is a separate call, getApplyFor.
     */
    @FormUrlEncoded
    @POST("app/activity/queryActivityEnrollItems")
    Observable<ApplyBean> getApply(@FieldMap Map<String, String> params);

    /**
     * Enrols through app/activity/enrollActivity. The map takes Object values, each written as a
     * form field from its string form, so numbers can be passed without converting them first. A
     * null value still makes Retrofit throw IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("app/activity/enrollActivity")
    Observable<BaseMagBean> getApplyFor(@FieldMap Map<String, Object> params);

    /**
     * Cancels an enrolment using the same Object-valued form map as getApplyFor. The reply is the
     * BaseMagBean that several other write calls here also return, such as getDelectMssage and
     * getAuthCode.
     */
    @FormUrlEncoded
    @POST("app/activity/cancelEnroll")
    Observable<BaseMagBean> getCancelEnroll(@FieldMap Map<String, Object> params);

    /**
     * Posts the form fields to the enrolled-people query. Its UpdataApplyBean reply type is shared
     * with getqueryActivityEnrollRecordInfoUserApply, so both replies go through the same bean.
     */
    @FormUrlEncoded
    @POST("app/activity/queryEnrollPeopleInfo")
    Observable<UpdataApplyBean> getUserApply(@FieldMap Map<String, String> params);

    //带EnrollID的
    @FormUrlEncoded
    @POST("app/activity/queryActivityEnrollRecordInfo")
    Observable<UpdataApplyBean> getqueryActivityEnrollRecordInfoUserApply(@FieldMap Map<String, String> params);

    /**
     * Posts the form fields to the enroller record list query. The reply again parses as
     * CityActivityBean, the list type used by getActivityList.
     */
    @FormUrlEncoded
    @POST("app/activity/queryMyActivityEnrollerRecordList")
    Observable<CityActivityBean> getqueryMyActivityEnrollerRecordList(@FieldMap Map<String, String> params);

    //消息推送模块
    @FormUrlEncoded
    @POST("app/pushNotice/getPushNoticeList")
    Observable<MsgTypeDataBean> getMsgTypeList(@FieldMap Map<String, String> params);

    /**
     * Hits the same app/authManage/queryAppAuthList path as getAuthorizationList but parses the
     * reply into PromiseSignBean. The converter follows the declared type, so the two methods
     * differ only in which bean reads that endpoint's reply.
     */
    @FormUrlEncoded
    @POST("app/authManage/queryAppAuthList")
    Observable<PromiseSignBean> getPromiseSignList(@FieldMap Map<String, String> params);


    //根据id得到相关的消息推送列表详情
    @FormUrlEncoded
    @POST("app/pushNotice/getPushNoticeById")
    Observable<MsgListDetailBean> getMsgDetailList(@FieldMap Map<String, String> params);

    //删除消息入口
    @FormUrlEncoded
    @POST("app/pushNotice/deletePushNotice")
    Observable<BaseMagBean> getDelectMssage(@FieldMap Map<String, String> params);

    //获取更多应用
    @FormUrlEncoded
    @POST("app/appsManage/queryAppsList")
    Observable<CategroBean> getCityAppList(@FieldMap Map<String, String> params);

    //获取常用应用
    @FormUrlEncoded
    @POST("app/appsManage/queryRecentlyUsedApps")
    Observable<CategroBean.AppsListBeanX> getRecentlyUsedAppList(@FieldMap Map<String, String> params);

    //首页推荐商户展示
    @FormUrlEncoded
    @POST("app/home/queryRecommendShopList")
    Observable<ShopDataBean> getShopData(@FieldMap Map<String, String> params);

    /**
     * Sends the form fields to app/sys/feedBack and reads a BaseMagBean. This is separate from
     * submitFeedBack, which posts to opinion/insOpinion and reads a BaseBean.
     */
    @FormUrlEncoded
    @POST("app/sys/feedBack")
    Observable<BaseMagBean> getCityMyBill(@FieldMap Map<String, String> params);

    //API搜索功能模块
    @FormUrlEncoded
    @POST("app/appsManage/searchApp")
    Observable<SelectAppBean> getSelectAppData(@FieldMap Map<String, String> params);

    //查看个人积分
    @FormUrlEncoded
    @POST("xy/getXyNum")
    Observable<BaseBean<CreditScoreBean>> getCreditScore(@FieldMap Map<String, String> params);

    //查看默认城市
    @FormUrlEncoded
    @POST("dic/getCity")
    Observable<BaseBean<CityDataBean>> getCityData(@FieldMap Map<String, String> params);

    //钱包模块--信用
    //我的账单
    @FormUrlEncoded
    @POST("order/getOrders")
    Observable<BaseBean<BillDataBean>> getMyBill(@FieldMap Map<String, String> params);

    //提交反馈
    @FormUrlEncoded
    @POST("opinion/insOpinion")
    Observable<BaseBean> submitFeedBack(@FieldMap Map<String, String> params);

    //提交兴趣爱好
    @FormUrlEncoded
    @POST("userinfo/upGrah")
    Observable<BaseBean> submitHobby(@FieldMap Map<String, String> params);

    //客服电话
    @FormUrlEncoded
    @POST("userinfo/getTxxx")
    Observable<BaseBean<ContactInfoBean>> getContactInfo(@FieldMap Map<String, String> params);


    //兴趣爱好
    @FormUrlEncoded
    @POST("userinfo/getGrah")
    Observable<BaseBean<LastHobbysBean>> getHobby(@FieldMap Map<String, String> params);

    //钱包模块--信用
    //客户信息
    @FormUrlEncoded
    @POST("userinfo/getXfxx")
    Observable<BaseBean<CustomIdsBean>> getCustomIds(@FieldMap Map<String, String> params);

    /*钱包模块--更多服务*/
    //个人信息
    @FormUrlEncoded
    @POST("userinfo/getUserInfo")
    Observable<BaseBean<PersonBaseInfoBean>> getPersonBaseInfo(@FieldMap Map<String, String> params);

    //编辑个人信息
    @FormUrlEncoded
    @POST("userinfo/upUserInfo")
    Observable<BaseBean> updatePersonInfo(@FieldMap Map<String, String> params);

    //联系信息
    @FormUrlEncoded
    @POST("userinfo/upTxxx")
    Observable<BaseBean> updateContactInfo(@FieldMap Map<String, String> params);

    //教育信息
    @FormUrlEncoded
    @POST("userinfo/getXueliInfo")
    Observable<BaseBean<EducationBean>> getEducation(@FieldMap Map<String, String> params);

    //职业信息
    @FormUrlEncoded
    @POST("userinfo/getZiyeInfo")
    Observable<BaseBean<JobInfoBean>> getJobInfo(@FieldMap Map<String, String> params);

    //消息
    //修改推送消息状态
    @FormUrlEncoded
    @POST("message/upMessage")
    Observable<BaseBean> updateMsgState(@FieldMap Map<String, String> params);

    //查看个人认证状态
    @FormUrlEncoded
    @POST("userinfo/getUserInfoCount")
    Observable<BaseBean<PersonInfoStatusBean>> getPersonStatus(@FieldMap Map<String, String> params);

    //使用帮助和隐私协议
    @FormUrlEncoded
    @POST("sys/getUseHelp")
    Observable<BaseBean<ListBean<UserHelpBean>>> getUserHelp(@FieldMap Map<String, String> params);

    //隐私协议
    @FormUrlEncoded
    @POST("sys/getUseAgreement")
    Observable<BaseBean<AppWebInfoBean>> getUserProtocolInfo(@FieldMap Map<String, String> params);

    //dic/getDics
    @FormUrlEncoded
    @POST("dic/getDics")
    Observable<BaseBean<HashMap<String, List<DictionaryBean>>>> getDic(@FieldMap Map<String, String> params);

    //我的权限查看
    @FormUrlEncoded
    @POST("service/getServiceAuthorization")
    Observable<BaseBean<MyPermissionDataBean>> getMyPermissionData(@FieldMap Map<String, String> params);

    //首页热点列表
    @FormUrlEncoded
    @POST("app/home/getHotNewsList")
    Observable<HotNewsListBean> getHotNewsList(@FieldMap Map<String, String> params);

    //资讯Banner
    @FormUrlEncoded
    @POST("app/information/queryAdplaceList")
    Observable<ConsultBannerBean> getConsultBanner(@FieldMap HashMap<String, Object> params);

    //资讯类型
    @FormUrlEncoded
    @POST("app/information/queryInformationType")
    Observable<InformationTypeBean> getInformationType(@FieldMap HashMap<String, String> params);

    //资讯列表
    @FormUrlEncoded
    @POST("app/information/queryColumncontentList")
    Observable<ConsultListBean> getConsultList(@FieldMap HashMap<String, Object> params);

    /*
    图片上传-头像等
     */
    @Multipart
    @POST("app/file/imageUpload")
    Observable<ImageUploadBean> getImageUpload(@PartMap HashMap<String, RequestBody> params);

    /**
     * 显示头像
     */
    @FormUrlEncoded
    @POST("app/account/modifyHeadPortrait")
    Observable<ImageUploadBean> getUploadHead(@FieldMap Map<String, String> map);

    /**
     * 获取 手机验证码
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("app/accountHaveVCode/sendCode")
    Observable<BaseMagBean> getAuthCode(@FieldMap Map<String, String> params);


    /**
     * 验证码登录注册
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/accountHaveVCode/registerOrLogin")
    Observable<LoginDataBean> userLogin(@FieldMap Map<String, String> params);


    /**
     * 手机密码登录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app/account/loginByPhoneAndPwd")
    Observable<LoginBean> userMobilePswLogin(@FieldMap Map<String, String> params);

    /**
     * 用户名密码登录
     */
    @FormUrlEncoded
    @POST("app/accountNoVCode/loginByUserNameAndPwd")
    Observable<LoginBean> userPswLogin(@FieldMap Map<String, String> params);


    /**
     * Registers through app/accountNoVCode/register, the same path family as userPswLogin. The
     * reply parses as LoginBean, the type the two password logins also return.
     */
    @FormUrlEncoded
    @POST("app/accountNoVCode/register")
    Observable<LoginBean> getNeiJiangRegister(@FieldMap Map<String, String> params);


    /**
     * Registers through app/account/register instead, the path family of userMobilePswLogin. The
     * reply is again a LoginBean, so both registration calls and both password logins share one
     * reply type.
     */
    @FormUrlEncoded
    @POST("app/account/register")
    Observable<LoginBean> getRegisterCodePwd(@FieldMap Map<String, String> params);

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("app/accountHaveVCode/bindingPhone")
    Observable<BaseMagBean> getBindingPhone(@FieldMap Map<String, String> params);

    /**
     * 校验手机号和验证码
     */
    @FormUrlEncoded
    @POST("app/accountHaveVCode/verifyPhoneAndCode")
    Observable<BaseMagBean> getVerifyRegister(@FieldMap Map<String, String> params);

    /**
     * 重置密码
     */
    @POST("api/user/updatePwd")
    Observable<BaseBean<RegisterDataBean>> getUpdatePwd(@QueryMap Map<String, String> params);

    /**
     * 个人中心
     * 星币商城
     * 我的权益
     */
    @FormUrlEncoded
    @POST("app/home/getRecommendGoodsList")
    Observable<GoodShopBean> getIntegration(@FieldMap Map<String, String> params);

    /**
     * 个人中心
     * 个人模块
     * 基本信息
     */
    @FormUrlEncoded
    @POST("app/account/queryAccountInfo")
    Observable<UserDataBean> getUserData(@FieldMap Map<String, String> params);

    /**
     * 个人中心
     * 账号与安全
     * 修改密码
     */
    @FormUrlEncoded
    @POST("app/accountHaveVCode/forgetPassword")
    Observable<BaseMagBean> getUpdataPwd(@FieldMap Map<String, String> params);

    /**
     * 实名认证
     */
    @FormUrlEncoded
    @POST("app/account/realNameAuthentication")
    Observable<BaseMagBean> getAutonym(@FieldMap Map<String, String> params);

    /**
     * 更改手机号
     */
    @FormUrlEncoded
    @POST("app/account/updatePhone")
    Observable<BaseMagBean> getUpdatePhone(@FieldMap Map<String, String> params);


    /**
     * 信用模块
     */
    @FormUrlEncoded
    @POST("app/transpondLnlic/getLnlicData")
    Observable<RedAndBlackListBean> getHomeRedDataThree(@FieldMap Map<String, String> params);

    /**
     * Like getBannerData and the credit methods around it, this posts to
     * app/transpondLnlic/getLnlicData. Seven methods share that path and differ only in the bean
     * the reply is parsed into, so each caller must send the fields whose reply matches
     * KFrDetailsBean.
     */
    @FormUrlEncoded
    @POST("app/transpondLnlic/getLnlicData")
    Observable<KFrDetailsBean> getHomeXzxkDetailsDataThree(@FieldMap Map<String, String> params);

    /**
     * Uses the same shared getLnlicData path, parsed here as BlackAndRedDetailsBean. The return
     * type is the only thing that separates it from its neighbours.
     */
    @FormUrlEncoded
    @POST("app/transpondLnlic/getLnlicData")
    Observable<BlackAndRedDetailsBean> getHomeRedDetailsDataThree(@FieldMap Map<String, String> params);

    /**
     * Uses the shared getLnlicData path again, read as HomeTapViewPageDataTwoBean. The other two
     * home tab queries are GETs on their own paths, while this one goes through the form-encoded
     * POST.
     */
    @FormUrlEncoded
    @POST("app/transpondLnlic/getLnlicData")
    Observable<HomeTapViewPageDataTwoBean> getHomeTapViewPageDataTwo(@FieldMap Map<String, String> params);

    /**
     * Takes a TreeMap, so the form fields go out in ascending key order; for example, keys pageNo
     * and id are written as id first, then pageNo. A TreeMap with natural ordering throws
     * NullPointerException on a null key at put time, before Retrofit ever sees the map.
     */
    @FormUrlEncoded
    @POST("app/transpondLnlic/getLnlicData")
    Observable<GetNewDataDetailsBean> getLnlicDataDetails(@FieldMap TreeMap<String, Object> params);

    /**
     * Has the same TreeMap contract and sorted field order as getLnlicDataDetails, on the same
     * path. Only the reply bean, GetNewDataFaGuiBean, differs.
     */
    @FormUrlEncoded
    @POST("app/transpondLnlic/getLnlicData")
    Observable<GetNewDataFaGuiBean> getLnlicData(@FieldMap TreeMap<String, Object> params);

    //资讯所有下载接口
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);


    /***
     * 请求接口
     * @param params
     * @return
     */

    @FormUrlEncoded
    @POST("service/getOpenService")
    Observable<BaseBean<AppWebInfoBean>> getAppInfo(@FieldMap Map<String, String> params);

    /**
     * Posts the form fields to service/upServiceAuthorization. It reads the same
     * BaseBean<AppWebInfoBean> type as getAppInfo, so the fetched app info and the reply to this
     * update parse alike.
     */
    @FormUrlEncoded
    @POST("service/upServiceAuthorization")
    Observable<BaseBean<AppWebInfoBean>> authAppInfo(@FieldMap Map<String, String> params);

    //我的授权界面
    @FormUrlEncoded
    @POST("service/getMyServiceAll")
    Observable<BaseBean<AppCategoryDataBean>> getAppList(@FieldMap Map<String, String> params);

    //删除授权
    @FormUrlEncoded
    @POST("service/delServiceAuthorization")
    Observable<BaseBean> deleteMyPermission(@FieldMap Map<String, String> params);

    //申请接口
    @FormUrlEncoded
    @POST("service/upService")
    Observable<BaseBean> submitEditAppInfo(@FieldMap Map<String, String> params);

    //删除历史搜索
    @FormUrlEncoded
    @POST("select/delSelectOld")
    Observable<BaseBean> delSearchHistory(@FieldMap Map<String, String> params);

    //编辑联系方式
    @FormUrlEncoded
    @POST("userinfo/upXfxx")
    Observable<BaseBean> setCustomIds(@FieldMap Map<String, String> params);

    //忘记密码
    @FormUrlEncoded
    @POST("sms/forgetPassword")
    Observable<BaseBean> forgetPassword(@FieldMap Map<String, String> params);

    //设置密码
    @FormUrlEncoded
    @POST("sms/setPassword")
    Observable<BaseBean> setPassword(@FieldMap Map<String, String> params);

    //重置密码第二步-验证用户信息
    @FormUrlEncoded
    @POST("sms/upOldSms")
    Observable<BaseBean> verifyIdentify(@FieldMap Map<String, String> params);

    //重置密码第三步-重置密码
    @FormUrlEncoded
    @POST("sms/upPassword")
    Observable<BaseBean> updatePassword(@FieldMap Map<String, String> params);

    //提交头像
    @FormUrlEncoded
    @POST("userinfo/upUserImg")
    Observable<BaseBean<UpdateAvatarBean>> updateAvatar(@FieldMap Map<String, String> params);

    //提交职业信息
    @FormUrlEncoded
    @POST("userinfo/upZiyeInfo")
    Observable<BaseBean> updateJobInfo(@FieldMap Map<String, String> params);

    //提交教育信息
    @FormUrlEncoded
    @POST("userinfo/upXueliInfo")
    Observable<BaseBean> submitEducation(@FieldMap Map<String, String> params);

    //重置手机号第二步-设置新手机
    @FormUrlEncoded
    @POST("sms/upNewSms")
    Observable<BaseBean> updateNewMobile(@FieldMap Map<String, String> params);

    /*
   身份认证
    */
    @FormUrlEncoded
    @POST("user/v_idcard")
    Observable<BaseBean<IdentifyBean>> identify(@FieldMap Map<String, String> params);

    //上传文件
    @Multipart
    @POST("sys/upFile")
    Observable<BaseBean<UploadImgeDataModel>> uploadFile(@Part List<MultipartBody.Part> params);

    //查询历史搜索
    @FormUrlEncoded
    @POST("select/getSelectOld")
    Observable<BaseBean<SearchHistoryDataBean>> getSearchHistory(@FieldMap Map<String, String> params);

    //搜索接口
    @FormUrlEncoded
    @POST("select/getSelect")
    Observable<BaseBean<SearchResultDataBean>> getSearchCreditNews(@FieldMap Map<String, String> params);

    //查询所有信用动态信息
    @FormUrlEncoded
    @POST("select/getNewHotList")
    Observable<BaseBean<CreditNewsDataBean>> getCreditNews(@FieldMap Map<String, String> params);

    /*
    信用服务
     */
    //公司详情-公示信息
    @GET("api/dissentRepair/getList")
    Observable<DissentRepairControllerBean> getServiceCreditItemData(@QueryMap Map<String, String> params);

    //公司详情-公示信息-公示信息详情
    @GET("api/dissentRepair/initDetail")
    Observable<BaseBean<ServiceCreditDetailsItemBean>> getServiceCreditDetailsItemData(@QueryMap Map<String, String> params);

    /**
     * Unlike getWebViewUrl's api/content/detail, this path starts with a slash, so a base URL path
     * such as root/ is dropped and the request goes to /api/content/pageList on the host. The
     * reply shares DissentRepairControllerBean with getServiceCreditItemData.
     */
    @GET("/api/content/pageList")
    Observable<DissentRepairControllerBean> getContentController(@QueryMap Map<String, String> params);

    //测试用的
    @GET("/xxx/xx")
    Observable<BaseBean> getXXX(@QueryMap Map<String, String> params);

    /**
     * A form-encoded POST to the same root-relative /xxx/xx path as getXXX. Here the map becomes
     * the request body rather than the query string.
     */
    @FormUrlEncoded
    @POST("/xxx/xx")
    Observable<BaseBean> postXXX(@FieldMap Map<String, String> params);

    /**
     * An absolute URL, so the base URL is ignored; RequestInterceptor sends it to the setting's
     * host. The reply is an untyped BaseBean.
     */
    @FormUrlEncoded
    @POST("http://opinion-api.example/manage/capi/chart.do")
    Observable<BaseBean> getSourceTypeChart(@FieldMap Map<String, String> params);

    /*
信用中心首页
 */

    @FormUrlEncoded
    @POST("app/home/queryCreditSpecialInfo")
    Observable<CreditSpecialInfoBean> queryCreditSpecialInfo(@FieldMap Map<String, String> params);

    /**
     * Posts the form fields to the recommended-app query and parses the reply as CreditAppBean. It
     * is grouped with queryCreditSpecialInfo under the credit centre home heading.
     */
    @FormUrlEncoded
    @POST("app/home/queryRecommendAppList")
    Observable<CreditAppBean> queryRecommendedApp(@FieldMap Map<String, String> params);

    //身份申诉
    @FormUrlEncoded
    @POST("user/upIdcard")
    Observable<BaseBean> appeal(@FieldMap Map<String, String> params);



}
