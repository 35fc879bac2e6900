// Stand-in for the beauty SDK's licence answer (the SDK is not served): the key, the message to
// show and the address of the SDK's resources.
package com.zenrovo.sdk.net;

public class AuthResultData {
    private String key = "";
    private String toast = "";
    private String url = "";

    public String getKey() {
        return key;
    }

    public String getToast() {
        return toast;
    }

    public String getUrl() {
        return url;
    }
}
