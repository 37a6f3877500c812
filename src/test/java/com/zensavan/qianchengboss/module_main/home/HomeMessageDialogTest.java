/*
 * Fetches the home-page message list directly through the app's API service, then hands it to a
 * HomeMessageDialog shown in a bare activity. The test checks the title, the type label, and the
 * previous and next arrows for a single message. It then waits for the server to record the read
 * in both of its fields.
 */
package com.zensavan.qianchengboss.module_main.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import apistub.ApiServer;

import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.http.DataSource;
import com.zensavan.common.model.MessageBean;
import com.zensavan.common.utils.JsonUtils;
import com.zensavan.qianchengboss.module_main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The home reminder dialog: an unread message is shown and marked read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeMessageDialogTest {

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = HomeApi.start();
        HomeApi.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void unreadMessageIsShownAndMarkedRead() {
        Map<String, Object> params = new HashMap<>();
        // First page, five per page, limited to home-page messages.
        params.put("currentPage", 0);
        params.put("pageSize", 5);
        params.put("terminal", 2);
        params.put("isHomePage", 1);
        // blockingFirst waits for the answer, so the list is ready before the dialog is built. The
        // answer's data holds a JSON string whose own data field is the list.
        String data = DataSource.get().htdApiService().queryMsgList(params).blockingFirst().getData();
        List<MessageBean> list = JsonUtils.getArray(JsonUtils.getString(data, "data", ""), MessageBean.class);
        assertEquals(1, list.size());

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeMessageDialog dialog = new HomeMessageDialog(activity);
        // Index 0 is the message to show first.
        dialog.injectData(0, list);
        dialog.show();
        assertEquals("国庆活动报名开始啦", ((TextView) dialog.findViewById(R.id.tv_msg_title)).getText().toString());
        assertEquals("平台运营-公告", ((TextView) dialog.findViewById(R.id.tv_msg_type)).getText().toString());
        // With one message, both arrows are INVISIBLE and keep their space.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.tv_before).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.tv_next).getVisibility());
        HomeApi.await(() -> api.state().message("MSG2002").getIntValue("isRead") == 1
                && api.state().message("MSG2002").getIntValue("readTimes2") == 1);
    }
}
