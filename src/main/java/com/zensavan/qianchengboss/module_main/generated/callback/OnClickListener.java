/*
 * Turns a view click into a call on a shared Listener, passing the sourceId fixed at construction
 * so one listener can tell many views apart; the call sits between two analytics instrumentation
 * hooks.
 */
package com.zensavan.qianchengboss.module_main.generated.callback;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;

    /**
     * Identifies which bound view this click came from.
     */
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View v) {
        VdsAgent.onClick(this,v);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        mListener._internalCallbackOnClick(mSourceId, v);
        NBSActionInstrumentation.onClickEventExit();
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
