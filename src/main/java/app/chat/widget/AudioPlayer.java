/*
 * Plays a sound from the app's assets through one MediaPlayer held in a public field. playAsset
 * frees any earlier player under this object's lock, opens the asset, and then either only
 * prepares it or prepares, starts and loops it; stop halts playback without freeing it, and
 * release frees it.
 */
package app.chat.widget;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public class AudioPlayer {
    /**
     * Null until playAsset creates it and null again after release; prepare and prepareAndLoop use
     * it directly, so playAsset must have run first.
     */
    public MediaPlayer player;

    public void prepare() {
        try {
            player.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void release() {
        if (player != null) {
            player.stop();
            player.reset();
            player.release();
            player = null;
        }
    }

    /**
     * start runs only once prepare succeeded; a failure is only logged.
     */
    public final void prepareAndLoop() {
        Log.i("LFMediaPlayer", "restartPrepareAndPlay");
        try {
            player.prepare();
            player.start();
            // 循环播放
            player.setLooping(true);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void playAsset(Context ctx, String path, boolean looping) {
        synchronized (this) {
            // Freeing the previous player first keeps only one player alive; if opening the asset
            // then fails, the field stays null.
            release();
            AssetManager assetManager = ctx.getAssets();
            AssetFileDescriptor fileDescriptor;
            try {
                fileDescriptor = assetManager.openFd(path);
                player = new MediaPlayer();
                player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                // The player keeps its own copy of the descriptor.
                fileDescriptor.close();
                if (looping) {
                    prepareAndLoop();
                } else {
                    // Without looping the track is only prepared, so the caller starts it through
                    // the player field.
                    prepare();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A stopped MediaPlayer must be prepared again before it can restart; the field keeps the
     * instance until release.
     */
    public void stop() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
        }
    }
}
