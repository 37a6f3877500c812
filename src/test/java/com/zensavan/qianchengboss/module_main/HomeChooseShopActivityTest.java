/*
 * Opens HomeChooseShopActivity after a login with the admin account against the API server in this
 * process, and reads the org list it builds from the API's answer. Views are found by their text
 * under the activity's content view, so each test first waits until a known org name shows. A tap
 * on a row puts that org's orgId and nickname in the result intent and finishes the screen.
 */
package com.zensavan.qianchengboss.module_main;

import static com.zensavan.qianchengboss.module_login.AppWithApi.content;
import static com.zensavan.qianchengboss.module_login.AppWithApi.find;
import static com.zensavan.qianchengboss.module_login.AppWithApi.tapText;
import static com.zensavan.qianchengboss.module_login.AppWithApi.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavan.common.base.BaseApplication;
import com.zensavan.qianchengboss.module_login.AppWithApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import apistub.ApiServer;

/** The org chooser the headquarters opens from home: the orgs under it from the API, search, the pick handed back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeChooseShopActivityTest {

    private ApiServer api;

    @Before
    public void startApi() throws Exception {
        api = AppWithApi.start();
        // The org list request needs a saved token, so the login runs before any screen opens.
        AppWithApi.loggedInAs("admin", "admin123");
    }

    @After
    public void stopApi() {
        AppWithApi.stop(api);
    }

    private static HomeChooseShopActivity openWithList() {
        HomeChooseShopActivity choose = Robolectric.buildActivity(HomeChooseShopActivity.class).setup().get();
        // The list fills only after the API answers on another thread, so the test waits for one
        // known org to show.
        waitUntil("the org list", () -> find(content(choose), "启明贸易有限公司") != null);
        return choose;
    }

    @Test
    public void theHeadquartersPicksAnOrgAndItIsHandedBack() {
        HomeChooseShopActivity choose = openWithList();
        // Before any search, the list also shows these four rows, at several levels under the
        // headquarters.
        for (String name : new String[]{"全部", "云杉华东分公司", "鲜果小铺（人民路店）", "鲜果小铺（解放路店）"}) {
            assertNotNull(name, find(content(choose), name));
        }

        tapText(content(choose), "启明贸易有限公司");
        // The result intent is read from the shadow because finishing only sets it and nothing
        // receives it here.
        Intent result = shadowOf(choose).getResultIntent();
        assertEquals("O1200", result.getStringExtra("orgId"));
        assertEquals("启明贸易有限公司", result.getStringExtra("nickname"));
        assertTrue(choose.isFinishing());
    }

    /** The search keeps the names that contain the words; a tap picks from the rows shown; none left shows the placeholder. */
    @Test
    public void theSearchNarrowsTheListThatTapsPickFrom() {
        HomeChooseShopActivity choose = openWithList();
        ((EditText) choose.findViewById(R.id.edit_search)).setText("鲜果");
        // The test waits for a row that lacks the search text to disappear, since the list narrows
        // only after the text changes.
        waitUntil("the narrowed list", () -> find(content(choose), "云杉华东分公司") == null);
        assertNull(find(content(choose), "全部"));
        // Two org names contain the search text, so the search adapter holds two items and the
        // full list is hidden.
        assertEquals(2, ((RecyclerView) choose.findViewById(R.id.recycler_search)).getAdapter().getItemCount());

        tapText(content(choose), "鲜果小铺（解放路店）");
        // The tap picks from the narrowed rows, and the result carries the tapped row's own orgId.
        assertEquals("O2002", shadowOf(choose).getResultIntent().getStringExtra("orgId"));

        HomeChooseShopActivity again = openWithList();
        ((EditText) again.findViewById(R.id.edit_search)).setText("没有这家");
        // isShown is true only when the view and all its parents are visible, so the placeholder
        // is really on screen when no org matches.
        waitUntil("the placeholder", () -> again.findViewById(R.id.image_placeholder).isShown());
    }
}
