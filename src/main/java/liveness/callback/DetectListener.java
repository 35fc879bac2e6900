/*
 * Callback contract through which a detection run reports its start, overall progress, the start,
 * timing and errors of each motion, and finally the captured result images.
 */
package liveness.callback;

import liveness.model.ImageResult;
import liveness.type.ErrorCode;
import liveness.type.Motion;

/**
 * The Listener of each Motion
 */
public interface DetectListener {
    void onStart();

    void onProgress(int progress);

    void onMotionStart(Motion currentMotion);

    void onMotionScore(Motion motion, float timeLeft);

    void onMotionError(Motion motion, ErrorCode errorCode, float timeLeft);

    void onResults(ImageResult[] imageResults);
}
