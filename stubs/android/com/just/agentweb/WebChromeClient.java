// Stand-in for AgentWeb (not served): the chrome client the app passes in.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
