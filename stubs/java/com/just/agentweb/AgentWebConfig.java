// Stand-in for AgentWeb's (com.just.agentweb) AgentWebConfig, a library no registry serves:
// cookies go to Android's CookieManager.
package com.just.agentweb;

import android.webkit.CookieManager;

public class AgentWebConfig {

    public static void syncCookie(String url, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        cookieManager.flush();
    }
}
