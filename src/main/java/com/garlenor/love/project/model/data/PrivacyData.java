/*
 * Wraps one PrivacyBean whose three permission flags use the Boolean wrapper rather than boolean,
 * so each flag can be true, false or null.
 */
package com.garlenor.love.project.model.data;

public class PrivacyData {

    public PrivacyBean privacy;

    public PrivacyBean getPrivacy() {
        return privacy;
    }

    public void setPrivacy(PrivacyBean privacy) {
        this.privacy = privacy;
    }

    public static class PrivacyBean {
        /**
         * Null means the value was never set; unboxing a null flag into a boolean throws
         * NullPointerException, so test for null before using it in a condition.
         */
        public Boolean allow_friend_apply;
        public Boolean allow_friend_match;
        public Boolean allow_stranger_greet;

        public Boolean getAllow_friend_apply() {
            return allow_friend_apply;
        }

        public Boolean getAllow_friend_match() {
            return allow_friend_match;
        }

        public Boolean getAllow_stranger_greet() {
            return allow_stranger_greet;
        }

        public void setAllow_friend_apply(Boolean allow_friend_apply) {
            this.allow_friend_apply = allow_friend_apply;
        }

        public void setAllow_friend_match(Boolean allow_friend_match) {
            this.allow_friend_match = allow_friend_match;
        }

        public void setAllow_stranger_greet(Boolean allow_stranger_greet) {
            this.allow_stranger_greet = allow_stranger_greet;
        }
    }
}
