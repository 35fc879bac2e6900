// Stand-in for RongCloud CallLib (not served, and a call engine): hands the local camera's frames
// of a video call to the registered listener; nothing is sent.
package io.rong.calllib;

public class RongCallClient {
    private static final RongCallClient INSTANCE = new RongCallClient();
    private IVideoFrameListener listener;

    public static RongCallClient getInstance() {
        return INSTANCE;
    }

    public void registerVideoFrameListener(IVideoFrameListener listener) {
        this.listener = listener;
    }

    public void unregisterVideoFrameObserver() {
        listener = null;
    }

    /** A frame from the camera, after the listener has seen it. */
    public CallVideoFrame onCaptureFrame(CallVideoFrame frame) {
        return listener == null ? frame : listener.processVideoFrame(frame);
    }
}
