/*
 * Entry points that add a setup's interceptors to the builder and then initialise the matching
 * Retrofit. initNormal and initBlank both replace the same normal instance, so the later call
 * wins. initBlank adds nothing beyond the interceptors already on the builder.
 */
package com.zensavan.htdnetadapter.network.client;

public class HttpUtil {

    public static void initHTD(HtdHttpConfig.Builder builder, String baseUrl){
        builder.buildEncrypt();
        HtdRetrofitFactory.initHtdRetrofit(builder.build(), baseUrl);
    }

    public static void initNormal(HtdHttpConfig.Builder builder, String baseUrl){
        builder.buildNormal();
        HtdRetrofitFactory.initNormalRetrofit(builder.build(),baseUrl);
    }
    public static void initBlank(HtdHttpConfig.Builder builder, String baseUrl){
        HtdRetrofitFactory.initNormalRetrofit(builder.build(),baseUrl);
    }

    public static void initJsonType(HtdHttpConfig.Builder builder, String baseUrl) {
        builder.buildToken();
        HtdRetrofitFactoryJson.initRetrofit(builder.build(), baseUrl);
    }
}
