/*
 * Turns a View click into a call on a shared Listener, passing along the integer source id fixed
 * at construction so one listener can tell the clicked views apart. Each click notifies two
 * instrumentation agents around the forwarded call.
 */
package com.zensavan.zt_livecast.generated.callback;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public final class OnClickListener implements android.view.View.OnClickListener{
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View view) {
        VdsAgent.onClick(this, view);
        // Enter and exit calls bracket the forwarded callback, so the instrumentation event covers
        // the listener's whole handling of the click.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        mListener._internalCallbackOnClick(mSourceId, view);
        NBSActionInstrumentation.onClickEventExit();
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
