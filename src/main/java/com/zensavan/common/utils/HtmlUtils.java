/*
 * Wraps an HTML fragment in a full page whose viewport and style keep images within the screen
 * width. Example: null content gives the same wrapper with an empty body.
 */
package com.zensavan.common.utils;

/**
 * WebView 展示的 html 片段处理
 */
public class HtmlUtils {

    private HtmlUtils() {
    }

    /**
     * 包成完整页面，图片宽度不超过屏幕、高度按比例
     */
    public static String setWebViewImage(String content) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important;height:auto !important;}"
                + "body{margin:0;padding:8px;word-wrap:break-word;}</style>"
                + "</head><body>" + (content == null ? "" : content) + "</body></html>";
    }
}
