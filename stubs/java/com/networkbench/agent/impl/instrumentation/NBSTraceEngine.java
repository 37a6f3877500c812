// Stand-in for the Tingyun (networkbench) agent's method tracing: it traces nothing.
package com.networkbench.agent.impl.instrumentation;

public final class NBSTraceEngine {
    private NBSTraceEngine() {
    }

    public static void startTracing(String className) {
    }

    public static void startTracingInFragment(String className) {
    }
}
