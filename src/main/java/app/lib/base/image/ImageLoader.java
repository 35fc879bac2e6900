/*
 * Static helpers that pass a URL string or a File to Glide and show the result in an ImageView,
 * with a center-crop, rounded-corner or default transform. Each loader returns without starting a
 * request when the context is an Activity that is destroyed or finishing, because Glide.with
 * rejects a destroyed activity. The short overloads call the fuller ones with 0 for the
 * placeholder and error resource ids. Every request asks for ARGB_8888 decoding and Glide's
 * automatic disk cache strategy.
 */
package app.lib.base.image;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.File;

/**
 * @Description: 图片加载
 */
public class ImageLoader {

    /**
     * Same as loadCenterCrop with 0 as both the loading and the failure resource id.
     */
    public static void load(final Context context, String url, final ImageView imageView) {
        loadCenterCrop(context, url, imageView, 0, 0);
    }

    /**
     * The url goes to Glide as given. Glide shows loadingRes while the request runs and failedRes
     * if it fails. Unlike loadFile, this method does not check for a null context, so callers must
     * pass a non-null one.
     */
    public static void loadCenterCrop(final Context context, String url, final ImageView imageView,
                                      int loadingRes, int failedRes) {

        // Only Activity contexts are checked. An Application or other non-activity context goes
        // straight to Glide.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }

        // CenterCrop scales the image until it fills the view and trims whatever extends past the
        // view's bounds.
        Glide.with(context)
             .load(url)
             .placeholder(loadingRes)
             .error(failedRes)
             .format(DecodeFormat.PREFER_ARGB_8888)
             .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
             .transform(new CenterCrop())
             .into(imageView);
    }

    /**
     * Calls loadRoundedWithOptions with no loading or error drawable. roundingRadius is a pixel
     * value, which is the unit RoundedCorners takes.
     */
    public static void loadRounded(final Context context, String url, final ImageView imageView,
                                   int roundingRadius) {
        loadRoundedWithOptions(context, url, imageView, roundingRadius, 0, 0);
    }

    public static void loadRoundedWithOptions(final Context context, String url,
                                              final ImageView imageView,
                                              int roundingRadius,
                                              int loadingRes,
                                              int failedRes) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }

        // RoundedCorners is the only transform, so unlike loadCenterCrop the image is not cropped
        // to fill the view before its corners are rounded.
        Glide.with(context)
             .load(url)
             .placeholder(loadingRes)
             .error(failedRes)
             .format(DecodeFormat.PREFER_ARGB_8888)
             .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
             .transform(new RoundedCorners(roundingRadius))
             .into(imageView);
    }

    /**
     * The single defaultIcon id is used both as the placeholder while loading and as the image
     * shown if loading fails.
     */
    public static void loadFile(Context context, File file, ImageView iv, int defaultIcon) {
        // A null context ends the call quietly, before the activity check, so nothing is
        // requested.
        if (context == null) return;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        Glide.with(context)
                .load(file)
                .placeholder(defaultIcon)
                .error(defaultIcon)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transform(new CenterCrop())
                .into(iv);
    }

    public static void loadPlaceholder(final Context context, String url, final ImageView imageView) {
        loadPlaceholderChecked(context, url, imageView, 0, 0);
    }

    /**
     * No transform is set here, so Glide picks one from the ImageView's scale type when the
     * request is placed into the view.
     */
    public static void loadPlaceholderChecked(final Context context,
                                              final String url,
                                              final ImageView imageView,
                                              int loadingRes, int failedRes) {
        if (context == null) return;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        Glide.with(context)
                .load(url)
                .placeholder(loadingRes)
                .error(failedRes)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    /**
     * Works like loadPlaceholderChecked but takes a File, and both the placeholder and error ids
     * are fixed at 0.
     */
    public static void loadFileDefault(Context context, File file, final ImageView imageView) {
        if (context == null) return;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }

        Glide.with(context)
             .load(file)
             .placeholder(0)
             .error(0)
             .format(DecodeFormat.PREFER_ARGB_8888)
             .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
             .into(imageView);
    }

}
