// Stand-in for the beauty SDK's picture renderer (a GL renderer, not rebuilt here): it reads a
// frame back as opaque RGBA pixels of its size, grey, as no real texture is drawn.
package com.zenrovo.sdk;

import java.nio.ByteBuffer;

public class MtPictureRenderer {
    public final int width;
    public final int height;

    public MtPictureRenderer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void create(boolean front) {
    }

    public void takePicture(int textureId, ByteBuffer out) {
        for (int i = 0; i < width * height && out.remaining() >= 4; i++) {
            out.put((byte) 0x80).put((byte) 0x80).put((byte) 0x80).put((byte) 0xFF);
        }
        out.rewind();
    }
}
