/*
 * Fetches live business types from the server with the request parameter type set to 0, and caches
 * the first entry in shared preferences through SPUtils. The entry's business type string goes
 * under one key, and its sale channel codes are joined into a comma-separated string under
 * another. The response passes through HtdResponseTransformer and HtdNetCallback, both tied to the
 * caller's IHtdNet. Nothing is stored when the returned list is null or empty.
 */
package com.zensavan.zt_livecast.livehelp;

import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSourceLive;
import com.zensavan.common.model.SaleChannel;
import com.zensavan.common.model.bean.LiveBussinessTypeBean;
import com.zensavan.htdnetadapter.network.IHtdNet;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveHelp {
    public static void queryLiveBusinessType(IHtdNet iHtdNet) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", 0);
        DataSourceLive.get().htdApiService().getLiveBusinessTypes(paramsMap).
                compose(HtdResponseTransformer.handleHtdResult(true, iHtdNet)).subscribe(new HtdNetCallback<BaseAppEntity<ArrayList<LiveBussinessTypeBean>>>(iHtdNet) {
            @Override
            public void onSuccess(BaseAppEntity<ArrayList<LiveBussinessTypeBean>> bean) {
                ArrayList<LiveBussinessTypeBean> dataList = bean.getData();
                if (dataList != null && !dataList.isEmpty()) {
                    // Only the first entry is used; any later entries in the list are ignored.
                    LiveBussinessTypeBean liveBussinessTypeBean = dataList.get(0);
                    String businessType = liveBussinessTypeBean.businessType;
                    //保存直播类型
                    SPUtils.putString(BaseApplication.getInstance(), "LIVE_BUSSINESSTYPE", businessType);
                    List<SaleChannel> channelInfos = liveBussinessTypeBean.channelInfos;
                    // Channel codes are written only when present, so an earlier
                    // LIVE_CHANNEL_COEDS value stays when the first entry has no channels.
                    if (channelInfos != null && !channelInfos.isEmpty()) {
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < channelInfos.size(); i++) {
                            builder.append(channelInfos.get(i).getChannelCode());
                            // The comma goes between codes and not after the last one: codes A, B
                            // and C give "A,B,C".
                            if (i != (channelInfos.size() - 1)) {
                                builder.append(",");
                            }
                        }
                        //保存直播所有渠道
                        SPUtils.putString(BaseApplication.getInstance(), "LIVE_CHANNEL_COEDS", builder.toString());
                    }
                }
            }
        });
    }
}
