/*
 * Process-wide singleton, held in a static holder class, that builds the HtdApiService proxy
 * through HtdRetrofitFactory on first use and caches it. resetHtdApi clears the cache, so the next
 * htdApiService call builds a new proxy.
 */
package com.zensavan.common.http;

import com.zensavan.htdnetadapter.network.client.HtdRetrofitFactory;

public class DataSource {

    private HtdApiService htdApiService;

    public void resetHtdApi() {
        htdApiService = null;
    }

    public HtdApiService htdApiService() {
        if (htdApiService == null) {
            htdApiService = HtdRetrofitFactory.createNormalService(HtdApiService.class);
        }

        return htdApiService;
    }

    public static DataSource get() {
        return ManagerHolder.INSTANCE;
    }

    private DataSource() {
    }

    public static class ManagerHolder {
        static DataSource INSTANCE = new DataSource();
    }
}
