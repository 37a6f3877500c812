/*
 * Gives Weex pages native features through methods the JS side calls on the UI thread: dialing,
 * opening H5 and native pages, scanning, image preview, location permission and lookup, date
 * pickers, debug network logging and head-image upload. Most methods cast the Weex instance's
 * context to an Activity and reply through a JSCallback kept alive, so it can fire more than once.
 * Upload runs as a chain: uploadHeadImg shows a consent dialog, whose positive button opens the
 * picker. deadData turns the picks into beans in the shared multiItemBeanList, prepareUpload keeps
 * the images, and uploadData puts each one to OSS, reporting progress flags and the final URL to
 * the callback.
 */
package com.zensavan.common.weex.weexmodule;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.zensavan.basic.AppContextWrapper;
import com.zensavan.basic.GlobalVariable;
import com.zensavan.basic.utils.DateUtils;
import com.zensavan.basic.utils.LogUtils;
import com.zensavan.basic.utils.PermissionUtil;
import com.zensavan.basic.utils.TextUtils;
import com.zensavan.common.http.Host;
import com.zensavan.common.router.RouterDispatcher;
import com.zensavan.common.utils.WebViewUtils;
import com.zensavan.common.weex.base.AbstractWeexActivity;
import com.zensavan.htdnetadapter.network.LogUtilsForHtdNet;
import com.zensavan.lib_map.location.LocationUtils;
import com.zensavan.pictrueselector.imageengine.GlideEngine;
import com.zensavan.pictrueselector.model.BannerBean;
import com.zensavan.pictrueselector.model.MultiItemBean;
import com.zensavan.pictrueselector.model.PicBean;
import com.zensavan.pictrueselector.model.VideoBean;
import com.zensavan.pictrueselector.utils.MultipleTypesPreviewUtil;
import com.zensavan.pictrueselector.utils.OSSCloudUtils;
import com.zensavan.ultraboss.lib.scan.utils.HTDOneKeyScanUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.elvera.monitor.see.LogBean;
import com.elvera.monitor.see.See;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;

/**
 * @Description: 供给weex测用的公共接口
 */
public class EventWXModule extends WXModule{
    /**
     * 直播分享
     *
     * @param params
     */
    @JSMethod(uiThread = true)
    public void shareLive(String params) {
        // The cast runs before the try block, so a context of any other type throws out of this
        // method instead of being caught.
        AbstractWeexActivity context = (AbstractWeexActivity) mWXSDKInstance.getContext();
        try {
            // The share class is looked up by name, so no compile-time reference to it is needed;
            // if the class or method is absent, the exception is caught below and only printed.
            Class livePreviewActivityClass = Class.forName("com.zensavan.zt_livecast.modules.live.SnapShareActivity");
            Method method = livePreviewActivityClass.getDeclaredMethod("requestShareContent", String.class, Activity.class);
            // The Class object is passed as the receiver, which Method.invoke ignores only for a
            // static method; otherwise the call throws and lands in the catch.
            method.invoke(livePreviewActivityClass, params, context);

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * weex打开直播回放
     *
     * @param videoUrl
     */
    @JSMethod(uiThread = true)
    public void startLiveReview(String videoUrl) {
        Log.d("weex", "startLiveReview-"+videoUrl);
        // Routes by ARouter path and hands the URL over as the BUNDLE_LIVE_VIDEO_URL string extra,
        // with no check for null or empty.
        ARouter.getInstance().build("/live/LiveCastReviewActivity").withString("BUNDLE_LIVE_VIDEO_URL", videoUrl).navigation();
    }


    /**
     * 拨打电话事件
     *
     * @param params
     */
    @JSMethod(uiThread = true)
    public void callPhoneClick(Map<String, Object> params) {
        // A missing "phone" key gives null here, and toString then throws; any value is shown as
        // text.
        showTellPhoneDialog(params.get("phone").toString());
    }


    @JSMethod(uiThread = true)
    public void log(String log){
        LogUtils.i("weexLog",log);
    }

    /**
     * 打开拨打电话的dialog
     *
     * @param phone
     */
    private void showTellPhoneDialog(final String phone) {

        // The Activity is captured for the positive button, which starts ACTION_DIAL. The dialer
        // opens with the number filled in, and nothing is dialed until the user confirms there.
        final Activity context = (Activity) mWXSDKInstance.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(mWXSDKInstance.getContext());
        builder.setMessage(phone)
                .setNegativeButton("取消", (dialog, id) -> dialog.dismiss()).setPositiveButton("确定", (dialog, id) -> {
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + phone));
            context.startActivity(intent);
            dialog.dismiss();
        });
        AlertDialog dialog = builder.create();
        dialog.show();


        // These views are looked up after show() because the dialog's content is installed when it
        // is first shown.
        TextView view = dialog.findViewById(android.R.id.message);
        view.setGravity(Gravity.CENTER);
        Button btn1 = dialog.findViewById(android.R.id.button1);
        Button btn2 = dialog.findViewById(android.R.id.button2);
        // The positive button's params get weight 10, and that same object is set on both buttons,
        // so the two share the row equally.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btn1.getLayoutParams();
        layoutParams.weight = 10;
        btn1.setLayoutParams(layoutParams);
        btn2.setLayoutParams(layoutParams);

    }


