/*
 * Retrofit interface for the main backend, instantiated by DataSource through HtdRetrofitFactory.
 * Each method maps one path, relative to the client's base URL, to an RxJava Observable of
 * BaseAppEntity wrapping the result. Most POST endpoints take an untyped Map as the request body,
 * which HeaderInterceptor, when in the chain, extends with common params, a timestamp and a sign.
 * GET endpoints carry their values as query parameters. Many results are left as raw String for
 * callers to parse themselves.
 */
package com.zensavan.common.http;

import com.zensavan.common.model.MoreAccountBean;
import com.zensavan.common.model.UserInfoBean;
import com.zensavan.common.model.bean.HTDCommonDict;
import com.zensavan.common.update.UpdateInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HtdApiService {

    /**
     * The login result payload arrives as a plain String inside BaseAppEntity.
     */
    @POST("auth/login")
    Observable<BaseAppEntity<String>> login(@Body Map params);

    @POST("member/storeAppVersion/getStoreAppVersion")
    Observable<BaseAppEntity<UpdateInfo>> checkAppUpdate(@Body Map params);

    @POST("member/loginInfo/findPassword")
    Observable<BaseAppEntity<String>> verifyCodeFindpwd(@Body Map params);

    @POST("member/loginInfo/resetPassword")
    Observable<BaseAppEntity<String>> setNewPawd(@Body Map params);

    @POST("member/loginLog/loginFindOrgInfo")
    Observable<BaseAppEntity<MoreAccountBean>> checkBeforeLogin(@Body Map params);

    @POST("member/loginInfo/getVerificationCode")
    Observable<BaseAppEntity<String>> sendCodeFindpwd(@Body Map params);

    @POST("member/app/terminal/register")
    Observable<BaseAppEntity<String>> bindPushRegister(@Body Map params);

    @POST("base/app/baseAddress/queryBaseAddressByParam")
    Observable<BaseAppEntity<List<HTDCommonDict>>> getDicByCode(@Body Map params);

    @GET("member/userInfo/getLoginUserInfo")
    Observable<BaseAppEntity<UserInfoBean>> userInfo();

    @POST("member/app/messageAndUserInfo/querySystemMessgaeNum")
    Observable<BaseAppEntity<Integer>> queryNewMsgCount();

    @POST("member/app/messageAndUserInfo/queryMessagePageList")
    Observable<BaseAppEntity<String>> queryMsgList(@Body Map params);
    
    /**
     * The id goes into the query string; the GET branch of HeaderInterceptor re-reads it and
     * includes it in the sign.
     */
    @GET("member/app/messageAndUserInfo/updateSystemMessgaeById")
    Observable<BaseAppEntity<String>> updateRead(@Query("id") String id);

    @GET("member/app/messageAndUserInfo/updateSystemMessageReadAll")
    Observable<BaseAppEntity<String>> msgReadAll();

    /**
     * The int terminal is sent as its decimal string, e.g. terminal=2, next to id.
     */
    @GET("member/app/messageAndUserInfo/icreaseReadTimes")
    Observable<BaseAppEntity<String>> updateReadCount(@Query("id") String id,@Query("terminal") int terminal);

    @POST("member/app/salesChannelInfo/listChannelByOrgInfo")
    Observable<BaseAppEntity<String>> querySaleChannel(@Body Map params);

    @POST("member/app/leftMenuManage/getLeftMenuByType")
    Observable<BaseAppEntity<String>> queryHomeFunctionList(@Body Map params);

    @POST("base/app/member/getQrcodeUrl")
    Observable<BaseAppEntity<String>> getQrCodeUrl(@Body Map params);

    @POST("member/app/memberInfo/accountStatement")
    Observable<BaseAppEntity<String>> accountStatement(@Body Map params);

    @POST("member/app/orgInfo/queryAllAgentInfos")
    Observable<BaseAppEntity<String>> queryAllAgentInfos(@Body Map params);
    
    /**
     * Returns a BaseAppEntity<Boolean> for the given menuId, which is sent as a query parameter.
     */
    @GET("member/MenuRole/menuAuth")
    Observable<BaseAppEntity<Boolean>> queryHomeFunctionAuth(@Query("menuId") String menuId);

    @GET("member/MenuRole/queryMenuByDataOverview")
    Observable<BaseAppEntity<Boolean>> queryHomeCustomDataAuth();

    /**
     * The dashboard data comes back as raw String for the caller to parse.
     */
    @POST("bi/app/homepage/dataGeneral")
    Observable<BaseAppEntity<String>> queryHomeDataBoard(@Body Map params);

    /**
     * 按机构查询套餐
     */
    @GET("operation/order/queryMealByOrgId")
    Observable<BaseAppEntity<String>> checkUserPackage();
}
