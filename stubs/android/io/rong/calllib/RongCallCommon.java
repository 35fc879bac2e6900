// Stand-in for RongCloud CallLib (not served): the call media types.
package io.rong.calllib;

public class RongCallCommon {
    public enum CallMediaType {
        AUDIO, VIDEO
    }
}
