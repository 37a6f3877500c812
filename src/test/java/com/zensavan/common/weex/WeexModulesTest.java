/*
 * Calls the methods of the "event" module a Weex page's script uses, on an open WeexActivity.
 * setUp finishes leftover activities, starts the local API server through WeexApi.start, which
 * points the hosts at it and logs in, and then opens the order page. call() sends its arguments as
 * a JSON array to callModuleMethod and idles the main looper once. WeexApi.Answers records every
 * value the module sends back, and tests await whatever arrives from other threads. Each test then
 * checks the dialogs shown, the intents started or the answers. tearDown clears the device
 * location and stops the server.
 */
package com.zensavan.common.weex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import apistub.ApiServer;

import cn.altanix.manager.app.SelfApplication;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bigkoo.pickerview.view.TimePickerView;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.smarttop.library.widget.AddressPickerBottomDialog;
import com.elvera.monitor.see.LogView;
import com.elvera.monitor.see.See;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.youth.banner.Banner;
import com.zensavan.basic.GlobalVariable;
import com.zensavan.basic.utils.DateUtils;
import com.zensavan.common.R;
import com.zensavan.common.base.BaseWebviewActivity;
import com.zensavan.common.base.NormalWebViewActivity;
import com.zensavan.common.http.Host;
import com.zensavan.common.model.bean.HTDCommonDict;
import com.zensavan.common.utils.AppManager;
import com.zensavan.common.weex.base.WeexActivity;
import com.zensavan.common.weex.customview.WeexSelectImageView;
import com.zensavan.pictrueselector.utils.OSSCloudUtils;
import com.zensavan.ultraboss.lib.scan.activities.HTDScanHolderActivity;
import com.zensavan.zt_livecast.modules.homepage.NoticeDetailActivity;
import com.zensavan.zt_livecast.modules.htdbeautiful.ReleaseEditNoticeActivity;
import com.zensavan.zt_livecast.modules.live.LiveCastReviewActivity;
import com.zensavan.zt_livecast.modules.live.SnapShareActivity;
import com.zensavan.zt_livecast.modules.live.SnapShareActivityForArticle;
import com.zensavan.common.model.bean.LiveEntranceInfoBean;

