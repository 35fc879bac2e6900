package com.garlenor.love.project.model.event;

/**
 * The auth code WeChat hands back after the user allows the sign-in.
 */
public class WechatCodeEvent {
    public String code;

    /**
     * The code is kept exactly as WeChat returned it.
     */
    public WechatCodeEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
