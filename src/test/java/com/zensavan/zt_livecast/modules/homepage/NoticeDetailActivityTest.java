/*
 * Checks a live notice's detail screen against data from the stub server. setUp logs in through
 * the app's API service and stores the returned token, then fetches and stores the user info, in
 * that order. The test passes the living record from queryUserLiving as the LIVE_DETAIL extra. It
 * then checks the name and start time, that the cover is requested from the server and drawn, and
 * that the share control is not visible.
 */
package com.zensavan.zt_livecast.modules.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.http.DataSource;
import com.zensavan.common.http.DataSourceLive;
import com.zensavan.common.utils.JsonUtils;
import com.zensavan.qianchengboss.module_login.AppWithApi;
import com.zensavan.zt_livecast.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import apistub.ApiServer;

/** A notice's detail, as the home screen opens it for the room's assistant. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NoticeDetailActivityTest {

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = AppWithApi.start();
        Map<String, String> map = new HashMap<>();
        map.put("username", "13800000003");
        map.put("password", "123456");
        // blockingFirst waits for the login response; the token is read from its data with an
        // empty default.
        String data = DataSource.get().htdApiService().login(map).blockingFirst().getData();
        UserInfoHelp.saveToken(RuntimeEnvironment.getApplication(), JsonUtils.getString(data, "token", ""));
        // User info is requested only after the token has been saved.
        UserInfoHelp.saveUserInfo(RuntimeEnvironment.getApplication(), DataSource.get().htdApiService().userInfo().blockingFirst().getData());
    }

    @After
    public void tearDown() {
        AppWithApi.stop(api);
    }

    @Test
    public void showsTheReleasedNotice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeDetailActivity.class);
        // The detail screen reads the living record from the LIVE_DETAIL extra, here taken
        // straight from the live API.
        intent.putExtra("LIVE_DETAIL", DataSourceLive.get().htdApiService().queryUserLiving().blockingFirst().getData());
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, intent).setup().get();
        assertEquals("今晚八点 水果大促", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        // The time text must equal the stored liveStartTime exactly, so the screen shows it as
        // received.
        assertEquals(api.state().record("L4001").getString("liveStartTime"), ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());
        // the cover comes from the server
        AppWithApi.waitUntil("the cover", () -> api.state().requestLog().contains("GET /static/cover/l4001.png 200"));
        AppWithApi.waitUntil("the cover shown", () -> ((android.widget.ImageView) detail.findViewById(R.id.image_cover)).getDrawable() != null);
        // The share control is either hidden or gone.
        assertTrue(detail.findViewById(R.id.tv_share).getVisibility() != android.view.View.VISIBLE);
    }
}
