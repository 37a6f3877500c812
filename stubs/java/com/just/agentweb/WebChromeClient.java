// Stand-in for AgentWeb's (com.just.agentweb) WebChromeClient, a library no registry serves:
// the android.webkit client, which also moves AgentWeb's progress bar when one is shown.
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class WebChromeClient extends android.webkit.WebChromeClient {
    /** Set by AgentWeb when the page has a progress indicator. */
    ProgressBar indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (indicator != null) {
            indicator.setProgress(newProgress);
            indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }
}
