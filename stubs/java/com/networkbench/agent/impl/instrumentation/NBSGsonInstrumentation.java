// Stand-in for the Tingyun (networkbench) agent's Gson wrapper: hands each call on to Gson.
package com.networkbench.agent.impl.instrumentation;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class NBSGsonInstrumentation {
    private NBSGsonInstrumentation() {
    }

    public static <T> T fromJson(Gson gson, String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static <T> T fromJson(Gson gson, String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public static String toJson(Gson gson, Object src) {
        return gson.toJson(src);
    }
}
