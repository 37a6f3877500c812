package com.zensavan.lib_share_weixin;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享. WeChat and its SDK are a sharing service that this build does not hold: what would be
 * sent to WeChat is kept here instead, the latest share readable through getLastShared().
 */
public class WXShareHelp {
    /** WeChat's scene of a chat, where mini program cards go. */
    public static final int SCENE_SESSION = 0;
    /** A mini program card's picture must stay under 128 KB. */
    private static final int MINI_PROGRAM_THUMB_MAX = 128 * 1024;

    private static WXShareHelp instance;
    private static Shared lastShared;

    private WXShareHelp() {
    }

    public static synchronized WXShareHelp getInstance(Context context) {
        if (instance == null) {
            instance = new WXShareHelp();
        }
        return instance;
    }

    /**
     * 分享小程序卡片到微信好友
     *
     * @param path        小程序页面路径
     * @param title       标题
     * @param thumb       卡片图片
     * @param description 描述
     */
    public void shareMiniProgram(String path, String title, Bitmap thumb, String description) {
        byte[] thumbData = null;
        if (thumb != null) {
            int quality = 90;
            do {
                thumbData = compress(thumb, Bitmap.CompressFormat.JPEG, quality);
                quality -= 10;
            } while (thumbData.length > MINI_PROGRAM_THUMB_MAX && quality > 0);
        }
        send(new Shared("miniProgram", SCENE_SESSION, title, description, path, thumbData));
    }

    /**
     * 分享图片
     *
     * @param bitmap 图片
     * @param scene  微信场景, as WeChat numbers them
     */
    public void sharePic(Bitmap bitmap, int scene) {
        if (bitmap == null) {
            return;
        }
        send(new Shared("image", scene, null, null, null, compress(bitmap, Bitmap.CompressFormat.PNG, 100)));
    }

    /**
     * 复制内容到剪贴板
     */
    public static void copyContentToClipboard(Context context, String label, String content) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText(label, content));
    }

    /** The latest share that would have gone to WeChat, or null. */
    public static synchronized Shared getLastShared() {
        return lastShared;
    }

    private static synchronized void send(Shared shared) {
        lastShared = shared;
    }

    private static byte[] compress(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        return out.toByteArray();
    }

    /** One share: its kind ("miniProgram" or "image"), WeChat scene, texts, page path and picture bytes. */
    public static class Shared {
        public final String type;
        public final int scene;
        public final String title;
        public final String description;
        public final String path;
        public final byte[] imageData;

        Shared(String type, int scene, String title, String description, String path, byte[] imageData) {
            this.type = type;
            this.scene = scene;
            this.title = title;
            this.description = description;
            this.path = path;
            this.imageData = imageData;
        }
    }
}
