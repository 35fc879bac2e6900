// Stand-in for PictureSelector's PhotoView (not served): a picture shown whole.
package com.luck.picture.lib.photoview;

import android.content.Context;
import android.widget.ImageView;

/**
 * No pinch zoom here, unlike the library's PhotoView.
 */
public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