import org.apache.weex.WXSDKEngine;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.WXSDKManager;
import org.apache.weex.common.WXImageStrategy;
import org.apache.weex.dom.WXImageQuality;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXVContainer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The modules a Weex page's script calls (event: the app's QCEventWXModule, registered by
 * SelfApplication), played through the stand-in engine's callModuleMethod on an open WeexActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class WeexModulesTest {

    private ApiServer api;
    private WeexActivity page;

    @Before
    public void setUp() throws Exception {
        // AppManager is a process-wide singleton, so pages left from earlier tests are finished
        // first.
        AppManager.getAppManager().finishAllActivity();
        api = WeexApi.start();
        // Every test starts on the order page of this server's Weex base.
        page = WeexApi.open(new Intent().putExtra("bundleUrl",
                Host.host.getUrlWeex() + "/dist/pages/Home/OrderManager/entry.js?timpestamp=1"));
    }

    @After
    public void tearDown() {
        // The device location is static, so it is cleared for later tests.
        LocationClient.setDeviceLocation(null);
        api.stop();
    }

    /** The page's script calls event.method(args...); returns what the module answers. */
    private WeexApi.Answers call(String method, Object... args) {
        WeexApi.Answers answers = new WeexApi.Answers();
        // The arguments are sent as one JSON array. For example, call("goWebview",
        // "/order/list.html") sends ["/order/list.html"].
        page.mWXSDKInstance.callModuleMethod("event", method, JSON.toJSONString(args), answers);
        // A condition that is already true makes await idle the main looper once and return.
        // Answers that come from other threads need an await of their own.
        WeexApi.await(() -> true);
        return answers;
    }

    /**
     * clear() zeroes every field, including seconds and milliseconds. Calendar months start at 0,
     * so month - 1. The default time zone is used, as in calendar().
     */
    private static long time(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, 0);
        return calendar.getTimeInMillis();
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /**
     * Reads intents started from the application; WeexApi.nextStarted checks the page first.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void chooseDateTimeHandsThePageThePickedDate() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 0);
        // The module receives the dates as strings of milliseconds.
        params.put("defaultDate", "" + time(2026, 3, 5, 0, 0));
        params.put("start", "" + time(2020, 1, 1, 0, 0));
        params.put("end", "" + time(2030, 12, 31, 0, 0));
        WeexApi.Answers answers = call("chooseDateTime", params);
        TimePickerView picker = (TimePickerView) ShadowDialog.getLatestDialog();
        View wheels = picker.getWindow().getDecorView();
        assertNotNull(wheels.findViewWithTag("day"));
        // Type 0 shows a day wheel but no time-of-day wheels.
        assertNull(wheels.findViewWithTag("hour"));
        picker.setDate(calendar(time(2027, 8, 20, 0, 0)));
        wheels.findViewWithTag("submit").performClick();
        // Submitting answers the picked date as milliseconds at midnight.
        assertEquals(time(2027, 8, 20, 0, 0), answers.last());
        assertFalse(picker.isShowing());

        // type 1: year and month only.
        params.put("type", 1);
        call("chooseDateTime", params);
        // Type 1 shows no day wheel.
        assertNull(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("day"));

        // With the time of day; the range ends three years after the start.
        params.put("start", "" + time(2026, 1, 1, 8, 30));
        // The range starts on 2026-01-01 at 08:30.
        WeexApi.Answers detailed = call("chooseDateWithDetailTime", params);
        TimePickerView detailPicker = (TimePickerView) ShadowDialog.getLatestDialog();
        assertNotNull(detailPicker.getWindow().getDecorView().findViewWithTag("minute"));
        // A date past the range is set on purpose.
        detailPicker.setDate(calendar(time(2035, 1, 1, 0, 0)));
        detailPicker.getWindow().getDecorView().findViewWithTag("submit").performClick();
        // The range ends three years after the start, 2026 + 3 = 2029, at the same 08:30, so the
        // 2035 pick is clamped to 2029-01-01 08:30.
        assertEquals(time(2029, 1, 1, 8, 30), detailed.last());
    }

    @Test
    public void getLocationHandsThePageTheDevicesPosition() {
        // With the permission granted, the check answers true without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WeexApi.Answers permission = call("checkLocationPermission");
        // The permission check answers later, so the test waits for its value.
        WeexApi.await(() -> permission.last() != null);
        assertEquals(true, permission.last());

        BDLocation here = new BDLocation();
        here.setLatitude(30.2592);
        here.setLongitude(120.1302);
        here.setAddrStr("浙江省杭州市西湖区北山街道");
        LocationClient.setDeviceLocation(here);
        WeexApi.Answers answers = call("getLocation");
        WeexApi.await(() -> answers.last() != null);
        Map<?, ?> position = (Map<?, ?>) answers.last();
        // The coordinates come back as strings, not numbers.
        assertEquals("30.2592", position.get("latitude"));
        assertEquals("120.1302", position.get("longitude"));
        assertEquals("浙江省杭州市西湖区北山街道", position.get("address"));

        // No position: the page hears nothing.
        LocationClient.setDeviceLocation(null);
        WeexApi.Answers none = call("getLocation");
        WeexApi.await(() -> true);
        // With no location, the callback is never invoked.
        assertTrue(none.values.isEmpty());
    }

    /**
     * Each level's list loads from the server, so the test waits until an item with that name is
     * in the adapter and then clicks its position. The await after the click lets the next level
     * load or the dialog close.
     */
    private static void choose(AddressPickerBottomDialog dialog, String name) {
        ListView list = dialog.getWindow().getDecorView().findViewWithTag("list");
        int[] at = {-1};
        WeexApi.await(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (name.equals(((HTDCommonDict) list.getAdapter().getItem(i)).name)) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        list.performItemClick(null, at[0], at[0]);
        WeexApi.await(() -> true);
    }

    /**
     * Map equality compares entries, so only the code and the name matter.
     */
    private static Map<String, String> place(String code, String name) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("name", name);
        return map;
    }

    @Test
    public void startAddressAreaChooseHandsThePageTheChosenLevelsWithTheirCodes() {
        // With no address given and flag "0", the choice starts at the province.
        WeexApi.Answers answers = call("startAddressAreaChoose", null, "0");
        AddressPickerBottomDialog dialog = (AddressPickerBottomDialog) ShadowDialog.getLatestDialog();
        choose(dialog, "浙江省");
        choose(dialog, "杭州市");
        choose(dialog, "西湖区");
        choose(dialog, "北山街道");
        Map<?, ?> chosen = (Map<?, ?>) answers.last();
        assertEquals(place("330000", "浙江省"), chosen.get("province"));
        assertEquals(place("330100", "杭州市"), chosen.get("city"));
        assertEquals(place("330106", "西湖区"), chosen.get("area"));
        assertEquals(place("330106001", "北山街道"), chosen.get("street"));
        // Choosing the street closes the dialog and answers all four levels.
        assertFalse(dialog.isShowing());

        // A full address given with flag "2": province and city stay, the choice starts at the area.
        Map<String, Object> given = new HashMap<>();
        given.put("province", place("330000", "浙江省"));
        given.put("city", place("330100", "杭州市"));
        given.put("area", place("330106", "西湖区"));
        given.put("street", place("330106001", "北山街道"));
        // Only the area and the street are chosen; the city in the answer is still the one given.
        WeexApi.Answers again = call("startAddressAreaChoose", given, "2");
        AddressPickerBottomDialog second = (AddressPickerBottomDialog) ShadowDialog.getLatestDialog();
        choose(second, "上城区");
        choose(second, "湖滨街道");
        chosen = (Map<?, ?>) again.last();
        assertEquals(place("330100", "杭州市"), chosen.get("city"));
        assertEquals(place("330102", "上城区"), chosen.get("area"));
        assertEquals(place("330102002", "湖滨街道"), chosen.get("street"));
    }

    @Test
    public void startNativePageOpensAMappedRoutersScreenWithItsExtrasAndNothingElse() {
        String video = api.state().base() + "/static/video/l4000.mp4";
        // A url on the router host names an activity by its last path segment, and its query
        // parameter becomes the intent extra.
        call("startNativePage", "http://router.example/live/LiveCastReviewActivity?BUNDLE_LIVE_VIDEO_URL=" + video);
        Intent intent = started();
        assertEquals(LiveCastReviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(video, intent.getStringExtra("BUNDLE_LIVE_VIDEO_URL"));

        // A class name the router does not know, and a url on another host, start nothing. The
        // checks below look at both the application and the page.
        call("startNativePage", "http://router.example/live/NoSuchActivity?x=1");
        call("startNativePage", "http://elsewhere.example/live/LiveCastReviewActivity");
        assertNull(started());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void goWebviewOpensTheH5PageInTheWebScreen() {
        // A relative path is joined onto the H5 host.
        call("goWebview", "/order/list.html");
        Intent intent = WeexApi.nextStarted(page);
        assertEquals(NormalWebViewActivity.class.getName(), intent.getComponent().getClassName());
        String url = Host.host.getUrlH5() + "/order/list.html";
        assertEquals(url, intent.getStringExtra("url"));

        NormalWebViewActivity web = Robolectric.buildActivity(NormalWebViewActivity.class, intent).setup().get();
        WebView view = webView(web.findViewById(R.id.ll_web));
        // The web screen loads exactly the url it was given.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // The test feeds a title to the chrome client; the screen shows it in view145.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "订单列表");
        assertEquals("订单列表", ((TextView) web.findViewById(R.id.view145)).getText().toString());
        // The page's script closes the screen through the "android" object.
        ((BaseWebviewActivity) shadowOf(view).getJavascriptInterface("android")).finishPage();
        assertTrue(web.isFinishing());

        call("goWebview", "https://shop.example/a.html");
        // A full https url is passed to the web screen unchanged.
        assertEquals("https://shop.example/a.html", WeexApi.nextStarted(page).getStringExtra("url"));
    }

    /**
     * Searches the view tree depth first and returns the first WebView found, or null if there is
     * none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void scanClickSceneCodeHandsThePageTheScannedCode() {
        // Both permissions are granted, so the scan starts without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        WeexApi.Answers answers = call("scanClickSceneCode", "QRSceneImeiCode");
        // The permission library checks the grant on a background task before the launch.
        ShadowActivity.IntentForResult[] scan = {null};
        // Waits for the scanner to be started for a result; the permission check runs off the main
        // thread.
        WeexApi.await(() -> (scan[0] = shadowOf(page).getNextStartedActivityForResult()) != null);
        assertEquals(HTDScanHolderActivity.class.getName(), scan[0].intent.getComponent().getClassName());
        assertEquals(17972, scan[0].intent.getIntExtra("NUMBER", 0));

        org.robolectric.android.controller.ActivityController<HTDScanHolderActivity> camera =
                Robolectric.buildActivity(HTDScanHolderActivity.class, scan[0].intent).setup();
        HTDScanHolderActivity holder = camera.get();
        // A 600 × 200 Code 128 barcode for the serial number stands as the camera frame.
        RemoteView.showPicture(ScanUtil.buildBitmap("SN20240001", HmsScan.CODE128_SCAN_TYPE, 600, 200, null));
        // The holder finishes once it has decoded the code.
        WeexApi.await(holder::isFinishing);
        // the finished page goes, and its camera with it (later tests' cameras see their own pictures)
        camera.pause().stop().destroy();
        RemoteView.showPicture((android.graphics.Bitmap) null);
        // Delivers the holder's result to the page by hand; the answer carries the decoded text as
        // codeStr.
        shadowOf(page).receiveResult(scan[0].intent, shadowOf(holder).getResultCode(), shadowOf(holder).getResultIntent());
        assertEquals("SN20240001", ((Map<?, ?>) answers.last()).get("codeStr"));
    }

    @Test
    public void liveModuleMethodsOpenTheirScreens() {
        // shareLive: the record's share card.
        call("shareLive", "L4001");
        // The share screen starts only after an answer from another thread, so the test waits for
        // it.
        WeexApi.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(SnapShareActivity.class.getName(), share.getComponent().getClassName());
        // The share card carries the record number in a LiveEntranceInfoBean.
        assertEquals("L4001", ((LiveEntranceInfoBean) share.getSerializableExtra("ITEM")).liveRecordNo);

        // shareArticle: the article's card, from what the page gives.
        Map<String, String> article = new HashMap<>();
        article.put("title", "春季新品上市");
        article.put("contentMainImg", api.state().base() + "/static/cover/l4001.png");
        call("shareArticle", article);
        Intent articleCard = shadowOf(page).getNextStartedActivity();
        assertEquals(SnapShareActivityForArticle.class.getName(), articleCard.getComponent().getClassName());
        assertEquals("春季新品上市", ((LiveEntranceInfoBean) articleCard.getSerializableExtra("ITEM")).liveRecordName);

        // startLiveReview: the replay screen with the video.
        call("startLiveReview", api.state().base() + "/static/video/l4000.mp4");
        Intent review = started();
        assertEquals(LiveCastReviewActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(api.state().base() + "/static/video/l4000.mp4", review.getStringExtra("BUNDLE_LIVE_VIDEO_URL"));

        // goLiveVCWithParams: the anchor of a record in preview is asked, then edits it.
        Map<String, Object> options = new HashMap<>();
        options.put("liveRecordNo", "L4001");
        call("goLiveVCWithParams", options);
        // Waits until the question dialog, with its release button, is showing; it appears after
        // the record lookup comes back.
        WeexApi.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.zensavan.zt_livecast.R.id.tv_release) != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("当前已有直播预告，是否重新编辑是？",
                ((TextView) ask.findViewById(com.zensavan.zt_livecast.R.id.text_title)).getText().toString());
        // Tapping release opens the edit screen for the record.
        ask.findViewById(com.zensavan.zt_livecast.R.id.tv_release).performClick();
        Intent edit = shadowOf(page).getNextStartedActivity();
        assertEquals(ReleaseEditNoticeActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("L4001", ((LiveEntranceInfoBean) edit.getSerializableExtra("LIVE_DETAIL")).liveRecordNo);
    }

    @Test
    public void pageHelpersRunAsWritten() {
        // The server's time, as the app keeps it.
        assertEquals(DateUtils.getRealCurrentTime(), call("getRealCurrentTimeMillis").last());
        // log writes to the log, Add answers nothing.
        assertTrue(call("log", "page shown").values.isEmpty());
        // Add answers nothing.
        assertTrue(call("Add").values.isEmpty());

        // callPhoneClick: the number in a dialog; 确定 dials it.
        Map<String, Object> phone = new HashMap<>();
        phone.put("phone", "057188880000");
        call("callPhoneClick", phone);
        AlertDialog dial = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("057188880000", ((TextView) dial.findViewById(android.R.id.message)).getText().toString());
        // The positive button dials the number; the await lets the click's work run.
        dial.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        WeexApi.await(() -> true);
        Intent dialing = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dialing.getAction());
        // The dial intent carries the number as a tel: uri.
        assertEquals("tel:057188880000", dialing.getDataString());

        // previewPhotos: the pictures full screen, at the one tapped.
        Map<String, Object> photos = new HashMap<>();
        photos.put("imgUrls", Arrays.asList(api.state().base() + "/static/cover/l4000.png", api.state().base() + "/static/cover/l4001.png"));
        photos.put("startPosition", 1);
        call("previewPhotos", photos);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        Banner<?, ?> banner = preview.findViewById(R.id.banner);
        assertEquals(2, banner.getRealCount());
        // Two pictures are in the banner, and it opens at index 1, the startPosition given.
        assertEquals(1, banner.getCurrentItem());

        // recordNetRequest: a test build shows the page's request in the network log, others do not.
        Map<String, String> request = new HashMap<>();
        request.put("requestOriginalUrl", api.url() + "order/list");
        request.put("requestMethod", "POST");
        request.put("statusCode", "200");
        request.put("responseData", "{}");
        // See.init sets up the network log whose adapter is counted.
        See.init(RuntimeEnvironment.getApplication());
        int before = LogView.mLogAdapter.getItemCount();
        call("recordNetRequest", request);
        // With the flag off, the log gains no entry.
        assertEquals(before, LogView.mLogAdapter.getItemCount());
        // The flag is restored in finally so later tests run as a normal build.
        GlobalVariable.isTestapk = true;
        try {
            call("recordNetRequest", request);
        } finally {
            GlobalVariable.isTestapk = false;
        }
        // With the flag on, exactly one entry is added.
        assertEquals(before + 1, LogView.mLogAdapter.getItemCount());
    }

    @Test
    public void uploadHeadImgUploadsThePickedPictureAndHandsThePageItsAddress() throws Exception {
        // The property is cleared in finally, so later tests read no endpoint from it.
        System.setProperty(OSSCloudUtils.PROPERTY_ENDPOINT, api.state().base());
        // the address an upload is named with is read before the client is made, from a static
        // that an earlier test's client may have left on another stand-in
        OSSCloudUtils.endPoint = api.state().base();
        try {
            WeexApi.Answers answers = call("uploadHeadImg");
            // A rationale dialog explains why camera and album access is needed. The positive
            // button goes on to the picker.
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("需要使用您的相机、相册权限上传图片用于更换系统头像",
                    ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
            ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The picker's result listener is static; once it is set, the album is waiting for a
            // pick.
            WeexApi.await(() -> PictureSelectionConfig.listener != null);

            // The album hands back the picture the user picked.
            File picture = File.createTempFile("head", ".png");
            byte[] bytes = new byte[512];
            new Random(7).nextBytes(bytes);
            // 512 random bytes from a fixed seed make a picture file with known content.
            Files.write(picture.toPath(), bytes);
            LocalMedia media = new LocalMedia();
            media.setPath(picture.getPath());
            media.setRealPath(picture.getPath());
            media.setMimeType("image/png");
            // The listener is called the way the album would call it with the user's pick.
            PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));

            // The page hears twice: first that the progress is showing, then the result with the
            // progress hidden.
            WeexApi.await(() -> answers.values.size() == 2);
            assertEquals(true, ((Map<?, ?>) answers.values.get(0)).get("showprogress"));
            Map<?, ?> done = (Map<?, ?>) answers.values.get(1);
            assertEquals(false, done.get("showprogress"));
            String address = (String) done.get("imgurl");
            assertTrue(address, address.startsWith(api.state().base() + "/") && address.endsWith(".png"));
            // The upload is matched by the last segment of the address. If several keys match, the
            // last one seen wins; if none match, stored stays null and the comparison fails.
            String key = address.substring(address.lastIndexOf('/') + 1);
            byte[] stored = null;
            for (Map.Entry<String, byte[]> upload : api.state().uploads().entrySet()) {
                if (upload.getKey().endsWith("/" + key)) {
                    stored = upload.getValue();
                }
            }
            assertArrayEquals(bytes, stored);
        } finally {
            System.clearProperty(OSSCloudUtils.PROPERTY_ENDPOINT);
        }
    }

    @Test
    @Config(qualifiers = "w320dp-h640dp-mdpi")
    public void theSelectImageComponentReportsItsPicturesAndItsSize() throws Exception {
        // The component a page's <select-image> is made of, as the renderer makes it.
        WeexSelectImageView select = (WeexSelectImageView) WXSDKEngine.getComponentClass("select-image")
                .getConstructor(WXSDKInstance.class, WXVContainer.class, BasicComponentData.class)
                .newInstance(page.mWXSDKInstance, null, new BasicComponentData());
        select.setPhototag("shopPhotos");
        select.setSpanCount(2);
        select.setMaxcount(9);
        WeexApi.Answers size = new WeexApi.Answers();
        // The size is answered as soon as the callback is set.
        select.selectImageSizeCallback(size);
        // 320 px wide: the page is 750 wide; one row of 144 px cells (2 columns, 4 dp margins, 6 dp gaps).
        Map<?, ?> oneRow = (Map<?, ?>) size.last();
        assertEquals(750f, oneRow.get("width"));
        // The row height traced: 156 px × 750 / 320 = 365.625.
        assertEquals(365.625f, oneRow.get("height"));
        assertEquals("shopPhotos", oneRow.get("photoTag"));

        String base = api.state().base();
        // One picture (type 2) and one video (type 1). With the add button that makes three cells,
        // or two rows, so the height doubles to 2 × 365.625 = 731.25.
        select.uploadedArray(JSON.parseArray("[{\"type\":2,\"pictureUrl\":\"" + base + "/static/a.png\"},"
                + "{\"type\":1,\"videoUrl\":\"" + base + "/static/b.mp4\"}]"));
        // Two items and the add button: two rows.
        assertEquals(731.25f, ((Map<?, ?>) size.last()).get("height"));

        WeexApi.Answers media = new WeexApi.Answers();
        select.selectImageCallback(media);
        Map<?, ?> chosen = (Map<?, ?>) media.last();
        assertEquals("shopPhotos", chosen.get("photoTag"));
        // The items are answered in the order given. Type 2 is reported as media type "1002" and
        // type 1 as "1001".
        assertEquals("1026", chosen.get("status"));
        List<?> list = (List<?>) chosen.get("mediaList");
        assertEquals(2, list.size());
        assertEquals(base + "/static/a.png", ((Map<?, ?>) list.get(0)).get("mediaUrl"));
        assertEquals("1002", ((Map<?, ?>) list.get(0)).get("mediaType"));
        assertEquals(base + "/static/b.mp4", ((Map<?, ?>) list.get(1)).get("mediaUrl"));
        assertEquals("1001", ((Map<?, ?>) list.get(1)).get("mediaType"));
    }

    @Test
    public void thePagesPicturesLoadThroughTheImageAdapter() {
        ImageView picture = new ImageView(page);
        // The loaded bitmap takes the view's 96 px width, as the width check below confirms.
        picture.setLayoutParams(new ViewGroup.LayoutParams(96, 96));
        List<Object> finished = new ArrayList<>();
        WXImageStrategy strategy = new WXImageStrategy();
        // Each finished load is recorded as the url and whether it succeeded.
        strategy.setImageListener((url, view, result, extra) -> finished.add(url + " " + result));
        String url = api.state().base() + "/static/cover/l4000.png";
        WXSDKManager.getInstance().getIWXImgLoaderAdapter().setImage(url, picture, WXImageQuality.NORMAL, strategy);
        WeexApi.await(() -> !finished.isEmpty());
        assertEquals(url + " true", finished.get(0));
        assertEquals(96, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());

        // A picture the server does not have: the placeholder, and the page is told.
        String gone = "http://127.0.0.1:1/static/gone.png";
        WXSDKManager.getInstance().getIWXImgLoaderAdapter().setImage(gone, picture, WXImageQuality.NORMAL, strategy);
        WeexApi.await(() -> finished.size() == 2);
        assertEquals(gone + " false", finished.get(1));

        // an animated picture is told the same way
        String goneGif = "http://127.0.0.1:1/static/gone.gif";
        WXSDKManager.getInstance().getIWXImgLoaderAdapter().setImage(goneGif, picture, WXImageQuality.NORMAL, strategy);
        WeexApi.await(() -> finished.size() == 3);
        assertEquals(goneGif + " false", finished.get(2));
    }

    @Test
    public void goLiveVCWithParamsTakesTheAssistantOfARecordInPreviewToItsNotice() {
        // The same call for another account opens NoticeDetailActivity directly, with no question
        // dialog.
        WeexApi.login("13800000003");
        Map<String, Object> options = new HashMap<>();
        options.put("liveRecordNo", "L4001");
        call("goLiveVCWithParams", options);
        Intent[] notice = {null};
        WeexApi.await(() -> (notice[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(NoticeDetailActivity.class.getName(), notice[0].getComponent().getClassName());
        // The notice screen receives the record number in a LiveEntranceInfoBean.
        assertEquals("L4001", ((LiveEntranceInfoBean) notice[0].getSerializableExtra("LIVE_DETAIL")).liveRecordNo);
    }
}
