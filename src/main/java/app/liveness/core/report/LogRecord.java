/*
 * Holds what one detected frame produced: the frame and two eye crops as bitmaps, two eye rects, a
 * time, a motion value, and text in result, the eye info fields, shakeHeadInfo, nodHeadInfo and
 * openMouthInfo. Every field is public and each setter only assigns its field, so a record is
 * filled piece by piece. Fields never set stay null or 0. ReportManager collects the records in
 * the order they are added.
 */
package app.liveness.core.report;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * What the detector saw in one frame, for checking a run afterwards.
 */
public class LogRecord {
    public Bitmap bitmap;
    public long time;
    public int motionValue;
    public String result;
    public String leftEyeInfo;
    public String rightEyeInfo;
    public Bitmap leftEyeBitmap;
    public Bitmap rightEyeBitmap;
    public Rect leftEyeRect;
    public Rect rightEyeRect;
    public String shakeHeadInfo;
    public String nodHeadInfo;
    public String openMouthInfo;

    /**
     * Stores the reference rather than a copy, so recycling the bitmap elsewhere also affects this
     * record.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setMotionValue(int motionValue) {
        this.motionValue = motionValue;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setLeftEyeInfo(String leftEyeInfo) {
        this.leftEyeInfo = leftEyeInfo;
    }

    public void setRightEyeInfo(String rightEyeInfo) {
        this.rightEyeInfo = rightEyeInfo;
    }

    public void setLeftEyeBitmap(Bitmap leftEyeBitmap) {
        this.leftEyeBitmap = leftEyeBitmap;
    }

    public void setRightEyeBitmap(Bitmap rightEyeBitmap) {
        this.rightEyeBitmap = rightEyeBitmap;
    }

    public void setLeftEyeRect(Rect leftEyeRect) {
        this.leftEyeRect = leftEyeRect;
    }

    public void setRightEyeRect(Rect rightEyeRect) {
        this.rightEyeRect = rightEyeRect;
    }

    public void setShakeHeadInfo(String shakeHeadInfo) {
        this.shakeHeadInfo = shakeHeadInfo;
    }

    public void setNodHeadInfo(String nodHeadInfo) {
        this.nodHeadInfo = nodHeadInfo;
    }

    public void setOpenMouthInfo(String openMouthInfo) {
        this.openMouthInfo = openMouthInfo;
    }
}
