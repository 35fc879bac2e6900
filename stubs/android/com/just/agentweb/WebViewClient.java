// Stand-in for AgentWeb (not served): the page client the app passes in.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
