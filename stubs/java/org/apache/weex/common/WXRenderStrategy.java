// Stand-in for Weex's render strategy; the plain stand-in renders the same either way.
package org.apache.weex.common;

public enum WXRenderStrategy {
    APPEND_ASYNC,
    APPEND_ONCE
}
