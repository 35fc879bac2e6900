// Stand-in for the beauty engine's native library (a renderer, not rebuilt here): it keeps every
// value the SDK hands it, so they can be read back, and the size of the 2D render texture until it
// is destroyed, and passes frames through unchanged. It authorises no licence key.
package com.zenrovo.sdk.library;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MtNative {
    /** The last value given to each setter, by the setter's name. */
    public static final Map<String, Object> VALUES = new ConcurrentHashMap<>();

    private static void keep(String name, Object value) {
        VALUES.put(name, value);
    }

    public static int authorizeSDK(String key, Context context, String rootDir) {
        return 0;
    }

    public static int mtVersionCode() {
        return 1;
    }

    public static void setRenderEnable(boolean enable) { keep("renderEnable", enable); }
    public static void setBeautyEnable(boolean enable) { keep("beautyEnable", enable); }
    public static void setFaceTrimEnable(boolean enable) { keep("faceTrimEnable", enable); }
    public static void setBeautyFilter(String name, int level) { keep("beautyFilter", name + ":" + level); }
    public static void setSkinWhitening(int value) { keep("skinWhitening", value); }
    public static void setSkinTenderness(int value) { keep("skinTenderness", value); }
    public static void setSkinBlemishRemoval(int value) { keep("skinBlemishRemoval", value); }
    public static void setSkinBrightness(int value) { keep("skinBrightness", value); }
    public static void setSkinSharpness(int value) { keep("skinSharpness", value); }
    public static void setEyeMagnifying(int value) { keep("eyeMagnifying", value); }
    public static void setEyeCorners(int value) { keep("eyeCorners", value); }
    public static void setEyeSpacing(int value) { keep("eyeSpacing", value); }
    public static void setFaceMinifying(int value) { keep("faceMinifying", value); }
    public static void setHeadMinifying(int value) { keep("headMinifying", value); }
    public static void setFaceNarrowing(int value) { keep("faceNarrowing", value); }
    public static void setJawTransforming(int value) { keep("jawTransforming", value); }
    public static void setForeheadTransforming(int value) { keep("foreheadTransforming", value); }
    public static void setNoseElongating(int value) { keep("noseElongating", value); }
    public static void setNoseApexMinifying(int value) { keep("noseApexMinifying", value); }
    public static void setNoseMinifying(int value) { keep("noseMinifying", value); }
    public static void setNoseRootMagnifying(int value) { keep("noseRootMagnifying", value); }
    public static void setMouthTransforming(int value) { keep("mouthTransforming", value); }
    public static void setMouthSmiling(int value) { keep("mouthSmiling", value); }
    public static void setPhiltrumTransforming(int value) { keep("philtrumTransforming", value); }
    public static void setCheekboneSlimming(int value) { keep("cheekboneSlimming", value); }
    public static void setJawboneSlimming(int value) { keep("jawboneSlimming", value); }
    public static void setChinSlimming(int value) { keep("chinSlimming", value); }
    public static void setTempleMagnifying(int value) { keep("templeMagnifying", value); }
    public static void setEyeCornerMagnifying(int value) { keep("eyeCornerMagnifying", value); }
    public static void setSticker(String name) { keep("sticker", name); }
    public static void setInteraction(String name) { keep("interaction", name); }
    public static void setMask(String name) { keep("mask", name); }
    public static void setGift(String name) { keep("gift", name); }
    public static void setMagicFilter(int type) { keep("magicFilter", type); }
    public static void setFunnyFilter(int type) { keep("funnyFilter", type); }
    public static void setEffectFilter(int type, int value) { keep("effectFilter", type + ":" + value); }
    public static void setToneFilter(int type, int value) { keep("toneFilter", type + ":" + value); }

    public static void setWatermark(int lineNum, int offset, int count, String name) {
        keep("watermark", name);
    }

    public static boolean initRenderPixels(int format, int width, int height, int rotation, boolean flip, int buffers) {
        return true;
    }

    public static void renderPixels(byte[] pixels) {
    }

    public static void destroyRenderPixels() {
    }

    public static boolean initRenderTexture2D(int width, int height, int rotation, boolean flip, int buffers) {
        keep("texture2D", width + "x" + height);
        return true;
    }

    public static int renderTexture2D(int textureId) {
        return textureId;
    }

    public static void destroyRenderTexture2D() {
        VALUES.remove("texture2D");
    }

    public static boolean initRenderTextureOES(int width, int height, int rotation, boolean flip, int buffers) {
        return true;
    }

    public static int renderTextureOES(int textureId) {
        return textureId;
    }

    public static void destroyRenderTextureOES() {
    }
}
