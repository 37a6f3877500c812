/*
 * Drives the home screen of a merchant app: it loads the function grid, a twelve-tile data board,
 * the organization or sales-channel lists, home messages with an unread count, and the
 * live-broadcast entry points, pushing every result to the bound view. loadData is the entry
 * point. It starts the function-list request and caches the user in userInfo, whose user type
 * later selects the organization path or the channel path and gates the live-entry decisions. The
 * function-list response sets isShowDataBoard, which both data-board loaders check before
 * querying. The live methods chain a status query into a detail query before opening an activity
 * or a confirmation dialog.
 */
package com.zensavan.qianchengboss.module_main.home;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.zensavan.basic.base.BasePresenterImpl;
import com.zensavan.basic.utils.DateUtils;
import com.zensavan.basic.utils.TextUtils;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.eventbus.EventMessageNewCount;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSource;
import com.zensavan.common.http.DataSourceLive;
import com.zensavan.basic.NormalCallbackListener;
import com.zensavan.common.interfaces.NormalCallbackListener2;
import com.zensavan.common.model.HomeDataBoardBean;
import com.zensavan.common.model.HomeFunctionBean;
import com.zensavan.common.model.MessageBean;
import com.zensavan.common.model.OrgDataBean;
import com.zensavan.common.model.SaleChannel;
import com.zensavan.common.model.UserInfoBean;
import com.zensavan.common.model.bean.LiveEnumBean;
import com.zensavan.common.model.bean.LiveEntranceInfoBean;
import com.zensavan.common.utils.JsonUtils;
import com.zensavan.common.utils.ShowUtil;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.zensavan.zt_livecast.livehelp.LiveHelp;
import com.zensavan.zt_livecast.modules.homepage.NoticeDetailActivity;
import com.zensavan.zt_livecast.modules.htdbeautiful.ReleaseEditNoticeActivity;
import com.zensavan.zt_livecast.modules.live.LiveCastRoomAssistActivity;
import com.zensavan.zt_livecast.modules.live.LiveCastRoomMasterActivity;
import com.zensavan.zt_livecast.utils.ZBDialogUtils;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request is composed with HtdResponseTransformer and answered by an HtdNetCallback bound to
 * this presenter. Callbacks reach the screen through getView(), so they assume a view is still
 * attached when they fire.
 */
