/*
 * Singleton counterpart of DataSource for HtdLiveApiService. It builds the proxy through
 * HtdRetrofitFactory on the first htdApiService call and caches it in one field. resetHtdApi nulls
 * that field, so the next call rebuilds the proxy.
 */
package com.zensavan.common.http;

import com.zensavan.htdnetadapter.network.client.HtdRetrofitFactory;

public class DataSourceLive {

    private HtdLiveApiService htdApiService;

    public void resetHtdApi() {
        htdApiService = null;
    }

    public HtdLiveApiService htdApiService() {
        if (htdApiService == null) {
            htdApiService = HtdRetrofitFactory.createNormalService(HtdLiveApiService.class);
        }

        return htdApiService;
    }

    public static DataSourceLive get() {
        return DataSourceLive.ManagerHolder.INSTANCE;
    }

    private DataSourceLive() {
    }

    public static class ManagerHolder {
        static DataSourceLive INSTANCE = new DataSourceLive();
    }
}
