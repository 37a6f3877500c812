/*
 * Decides whether a URI string belongs to the app router and dispatches it. isRouterIntent checks
 * the host, and onInterceptRouterIntent adds a check that the path is listed in
 * RouterConstants.listInUse. dispatchRouterIntent runs both checks, then opens either a Weex page
 * or an ARouter destination that gets the query parameters as string extras.
 */
package com.zensavan.common.router;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensavan.common.weex.base.WeexActivity;
import com.zensavan.resources.router.RouterConstants;

import java.util.HashMap;
import java.util.Map;

public class RouterDispatcher {

    /**
     * uri格式：
     * 原生跳转≈schema://host/native/mine?user=test
     * weex跳转≈schema://host/weex?url=页面地址
     */

    /**
     * 根据host判断该uri是否为ARouter使用
     */
    public static boolean isRouterIntent(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return  false;
        }
        String host = URIHelper.extractHost(uri);
        if (TextUtils.isEmpty(host)){
            return  false;
        }
        // The exact host or any subdomain matches: "shop.router.example" passes, while
        // "myrouter.example" fails because the suffix needs the leading dot.
        Boolean isRouterUri = host.equals("router.example") || host.endsWith(".router.example");
        if (!isRouterUri) {
            return isRouterUri;
        }

        return true;
    }

    /**
     * 判断是否能拦截该uri
     */
    public static boolean onInterceptRouterIntent(String uri) {
        // 判断是否是ARouter使用的uri
        boolean isRouter = isRouterIntent(uri);
        if (!isRouter) {
            return  false;
        }
        // 提取uri的path作为url路由路径，若为空直接舍弃
        String path = URIHelper.extractPath(uri);
        if (TextUtils.isEmpty(path)) {
            return  false;
        }
        // 判断路由是否在使用中
        for (String str:RouterConstants.listInUse){
            // Paths from URIHelper start with a slash, so a path "/native/mine" only matches an
            // entry "native/mine".
            if (path.equals("/"+str)){
                return true;
            }
        }
        return  false;
    }

    public static boolean dispatchRouterIntent(String uri, Context context) {
        // 判断是否能拦截该uri
        boolean canIntercept = onInterceptRouterIntent(uri);
        if (!canIntercept) {
            isRouterIntent(uri);
            return  false;
        }
        // uri的path不为空
        String path = URIHelper.extractPath(uri);
        if (TextUtils.isEmpty(path)) {
            return  false;
        }

        // Parameters are read before branching: the Weex branch uses only "url", while the ARouter
        // branch forwards every entry.
        HashMap<String, String> params = URIHelper.extractAllParams(uri);
        // 提取path自定义实现跳转分发逻辑
        path = path.replaceFirst("/", "");
        // The leading slash was stripped just above, turning "/native/mine" into "native/mine",
        // which is compared with "weex" and otherwise used as the key into mapARouterUse.
        if (path.equals("weex")) {
            // 自定义添加weex跳转逻辑
            WeexActivity.openWeex(context,params.get("url"));
        } else {
            // 然后获取path对应的url路由路径
            path = RouterConstants.mapARouterUse.get(path);
            // 将uri的参数解析出来自行跳转
            Postcard postcard = ARouter.getInstance().build(path);

            // 拆分路由路径的参数以便添加
            if (params != null && params.size() != 0) {
                // Each query parameter becomes a string extra under the same key, so "?user=test"
                // adds user=test to the postcard.
                for (Map.Entry<String, String> entry: params.entrySet()) {
                    postcard.withString(entry.getKey(), entry.getValue());
                }
            }
            postcard.navigation();
        }
        return  true;
    }
}
