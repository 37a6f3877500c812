/*
 * Declares the live-streaming backend calls as a Retrofit interface. Each method maps to one GET
 * or POST path, sends its arguments as query parameters or a JSON body, and returns an RxJava
 * Observable of BaseAppEntity whose type argument is the expected payload. Retrofit issues the
 * request only when the Observable is subscribed, so declaring or obtaining the service sends
 * nothing. Paths are relative and are resolved against the base URL of the Retrofit instance that
 * creates this service. Only the two audience board calls put PREFIX in front of their path.
 */
package com.zensavan.common.http;

import com.zensavan.common.model.RspAudienceBean;
import com.zensavan.common.model.bean.AgentShopItemBean;
import com.zensavan.common.model.bean.BlessBagLuckyAudience;
import com.zensavan.common.model.bean.CommodityItemBean;
import com.zensavan.common.model.bean.LiveAssistBean;
import com.zensavan.common.model.bean.LiveBussinessTypeBean;
import com.zensavan.common.model.bean.LiveEntranceInfoBean;
import com.zensavan.common.model.bean.LiveRoomCommodityListBean;
import com.zensavan.common.model.bean.LiveRoomRecordCompanyBean;
import com.zensavan.common.model.bean.LiveRoomRecordOrgBean;
import com.zensavan.common.model.bean.RspBaseListBean;
import com.zensavan.common.model.bean.RspBoardItemBean;
import com.zensavan.common.model.bean.RspLiveRoomMainPageBean;
import com.zensavan.common.model.bean.RspShareContent;
import com.zensavan.common.model.bean.ScanBean;
import com.zensavan.common.model.bean.SearchCommodityListBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Callers get an implementation from Retrofit instead of implementing this interface. Methods that
 * take a raw Map body serialize whatever keys the caller puts in, so the server decides which keys
 * are required, not these signatures.
 */
public interface HtdLiveApiService {
    /**
     * Interface fields are implicitly public static final, so PREFIX is a compile-time constant
     * that annotation strings can concatenate; "hlive/" + "liveInviteList/getLiveInviteListLimit"
     * yields "hlive/liveInviteList/getLiveInviteListLimit".
     */
    String PREFIX = "hlive/";

    //小程序码请求
    @GET("base/app/live/getQrcodeUrl")
    Observable<BaseAppEntity<String>> getQrcodeUrl(@Query("liveRecordNo") String liveRecordNo);

    /**
     * The body is typed Map<String, String>, unlike most calls here, so every request value must
     * already be a string; the result is a list of board rows.
     */
    @POST(PREFIX + "liveInviteList/getLiveInviteListLimit")
    Observable<BaseAppEntity<ArrayList<RspBoardItemBean>>> postRequestAudienceBoardInvite(@Body Map<String, String> req);

    /**
     * Same body and result types as the invite board above; only the server path differs.
     */
    @POST(PREFIX + "livePraise/getLivePraiseListLimit")
    Observable<BaseAppEntity<ArrayList<RspBoardItemBean>>> postRequestAudienceBoardThumb(@Body Map<String, String> req);

    /**
     * Returns the room status as a plain string payload, keyed only by liveRecordNo sent as a
     * query parameter.
     */
    @GET("live/app/roomRecord/getLiveRoomStatus")
    Observable<BaseAppEntity<String>> getLiveStatusWithLiveRecordNo(@Query("liveRecordNo") String liveRecordNo);

    /**
     * The payload is a bare List, unlike the page-list calls below that return a wrapper bean.
     */
    @POST("goods/app/live/product/queryGoodsMerchantShelvesList")
    Observable<BaseAppEntity<List<AgentShopItemBean>>> queryAgentShop(@Body Map params);

    @POST("live/app/roomRecord/queryLiveRoomRecordCompanyPageList")
    Observable<BaseAppEntity<LiveRoomRecordCompanyBean>> queryLiveRoomRecordCompanyPageList(@Body Map params);

    @POST("live/app/roomRecord/queryLiveRoomRecordOrgPageList")
    Observable<BaseAppEntity<LiveRoomRecordOrgBean>> queryLiveRoomRecordOrgPageList(@Body Map params);

    /**
     * Uses GET with liveRecordNo as a query parameter to close the record at closeLiveRoomRecord;
     * the payload is a string.
     */
    @GET("live/app/roomRecord/closeLiveRoomRecord")
    Observable<BaseAppEntity<String>> closePreheat(@Query("liveRecordNo") String liveRecordNo);

    /**
     * 获取直播类型
     */
    @POST("member/app/salesChannelInfo/getLiveBusinessTypes")
    Observable<BaseAppEntity<ArrayList<LiveBussinessTypeBean>>> getLiveBusinessTypes(@Body Map params);

    /**
     * 获取推流地址
     */
    @GET("live/app/roomRecord/getTencentPushURL")
    Observable<BaseAppEntity<String>> requestLivePushUrl(@Query("liveRecordNo") String liveRecordNo);

    /**
     * 获取拉流地址
     */
    @GET("live/app/roomRecord/getTencentPullURL")
    Observable<BaseAppEntity<String>> requestLivePullUrl(@Query("liveRecordNo") String liveRecordNo);

    //    查询用户正在直播
    @GET("live/app/roomRecord/getLivingRecord")
    Observable<BaseAppEntity<LiveEntranceInfoBean>> queryUserLiving();

    //    查询用户预热
    @GET("live/app/roomRecord/getNoEndLiveRecord")
    Observable<BaseAppEntity<LiveEntranceInfoBean>> queryUserPreheatLive();

