/*
 * Applies MtSDK beauty rendering to RongCloud call video frames through static hooks.
 * registerFrameListener sends each frame to processFrame. processFrame rebuilds the SDK render
 * texture when the frame size changes or toggleSwitch has asked for a reset, then puts the
 * rendered texture id into the frame.
 */
package app.camera;

import android.content.Context;
import android.widget.FrameLayout;

import com.zenrovo.sdk.MtSDK;
import com.zenrovo.sdk.model.MtRotation;

import app.beauty.data.SettingsStore;
import app.beauty.panel.ClassBeautyPanel;

import androidx.fragment.app.FragmentActivity;

import io.rong.calllib.CallVideoFrame;
import io.rong.calllib.IVideoFrameListener;
import io.rong.calllib.RongCallClient;

/**
 * Static hooks that apply MtSDK beauty effects to RongCloud call video frames. The state is shared
 * by the whole process, and frames come in on the call library's thread; the hooks that touch the
 * flags and the texture are synchronized, so a frame never runs between their steps.
 */
public class CallCameraHelper {

    /**
     * Size of the last frame seen. Both start at 0, so the first frame forces a texture setup.
     */
    public static int width, height;

    public static Boolean mirrorFlag = true;
    public static Boolean renderReset = false;
    public static Boolean textureReady = false;

    /**
     * Puts the flags back to their starting values, with the mirror flag true, so a later call
     * starts with a fresh texture.
     */
    public static synchronized void release() {
        RongCallClient.getInstance().unregisterVideoFrameObserver();//取消注册回调
        MtSDK.get().destroyRenderTexture();
        renderReset = false;
        textureReady = false;

        mirrorFlag = true;
    }

    public static void initSdk(Context context) {
        MtSDK.get().initSDK(context, "YOUR_MT_APP_KEY", new MtSDK.InitCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure() {
            }
        });

    }

    public static ClassBeautyPanel createPreviewView(final FragmentActivity activity) {
        ClassBeautyPanel beautyPanel = new ClassBeautyPanel(activity);
        beautyPanel.attachClassSdk(MtSDK.get());
        activity.addContentView(beautyPanel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        mirrorFlag = true;
        renderReset = false;
        return beautyPanel;
    }

    public static synchronized CallVideoFrame processFrame(CallVideoFrame frame) {
        // A new frame size marks the texture for setup at that size.
        if (width != frame.getWidth() || height != frame.getHeight()) {
            textureReady = false;
            width = frame.getWidth();
            height = frame.getHeight();
        }

        if (renderReset) {
            MtSDK.get().destroyRenderTexture();
            renderReset = false;
            textureReady = false;
        }
        // Settings are applied just before setup. If setup returns false, textureReady stays false
        // and setup is tried again on the next frame.
        if (!textureReady) {
            SettingsStore.getInstance().applySettings();
            textureReady = MtSDK.get().initRenderTexture(frame.getWidth(), frame.getHeight(), MtRotation.fromValue(frame.getRotation()), mirrorFlag, 5);
        }


        // Renders on every frame and changes the frame in place.
        int textureId = MtSDK.get().renderTexture(frame.getOesTextureId());
        frame.setOesTextureId(textureId);
        return frame;
    }

    public static void registerFrameListener() {
        RongCallClient.getInstance().registerVideoFrameListener(new IVideoFrameListener() {

            @Override
            public CallVideoFrame processVideoFrame(CallVideoFrame frame) {
                // processFrame edits this same frame object, so returning it hands the rendered
                // texture back to the call library.
                processFrame(frame);
                return frame;
            }
        });
    }

    public static synchronized void toggleSwitch(){
        mirrorFlag = !mirrorFlag;
        // The next frame destroys the texture and sets it up again with the new mirror flag.
        renderReset = true;
    }
}
