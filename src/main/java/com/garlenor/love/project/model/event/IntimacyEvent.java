/*
 * Mutable holder that pairs a numeric user id with an intimacy value stored as text; both fields
 * are public and have accessors.
 */
package com.garlenor.love.project.model.event;

public class IntimacyEvent {

    public String intimacy;
    public int userId;

    /**
     * Arguments come id first, then value, which is the reverse of the field declaration order.
     */
    public IntimacyEvent(int userId, String intimacy) {
        this.userId = userId;
        this.intimacy = intimacy;
    }


    public String getIntimacy() {
        return intimacy;
    }

    public int getUserId() {
        return userId;
    }

    public void setIntimacy(String intimacy) {
        this.intimacy = intimacy;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
