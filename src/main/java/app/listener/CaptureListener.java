/*
 * Callbacks for capture results, progress, motion position, completion and errors.
 */
package app.listener;

public interface CaptureListener {

    void onResult(int code, String message);

    void onFinish();

    void onProgress(int progress);

    void onPosition(int position, int index);

    void onError(int errorCode, String errorMessage);

}
