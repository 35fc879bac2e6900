/*
 * Hands an SVGA animation for a URL to the callback: a cached entity goes back at once, before the
 * method returns. Otherwise the parser downloads the animation, and only a successful decode is
 * stored, keyed by the exact URL string.
 */
package app.chat.support;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads gift animations by URL, keeping each one after its first download.
 */
public class SvgaLoader {
    private static final Map<String, SVGAVideoEntity> CACHE = new HashMap<>();

    public static void playCachedSvga(SVGAParser parser, String url, SvgaCallback callback) {
        SVGAVideoEntity cached = CACHE.get(url);
        if (cached != null) {
            callback.onSuccess(cached);
            return;
        }
        try {
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    CACHE.put(url, videoItem);
                    callback.onSuccess(videoItem);
                }

                @Override
                public void onError() {
                    callback.onFailure();
                }
            });
        } catch (Exception badUrl) {
            // A malformed URL fails here, before any download starts. Failures are not cached, so
            // a later call for the same URL tries again.
            callback.onFailure();
        }
    }

    public interface SvgaCallback {
        void onSuccess(SVGAVideoEntity videoItem);

        void onFailure();
    }
}
