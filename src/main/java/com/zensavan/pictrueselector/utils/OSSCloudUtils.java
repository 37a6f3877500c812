/*
 * Builds the OSS upload client and the names used for uploaded objects. The endpoint is resolved
 * from system properties when the class loads and again on every initOssIntance call, with the
 * previous value as the fallback. The client then uses keys from properties, 15 s timeouts, at
 * most 5 concurrent requests and 2 retries. The naming helpers are independent static methods that
 * format the current time.
 */
package com.zensavan.pictrueselector.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 阿里云 OSS 上传：客户端实例与对象命名。
 * 访问域名由系统属性 oss.endpoint 给出，未设置时取 api.url 的协议、主机和端口（在本机运行时指向本机的
 * API 替身）；AccessKey 由 oss.accessKeyId / oss.accessKeySecret 给出。
 */
public class OSSCloudUtils {

    public static final String PROPERTY_ENDPOINT = "oss.endpoint";
    public static final String PROPERTY_API_URL = "api.url";
    public static final String PROPERTY_ACCESS_KEY_ID = "oss.accessKeyId";
    public static final String PROPERTY_ACCESS_KEY_SECRET = "oss.accessKeySecret";

    /**
     * OSS 访问域名，上传后的文件地址为 endPoint + "/" + 对象名
     */
    public static String endPoint = configuredEndpoint("https://oss.example");

    private final Context context;

    public OSSCloudUtils(Context context) {
        this.context = context;
    }

    /**
     * 创建 OSS 客户端
     */
    public OSS initOssIntance() {
        // Resolving again lets properties set after class loading take effect; with none set, the
        // current value is kept.
        endPoint = configuredEndpoint(endPoint);
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(
                System.getProperty(PROPERTY_ACCESS_KEY_ID, "local-access-key-id"),
                System.getProperty(PROPERTY_ACCESS_KEY_SECRET, "local-access-key-secret"));
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new OSSClient(appContext, endPoint, credentialProvider, conf);
    }

    /**
     * 设置中的访问域名，没有设置时为 fallback
     */
    private static String configuredEndpoint(String fallback) {
        // Precedence: oss.endpoint first, then the scheme, host and port of api.url, then the
        // fallback; an empty value counts as unset.
        String endpoint = System.getProperty(PROPERTY_ENDPOINT);
        if (endpoint != null && !endpoint.isEmpty()) {
            return endpoint;
        }
        String api = System.getProperty(PROPERTY_API_URL);
        if (api == null || api.isEmpty()) {
            return fallback;
        }
        try {
            URI uri = new URI(api);
            return uri.getScheme() + "://" + uri.getHost() + (uri.getPort() != -1 ? ":" + uri.getPort() : "");
        } catch (URISyntaxException e) {
            // An unparsable api.url falls back instead of throwing.
            return fallback;
        }
    }

    /**
     * 新的唯一文件名（不含扩展名）
     */
    public static String getNewFileName() {
        // A 14-digit local timestamp followed by the first 8 hex characters of a random UUID, 22
        // characters in all; names made in the same second still differ by the random part.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())
                + UUID.randomUUID().toString().replace("-", "").substring(0, 8);
    }

    /**
     * 按时间命名的文件名，如 20240719172826
     */
    public static String getNewFileNameFromDate() {
        // Second precision only, so two calls within the same second return the same name.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    /**
     * 当天直播 SDK 日志文件名中的日期，如 20240719
     */
    public static String getLogFileNameFromDate() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
