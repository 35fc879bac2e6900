// Stand-in for RongCloud IMLib (not served): a user as chat shows them.
package io.rong.imlib.model;

public class UserInfo {
    private final String userId;
    private final String name;

    /**
     * The portrait is dropped here, unlike RongCloud's UserInfo, which keeps it for
     * getPortraitUri.
     */
    public UserInfo(String userId, String name, String portraitUri) {
        this.userId = userId;
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

}
