/*
 * Builds the statement dialogs directly in a bare activity after logging in as the shop, with two
 * hand-made sale channels. Copying with no channel chosen only shows a prompt. Choosing the first
 * channel and copying puts the link on the clipboard and closes the dialog. A second dialog on the
 * same list sends the picture instead: it opens a SaveStatementsDialog whose QR code is decoded
 * with the HMS scan kit and compared with the link.
 */
package com.zensavan.qianchengboss.module_main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.model.SaleChannel;
import com.zensavan.qianchengboss.module_main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The statement dialogs: a chosen sale channel's statement link, copied or shown as a QR picture. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class StatementDialogsTest {

    private ApiServer api;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        api = HomeApi.start();
        HomeApi.login("13800000001", "123456");
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private static List<SaleChannel> channels() {
        // Each code is a comma list, and the link carries only the first code of the chosen
        // channel: 10003 from 10003,10006.
        return new ArrayList<>(Arrays.asList(new SaleChannel("10003,10006", "零售业务"), new SaleChannel("10011,10014", "批发业务")));
    }

    private static void choose(SendStatementsDialog dialog, int row) {
        RecyclerView rv = dialog.findViewById(R.id.rv);
        // The list is laid out by hand so its rows exist; row is a child index and must fall
        // within the rows laid out in 1000 px.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        rv.getChildAt(row).performClick();
    }

    @Test
    public void chosenChannelsLinkIsCopiedOrShownAsQrPicture() {
        String link = api.state().base() + "/h5/statement?orgId=O2001&channelCode=10003";
        List<SaleChannel> list = channels();

        SendStatementsDialog send = new SendStatementsDialog(activity, list);
        send.show();
        send.findViewById(R.id.ll_copy_url).performClick();
        // With no channel chosen, copying only shows this prompt.
        assertEquals("请选择业务类型！", ShadowToast.getTextOfLatestToast());

        choose(send, 0);
        // The choice is written into the shared list item, so the second dialog built on the same
        // list starts with the channel already chosen.
        assertTrue(list.get(0).isChecked());
        send.findViewById(R.id.ll_copy_url).performClick();
        // The copy waits on a request, so the test waits until the dialog closes.
        HomeApi.await(() -> !send.isShowing());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        SendStatementsDialog again = new SendStatementsDialog(activity, list);
        again.show();
        again.findViewById(R.id.ll_send_pic).performClick();
        HomeApi.await(() -> ShadowDialog.getLatestDialog() instanceof SaveStatementsDialog);
        SaveStatementsDialog save = (SaveStatementsDialog) ShadowDialog.getLatestDialog();
        // Sending the picture closes the first dialog before the save dialog shows.
        assertFalse(again.isShowing());
        assertEquals("鲜果小铺（人民路店）", ((TextView) save.findViewById(R.id.textView4)).getText().toString());
        HmsScan[] scans = ScanUtil.decodeWithBitmap(activity,
                ((BitmapDrawable) ((ImageView) save.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap(),
                new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create());
        // The QR picture decodes back to exactly the link that was copied.
        assertEquals(link, scans[0].getOriginalValue());
    }
}
