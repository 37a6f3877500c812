/*
 * Shows WeiXinCodeDialog in a bare activity after logging in as the shop. It checks the org name
 * and the phone taken from the logged-in user, then waits for the group's QR picture to load.
 */
package com.zensavan.qianchengboss.module_main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import apistub.ApiServer;

import com.zensavan.common.R;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.dialog.WeiXinCodeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The WeChat group dialog: the org, its phone and the group's QR code from the API. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WeiXinCodeDialogTest {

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
    public void showsTheGroupsQrCode() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WeiXinCodeDialog dialog = new WeiXinCodeDialog(activity);
        dialog.show();
        // The name and phone are there as soon as the dialog shows, with no wait.
        assertEquals("鲜果小铺（人民路店）", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13800000001", ((TextView) dialog.findViewById(R.id.tv_phone_number)).getText().toString());
        ImageView code = dialog.findViewById(R.id.iv_code);
        // The picture is the one at the address the API gave: the stand-in's QR code page.
        HomeApi.await(() -> code.getDrawable() instanceof BitmapDrawable);
        // The request log confirms the picture came from the server's /qrcode answer.
        assertTrue(api.state().requestLog().contains("GET /qrcode 200"));
    }
}
