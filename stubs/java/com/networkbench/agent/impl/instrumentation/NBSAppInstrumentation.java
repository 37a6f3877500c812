// Stand-in for the Tingyun (networkbench) agent's application and activity timing hooks: they do nothing.
package com.networkbench.agent.impl.instrumentation;

import android.content.Context;

/**
 * Every hook here has an empty body, so no application or activity timing is recorded, unlike the
 * real agent.
 */
public final class NBSAppInstrumentation {
    private NBSAppInstrumentation() {
    }

    public static void applicationCreateBeginIns() {
    }

    public static void applicationCreateEndIns() {
    }

    public static void attachBaseContextBeginIns(Context base) {
    }

    public static void attachBaseContextEndIns() {
    }

    public static void activityCreateEndIns() {
    }

    public static void activityRestartBeginIns(String className) {
    }

    public static void activityRestartEndIns() {
    }

    public static void activityResumeBeginIns(String className) {
    }

    public static void activityResumeEndIns() {
    }

    public static void activityStartEndIns() {
    }
}
