/*
 * Rotates an NV21 preview frame with ImageUtils and wraps it in an ImageFrame whose width and
 * height are swapped, through one shared instance.
 */
package face.auth.util;

import android.content.Context;
import android.hardware.Camera;

import liveness.model.ImageFrame;
import liveness.util.ImageUtils;

/**
 * Turns a landscape NV21 preview frame into the upright frame the detector reads.
 */
public class FrameConverter {
    private static final FrameConverter INSTANCE = new FrameConverter();

    public static FrameConverter getInstance() {
        return INSTANCE;
    }

    public ImageFrame convert(Context context, byte[] nv21, Camera.Size size, Object options) {
        ImageFrame frame = new ImageFrame();
        frame.setData(ImageUtils.rotateNv21(nv21, size.width, size.height));
        // Upright, a 1280x720 preview becomes a frame 720 wide and 1280 high.
        frame.setWidth(size.height);
        frame.setHeight(size.width);
        return frame;
    }
}
