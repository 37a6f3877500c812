/*
 * Adapts View clicks to one shared Listener. Each instance stores a source id and forwards the
 * clicked view with that id, so a single Listener can tell many click sources apart.
 */
package com.zensavan.common.generated.callback;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View view) {
        // The two instrumentation hooks bracket the forwarded callback. The exit hook runs only if
        // the Listener callback returns normally.
        VdsAgent.onClick(this,view);
        NBSActionInstrumentation.onClickEventEnter(view, this);
// callback: com.zensavan.common.generated.callback.OnClickListener#0
            mListener._internalCallbackOnClick(mSourceId , view);

        NBSActionInstrumentation.onClickEventExit();
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
