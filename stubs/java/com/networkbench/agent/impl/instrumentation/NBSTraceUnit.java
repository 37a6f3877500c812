// Stand-in for the Tingyun (networkbench) agent's trace record, only a field type in the instrumented classes.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
