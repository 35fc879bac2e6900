// Stand-in for SVGAPlayer (not served): hears how an animation plays; a listener overrides what it
// needs.
package com.opensource.svgaplayer;

public interface SVGACallback {
    default void onPause() {
    }

    default void onFinished() {
    }

    default void onRepeat() {
    }

    default void onStep(int frame, double percentage) {
    }
}
