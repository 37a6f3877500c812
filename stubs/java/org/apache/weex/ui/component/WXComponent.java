// Stand-in for Weex's native component base: a component of a page instance owning one host view,
// made by initComponentHostView on first use.
package org.apache.weex.ui.component;

import android.content.Context;
import android.view.View;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;

public abstract class WXComponent<T extends View> {
    private final WXSDKInstance instance;
    private T hostView;

    public WXComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        this.instance = instance;
    }

    protected abstract T initComponentHostView(Context context);

    public T getHostView() {
        if (hostView == null) {
            hostView = initComponentHostView(getContext());
        }
        return hostView;
    }

    public Context getContext() {
        return instance.getContext();
    }

    public WXSDKInstance getInstance() {
        return instance;
    }

    /** Called when the page's activity is destroyed; subclasses drop what they hold. */
    public void onActivityDestroy() {
    }
}