    /**
     * Fetches a record's editable detail by liveRecordNo and returns the same bean type as the two
     * entrance queries above.
     */
    @GET("live/app/roomRecord/editDetailByRecordNo")
    Observable<BaseAppEntity<LiveEntranceInfoBean>> queryUserPreheatLiveDetail(@Query("liveRecordNo") String liveRecordNo);

    /**
     * Posts the caller-built room-creation map to saveCreateLiveRoomInfo and receives a string
     * payload.
     */
    @POST("live/app/roomRecord/saveCreateLiveRoomInfo")
    Observable<BaseAppEntity<String>> eventRecord(@Body Map params);

    //获取直播间商品列表
    @POST("goods/app/live/product/queryPageList")
    Observable<BaseAppEntity<LiveRoomCommodityListBean>> getLiveRoomGoodsListOnself(@Body Map params);

    //获取直播间商品列表
    @POST("goods/app/live/product/queryReplacePageList")
    Observable<BaseAppEntity<LiveRoomCommodityListBean>> getLiveRoomGoodsListReplace(@Body Map params);

    //发布公告
    @POST("live/app/roomRecord/createOrUpdateRoomRecord")
    Observable<BaseAppEntity<String>> releaseNotice(@Body Map params);


    //发布公告代播
    @POST("live/app/roomRecord/createOrUpdateReplaceRoomRecord")
    Observable<BaseAppEntity<String>> releaseNoticeDelegate(@Body Map params);


    //添加商品（自播）
    @POST("goods/app/live/product/addOrEditLiveRoomRecordGoods")
    Observable<BaseAppEntity<String>> addLiveRoomGoods(@Body Map params);

    //添加商品（代播）
    @POST("goods/app/live/product/addOrEditLiveRoomRecordReplaceGoods")
    Observable<BaseAppEntity<String>> addLiveRoomRecordReplacGoods(@Body Map params);

    //查询热卖商品
    @GET("goods/app/live/product/queryHotGoods")
    Observable<BaseAppEntity<CommodityItemBean>> requestHotCommodity(@Query("liveRecordNo") String liveRecordNo, @Query("type") int type);

    /**
     * Changes a goods item's hot flag; requestHotCommodity above reads the hot item back.
     */
    @POST("goods/app/live/product/changeHotGoods")
    Observable<BaseAppEntity<String>> updateGoodsHotFlag(@Body Map params);

    /**
     * Posts to setEnlargeTimes with a caller-built body; the payload is a string.
     */
    @POST("live/app/roomRecord/setEnlargeTimes")
    Observable<BaseAppEntity<String>> postEmbracePopularity(@Body Map params);

    /**
     * Declared with a raw BaseAppEntity, so the data payload has no declared type.
     */
    @POST("live/app/roomRecord/setSpeakSetting")
    Observable<BaseAppEntity> postBanFans(@Body Map params);


    /**
     * 移动商品
     */
    @POST("goods/app/live/product/goodsMove")
    Observable<BaseAppEntity<String>> upDownLiveRoomGoods(@Body Map params);

    /**
     * 批量移动商品
     */
    @POST("goods/app/live/product/batchGoodsMove")
    Observable<BaseAppEntity<String>> topBottomLiveRoomGoods(@Body Map params);


    /**
     * 上下架商品（代播）
     */
    @POST("goods/app/live/product/batchGoodsMerchantShelves")
    Observable<BaseAppEntity<String>> batchShalvesLiveRoomGoodsReplace(@Body Map params);


    /**
     * 上下架商品（自播）
     */
    @POST("goods/app/live/product/batchGoodsShelves")
    Observable<BaseAppEntity<String>> batchShalvesLiveRoomGoodsOneself(@Body Map params);

    /**
     * 发布预告
     */
    @POST("live/app/roomRecord/publishContent")
    Observable<BaseAppEntity<RspShareContent>> postPublishNotice(@Body Map<String, String> req);

    /**
     * 直播间相关数据
     */
    @GET("live/app/roomRecord/detailByRecordNo")
    Observable<BaseAppEntity<RspLiveRoomMainPageBean>> postRequestLiveRoomMainPageInfo(@Query("liveRecordNo") String liveRecordNo);

    /**
     * 查询观看记录
     */
    @POST("live/app/roomRecord/queryLiveWatchRecord")
    Observable<BaseAppEntity<RspBaseListBean<RspAudienceBean>>> postQueryFansListForPage(@Body Map req);

    /**
     * 是否可以回放
     */
    @GET("live/app/roomRecord/changePlaybackFlag")
    Observable<BaseAppEntity<String>> postPlaybackFlag(@Query("liveRecordNo") String liveRecordNo, @Query("playbackFlag") int playbackFlag);

    //获取核销结果
    @POST("order/app/scanCode/getWriteOffResult")
    Observable<BaseAppEntity<ScanBean>> sanVerificate(@Body Map params);

    //根据核销码查询订单
    @POST("order/app/SellOrder/getSellOrderByWriteOffCode")
    Observable<BaseAppEntity<String>> getSellOrderByWriteOffCode(@Body Map params);


    /**
     * Pages lucky-bag winners through a Map body; the paging keys go in the map, and each page
     * arrives as one BlessBagLuckyAudience.
     */
    @POST("promotion/app/luckyBagRead/queryLuckyBagWinningByPage")
    Observable<BaseAppEntity<BlessBagLuckyAudience>> requestLuckyAudience(@Body Map params);

//搜索候选商品
    @POST("goods/app/live/product/queryCandidateProductList")
    Observable<BaseAppEntity<SearchCommodityListBean>> searchGoodsList(@Body Map params);

//    查询直播助理
    @GET("member/app/userInfo/queryUserInfoByBelongOrgId")
    Observable<BaseAppEntity<List<LiveAssistBean>>> searchAssistList();
}
