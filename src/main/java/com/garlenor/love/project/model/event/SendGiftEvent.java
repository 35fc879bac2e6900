/*
 * Mutable holder for one gift transfer: a numeric gift id plus target and sender ids kept as
 * strings. All three fields are public and each has a getter and a setter.
 */
package com.garlenor.love.project.model.event;

public class SendGiftEvent {

    public int giftId;
    public String targetId;
    public String senderUserId;

    /**
     * Parameters come in the order target, sender, then gift id, which differs from the field
     * declaration order.
     */
    public SendGiftEvent(String targetId, String senderUserId, int giftId) {
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.giftId = giftId;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
