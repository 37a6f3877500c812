/*
 * Checks the screen shown after a notice is released: its message and share button are visible,
 * the share button starts SnapShareActivity with the notice's record, and the back button finishes
 * it. Unlike the goods tests, setUp logs in by calling the login and user-info requests itself and
 * saving their answers through UserInfoHelp, in the same order of token first, then user. The
 * activity is built straight from its intent, not through GoodsScreens.start, so its extras are
 * not parceled first.
 */
package com.zensavan.zt_livecast.modules.htdbeautiful;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.http.DataSource;
import com.zensavan.common.model.bean.LiveEntranceInfoBean;
import com.zensavan.common.utils.JsonUtils;
import com.zensavan.qianchengboss.module_login.AppWithApi;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.modules.live.SnapShareActivity;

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

/** The screen after a notice is released: it shows, and its share button leads to the share cards of that notice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NoticeResultActivityTest {

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        // The server must be running before the login requests below.
        api = AppWithApi.start();
        Map<String, String> map = new HashMap<>();
        map.put("username", "13800000001");
        map.put("password", "123456");
        // The login answer is a JSON string, and the token is read from its token field.
        String data = DataSource.get().htdApiService().login(map).blockingFirst().getData();
        UserInfoHelp.saveToken(RuntimeEnvironment.getApplication(), JsonUtils.getString(data, "token", ""));
        // The user's info is fetched after the token is saved, and saved in turn.
        UserInfoHelp.saveUserInfo(RuntimeEnvironment.getApplication(), DataSource.get().htdApiService().userInfo().blockingFirst().getData());
    }

    @After
    public void tearDown() {
        AppWithApi.stop(api);
    }

    @Test
    public void showsAndSharesTheReleasedNotice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeResultActivity.class);
        intent.putExtra("BUNDLE_LIVERECORD_NO", "L4001");
        // BUNDLE_LIVE_TYPE is a boolean here, while the live goods screen is given an int under
        // the same key.
        intent.putExtra("BUNDLE_LIVE_TYPE", false);
        NoticeResultActivity result = Robolectric.buildActivity(NoticeResultActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, AppWithApi.find(AppWithApi.content(result), "预告发布成功").getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.btn_share).getVisibility());

        result.findViewById(R.id.btn_share).performClick();
        Intent share = AppWithApi.nextStarted();
        assertEquals(SnapShareActivity.class.getName(), share.getComponent().getClassName());
        // The share intent carries the notice as a serializable LiveEntranceInfoBean under ITEM,
        // holding the record number and the name the server keeps for L4001.
        LiveEntranceInfoBean item = (LiveEntranceInfoBean) share.getSerializableExtra("ITEM");
        assertEquals("L4001", item.liveRecordNo);
        assertEquals("今晚八点 水果大促", item.liveRecordName);

        // Back finishes the screen, and isFinishing is true right after the click, with no wait.
        result.findViewById(R.id.btn_back).performClick();
        assertEquals(true, result.isFinishing());
    }
}