public class HomeFragmentPresenter extends BasePresenterImpl<HomeFragmentContract.IView>
        implements HomeFragmentContract.IPresenter {


    /**
     * Written only by the function-list success callback, from the "isData" key, with 1 used when
     * the key is absent; 0 means hide the board. Until that response arrives the field keeps
     * Java's default 0, so any data-board load before then takes the placeholder path.
     */
    private int isShowDataBoard;
    /**
     * Assigned only in loadData. The function-list callback, requestPreheatStatusAgain and
     * requestLiveStaus all read getUserType() from it, so loadData must have run before any of
     * them.
     */
    private UserInfoBean userInfo;

    @Override
    public void loadData() {
        // Called before userInfo is assigned, but its success callback reads userInfo again and
        // repeats the user-type branch below, so that branch can run twice per load.
        loadFunctionModlue();
        userInfo = UserInfoHelp.getUserInfo();
        // User type 0 goes down the organization path. Every other type hands off to the view's
        // querySaleChannel, which then drives channel selection.
        if (userInfo.getUserType() == 0) {
            queryAllAgentInfos();
        } else {
            getView().querySaleChannel();
        }

        // Both requests run whatever the user type. The live business-type lookup receives this
        // presenter.
        requestFloatStatus();
        LiveHelp.queryLiveBusinessType(this);
    }

    /**
     * Lists the organizations for the current user and delivers them to the view as OrgDataBean
     * pairs.
     */
    private void queryAllAgentInfos() {
        Map map = new HashMap();
        String orgId = userInfo.getId();
        // The userId parameter is added only when the user id is non-empty; otherwise the request
        // goes out with an empty map.
        if (TextUtils.isNotEmpty(orgId)) {
            map.put("userId", orgId);
        }

        DataSource.get().htdApiService().queryAllAgentInfos(map)
                .compose(HtdResponseTransformer.handleHtdResult(true, HomeFragmentPresenter.this))
                .subscribe(new HtdNetCallback<BaseAppEntity<String>>(HomeFragmentPresenter.this) {
                    @Override
                    public void onSuccess(BaseAppEntity<String> entity) throws JSONException {
                        Log.d("queryAllAgentInfos", "  Infos  =   " + entity.toString());
                        List<OrgDataBean> orgBeans = new ArrayList<>();
                        // The response data is a JSON string whose object holds the list under its
                        // own "data" key. JSONObject.getString throws JSONException when orgId or
                        // orgName is missing, and onSuccess declares that exception rather than
                        // skipping the entry.
                        String data = entity.getData().toString();
                        JSONObject jsonObject = new JSONObject(data);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject temp = jsonArray.getJSONObject(i);
                            String orgId = temp.getString("orgId");
                            String orgName = temp.getString("orgName");
                            orgBeans.add(new OrgDataBean(orgId, orgName));
                        }
                        // The view always receives null as the second argument from this
                        // presenter.
                        getView().setAllOrgName(orgBeans, null);
                    }

                    @Override
                    public void onFailure(Throwable t) throws Exception {
                        Log.d("queryAllAgentInfos", "  Infos  =   " + t.toString());
                        // On failure the view gets a null list, distinct from the empty list that
                        // a successful response with an empty array produces.
                        getView().setAllOrgName(null, null);

                    }
                });
    }


    @Override
    public void loadDataBoard(int timeType, SaleChannel saleChannel) {
        // With the board hidden, or with no channel, the view gets twelve "***" placeholder tiles
        // and no request is sent.
        if (isShowDataBoard == 0 || saleChannel == null) {
            List<HomeDataBoardBean> dataBoards = handleDataBoard("");
            getView().setDataBoard(dataBoards);
            return;
        }
        long time = 0;


        // The number of days to look back: 3 gives 1, 1 gives 7, 0 gives 30, and 2 gives today's
        // day of month, for example 15 on the fifteenth. Any other timeType leaves time at 0.
        switch (timeType) {
            case 3:
                time = 1;
                break;
            case 1:
                time = 7;
                break;
            case 0:
                time = 30;
                break;
            case 2:
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date());

                int day = cal.get(Calendar.DAY_OF_MONTH);//一个月中的某天
                time = day;
                break;

        }
        long oneDayTime = DateUtils.MILLIS_IN_DAY;
        // The start is the date time days before now, with its clock part dropped and 23:59:59
        // appended. With time 7, the window opens at the last second of the day seven days back
        // and closes at the current moment. With time 0 the start is today at 23:59:59, which is
        // later than the end.
        String startDate = DateUtils.getStringByFormat(DateUtils.getRealCurrentTime() - (oneDayTime * time), "yyyy-MM-dd");
        String startDateTime = startDate + " 23:59:59";
        String endDateTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");

        Map map = new HashMap();
        // Channel code and channel name come straight from the selected SaleChannel as built by
        // the channel queries below.
        map.put("businessType", saleChannel.getChannelCode());
        map.put("businessTypeName", saleChannel.getChannelName());
        map.put("startTime", startDateTime);
        map.put("endTime", endDateTime);

        DataSource.get().htdApiService().queryHomeDataBoard(map)
                .compose(HtdResponseTransformer.handleHtdResult(true, HomeFragmentPresenter.this))
                .subscribe(new HtdNetCallback<BaseAppEntity<String>>(HomeFragmentPresenter.this) {
                    @Override
                    public void onSuccess(BaseAppEntity<String> entity) {
                        String json = entity.getData();
                        List<HomeDataBoardBean> dataBoards = handleDataBoard(json);
                        getView().setDataBoard(dataBoards);
                    }

                    @Override
                    public void onFailure(Throwable t) throws Exception {
                        // The placeholder list built here is discarded; the view receives null,
                        // not the "***" tiles.
                        handleDataBoard("");
                        getView().setDataBoard(null);
                    }
                });
    }


    @Override
    public void loadDataBoardByOrg(int timeType, String orgId, SaleChannel saleChannel) {
        if (isShowDataBoard == 0 || orgId == null) {
            List<HomeDataBoardBean> dataBoards = handleDataBoard("");
            getView().setDataBoard(dataBoards);
            return;
        }
        long time = 0;


        // Same timeType to day-count mapping as loadDataBoard.
        switch (timeType) {
            case 3:
                time = 1;
                break;
            case 1:
                time = 7;
                break;
            case 0:
                time = 30;
                break;
            case 2:
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date());

                int day = cal.get(Calendar.DAY_OF_MONTH);//一个月中的某天
                time = day;
                break;

        }
        long oneDayTime = DateUtils.MILLIS_IN_DAY;
        String startDate = DateUtils.getStringByFormat(DateUtils.getRealCurrentTime() - (oneDayTime * time), "yyyy-MM-dd");
        String startDateTime = startDate + " 23:59:59";
        String endDateTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");

        Map map = new HashMap();
        map.put("companyId", orgId);
        map.put("businessType", saleChannel.getChannelCode());
        map.put("businessTypeName", saleChannel.getChannelName());
        map.put("startTime", startDateTime);
        map.put("endTime", endDateTime);

        DataSource.get().htdApiService().queryHomeDataBoard(map)
                .compose(HtdResponseTransformer.handleHtdResult(true, HomeFragmentPresenter.this))
                .subscribe(new HtdNetCallback<BaseAppEntity<String>>(HomeFragmentPresenter.this) {
                    @Override
                    public void onSuccess(BaseAppEntity<String> entity) {
                        String json = entity.getData();
                        List<HomeDataBoardBean> dataBoards = handleDataBoard(json);
                        getView().setDataBoard(dataBoards);
                    }

                    @Override
                    public void onFailure(Throwable t) throws Exception {
                        // As in loadDataBoard, the placeholder list is thrown away and the view
                        // gets null.
                        handleDataBoard("");
                        getView().setDataBoard(null);
                    }
                });
    }

    /**
     * Always returns twelve tiles in a fixed order: eight "shopData" tiles followed by four
     * "livecastData" tiles. Each value is read from the JSON key named in its call, with "***"
     * when the key is absent, so an empty string yields twelve placeholders.
     */
    private List<HomeDataBoardBean> handleDataBoard(String json) {
        HomeDataBoardBean orderPayAmountText = new HomeDataBoardBean("shopData", "支付金额", JsonUtils.getString(json, "orderPayAmountText", "***"));
        HomeDataBoardBean numText = new HomeDataBoardBean("shopData", "支付订单数", JsonUtils.getString(json, "numText", "***"));
        HomeDataBoardBean buyerNumText = new HomeDataBoardBean("shopData", "成交客户数", JsonUtils.getString(json, "buyerNumText", "***"));
        HomeDataBoardBean orderPctText = new HomeDataBoardBean("shopData", "客单价", JsonUtils.getString(json, "orderPctText", "***"));
        HomeDataBoardBean memberIncreaseNumText = new HomeDataBoardBean("shopData", "新增会员数", JsonUtils.getString(json, "memberIncreaseNumText", "***"));
        HomeDataBoardBean memberCardAmountText = new HomeDataBoardBean("shopData", "储值金额", JsonUtils.getString(json, "memberCardAmountText", "***"));
        HomeDataBoardBean refundNumText = new HomeDataBoardBean("shopData", "退款订单数", JsonUtils.getString(json, "refundNumText", "***"));
        HomeDataBoardBean refundAmountText = new HomeDataBoardBean("shopData", "退款金额", JsonUtils.getString(json, "refundAmountText", "***"));
        HomeDataBoardBean liveCount = new HomeDataBoardBean("livecastData", "直播场次", JsonUtils.getString(json, "liveCount", "***"));
        HomeDataBoardBean visitorCount = new HomeDataBoardBean("livecastData", "观众数", JsonUtils.getString(json, "visitorCount", "***"));
        HomeDataBoardBean liveOrderAmount = new HomeDataBoardBean("livecastData", "直播成交金额", JsonUtils.getString(json, "liveOrderAmount", "***"));
        HomeDataBoardBean liveOrderCount = new HomeDataBoardBean("livecastData", "直播订单数", JsonUtils.getString(json, "liveOrderCount", "***"));

        // The list order is the order the view receives the tiles in.
        List<HomeDataBoardBean> dataBoards = new ArrayList<>();
        dataBoards.add(orderPayAmountText);
        dataBoards.add(numText);
        dataBoards.add(buyerNumText);
        dataBoards.add(orderPctText);
        dataBoards.add(memberIncreaseNumText);
        dataBoards.add(memberCardAmountText);
        dataBoards.add(refundNumText);
        dataBoards.add(refundAmountText);
        dataBoards.add(liveCount);
        dataBoards.add(visitorCount);
        dataBoards.add(liveOrderAmount);
        dataBoards.add(liveOrderCount);
        return dataBoards;
    }

    @Override
    public void loadFunctionModlue() {

        Map map = new HashMap();
        map.put("platformId", 1);
        DataSource.get().htdApiService().queryHomeFunctionList(map)
                .compose(HtdResponseTransformer.handleHtdResult(true, HomeFragmentPresenter.this))
                .subscribe(new HtdNetCallback<BaseAppEntity<String>>(HomeFragmentPresenter.this) {
                    @Override
                    public void onSuccess(BaseAppEntity<String> entity) {
                        // The grid entries sit under "children". "[]" is the fallback, so a
                        // missing key gives an empty grid rather than a parse error.
                        String json =
                                JsonUtils.getString(entity.getData(), "children", "[]");

                        isShowDataBoard = JsonUtils.getInt(entity.getData(), "isData", 1);

                        //是否显示数据面板 0不显示 1显示
                        if (isShowDataBoard == 0) {
                            //不显示
                            List<HomeDataBoardBean> dataBoards = handleDataBoard("");
                            getView().setDataBoard(dataBoards);
                        }
                        // Parses the channel JSON cached on the user. The callback is empty, so
                        // the parsed list is dropped; any parse exception is caught inside that
                        // method.
                        querySaleChannelFromLocal((saleChannels, message) -> {
                        });
                        getView().setFuntionModule(JsonUtils.getArray(json, HomeFunctionBean.class));
                        // Repeats the branch in loadData, now after the grid has been delivered.
                        if (userInfo.getUserType() == 0) {
                            queryAllAgentInfos();
                        }else{
                            getView().querySaleChannel();
                        }


                    }

                    @Override
                    public void onFailure(Throwable t) throws Exception {
                        // A failed request leaves isShowDataBoard unchanged.
                        getView().setFuntionModule(null);
                    }
                });
    }

    @Override
    public void checkFunctionAuth(HomeFunctionBean bean) {
        DataSource.get().htdApiService().queryHomeFunctionAuth(bean.getId())
                .compose(HtdResponseTransformer.handleHtdResult(true, HomeFragmentPresenter.this))
                .subscribe(new HtdNetCallback<BaseAppEntity<Boolean>>(HomeFragmentPresenter.this, false) {
                    @Override
                    public void onSuccess(BaseAppEntity<Boolean> entity) {
                        if (entity.getData()) {
                            getView().startFunctionPage(bean);
                        } else {
                            getView().showToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        getView().showToast(t.getMessage());
                    }
                });
    }


    @Override
    public void querySaleChannel(String companyId, NormalCallbackListener2<List<SaleChannel>> callbackListener) {
        Map map = new HashMap();
        UserInfoBean userInfoBean = UserInfoHelp.getUserInfo();
        map.put("orgType", userInfoBean.getUserType());
        map.put("orgId", userInfoBean.getBelongOrgId());

        // lineType is sent only when companyId is non-empty; null or "" omits it.
        if (TextUtils.isNotEmpty(companyId)) {
            map.put("lineType", companyId);
        }
        DataSource.get().htdApiService().querySaleChannel(map)
                .compose(HtdResponseTransformer.handleHtdResult(true, HomeFragmentPresenter.this))
                .subscribe(new HtdNetCallback<BaseAppEntity<String>>(HomeFragmentPresenter.this, false) {
                    @Override
                    public void onSuccess(BaseAppEntity<String> entity) {

                        List<SaleChannel> channels = new ArrayList<>();

                        // The response data is treated as an object whose keys name channel
                        // groups. Only entries that JsonUtils.getMap yields as a JSONArray become
                        // channels; other value types are skipped.
                        Map<String, Object> dataMaps = JsonUtils.getMap(entity.getData());
                        Set<Map.Entry<String, Object>> data = dataMaps.entrySet();

                        for (Map.Entry<String, Object> temp : data) {

                            if (temp.getValue() instanceof JSONArray) {
                                List<String> channelList = new ArrayList<>();

                                StringBuilder stringBuilder = new StringBuilder();

                                JSONArray rootChannelArray = (JSONArray) temp.getValue();
                                // The channelCode of each array element is joined with commas. An
                                // element that throws JSONException is logged and skipped. For
                                // example, {"Retail":[{"channelCode":"A"},{"channelCode":"B"}]}
                                // becomes SaleChannel("A,B", "Retail").
                                for (int i = 0; i < rootChannelArray.length(); i++) {
                                    try {
                                        JSONObject jsonObject = rootChannelArray.getJSONObject(i);
                                        String channelCode = jsonObject.getString("channelCode");
                                        channelList.add(channelCode);
                                        if (i != 0) {
                                            stringBuilder.append(",");
                                        }
                                        stringBuilder.append(channelCode);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }


                                channels.add(new SaleChannel(stringBuilder.toString(), temp.getKey()));


                            }

                        }

                        // There is no onFailure override here, so callbackListener is invoked only
                        // from onSuccess.
                        callbackListener.callback(channels, entity.getMessage());
                    }
                });
    }

    /**
     * Builds OrgDataBean groups from the channel JSON cached on the user, using the same
     * key-to-array grouping as querySaleChannel. The ids joined are each element's "orgId", not
     * "channelCode". Any exception escaping the loop is caught and printed, and the callback is
     * then never called.
     */
    public void queryAllAgentInfosByData(NormalCallbackListener2<List<OrgDataBean>> callbackListener) {
        try {
            List<OrgDataBean> channels = new ArrayList<>();

            Map<String, Object> dataMaps = JsonUtils.getMap(UserInfoHelp.getUserInfo().getChannelJsonString());
            Set<Map.Entry<String, Object>> data = dataMaps.entrySet();

            for (Map.Entry<String, Object> temp : data) {

                if (temp.getValue() instanceof JSONArray) {
                    List<String> channelList = new ArrayList<>();

                    StringBuilder stringBuilder = new StringBuilder();

                    JSONArray rootChannelArray = (JSONArray) temp.getValue();
                    for (int i = 0; i < rootChannelArray.length(); i++) {
                        try {
                            JSONObject jsonObject = rootChannelArray.getJSONObject(i);
                            String channelCode = jsonObject.getString("orgId");
                            channelList.add(channelCode);
                            if (i != 0) {
                                stringBuilder.append(",");
                            }
                            stringBuilder.append(channelCode);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                    // Each bean pairs the comma-joined org ids with the group key, for example
                    // ("11,12", key).
                    channels.add(new OrgDataBean(stringBuilder.toString(), temp.getKey()));


                }

            }

            callbackListener.callback(channels, "成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从缓存获取渠道信息
     */
    public void querySaleChannelFromLocal(NormalCallbackListener2<List<SaleChannel>> callbackListener) {
        try {
            List<SaleChannel> channels = new ArrayList<>();

            Map<String, Object> dataMaps = JsonUtils.getMap(UserInfoHelp.getUserInfo().getChannelJsonString());
            Set<Map.Entry<String, Object>> data = dataMaps.entrySet();

            for (Map.Entry<String, Object> temp : data) {

                if (temp.getValue() instanceof JSONArray) {
                    List<String> channelList = new ArrayList<>();

                    StringBuilder stringBuilder = new StringBuilder();

                    JSONArray rootChannelArray = (JSONArray) temp.getValue();
                    for (int i = 0; i < rootChannelArray.length(); i++) {
                        try {
                            JSONObject jsonObject = rootChannelArray.getJSONObject(i);
                            String channelCode = jsonObject.getString("channelCode");
                            channelList.add(channelCode);
                            if (i != 0) {
                                stringBuilder.append(",");
                            }
                            stringBuilder.append(channelCode);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                    channels.add(new SaleChannel(stringBuilder.toString(), temp.getKey()));


                }

            }

            callbackListener.callback(channels, "成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 消息处理
     */
    @Override
    public void queryHomeMsg() {

        // The unread-count request is started first and independently, so its EventBus post is not
        // tied to whether the message list succeeds.
        queryNewMsgCount();
        Map params = new HashMap();
        // Asks for the first page of five home-page reminders for terminal 2.
        params.put("currentPage", 0);
        params.put("pageSize", 5);
        params.put("terminal", 2);
        //是否是首页提醒
        params.put("isHomePage", 1);
        DataSource.get().htdApiService().queryMsgList(params)
                .compose(HtdResponseTransformer.handleHtdResult(false, HomeFragmentPresenter.this))
                .subscribe(new HtdNetCallback<BaseAppEntity<String>>(HomeFragmentPresenter.this) {
                    @Override
                    public void onSuccess(BaseAppEntity<String> entity) {

                        // The messages sit under the "data" key of the response data. A missing
                        // key falls back to "", which JsonUtils.getArray is expected to turn into
                        // null or an empty list, both handled below.
                        String json = JsonUtils.getString(entity.getData(), "data", "");

                        List<MessageBean> messageBeans = JsonUtils.getArray(json, MessageBean.class);

                        // The dialog is shown only when there is at least one message. Failures
                        // are silently ignored.
                        if (messageBeans != null && !messageBeans.isEmpty()) {
                            getView().showHomeMsgDialog(messageBeans);
                        }


                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }


    /**
     * 获取未读消息count
     */
    public void queryNewMsgCount() {

        // The count is broadcast on the default EventBus instead of being passed to the view, so
        // any subscriber to EventMessageNewCount receives it. The Integer data is unboxed into an
        // int before posting.
        DataSource.get().htdApiService().queryNewMsgCount()
                .compose(HtdResponseTransformer.handleHtdResult(false, HomeFragmentPresenter.this))
                .subscribe(new HtdNetCallback<BaseAppEntity<Integer>>(HomeFragmentPresenter.this) {
                    @Override
                    public void onSuccess(BaseAppEntity<Integer> entity) {
                        int date = entity.getData();

                        EventMessageNewCount newCount = new EventMessageNewCount(date);
                        EventBus.getDefault().post(newCount);

                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }



    /**
     * Holds the last result of requestLiveStaus, which is the only method that assigns it. The
     * lambdas in requestFloatStatus and requestPreheatStatusAgain take parameters with the same
     * name, which shadow this field.
     */
    private LiveEntranceInfoBean liveBean;

    /**
     * 是否显示浮岛
     */
    public void requestFloatStatus() {

        //判断是否显示 浮岛
        requestPreheatLive(liveBean -> getView().setLiveFloat(liveBean));


    }


    /**
     * Fetches the user's preheat (preview) broadcast and passes the data, possibly null, to
     * successCallback. On failure nothing is called.
     */
    private void requestPreheatLive(NormalCallbackListener<LiveEntranceInfoBean> successCallback) {
        DataSourceLive.get().htdApiService().queryUserPreheatLive()
                .compose(HtdResponseTransformer.handleHtdResult(true, HomeFragmentPresenter.this))
                .subscribe(new HtdNetCallback<BaseAppEntity<LiveEntranceInfoBean>>(HomeFragmentPresenter.this) {
                    @Override
                    public void onSuccess(BaseAppEntity<LiveEntranceInfoBean> entity) {
                        successCallback.callback(entity.getData());

                    }

                    @Override
                    public void onFailure(Throwable t) throws Exception {

                    }
                });

    }

    /**
     * Decides what the preheat entry does, based on whether a preview exists, the user type, live
     * permissions, live method and preview state. It either opens the preview editor, opens the
     * preview detail, or shows a toast pointing to the PC back end.
     */
    public void requestPreheatStatusAgain(Activity activity) {
        requestPreheatLive(liveBean -> {
            // User type 2 with no preview opens the editor with no LIVE_DETAIL extra, so the
            // editor starts empty.
            if (liveBean == null && userInfo.getUserType() == 2) {
                //没有直播预热，进入直播编辑预热 进行预热
                Intent intent = new Intent(getView().getContext(), ReleaseEditNoticeActivity.class);
                getView().getContext().startActivity(intent);
            } else if (liveBean == null && (userInfo.getUserType() == 1 || userInfo.getUserType() == 0)) {
                ShowUtil.showToast(getView().getContext(), "当前暂无直播预热 如需设置，请在PC端管理后台设置");
            } else if (userInfo.getUserType() == 1 && (!liveBean.isLiveTypeOneself() && !liveBean.isLiveTypeReplace())) {//直播权限控制
                ShowUtil.showToast(getView().getContext(), "当前暂无直播预热 如需设置，请在PC端管理后台设置");
            } else {
                // For Video-method previews, the statuses "1001" and "1002" each end with a toast.
                // Any other status continues to the prediction check below.
                if (liveBean.liveMethod == LiveEnumBean.LiveMethod.Video) {
                    //1001为录播预告
                    if (liveBean.liveStatus.equals("1001")) {
                        ShowUtil.showToast(getView().getContext(), "当前预告为视频录播预告，请在PC后台设置");
                        return;
                    }

                    if (liveBean.liveStatus.equals("1002")) {
                        ShowUtil.showToast(getView().getContext(), "当前暂无直播预热 如需设置，请在PC端管理后台设置");
                        return;
                    }

                }


                // Beans that are not a prediction fall through with no action. So does a
                // prediction where the user is neither assistant nor anchor.
                if (liveBean.isPrediction()) {
                    //有预告

                    if (liveBean.isAssistant()) {
                        //是助理跳详情
                        Intent intent = new Intent(getView().getContext(), NoticeDetailActivity.class);
                        intent.putExtra("LIVE_DETAIL", liveBean);
                        getView().getContext().startActivity(intent);
                    } else if (liveBean.isAnchor()) {
                        //是主播
                        if (liveBean.isLiveTypeOneself()) {//直播权限控制
                            // An anchor whose live type is oneself must confirm first, in a dialog
                            // showing the preview start time. Confirming fetches the full preview
                            // detail and opens the editor with it.
                            ZBDialogUtils.popupConfirmDialog(activity, new Action() {
                                        @Override
                                        public void run() throws Exception {
                                            requestPreheatLiveDetail(liveBean.liveRecordNo, detailBean -> {
                                                //进入预热编辑页面
                                                Intent intent = new Intent(getView().getContext(), ReleaseEditNoticeActivity.class);
                                                intent.putExtra("LIVE_DETAIL", detailBean);
                                                getView().getContext().startActivity(intent);
                                            });

                                        }
                                    }, "当前已有直播预告，是否重新编辑？",
                                    "预告时间：" + liveBean.liveStartTime,
                                    "取消", "确定");


                        } else {
                            // Any other anchor skips the dialog and goes straight to fetching the
                            // detail and opening the editor.
                            requestPreheatLiveDetail(liveBean.liveRecordNo, detailBean -> {
                                //进入预热编辑页面
                                Intent intent = new Intent(getView().getContext(), ReleaseEditNoticeActivity.class);
                                intent.putExtra("LIVE_DETAIL", detailBean);
                                getView().getContext().startActivity(intent);
                            });
                        }

                    }


                }
            }
        });
    }


    public void requestLiveStaus(Activity activity, int livemethod) {

        // Queries the user's current live state, stores it in the liveBean field, and routes the
        // user to the right room, detail page or dialog.
        DataSourceLive.get().htdApiService().queryUserLiving()
                .compose(HtdResponseTransformer.handleHtdResult(true, HomeFragmentPresenter.this))
                .subscribe(new HtdNetCallback<BaseAppEntity<LiveEntranceInfoBean>>(HomeFragmentPresenter.this) {
                    @Override
                    public void onSuccess(BaseAppEntity<LiveEntranceInfoBean> entity) {
                        liveBean = entity.getData();

                        if (liveBean == null && userInfo.getUserType() == 2) {
                            // User type 2 with no live record opens the master room with no bean,
                            // using the livemethod argument as the live method.
                            LiveCastRoomMasterActivity.enterLiveCastNormal(activity, null, livemethod);
                        } else if (liveBean == null
                                && (userInfo.getUserType() == 1 || userInfo.getUserType() == 0)) {
                            ShowUtil.showToast(getView().getContext(), "当前暂无直播预热 如需设置，请在PC端管理后台设置");
                        } else{

                            // Only the assistant branch returns. After the anchor's confirmation
                            // dialog is shown, execution continues to the isLive check below, so a
                            // bean that is both a prediction and live reaches both blocks.
                            if (liveBean.isPrediction()) {
                                if (liveBean.isAssistant()) {
                                    //是助理跳详情
                                    Intent intent = new Intent(getView().getContext(), NoticeDetailActivity.class);
                                    intent.putExtra("LIVE_DETAIL", liveBean);
                                    getView().getContext().startActivity(intent);
                                    return;
                                } else if (liveBean.isAnchor()) {
                                    // Confirming fetches the preview detail and enters the master
                                    // room. The room uses the detail bean's own liveMethod, not
                                    // the livemethod argument; the lambda parameter liveBean
                                    // shadows the field.
                                    ZBDialogUtils.popupConfirmDialog(activity, new Action() {
                                                @Override
                                                public void run() throws Exception {
                                                    //按预告的直播方式进入
                                                    requestPreheatLiveDetail(liveBean.liveRecordNo, liveBean -> {
                                                        LiveCastRoomMasterActivity.enterLiveCastNormal(activity, liveBean, liveBean.liveMethod);
                                                    });

                                                }
                                            }, "当前已有直播预告，是否确认现在直播？",
                                            "预告时间：" + liveBean.liveStartTime,
                                            "取消", "确定");
                                }
                            }

                            // While a broadcast is live, an assistant goes straight to the assist
                            // room after fetching the detail. An anchor is first asked to confirm.
                            if (liveBean.isLive()) {
                                //直播
                                if (liveBean.isAssistant()) {
                                    //是助理跳讲解页面
                                    requestPreheatLiveDetail(liveBean.liveRecordNo, liveBean -> {
                                        LiveCastRoomAssistActivity.enterLiveRoomAssist(activity, liveBean);
                                    });
                                } else if (liveBean.isAnchor()) {
                                    //主播
                                    ZBDialogUtils.popupConfirmDialog(activity, new Action() {
                                                @Override
                                                public void run() throws Exception {
                                                    //进入直播间
                                                    requestPreheatLiveDetail(liveBean.liveRecordNo, liveBean -> LiveCastRoomMasterActivity.enterLiveCastResume(activity, liveBean, liveBean.liveMethod));
                                                }
                                            }, null,
                                            "当前直播信号中断，是否重新开始直播？",
                                            "",
                                            "确定", "取消");
                                }
                            }
                        }
                    }

                    // A failed status query does nothing, leaving the liveBean field at its
                    // previous value.
                    @Override
                    public void onFailure(Throwable t) throws Exception {

                    }
                });

    }

    /**
     * 获取直播详情
     */
    final void requestPreheatLiveDetail(String id, NormalCallbackListener<LiveEntranceInfoBean> callbackListener) {
        // Loads the full live record for the given record number, with the single-argument
        // handleHtdResult overload. Null data shows the "数据异常" toast and returns, so
        // callbackListener only ever receives a non-null bean. There is no failure override.
        DataSourceLive.get().htdApiService().queryUserPreheatLiveDetail(id)
                .compose(HtdResponseTransformer.handleHtdResult(HomeFragmentPresenter.this))
                .subscribe(new HtdNetCallback<BaseAppEntity<LiveEntranceInfoBean>>(HomeFragmentPresenter.this) {
                    @Override
                    public void onSuccess(BaseAppEntity<LiveEntranceInfoBean> entity) {

                        if (entity.getData() == null) {
                            HomeFragmentPresenter.this.showToast("数据异常");
                            return;
                        }

                        callbackListener.callback(entity.getData());
                    }
                });
    }

}
