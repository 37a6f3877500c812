/*
 * Thin wrapper over the GrowingIO SDK. initGrowingIO starts it with fragment tracking, and with
 * test and debug modes following AppUtils.isDebug(). The other methods then set a version
 * variable, page names and custom events on the shared instance. EventName and VariableName hold
 * event and variable keys for track.
 */
package com.zensavan.basic.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;

import java.util.Map;

import org.json.JSONObject;

public class GrowingIOUtils {

    public static void initGrowingIO(Application app){
        GrowingIO.startWithConfiguration(app, new Configuration()
                .trackAllFragments().setTestMode(AppUtils.isDebug()).setDebugMode(AppUtils.isDebug()).setChannel("养乃大掌柜"));
    }

    public static void setUserInfo(Context ct) {
        GrowingIO growingIO = GrowingIO.getInstance();
        if (growingIO == null){
            return;
        }
        growingIO.setEvar("version",AppUtils.getVersionName(ct));
    }

    public static void setPageName(Fragment fragment){
        // The page name is the runtime class's simple name.
        GrowingIO.getInstance().setPageName(fragment,fragment.getClass().getSimpleName());
    }

    public static void setPageName(Activity activity){
        GrowingIO.getInstance().setPageName(activity,activity.getClass().getSimpleName());
    }


    public static void track(final String eventType,Map<String, String> map){
        GrowingIO growingIO = GrowingIO.getInstance();
        if (growingIO == null){
            return;
        }
        // The string map becomes a JSONObject with the same keys and values, sent as the event's
        // properties.
        growingIO.track(eventType,new JSONObject(map));
    }

    public static class EventName {
        public static final String PURCHASE_BUY = "purchase_list_buy";
    }

    public static class VariableName{
        public static final String SKUCODE = "skuCode";
    }


}
