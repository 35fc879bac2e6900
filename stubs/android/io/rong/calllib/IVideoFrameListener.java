// Stand-in for RongCloud CallLib (not served): sees each local video frame before it is sent.
package io.rong.calllib;

public interface IVideoFrameListener {
    CallVideoFrame processVideoFrame(CallVideoFrame frame);
}
