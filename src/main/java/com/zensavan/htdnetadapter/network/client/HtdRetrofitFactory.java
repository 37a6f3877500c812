/*
 * Holds two process-wide Retrofit instances, one for the encrypted setup and one for the normal
 * setup. Each is built from an HtdHttpConfig and a base URL, with FastJson conversion and RxJava2
 * call adapters. An init method must run before the matching create method, which otherwise
 * throws. Calling init again replaces the instance, while services created earlier keep the old
 * one. HtdRetrofitFactoryJson also uses provideOkHttpClient.
 */
package com.zensavan.htdnetadapter.network.client;

import com.zensavan.htdnetadapter.network.gson.FastJsonConverterFactory;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HtdRetrofitFactory {

    private static Retrofit htdRetrofit;
    private static Retrofit normalRetrofit;
    private HtdRetrofitFactory() {
    }

    public static void initHtdRetrofit(HtdHttpConfig retrofitConfig, String baseUrl) {
        createHtdRetrofit(retrofitConfig, baseUrl);
    }
    public static void initNormalRetrofit(HtdHttpConfig retrofitConfig,String baseUrl){
        createNormalRetrofit(retrofitConfig,baseUrl);
    }

    /**
     * Timeouts are applied in seconds and interceptors are added in list order, so the first
     * interceptor in the config sees each request first.
     */
    public static OkHttpClient provideOkHttpClient(HtdHttpConfig retrofitConfig) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(retrofitConfig.getConnectTimeout(), TimeUnit.SECONDS)
                .readTimeout(retrofitConfig.getReadTimeout(), TimeUnit.SECONDS)
                .writeTimeout(retrofitConfig.getWriteTimeout(), TimeUnit.SECONDS)
                .retryOnConnectionFailure(retrofitConfig.isRetryOnConnectionFailure());

        for (Interceptor interceptor : retrofitConfig.getInterceptors()) {
            builder.addInterceptor(interceptor);
        }

        // The client comes from the instrumentation helper, which is handed the fully configured
        // builder.
        if (builder instanceof OkHttpClient.Builder){
            return NBSOkHttp3Instrumentation.builderInit((OkHttpClient.Builder)builder);
        }

        return builder.build();
    }

    private static void createHtdRetrofit(HtdHttpConfig retrofitConfig,String baseUrl) {

        // Fails with an Error rather than an Exception, so a catch of Exception around init will
        // not stop it.
        if(null == retrofitConfig){
            throw new ExceptionInInitializerError("HtdRetrofitConfig must not be null!");
        }

        // Retrofit rejects a null or malformed base URL here, and also one whose path does not end
        // in a slash.
        htdRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(provideOkHttpClient(retrofitConfig))
                .build();

    }
    private static void createNormalRetrofit(HtdHttpConfig retrofitConfig,String baseUrl){
        if(null == retrofitConfig){
            throw new ExceptionInInitializerError("HtdRetrofitConfig must not be null!");
        }
        normalRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(provideOkHttpClient(retrofitConfig))
                .build();
    }

    public static <S> S createHtdService(Class<S> serviceClass) {
        // Reads the static field once, so the null check and the create call use the same
        // instance.
        Retrofit tmpHtdRetrofit = htdRetrofit;
        if(null == tmpHtdRetrofit){
            throw new ExceptionInInitializerError("HtdRetrofitFactory must be invoke init(config) first!");
        }
        return tmpHtdRetrofit.create(serviceClass);
    }
    public static <S> S createNormalService(Class<S> serviceClass){
        Retrofit tmpNormalRetrofit = normalRetrofit;
        if(null == tmpNormalRetrofit){
            throw new ExceptionInInitializerError("HtdRetrofitFactory must be invoke init(config) first!");
        }
        return tmpNormalRetrofit.create(serviceClass);
    }
}
