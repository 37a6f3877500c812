// Stand-in for the Tingyun (networkbench) agent's user-action hooks: no agent runs, so they do nothing.
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public final class NBSActionInstrumentation {
    private NBSActionInstrumentation() {
    }

    public static void onClickEventEnter(View view, Object listener) {
    }

    public static void onClickEventExit() {
    }

    public static void onItemClickEnter(View view, int position, Object listener) {
    }

    public static void onItemClickExit() {
    }

    public static void onItemSelectedEnter(View view, int position, Object listener) {
    }

    public static void onItemSelectedExit() {
    }

    public static void onKeyDownAction(int keyCode, String className) {
    }
}
