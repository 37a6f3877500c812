/*
 * Tests Weex pages under Robolectric against a stub API server that is started before each test
 * and stopped after it. One test clicks an entry in the home fragment's function grid, follows the
 * intent it starts into a WeexActivity, and checks the bundle URL, the server's request log and
 * the params the storage module hands the page. Three tests call the navigator module's push, pop
 * and popToTargetPage directly on a page's SDK instance, then check the answer and which
 * activities are finishing. The last test opens a bundle at a local address and expects the reload
 * view and a failure toast.
 */
package com.zensavan.common.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import apistub.ApiServer;

import com.alibaba.fastjson.JSON;
import com.zensavan.common.R;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.http.Host;
import com.zensavan.common.utils.AppManager;
import com.zensavan.qianchengboss.module_main.home.HomeFragment;
import com.zensavan.common.weex.base.WeexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

/** Weex pages: opened from a home function, pushed and popped through the navigator module, a failed load. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WeexPagesTest {

    /**
     * A fresh stub per test. Tests read its request log and its url, which the storage params must
     * echo back.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = WeexApi.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /** The menu item of home's function grid that shows this name, as a finger finds it. */
    private static View functionItem(View root, String name) {
        // Depth-first search. A node matches only if it is a TextView with id tv_menu_name whose
        // text equals name. contentEquals compares any CharSequence, so styled text matches too.
        if (root instanceof TextView && root.getId() == R.id.tv_menu_name && name.contentEquals(((TextView) root).getText())) {
            View item = root;
            // Climbs from the label to the grid's direct child, the cell that takes the click,
            // rather than clicking the label itself.
            while (!(item.getParent() instanceof GridView)) {
                item = (View) item.getParent();
            }
            return item;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = functionItem(((ViewGroup) root).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no match yet, for example while the grid is still empty. Callers retry
        // through await.
        return null;
    }

    @Test
    public void aHomeFunctionWithAWeexPathOpensItsPage() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // A one-element array, because the lambda can only capture an effectively final local but
        // must hand the found view out.
        View[] item = {null};
        WeexApi.await(() -> (item[0] = functionItem(home.getView(), "订单管理")) != null);
        item[0].performClick();

        Intent[] intent = {null};
        // Robolectric records started activities without launching them, so the intent is
        // collected here and opened by hand below.
        WeexApi.await(() -> (intent[0] = WeexApi.nextStarted(host)) != null);
        assertEquals(WeexActivity.class.getName(), intent[0].getComponent().getClassName());
        WeexActivity weex = WeexApi.open(intent[0]);
        // The expected URL is the Weex base from Host.host plus the page path. The request log
        // check below shows the same path fetched under /weex.
        String page = Host.host.getUrlWeex() + "/dist/pages/Home/OrderManager/entry.js";
        assertEquals(page, WeexApi.shown(weex));
        assertTrue(api.state().requestLog().toString().contains("GET /weex/dist/pages/Home/OrderManager/entry.js"));
        // The page reads the user's public params from the storage module.
        WeexApi.Answers answers = new WeexApi.Answers();
        // The arguments are a JSON array holding the key. The answer's "data" is itself a JSON
        // string, so it is parsed a second time below.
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
        // The push argument is double-encoded: a JSON array whose single element is the options
        // object as a string. The relative url is resolved against getUrlWeex, as the check on
        // second shows.
        first.mWXSDKInstance.callModuleMethod("navigator", "push",
                JSON.toJSONString(new Object[]{"{\"url\":\"/dist/pages/Home/VisitSign/entry.js\"}"}), pushed);
        assertEquals("WX_SUCCESS", pushed.last());
        WeexActivity second = WeexApi.open(WeexApi.nextStarted(first));
        assertEquals(Host.host.getUrlWeex() + "/dist/pages/Home/VisitSign/entry.js", WeexApi.shown(second));

        WeexApi.Answers popped = new WeexApi.Answers();
        // An empty options object still succeeds. Only the top page finishes.
        second.mWXSDKInstance.callModuleMethod("navigator", "pop", "[\"{}\"]", popped);
        assertEquals("WX_SUCCESS", popped.last());
        assertTrue(second.isFinishing());
        assertFalse(first.isFinishing());
    }

    @Test
    public void aPushWithoutAUrlOpensNothingAndAnswersFailed() {
        WeexActivity first = WeexApi.open(new Intent().putExtra("bundleUrl",
                Host.host.getUrlWeex() + "/dist/pages/Home/CustomBoard/entry.js?timpestamp=1"));
        WeexApi.Answers pushed = new WeexApi.Answers();
        // Options without a url start no page and answer WX_FAILED instead of WX_SUCCESS.
        first.mWXSDKInstance.callModuleMethod("navigator", "push", "[\"{}\"]", pushed);
        assertEquals("WX_FAILED", pushed.last());
    }

    @Test
    public void popToTargetPageClosesThePagesAboveTheTarget() {
        // Clears AppManager's stack so activities left by earlier tests cannot be its current
        // activity at the end.
        AppManager.getAppManager().finishAllActivity();
        String target = Host.host.getUrlWeex() + "/dist/pages/Home/OrderManager/entry.js";
        WeexActivity first = WeexApi.open(new Intent().putExtra("bundleUrl", target + "?timpestamp=1"));
        WeexActivity second = WeexApi.open(new Intent().putExtra("bundleUrl",
                Host.host.getUrlWeex() + "/dist/pages/Home/OrderDetail/entry.js?timpestamp=2"));
        WeexActivity third = WeexApi.open(new Intent().putExtra("bundleUrl",
                Host.host.getUrlWeex() + "/dist/pages/Home/OrderLogistics/entry.js?timpestamp=3"));

        // The target carries a different query string than first's bundle URL, yet first is kept,
        // so the match here ignores the query. The argument is a map, not a string, and no
        // callback is passed.
        third.mWXSDKInstance.callModuleMethod("navigator", "popToTargetPage",
                JSON.toJSONString(new Object[]{Collections.singletonMap("url", target + "?from=logistics")}), null);
        // Finishing happens later, so the test waits for both pages above the target.
        WeexApi.await(() -> third.isFinishing() && second.isFinishing());
        assertFalse(first.isFinishing());
        assertEquals(first, AppManager.getAppManager().currentActivity());
    }

    @Test
    public void aPageThatFailsToLoadOffersToReload() {
        WeexActivity weex = Robolectric.buildActivity(WeexActivity.class,
                new Intent().putExtra("bundleUrl", "http://127.0.0.1:1/dist/pages/Home/Gone/entry.js")).setup().get();
        View reload = weex.findViewById(R.id.ll_reload);
        WeexApi.await(() -> reload.getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("加载失败："));
        // Nothing was rendered, so no URL is shown.
        assertNull(WeexApi.shown(weex));
    }
}
