// Stand-in for the Tingyun (networkbench) agent's fragment timing hooks: they do nothing.
package com.networkbench.agent.impl.instrumentation;

import android.view.ViewGroup;

/**
 * getInstance returns one shared object with no state, and every hook has an empty body, so no
 * fragment timing is recorded, unlike the real agent.
 */
public final class NBSFragmentSession {
    private static final NBSFragmentSession INSTANCE = new NBSFragmentSession();

    private NBSFragmentSession() {
    }

    public static NBSFragmentSession getInstance() {
        return INSTANCE;
    }

    public static void fragmentOnCreateEnd(String className) {
    }

    public static void fragmentOnCreateViewBegin(String className, String baseClassName, ViewGroup container) {
    }

    public static void fragmentOnCreateViewEnd(String className, String baseClassName) {
    }

    public static void fragmentSessionResumeBegin(String className, String baseClassName) {
    }

    public static void fragmentSessionResumeEnd(String className, String baseClassName) {
    }

    public static void fragmentStartEnd(String className, String baseClassName) {
    }

    public static void setUserVisibleHint(boolean isVisibleToUser, String className) {
    }

    public void fragmentSessionStarted(String className, String baseClassName) {
    }

    public void fragmentSessionPause(String className, boolean visible) {
    }
}
