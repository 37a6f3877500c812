// Stand-in for Weex's JSCallback: the page's callback a module method answers through.
package org.apache.weex.bridge;

public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