    /**
     * 打开H5页面
     *
     * @param url
     */
    @JSMethod(uiThread = true)
    public void goWebview(String url) {
        if (!TextUtils.isNotEmpty(url) || !url.startsWith("http")) {
            url = Host.host.getUrlH5() + url;
        }
        WebViewUtils.startWebView(url);
    }


    @JSMethod(uiThread = true)
    public void Add(JSCallback jsCallback) {

    }


    /**
     * 获取服务器当前时间戳
     */
    @JSMethod(uiThread = true)
    public void getRealCurrentTimeMillis(JSCallback callback) {
        // Sends the server-corrected current time from DateUtils rather than the device clock.
        callback.invokeAndKeepAlive(DateUtils.getRealCurrentTime());
    }


    /**
     * 扫一扫
     *
     * @param sceneCode
     */
    @JSMethod(uiThread = true)
    public void scanClickSceneCode(String sceneCode, JSCallback jsCallback) {
        // An empty scene code returns without ever calling jsCallback.
        if (android.text.TextUtils.isEmpty(sceneCode)) {
            return;
        }
        try {
            AbstractWeexActivity activity = (AbstractWeexActivity) mWXSDKInstance.getContext();
            // Any unlisted scene code keeps the default type 1, the same as QRSceneLogistics; the
            // chosen number is passed as is to the scan launcher.
            int scanType = 1;
            switch (sceneCode) {
                case "QRSceneLogistics":
                    scanType = 1;
                    break;
                case "QRSceneOrderPay":
                    scanType = 65535;
                    break;
                case "QRSceneImeiCode":
                    scanType = 17972;
                    break;
            }
            // The callback is stored on the activity before the scanner starts, so the activity's
            // result launcher can route the scanned string back here.
            activity.setRealScanCallback(new ActivityResultCallback<String>() {
                @Override
                public void onActivityResult(String codeStr) {
                    // Empty results and "[Cancel]" return before resetScanCallback, so the stored
                    // callback stays set; only a real code is answered and then cleared.
                    if (android.text.TextUtils.isEmpty(codeStr)) {
                        return;
                    }

                    try {
                        if ("[Cancel]".equals(codeStr)) {
                            return;
                        }

                        Map<String, String> map = new HashMap<>();
                        map.put("codeStr", codeStr);
                        // JS receives {"codeStr": scanned text}.
                        jsCallback.invokeAndKeepAlive(map);
                        activity.resetScanCallback();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            HTDOneKeyScanUtil.oneKeyLaunchScan(activity, activity.getActivityResultLauncher(), scanType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 预览查看大图
     *
     * @param params
     */
    @JSMethod(uiThread = true)
    public void previewPhotos(Map<String, Object> params) {

        Activity context = (Activity) mWXSDKInstance.getContext();
        // imgUrls must be a fastjson JSONArray and startPosition an Integer; any other type, or a
        // null position, fails here before the try.
        JSONArray picList = (JSONArray) params.get("imgUrls");
        int pos = (int) params.get("startPosition");
        List<BannerBean> bannerBeanList = new ArrayList<>();

        try {
            // If reading an element throws, the loop stops and the entries built so far are still
            // previewed. Each URL becomes a BannerBean with an empty second field and type 1.
            for (int i = 0; i < picList.size(); i++) {
                String img = picList.getString(i);
                BannerBean bean = new BannerBean(img, "", 1);
                bannerBeanList.add(bean);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MultipleTypesPreviewUtil.startPreview(bannerBeanList, pos, context);
    }


    /**
     * 检查定位权限
     *
     * @param callback
     */
    @JSMethod(uiThread = true)
    public void checkLocationPermission(JSCallback callback) {
        Activity activity = (Activity) mWXSDKInstance.getContext();
        String text = "定位功能需要您授权定位权限";
        // Asks for ACCESS_FINE_LOCATION with explanatory and denial texts. The callback gets true
        // only through the grant lambda, so this code sends JS no reply on denial.
        PermissionUtil.askPermissionFriendly(null, true, null,
                activity,
                text,
                permissions -> callback.invokeAndKeepAlive(true),
                "为了您能够正常使用定位功能，需要您授权定位权限",
                "您未授予我们定位的权限，定位失败！", "您永久拒绝了我们定位的权限，定位相关的功能将无法使用！", (new String[]{Manifest.permission.ACCESS_FINE_LOCATION}));

    }

    /**
     * 获取当前定位
     *
     * @param callback
     */
    @JSMethod(uiThread = true)
    public void getLocation(JSCallback callback) {
        // Uses the application context, not the Weex activity. The coordinates are turned into
        // strings by concatenating them with "".
        LocationUtils.startLocation(AppContextWrapper.getInstance().getContext(), true, location -> {
            Map map = new HashMap();
            map.put("address", location.getAddrStr());
            map.put("latitude", "" + location.getLatitude());
            map.put("longitude", "" + location.getLongitude());
            callback.invokeAndKeepAlive(map);
        });
    }

    /**
     * 打开原生页面
     *
     * @param url
     */
    @JSMethod(uiThread = true)
    public void startNativePage(String url) {
        // Hands the raw URL and the Weex context to RouterDispatcher.
        RouterDispatcher.dispatchRouterIntent(url, mWXSDKInstance.getContext());
    }


    /**
     * 选择日期 起使时间
     *
     * 1 ： 年月
     * 其他 ： 年月日
     *
     * @param params
     * @param callback
     */
    @JSMethod(uiThread = true)
    public void chooseDateTime(Map<String,Object> params,JSCallback callback) {
        Activity context = (Activity) mWXSDKInstance.getContext();
        // defaultDate, start and end arrive as strings and are parsed to epoch millis. A parsed 0
        // falls back to server time minus 30 s: a server time of 1,000,000 ms gives a default of
        // 970,000 ms.
        long defaultTimeLong = TextUtils.parseToLong((String) params.get("defaultDate"));
        Calendar defaultCalendar = Calendar.getInstance();
        if (defaultTimeLong != 0) {
            defaultCalendar.setTime(new Date(defaultTimeLong));
        } else {
            defaultCalendar.setTime(new Date(DateUtils.getRealCurrentTime() - 30 * 1000));
        }
        Calendar startCalendar=Calendar.getInstance();
        // start and end get no zero check, so a value that parses to 0 sets that bound to epoch
        // zero.
        startCalendar.setTime(new Date(TextUtils.parseToLong((String) params.get("start"))));
        Calendar endCalendar=Calendar.getInstance();
        endCalendar.setTime(new Date(TextUtils.parseToLong((String) params.get("end"))));
        // The flags switch the picker's year, month, day, hour, minute and second columns. For
        // type 1, index 2 (day) is cleared, giving a year–month picker; any other type shows year,
        // month and day.
        boolean[] dateY_M_D_H_M = new boolean[]{true, true, true, false, false, false};
        // type must be an Integer in the map; a missing key fails on unboxing.
        int type = (int) params.get("type");
        if (type == 1) {
            dateY_M_D_H_M[2] = false;
        } else {
            dateY_M_D_H_M[2] = true;
        }

        TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Each selection goes to JS as epoch millis through a kept-alive callback.
                callback.invokeAndKeepAlive(date.getTime());
            }
        });
        builder.setType(dateY_M_D_H_M).setDate(defaultCalendar).setRangDate(startCalendar,endCalendar).build().show();

    }



    /**
     * 选择日期 精确到时分
     *
     * @param params
     * @param callback
     */
    @JSMethod(uiThread = true)
    public void  chooseDateWithDetailTime(Map<String,Object> params,JSCallback callback) {
        Activity context = (Activity) mWXSDKInstance.getContext();
        long defaultTimeLong = TextUtils.parseToLong((String) params.get("defaultDate"));
        Calendar defaultCalendar = Calendar.getInstance();
        if (defaultTimeLong != 0) {
            defaultCalendar.setTime(new Date(defaultTimeLong));
        } else {
            defaultCalendar.setTime(new Date(DateUtils.getRealCurrentTime() - 30 * 1000));
        }

        Calendar startCalendar=Calendar.getInstance();
        Calendar endCalendar=Calendar.getInstance();
        // Both calendars are read from "start", and the end is then moved three years later. Picks
        // can range from start S up to S plus three calendar years; any "end" entry is not read.
        startCalendar.setTime(new Date(TextUtils.parseToLong((String) params.get("start"))));
        endCalendar.setTime(new Date(TextUtils.parseToLong((String) params.get("start"))));

        endCalendar.add(Calendar.YEAR,3);
        // Year through minute are enabled and seconds are hidden.
        boolean[] dateY_M_D_H_M = new boolean[]{true, true, true, true, true, false};

        TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                callback.invokeAndKeepAlive(date.getTime());

            }
        });
        builder.setType(dateY_M_D_H_M).setDate(defaultCalendar).setRangDate(startCalendar,endCalendar).build().show();

    }


    /**
     * 新增日志
     */
    @JSMethod(uiThread = true)
    public void recordNetRequest(Map<String,String> data){


        // Does nothing unless this is a test build.
        if (!GlobalVariable.isTestapk){
            return;
        }


        LogBean logBean = new LogBean();
        // generateViewId supplies a unique int that serves as the log entry's id and as the key
        // passed to See.showNormal.
        int id = View.generateViewId();
        logBean.setId(id);
        logBean.setHost(data.get("requestPath"));
        String url = data.get("requestOriginalUrl");
        // The original URL fills both url and path, while the host field takes requestPath.
        logBean.setUrl(url);
        logBean.setPath(url);

        String requestParam = data.get("requestParam");
        logBean.setParams(requestParam);
        logBean.setDecryptParams(data.get("requestDecryptedParam"));
        logBean.setMethod(data.get("requestMethod"));

        String responseCode = data.get("statusCode");
        logBean.setStatusCode(responseCode);
        String responseBody = data.get("responseData");
        logBean.setResponseBody(responseBody);


        LogUtilsForHtdNet.d("HTTP-weex", "收到响应: code:"+responseCode+"\n请求url："+url+"\n请求body："+requestParam+"\nResponse: "+responseBody);

        See.showNormal(id, logBean);

    }

    /**
     * 上传头像
     * @param callback
     */
    @JSMethod(uiThread = true)
    public void uploadHeadImg(JSCallback callback){
        showImageDialog(callback);
    }
    /**
     * Opens the gallery for one compressed still image, with a camera button, no crop and no GIF.
     * Cancel does nothing, so JS gets no reply in that case.
     */
    private void selectUploadHeadImage(JSCallback callback) {
        PictureSelector.create((Activity) mWXSDKInstance.getContext())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .selectionMode(2)// 多选模式
                .isPreviewImage(true)// 是否可预览图片
                .isCompress(true)
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isEnableCrop(false)// 是否裁剪
                .isGif(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> list) {
                        // A null or empty result list ends the chain silently.
                        if (list != null && !list.isEmpty()) {
                            deadData(list,callback);
                        }
                    }

                    @Override
                    public void onCancel() {
                        //取消了拍照操作

                    }
                });
    }

    /**
     * Shared across calls and never cleared here, so each pick appends to it and later passes walk
     * the earlier beans again; their isUploading flag stops a repeat upload.
     */
    List<MultiItemBean> multiItemBeanList = new ArrayList<>();

    private void showImageDialog(JSCallback callback){
        // The picker opens only from the positive button; dismissing sends nothing to JS.
        AlertDialog.Builder builder = new AlertDialog.Builder(mWXSDKInstance.getContext());
        ((AlertDialog.Builder) builder.setTitle("")
                .setMessage("需要使用您的相机、相册权限上传图片用于更换系统头像")
                .setNegativeButton("放弃", (dialog, id) -> dialog.dismiss())).setPositiveButton("好", (dialog, id) -> {
            selectUploadHeadImage(callback);
        });
        builder.show();
    }
    private void deadData(List<LocalMedia> list, JSCallback callback) {
        for (LocalMedia localMedia : list) {
            // A video with an empty path is skipped. Otherwise the real path is preferred when it
            // is non-null, and a file Uri is built from it.
            if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {//是视频
                String path = localMedia.getPath();
                if (android.text.TextUtils.isEmpty(path)) {
                    continue;
                }
                VideoBean bean = new VideoBean();
                String s = localMedia.getRealPath() == null ? localMedia.getPath() : localMedia.getRealPath();
                bean.setPath(s);
                bean.setPicUri(Uri.fromFile(new File(bean.getPath())));
                bean.setMimeType(localMedia.getMimeType());
                multiItemBeanList.add(bean);
            } else if (PictureMimeType.isHasImage(localMedia.getMimeType())) {
                // An image is skipped only when both the compress path and the path are empty.
                // Compressed images use the compress path and others use the real path, which may
                // still be empty; prepareUpload then skips that bean.
                if (android.text.TextUtils.isEmpty(localMedia.getCompressPath()) && android.text.TextUtils.isEmpty(localMedia.getPath())) {
                    continue;
                }
                PicBean bean = new PicBean();
                bean.setMimeType(localMedia.getMimeType());
                if (localMedia.isCompressed()) {
                    bean.setPath(localMedia.getCompressPath());
                } else {
                    bean.setPath(localMedia.getRealPath());
                }
                multiItemBeanList.add(bean);
            }
        }

        prepareUpload(multiItemBeanList,callback);

    }


    private void prepareUpload(List<MultiItemBean> list, JSCallback callback) {
        // Only PicBeans with a non-empty path reach uploadData; VideoBeans stay in the list but
        // are never sent.
        for (MultiItemBean bean : list) {
            String path = bean.getPath();
            if (android.text.TextUtils.isEmpty(path)) {
                continue;
            }
            if (bean instanceof VideoBean) {
                // 视频不上传
            } else if (bean instanceof PicBean) {
                uploadData(path, bean,callback);
            }
        }


    }

    private void uploadData(String filePath, MultiItemBean bean, JSCallback jsCallback) {
        // The flag is set just before the async put and not reset in this class, so each bean is
        // uploaded at most once even when later passes meet it again.
        if (bean.isUploading) {
            return;
        }
        Map<String,Object> params=new HashMap<>();
        params.put("showprogress",true);
        // JS first receives {"showprogress": true}. On completion it gets false plus "imgurl" on
        // success, or false alone on failure.
        jsCallback.invokeAndKeepAlive(params);
        String fileName = OSSCloudUtils.getNewFileName();
        String mimeType = bean.getMimeType();
        // The extension is the MIME subtype: "image/jpeg" gives "jpeg", so the key becomes newName
        // + ".jpeg". A null MIME type throws here.
        String expandName = mimeType.substring(mimeType.lastIndexOf("/") + 1);
        fileName = fileName + "." + expandName;
        // The public URL is built before uploading, from the OSS endpoint and the object key.
        String accessPicUrl = OSSCloudUtils.endPoint + "/" + fileName;
        PutObjectRequest put = new PutObjectRequest("yangnai-prod", fileName, filePath);
        OSS ossInstance = initOss();

        bean.isUploading = true;
        ossInstance.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // If the activity is gone or finishing, the result is dropped and JS never gets
                // the closing progress message.
                if (isDestory()) {
                    return;
                }
                Map<String,Object> params=new HashMap<>();
                params.put("showprogress",false);
                params.put("imgurl",accessPicUrl);
                jsCallback.invokeAndKeepAlive(params);

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if (isDestory()) {
                    return;
                }
                Map<String,Object> params=new HashMap<>();
                params.put("showprogress",false);
                jsCallback.invokeAndKeepAlive(params);
                // 请求异常。
                if (clientExcepion != null) {
                    // 本地异常，如网络异常等。
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });

    }

    /**
     * True when the Weex context is null or its activity is finishing.
     */
    private boolean isDestory() {
        Activity activity = (Activity) mWXSDKInstance.getContext();
        return activity == null || activity.isFinishing();
    }

    /**
     * 初始化OSS
     */
    private OSS initOss() {
        // Builds a new helper on every call, and its initOssIntance supplies the client.
        OSSCloudUtils instance = new OSSCloudUtils(mWXSDKInstance.getContext());
        if (instance == null) {
            instance = new OSSCloudUtils(mWXSDKInstance.getContext());
        }
        return instance.initOssIntance();
    }

}
