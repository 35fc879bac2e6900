// Stand-in for the beauty SDK's GL helpers (a renderer, not rebuilt here): hands out texture ids.
package com.zenrovo.sdk.egl;

public class MtGLUtils {
    private static int nextTexture = 1;

    public static synchronized int getExternalOESTextureID() {
        return nextTexture++;
    }
}
