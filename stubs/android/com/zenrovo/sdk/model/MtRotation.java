// Stand-in for the beauty SDK's MtRotation (the SDK is not served): a camera frame's rotation in
// degrees.
package com.zenrovo.sdk.model;

public enum MtRotation {
    CLOCKWISE_0(0),
    CLOCKWISE_90(90),
    CLOCKWISE_180(180),
    CLOCKWISE_270(270);

    private final int value;

    MtRotation(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static MtRotation fromValue(int value) {
        for (MtRotation rotation : values()) {
            if (rotation.value == value) {
                return rotation;
            }
        }
        return CLOCKWISE_0;
    }
}
