/*
 * Builds the share screens for live record L4001 and for an article, against the stub. open()
 * waits until the QR image is a bitmap and the stub has logged both the QR URL call and the QR
 * image fetch with status 200. The tests check the card's texts and visibility, save the card
 * through AlbumProvider and compare pixel sizes with the card view. They also read what
 * WXShareHelp last received for each WeChat share, decoding its image bytes with ImageIO. The
 * article card is requested from a bare AppCompatActivity and must show no footer or time, and it
 * must make no getQrcodeUrl request.
 */
package com.zensavan.zt_livecast.modules.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import apistub.ApiServer;

import com.zensavan.common.base.BaseApplication;
import com.zensavan.lib_share_weixin.WXShareHelp;
import com.zensavan.zt_livecast.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The share card of a live record, and of an article from a Weex page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SnapShareActivityTest {

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = LiveApi.start();
        LiveApi.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        LiveApi.stop(api);
    }

    private SnapShareActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnapShareActivity.class);
        intent.putExtra("ITEM", LiveApi.detail("L4001"));
        SnapShareActivity share = Robolectric.buildActivity(SnapShareActivity.class, intent).setup().get();
        ImageView code = share.findViewById(R.id.image_barcode);
        // All three conditions must hold together: the QR URL call ended with 200, the image
        // itself was fetched with 200, and the ImageView then holds a bitmap.
        LiveApi.await(() -> code.getDrawable() instanceof BitmapDrawable
                && api.state().requestLog().stream().anyMatch(l -> l.endsWith("/base/app/live/getQrcodeUrl 200"))
                && api.state().requestLog().contains("GET /qrcode 200"));
        return share;
    }

    private static String text(SnapShareActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static BufferedImage image(byte[] bytes) throws Exception {
        // ImageIO.read returns null rather than throwing when no reader accepts the bytes, which
        // is why the result is asserted.
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
        assertNotNull("not an image", image);
        return image;
    }

    @Test
    public void cardShowsTheRoomsTitleAndQrCodeAndIsSavedAsAPicture() throws Exception {
        // Installed before the screen opens, so it is already in place when the save runs.
        AlbumProvider album = AlbumProvider.install();
        SnapShareActivity share = open();
        // the card replaces the options at once, with the notice's title, start and the record's QR code
        assertEquals(View.VISIBLE, share.findViewById(R.id.card).getVisibility());
        assertEquals(View.GONE, share.findViewById(R.id.layout_share_all).getVisibility());
        assertEquals("今晚八点 水果大促", text(share, R.id.text_name));
        assertEquals(View.VISIBLE, share.findViewById(R.id.text_label_prediction).getVisibility());
        assertTrue(text(share, R.id.text_time).startsWith("开播时间:"));

        share.findViewById(R.id.ll_save_picture).performClick();
        // The toast is read straight after the click with no wait, so the save has to finish
        // inside the click.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, album.pictures().size());
        File picture = album.pictures().get(0);
        assertTrue(picture.getName().endsWith(".jpg"));
        View card = share.findViewById(R.id.card);
        BufferedImage saved = ImageIO.read(picture);
        assertNotNull("not an image", saved);
        // The saved JPEG must have the card view's laid-out width and height.
        assertEquals(card.getWidth(), saved.getWidth());
        assertEquals(card.getHeight(), saved.getHeight());
    }

    @Test
    public void cardAndMiniProgramGoToWeChat() throws Exception {
        SnapShareActivity share = open();
        share.findViewById(R.id.ll_wechat_friends).performClick();
        WXShareHelp.Shared picture = WXShareHelp.getLastShared();
        assertEquals("image", picture.type);
        // The picture share is checked with no wait, since it must have reached WXShareHelp during
        // the click.
        assertEquals(share.findViewById(R.id.card).getWidth(), image(picture.imageData).getWidth());

        // the mini program card waits for the cover
        share.findViewById(R.id.ll_wechat).performClick();
        // The mini program share waits for the cover, so the test waits until the last share is a
        // different object from the picture share.
        LiveApi.await(() -> WXShareHelp.getLastShared() != picture);
        WXShareHelp.Shared card = WXShareHelp.getLastShared();
        assertEquals("miniProgram", card.type);
        assertEquals("今晚八点 水果大促", card.title);
        assertEquals("pages/live/room?liveRecordNo=L4001", card.path);
        // Here image() only checks that the thumbnail bytes decode.
        image(card.imageData);
    }

    @Test
    public void articleCardHasNoQrCode() throws Exception {
        AppCompatActivity weex = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Map<String, String> article = new HashMap<>();
        article.put("title", "脐橙的十种吃法");
        // The cover points at a static file on the stub, so loading it goes through the stub.
        article.put("contentMainImg", api.url() + "static/cover/article.png");
        SnapShareActivityForArticle.requestShareContent(article, weex);
        // requestShareContent starts the article screen from the given activity; awaitStarted
        // returns that intent so it can be built here.
        Intent intent = LiveApi.awaitStarted(weex);
        SnapShareActivityForArticle share = Robolectric.buildActivity(SnapShareActivityForArticle.class, intent).setup().get();
        LiveApi.await(() -> ((ImageView) share.findViewById(R.id.image_cover)).getDrawable() instanceof BitmapDrawable);
        assertEquals("脐橙的十种吃法", text(share, R.id.text_name));
        assertEquals(View.VISIBLE, share.findViewById(R.id.card).getVisibility());
        assertEquals(View.GONE, share.findViewById(R.id.fl_footer).getVisibility());
        assertEquals(View.GONE, share.findViewById(R.id.text_time).getVisibility());
        assertFalse(api.state().requestLog().stream().anyMatch(l -> l.contains("getQrcodeUrl")));

        share.findViewById(R.id.ll_wechat_friends).performClick();
        // The height is compared here, where the other test compared the width, so the shared
        // image covers the whole card.
        assertEquals(share.findViewById(R.id.card).getHeight(), image(WXShareHelp.getLastShared().imageData).getHeight());
    }
}
