/*
 * Uploads the current day's LiteAV client log from the app's external files directory to OSS
 * object storage. uploadClogFile builds the expected path and checks that the file exists, then
 * hands it to uploadData. uploadData names the object from the upload time, builds an OSS client
 * through initOss and uploads the file asynchronously. The completion callbacks only log, and they
 * stop early when isDestroy reports that the context's activity is finishing.
 */
package com.zensavan.zt_livecast.livehelp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zensavan.basic.utils.LogUtils;
import com.zensavan.pictrueselector.utils.OSSCloudUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LiveLogUpload {
    private Context context;

    public LiveLogUpload(Context context) {
        this.context = context;
    }

    /**
     * 上传日志文件
     */
    public static void uploadClogFile(Context context) {
        // The base is the app-specific external files directory; the log is expected in its
        // log/liteav subfolder.
        String dirPath = context.getExternalFilesDir(null).getPath();
        LogUtils.e("dirPath------:"+dirPath);
        // Only today's file under log/liteav is looked for; other log files there are
        // ignored.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        String filePath = dirPath + "/log/liteav/LiteAV_C_" + today + ".clog";
        LogUtils.e("filePath------:"+filePath);
        File file = new File(filePath);
        // A missing file is only logged; nothing is uploaded and the caller gets no error.
        if (file.exists()) {
            LogUtils.e("filePath------文件存在");
            uploadData(filePath,context);
        } else {
            LogUtils.e("filePath------文件不存在");
        }
    }

    /**
     * Builds a new OSSCloudUtils and client on every call, so each upload gets its own client and
     * nothing is cached.
     */
    public static OSS initOss(final Context mContext) {
        OSSCloudUtils ossCloudUtils = new OSSCloudUtils(mContext);
        if (ossCloudUtils == null) {
            ossCloudUtils = new OSSCloudUtils(mContext);
        }
        OSS ossClient=null;
        ossClient = ossCloudUtils.initOssIntance();
        return ossClient;
    }

    /**
     * Casts the context to Activity, so callers must pass an Activity context or the cast throws
     * ClassCastException. A null context counts as destroyed; otherwise the result is whether the
     * activity is finishing.
     */
    public static boolean isDestroy(Context mContext) {
        //判断activity;
        Activity activity = (Activity) mContext;
        if (null == activity)
            return true;
        return activity.isFinishing();
    }

    public static void uploadData(String filePath, final Context mContext) {
            String endPoint = OSSCloudUtils.endPoint;
            // The object key comes from the upload time given by OSSCloudUtils, not from the date
            // in the local file name.
            String time = OSSCloudUtils.getNewFileNameFromDate();
            final String newFileName = "LiteAV_android_" + time + ".clog";
            // ossUrl is only logged on success; it joins the OSS endpoint and the object key with
            // a slash.
            final String ossUrl = endPoint + "/" + newFileName;
            PutObjectRequest put = new PutObjectRequest("sample-bucket", newFileName, filePath);

            // The put is asynchronous, so this method returns before the upload finishes and the
            // result reaches only the callbacks below.
            initOss(mContext).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    if (isDestroy(mContext))//在接受回调时判断，如果Activity销毁，直接返回
                        return;
                    LogUtils.e("上传成功oss地址:", ossUrl);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // A failure is also dropped silently when the activity is finishing.
                    if (isDestroy(mContext)) {
                        return;
                    }
                    LogUtils.e("上传失败");
                    // 请求异常
                    if (clientException != null) {
                        // 本地异常如网络异常等
                        Log.e("clientException", clientException.getMessage());
                    }
                    // Client and service exceptions are checked separately because either one may
                    // be null.
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                }
            });
    }
}
