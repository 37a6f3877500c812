// Stand-in for AgentWeb's (com.just.agentweb) WebViewClient, a library no registry serves:
// the plain android.webkit client under the name the callers import.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
