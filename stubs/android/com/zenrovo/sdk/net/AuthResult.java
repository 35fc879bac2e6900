// Stand-in for the beauty SDK's licence answer (the SDK is not served): {"data":{...}}.
package com.zenrovo.sdk.net;

public class AuthResult {
    private AuthResultData data;

    public AuthResultData getData() {
        return data;
    }
}
