/*
 * Mutable holder that pairs a target id string with a call media type from the io.rong.calllib
 * library. Both fields are public and can also be read and written through plain getters and
 * setters.
 */
package com.garlenor.love.project.model.event;

import io.rong.calllib.RongCallCommon;

public class CallEvent {

    public String targetId;
    public RongCallCommon.CallMediaType mediaType;

    /**
     * Both arguments are stored without checks, so either may be null.
     */
    public CallEvent(String targetId, RongCallCommon.CallMediaType mediaType) {
        this.targetId = targetId;
        this.mediaType = mediaType;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    public String getTargetId() {
        return targetId;
    }


    public void setMediaType(RongCallCommon.CallMediaType mediaType) {
        this.mediaType = mediaType;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
