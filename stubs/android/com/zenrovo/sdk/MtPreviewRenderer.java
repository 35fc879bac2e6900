// Stand-in for the beauty SDK's preview renderer (a GL renderer, not rebuilt here): it keeps the
// texture it was last asked to draw.
package com.zenrovo.sdk;

public class MtPreviewRenderer {
    public final int width;
    public final int height;
    public boolean front;
    public int lastTexture = -1;

    public MtPreviewRenderer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void create(boolean front) {
        this.front = front;
    }

    public void render(int textureId) {
        lastTexture = textureId;
    }
}
