package com.zensavan.common.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import apistub.ApiServer;

import com.alibaba.fastjson.JSON;
import com.zensavan.common.R;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.http.Host;
import com.zensavan.common.router.RouterDispatcher;
import com.zensavan.common.weex.base.WeexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.Map;

/** Weex pages: opened from a router URI, pushed and popped through the navigator module, a failed load. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WeexPagesTest {

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = WeexApi.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void aHomeFunctionsWeexUriOpensItsPage() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The URI a home function tap builds for its Weex path (HomeFragment, "WEX跳转").
        String page = Host.host.getUrlWeex() + "/dist/pages/Home/AnalysisRealTime/entry.js";
        assertTrue(RouterDispatcher.dispatchRouterIntent("http://router.example/weex?url=" + URLEncoder.encode(page), home));

        Intent intent = WeexApi.nextStarted(home);
        assertEquals(WeexActivity.class.getName(), intent.getComponent().getClassName());
        WeexActivity weex = WeexApi.open(intent);
        assertEquals(page, WeexApi.shown(weex));
        assertTrue(api.state().requestLog().toString().contains("GET /weex/dist/pages/Home/AnalysisRealTime/entry.js"));
        // The page reads the user's public params from the storage module.
        WeexApi.Answers answers = new WeexApi.Answers();
        weex.mWXSDKInstance.callModuleMethod("storage", "getItem", "[\"params\"]", answers);
        Map<?, ?> params = JSON.parseObject((String) ((Map<?, ?>) answers.last()).get("data"));
        assertEquals(api.url(), params.get("url_main"));
        assertEquals("1002", params.get("loginSource"));
    }

    @Test
    public void pushOpensASecondPageAndPopClosesIt() {
        WeexActivity first = WeexApi.open(new Intent().putExtra("bundleUrl",
                Host.host.getUrlWeex() + "/dist/pages/Home/CustomBoard/entry.js?timpestamp=1"));

        WeexApi.Answers pushed = new WeexApi.Answers();
        first.mWXSDKInstance.callModuleMethod("navigator", "push",
                JSON.toJSONString(new Object[]{"{\"url\":\"/dist/pages/Home/VisitSign/entry.js\"}"}), pushed);
        assertEquals("WX_SUCCESS", pushed.last());
        WeexActivity second = WeexApi.open(WeexApi.nextStarted(first));
        assertEquals(Host.host.getUrlWeex() + "/dist/pages/Home/VisitSign/entry.js", WeexApi.shown(second));

        WeexApi.Answers popped = new WeexApi.Answers();
        second.mWXSDKInstance.callModuleMethod("navigator", "pop", "[\"{}\"]", popped);
        assertEquals("WX_SUCCESS", popped.last());
        assertTrue(second.isFinishing());
        assertFalse(first.isFinishing());
    }

    @Test
    public void aPageThatFailsToLoadOffersToReload() {
        WeexActivity weex = Robolectric.buildActivity(WeexActivity.class,
                new Intent().putExtra("bundleUrl", "http://127.0.0.1:1/dist/pages/Home/Gone/entry.js")).setup().get();
        View reload = weex.findViewById(R.id.ll_reload);
        WeexApi.await(() -> reload.getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("加载失败："));
        assertNull(WeexApi.shown(weex));
    }
}
