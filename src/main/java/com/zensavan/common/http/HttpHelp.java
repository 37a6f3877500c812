/*
 * Configures the app-wide HTTP client for a chosen Host and lists the environments that can be
 * selected. init runs in this order: it records the host, builds the client config with a header
 * interceptor, adds logging interceptors in test builds, passes the config and base URL to
 * HttpUtil, and then resets the API objects held by DataSource and DataSourceLive.
 */
package com.zensavan.common.http;

import com.zensavan.basic.GlobalVariable;
import com.zensavan.basic.utils.AppUtils;
import com.zensavan.htdnetadapter.network.LogUtilsForHtdNet;
import com.zensavan.htdnetadapter.network.client.HtdHttpConfig;
import com.zensavan.htdnetadapter.network.client.HttpUtil;
import com.zensavan.htdnetadapter.network.interceptor.HttpLogInterceptor;
import com.zensavan.httpenvironment.environment.EnvironmentBean;
import com.elvera.monitor.interceptor.SeeLogInterceptor2;

import java.util.ArrayList;
import java.util.List;

public class HttpHelp {
    /**
     * 初始化网络
     */
    public static void init(Host host) {
        LogUtilsForHtdNet.init(GlobalVariable.isTestapk, "HTTP");
        // Host.host is static, so this switch affects every later reader of it, not just this
        // client.
        Host.host = host;
        HtdHttpConfig.Builder build = new HtdHttpConfig.Builder().isNeedEncrypt(host.needEncryt());
        build.retryOnConnectionFailure(true);
        build.addInterceptor(new HeaderInterceptor());
        if(AppUtils.isTest()){
            HttpLogInterceptor logInterceptor = new HttpLogInterceptor();
            build.addInterceptor(logInterceptor);
        }
        if(AppUtils.isTest()) {
            SeeLogInterceptor2 logInterceptor = new SeeLogInterceptor2();
            build.addInterceptor(logInterceptor);
        }

        HttpUtil.initBlank(build, host.getUrl());

        // HtdApi实例重置
        DataSource.get().resetHtdApi();
        DataSourceLive.get().resetHtdApi();
    }

    /**
     * Returns dev, test and online in that fixed order, each as a URL plus a display name.
     */
    public static List<EnvironmentBean> getAllEnvironment() {
        List<EnvironmentBean> list = new ArrayList<>();
        EnvironmentBean dev = new EnvironmentBean(Host.dev.getUrl(),Host.dev.getName());
        EnvironmentBean test = new EnvironmentBean(Host.test.getUrl(),Host.test.getName());
        EnvironmentBean online = new EnvironmentBean(Host.online.getUrl(),Host.online.getName());
        list.add(dev);
        list.add(test);
        list.add(online);
        return list;
    }

}
