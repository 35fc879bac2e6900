// Stand-in for SVGAPlayer (not served, and a renderer): the view shows the animation's place and
// reports its end after the given loops; no SVGA frames are drawn.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private static final long LOOP_MILLIS = 1500;
    private SVGACallback callback;
    private int loops;
    private final Runnable finish = () -> {
        if (callback != null) {
            callback.onFinished();
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        removeCallbacks(finish);
        // Loops 0 ends after one pass here; in the library it repeats forever.
        postDelayed(finish, LOOP_MILLIS * Math.max(1, loops));
    }

    public void stopAnimation() {
        removeCallbacks(finish);
    }
}
