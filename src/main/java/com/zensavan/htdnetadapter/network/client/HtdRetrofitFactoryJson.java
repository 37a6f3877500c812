/*
 * Keeps a single process-wide Retrofit for the JSON setup. It reuses
 * HtdRetrofitFactory.provideOkHttpClient for the OkHttp client and adds FastJson conversion and
 * RxJava2 adapters. initRetrofit must run before createService, which otherwise throws, and
 * running it again replaces the instance.
 */
package com.zensavan.htdnetadapter.network.client;

import com.zensavan.htdnetadapter.network.gson.FastJsonConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HtdRetrofitFactoryJson {

    private static Retrofit jsonRetrofit;

    private HtdRetrofitFactoryJson() {
    }

    public static void initRetrofit(HtdHttpConfig retrofitConfig,String baseUrl){
        createJsonRetrofit(retrofitConfig,baseUrl);
    }

    private static void createJsonRetrofit(HtdHttpConfig retrofitConfig, String baseUrl){
        // Rejects a missing config with an Error before any client is built.
        if(null == retrofitConfig){
            throw new ExceptionInInitializerError("HtdRetrofitConfig must not be null!");
        }
        OkHttpClient client = HtdRetrofitFactory.provideOkHttpClient(retrofitConfig);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client);
        jsonRetrofit = builder.build();
    }


    public static <S> S createService(Class<S> serviceClass) {
        // Single read of the field, so the check and the create call see the same instance.
        Retrofit tempJsonRetrofit = jsonRetrofit;
        if(null == tempJsonRetrofit){
            throw new ExceptionInInitializerError("HtdRetrofitFactory must be invoke init(config) first!");
        }
        return tempJsonRetrofit.create(serviceClass);
    }
}
