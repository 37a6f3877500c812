/*
 * Collects HTTP client settings through a fluent builder and freezes the timeouts, retry flag and
 * interceptor list into a config that HtdRetrofitFactory turns into an OkHttp client. The builder
 * also carries the encryption flag, parameter key, common parameters and log flag. These are not
 * copied into the config; instead the interceptors made by the buildX helpers receive the builder
 * itself. Set the flags first, then call buildEncrypt, buildNormal or buildToken, which add
 * interceptors at once, and call build last.
 */
package com.zensavan.htdnetadapter.network.client;

import com.zensavan.htdnetadapter.network.interceptor.EncryptInterceptor;
import com.zensavan.htdnetadapter.network.interceptor.HttpLogInterceptor;
import com.zensavan.htdnetadapter.network.interceptor.NormalInterceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

public class HtdHttpConfig {

    private int connectTimeout;
    private int readTimeout;
    private int writeTimeout;
    private boolean retryOnConnectionFailure;
    private String baseUrl;
    /**
     * Same list object as the builder's, so interceptors the builder adds after build also show up
     * here.
     */
    private List<Interceptor> interceptors;

    private HtdHttpConfig(Builder builder){
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
        this.retryOnConnectionFailure = builder.retryOnConnectionFailure;
        this.interceptors = builder.interceptors;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public boolean isRetryOnConnectionFailure() {
        return retryOnConnectionFailure;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public static class Builder{
        /**
         * HtdRetrofitFactory applies the timeouts in seconds, so the default of 30 means 30
         * seconds.
         */
        private int connectTimeout = 30;
        private int readTimeout = 30;
        private int writeTimeout = 30;
        private boolean retryOnConnectionFailure = true;
        private boolean isNeedEncrypt;
        private String parametersKey = "";

        private HashMap<String,String> commonParams = new HashMap<>();
        private List<Interceptor> interceptors = new ArrayList<>();
        private boolean needLog = true;

        public Builder isNeedLog(boolean isNeedLog) {
            needLog = isNeedLog;
            return this;
        }



        public HtdHttpConfig build(){
            return new HtdHttpConfig(this);
        }

        public Builder setParametersKey(String parametersKey) {
            this.parametersKey = parametersKey;
            return this;
        }

        /**
         * Merges into the existing map: keys already present are overwritten by the new values and
         * other earlier keys stay, while a null map makes putAll throw.
         */
        public Builder setCommonParams(Map commonParams) {
            this.commonParams.putAll(commonParams);
            return this;
        }

        public Builder isNeedEncrypt(boolean isNeedEncrypt) {
            this.isNeedEncrypt = isNeedEncrypt;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout){
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setWriteTimeout(int writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        public Builder retryOnConnectionFailure(boolean retryOnConnectionFailure) {
            this.retryOnConnectionFailure = retryOnConnectionFailure;
            return this;
        }

        /**
         * Interceptors keep the order they are added in, and the buildX helpers append after
         * whatever is already here.
         */
        public Builder addInterceptor(Interceptor interceptor){
            this.interceptors.add(interceptor);
            return this;
        }


        /**
         * Returns nothing, so it ends a call chain, and calling it twice adds the interceptor
         * twice.
         */
        public void buildEncrypt() {
            interceptors.add(new EncryptInterceptor(this));
        }
        public void buildNormal() {
            // Clears the encryption flag before the interceptor is made, so the builder it
            // receives reports isNeedEncrypt as false.
            this.isNeedEncrypt(false);
            interceptors.add(new EncryptInterceptor(this));
        }
        public void buildToken() {
            this.isNeedEncrypt(false);
            interceptors.add(new NormalInterceptor(this));
            // needLog is read at this point, so isNeedLog must be called before buildToken to take
            // effect; it defaults to true.
            if (needLog) {
                interceptors.add(new HttpLogInterceptor());
            }
        }

        public String getParametersKey() {
            return parametersKey;
        }

        public boolean isNeedEncrypt() {
            return isNeedEncrypt;
        }

        public HashMap<String, String> getCommonParams() {
            return commonParams;
        }

        public boolean isNeedLog() {
            return needLog;
        }
    }
}
