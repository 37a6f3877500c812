// Stand-in for the GrowingIO analytics SDK: no events are collected or sent; every call records nothing.
package com.growingio.android.sdk.collection;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

public class GrowingIO {
    private static final GrowingIO INSTANCE = new GrowingIO();

    GrowingIO() {
    }

    public static GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        return INSTANCE;
    }

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public GrowingIO setEvar(String key, String value) {
        return this;
    }

    public GrowingIO setPageName(Activity activity, String name) {
        return this;
    }

    public GrowingIO setPageName(Fragment fragment, String name) {
        return this;
    }

    public void track(String eventName, JSONObject variables) {
    }
}
