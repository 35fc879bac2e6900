/*
 * Wraps a native beauty and effects engine behind one lazily created singleton. initSDK stores the
 * application context, prepares one folder per resource category under SdkConfig's root directory,
 * and queues a license request. That request's callback maps the HTTP code to an init status,
 * passes the server key to MtNative on 200, then tells the caller success or failure. The setters
 * forward values and enum codes straight to MtNative, while the URL and path getters build
 * locations from SdkConfig.resUrl and the root directory. Rendering has three init/render/destroy
 * triples (raw pixels, 2D textures, OES textures); only the pixel path builds and tears down its
 * own offscreen EGL context, held in mtEGLPBuffer.
 */
package com.zenrovo.sdk;

import android.content.Context;
import android.opengl.GLUtils;

import androidx.annotation.Keep;

import b.a.a.SdkConfig;
import b.a.a.b.ResourceDirs;
import b.a.a.c.EglPBuffer;
import b.a.a.e.InitInfo;
import b.a.a.f.AuthRequester;
import b.a.a.f.AuthTask;

import com.zenrovo.sdk.library.MtNative;
import com.zenrovo.sdk.model.MtEffectFilter;
import com.zenrovo.sdk.model.MtFunnyFilter;
import com.zenrovo.sdk.model.MtMagicFilter;
import com.zenrovo.sdk.model.MtPixelsFormat;
import com.zenrovo.sdk.model.MtRotation;
import com.zenrovo.sdk.model.MtToneFilter;
import com.zenrovo.sdk.net.AuthResult;
import com.zenrovo.sdk.net.AuthResultData;

import com.google.gson.Gson;

import java.io.File;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * SDK 入口类
 */
@Keep
public class MtSDK {
    /**
     * 单例
     */
    public static volatile MtSDK instance;
    /**
     *日志
     */
    public final String TAG = "BeautySDK";
    /**
     * 应用上下文
     */
    public Context applicationContext;
    /**
     * 初始化回调接口
     */
    @Keep
    public interface InitCallback {
        /**
         * Called by the auth callback when the status read back from initInfo after the response
         * is 1 or 2.
         */
        void onSuccess();

        /**
         * Called for every other status, for example HTTP 401, 403, 404, 406, any unlisted code,
         * or a native authorization result other than 1 or 2.
         */
        void onFailure();
    }
    /**
     * SDK初始化信息类
     */
    public InitInfo initInfo = new InitInfo();
    /**
     * 离屏OpenGL上下文，用于像素帧渲染
     */
    public EglPBuffer mtEGLPBuffer = new EglPBuffer();

    /**
     * 获取单例对象
     * @return           单例对象
     */
    @Keep
    public static MtSDK get() {
        // Double-checked locking: the volatile field makes a fully built instance visible to other
        // threads, and the second null check inside the lock stops two threads that both saw null
        // from each creating an instance.
        if (instance == null) {
            synchronized (MtSDK.class) {
                if (instance == null) {
                    instance = new MtSDK();
                }
            }
        }
        // Every caller gets the same object, so initInfo, mtEGLPBuffer and the stored context are
        // shared across the process.
        return instance;
    }

    /**
     * SDK初始化
     * @param context    上下文对象
     * @param license    授权码
     * @param callback   初始化回调接口
     */
    @Keep
    public void initSDK(Context context, String license, InitCallback callback) {
        // The application context is kept rather than the one passed in, and the path getters and
        // the auth callback read this field, so initSDK must run before them. Each prepare call
        // below gives one resource category a folder of the same name under SdkConfig's root
        // directory; those names match the suffixes used by the path getters.
        this.applicationContext = context.getApplicationContext();
        // 美颜资源
        ResourceDirs.prepare(applicationContext, "model", SdkConfig.getRootDir(applicationContext) + File.separator + "model");
        ResourceDirs.prepare(applicationContext, "beauty", SdkConfig.getRootDir(applicationContext) + File.separator + "beauty");
        ResourceDirs.prepare(applicationContext, "beautyFilter", SdkConfig.getRootDir(applicationContext) + File.separator + "beautyFilter");
        // 动态道具资源
        ResourceDirs.prepare(applicationContext, "sticker", SdkConfig.getRootDir(applicationContext) + File.separator + "sticker");
        ResourceDirs.prepare(applicationContext, "expression", SdkConfig.getRootDir(applicationContext) + File.separator + "expression");
        ResourceDirs.prepare(applicationContext, "mask", SdkConfig.getRootDir(applicationContext) + File.separator + "mask");
        ResourceDirs.prepare(applicationContext, "atmosphere", SdkConfig.getRootDir(applicationContext) + File.separator + "atmosphere");
        // 水印资源
        ResourceDirs.prepare(applicationContext, "watermark", SdkConfig.getRootDir(applicationContext) + File.separator + "watermark");
        AuthRequester requester;
        // The shared requester is read while holding the AuthRequester class lock.
        synchronized (AuthRequester.class) {
            requester = AuthRequester.instance;
        }
        AuthRequester.AuthCallback authCallback = new AuthRequester.AuthCallback() {
            @Override
            public void onResult(int code, String content) {
                // The response body is parsed as an AuthResult with Gson, and only its data part
                // is used: for the toast text, the resource URL and, on 200, the native key.
                AuthResultData data = new Gson().fromJson(content, AuthResult.class).getData();
                initInfo.toast = data.getToast();
                // A server-supplied resource URL only fills an empty setting, so a URL set through
                // setResUrl before the response arrives wins; a setResUrl call made later still
                // overwrites it.
                if (SdkConfig.resUrl.isEmpty())
                    SdkConfig.resUrl = data.getUrl();
                // 根据授权接口返回码确定初始化状态
                int status;
                // The HTTP code picks the status: only 200 consults the native layer, the listed
                // error codes map to fixed negative values, and any other code yields 0. For
                // example, 403 gives -7, which is neither 1 nor 2, so onFailure runs.
                switch (code) {
                    case 200: {
                        // The key from the response, the application context and the root
                        // directory go to the native layer, whose return value becomes the status.
                        status = MtNative.authorizeSDK(data.getKey(), applicationContext, SdkConfig.getRootDir(applicationContext));
                        break;
                    }
                    case 401: {
                        status = -4;
                        break;
                    }
                    case 403: {
                        status = -7;
                        break;
                    }
                    case 406: {
                        status = -8;
                        break;
                    }
                    case 404: {
                        status = -1;
                        break;
                    }
                    default: {
                        status = 0;
                        break;
                    }
                }
                initInfo.setStatus(status);
                // Success is judged from initInfo.status after setStatus, not from the local
                // value, so whatever setStatus stores is what decides the callback.
                if (initInfo.status == 1 || initInfo.status == 2)
                    callback.onSuccess();
                else
                    callback.onFailure();
            }
        };
        // The license and the native version code go to the server as query parameters; the
        // server's address is the app's setting.
        String url = applicationContext.getString(com.obdalio.app.R.string.mt_auth_url) + "?license=" + license
                + "&version=" + MtNative.mtVersionCode();
        // The request runs on the requester's executor, so initSDK returns before authorization
        // finishes and the callback fires later, when the task delivers its result.
        requester.executor.execute(new AuthTask(requester, url, authCallback));
    }

    /**
     * 设置渲染开关
     * @param enable     渲染开关
     */
    @Keep
    public void setRenderEnable(boolean enable) {
        MtNative.setRenderEnable(enable);
    }

    /**
     * 设置资源下载地址
     * @param url        地址
     */
    @Keep
    public void setResUrl(String url) {
        // Changes what the download URL getters return and stops the auth response from filling in
        // its own URL, since that only happens while the setting is empty.
        SdkConfig.resUrl = url;
    }

    /**
     * 确认是否开启日志
     * @param enabled    开关值
     */
    @Keep
    public void enableLog(boolean enabled) {
        SdkConfig.logEnabled = enabled;
    }

    /**
     * 获取资源下载地址
     * @return           地址
     */
    @Keep
    public String getResUrl() {
        return SdkConfig.resUrl;
    }


    /**
     * 设置美颜滤镜类型
     * @param filterName 美颜滤镜名称
     * @param beautyLevel 美颜滤镜强度
     */
    @Keep
    public void setBeautyFilterName(String filterName, int beautyLevel) {
        // No range check happens on the Java side for this or the int setters below; any limits
        // are those the native layer applies.
        MtNative.setBeautyFilter(filterName, beautyLevel);
    }

    /**
     * 美颜功能开关
     * @param enable 开关值
     */
    @Keep
    public void setFaceBeautyEnable(boolean enable) {
        // Only switches the beauty group on or off; the individual skin values are set through
        // their own calls.
        MtNative.setBeautyEnable(enable);
    }

    /**
     * 皮肤美白
     * @param value 美白值
     */
    @Keep
    public void setWhitenessValue(int value) {
        MtNative.setSkinWhitening(value);
    }

    /**
     * 皮肤润度
     * @param value 润度值
     */
    @Keep
    public void setRosinessValue(int value) {
        // Forwards to a native setter with a different name; the value passes unchanged, as with
        // the other setters here.
        MtNative.setSkinTenderness(value);
    }

    /**
     * 皮肤瑕疵去除
     * @param value 去瑕疵值
     */
    @Keep
    public void setBlurrinessValue(int value) {
        MtNative.setSkinBlemishRemoval(value);
    }

    /**
     * 皮肤亮度
     * @param value 皮肤亮度值
     */
    @Keep
    public void setBrightnessValue(int value) {
        MtNative.setSkinBrightness(value);
    }

    /**
     * 皮肤清晰度
     * @param value 清晰度值
     */
    @Keep
    public void setClearnessValue(int value) {
        MtNative.setSkinSharpness(value);
    }

    /**
     * 美型功能开关
     * @param enable 开关值
     */
    @Keep
    public void setFaceShapeEnable(boolean enable) {
        // Switches the face shape group as a whole; each shape value below goes to its own native
        // setter.
        MtNative.setFaceTrimEnable(enable);
    }

    /**
     * 大眼
     * @param value 大眼值
     */
    @Keep
    public void setEyeEnlargingValue(int value) {
        MtNative.setEyeMagnifying(value);
    }

    /**
     * 眼角调整
     * @param value 眼角调整值
     */
    @Keep
    public void setEyeCornerTrimmingValue(int value) {
        MtNative.setEyeCorners(value);
    }

    /**
     * 眼间距调整
     * @param value 眼间距调整值
     */
    @Keep
    public void setEyeSpacingTrimmingValue(int value) {
        MtNative.setEyeSpacing(value);
    }

    /**
     * 瘦脸
     * @param value 瘦脸值
     */
    @Keep
    public void setFaceLesseningValue(int value) {
        MtNative.setFaceMinifying(value);
    }

    /**
     * 小脸
     * @param value 小脸值
     */
    @Keep
    public void setHeadLesseningValue(int value) {
        MtNative.setHeadMinifying(value);
    }

    /**
     * 窄脸
     * @param value 窄脸值
     */
    @Keep
    public void setCheekNarrowingValue(int value) {
        MtNative.setFaceNarrowing(value);
    }

    /**
     * 下巴
     * @param value 下巴值
     */
    @Keep
    public void setChinTrimmingValue(int value) {
        MtNative.setJawTransforming(value);
    }

    /**
     * 额头
     * @param value 额头值
     */
    @Keep
    public void setForeheadTrimmingValue(int value) {
        MtNative.setForeheadTransforming(value);
    }

    /**
     * 鼻翼
     * @param value 鼻翼值
     */
    @Keep
    public void setNoseEnlargingValue(int value) {
        MtNative.setNoseElongating(value);
    }

    /**
     * 鼻尖
     * @param value 鼻尖值
     */
    @Keep
    public void setNoseApexLesseningValue(int value) {
        MtNative.setNoseApexMinifying(value);
    }

    /**
     * 长鼻
     * @param value 长鼻值
     */
    @Keep
    public void setNoseThinningValue(int value) {
        MtNative.setNoseMinifying(value);
    }

    /**
     * 鼻梁
     * @param value 鼻梁值
     */
    @Keep
    public void setNoseRootEnlargingValue(int value) {
        MtNative.setNoseRootMagnifying(value);
    }

    /**
     * 嘴型
     * @param value 嘴型值
     */
    @Keep
    public void setMouthTrimmingValue(int value) {
        MtNative.setMouthTransforming(value);
    }

    /**
     * 微笑嘴
     * @param value 微笑嘴值
     */
    @Keep
    public void setMouthSmilingEnlargingValue(int value) {
        MtNative.setMouthSmiling(value);
    }

    /**
     * 人中
     * @param value 人中值
     */
    @Keep
    public void setPhiltrumTrimmingValue(int value) {
        MtNative.setPhiltrumTransforming(value);
    }

    /**
     * 颧骨缩小
     * @param value 颧骨缩小值
     */
    @Keep
    public void setCheekboneThinningValue(int value) {
        MtNative.setCheekboneSlimming(value);
    }

    /**
     * 下颚骨缩小
     * @param value 下颚骨缩小值
     */
    @Keep
    public void setJawboneThinningValue(int value) {
        MtNative.setJawboneSlimming(value);
    }

    /**
     * 下巴缩小
     * @param value 下巴缩小值
     */
    @Keep
    public void setCheekThinningValue(int value) {
        MtNative.setChinSlimming(value);
    }

    /**
     * 太阳穴
     * @param value 太阳穴值
     */
    @Keep
    public void setTempleEnlargingValue(int value) {
        MtNative.setTempleMagnifying(value);
    }

    /**
     * 眼角下弯
     * @param value 眼角下弯值
     */
    @Keep
    public void setEyeCornerEnlargingValue(int value) {
        MtNative.setEyeCornerMagnifying(value);
    }

    /**
     * 获取动态贴纸道具下载地址
     * @return             地址
     */
    @Keep
    public String getStickerUrl() {
        // resUrl is concatenated with no separator added, so it must already end in one: a resUrl
        // of "res/" yields "res/sticker/". The other download URL getters follow the same rule.
        return SdkConfig.resUrl + "sticker/";
    }

    /**
     * 加载指定的动态贴纸道具
     * @param stickerName 道具名称
     */
    @Keep
    public void setDynamicStickerName(String stickerName) {
        MtNative.setSticker(stickerName);
    }

    /**
     * 获取动态表情道具下载地址
     * @return              地址
     */
    @Keep
    public String getExpressionUrl() {
        return SdkConfig.resUrl + "expression/";
    }

    /**
     * 加载指定的动态表情道具
     * @param expressionName 道具名称
     */
    @Keep
    public void setExpressionRecreationName(String expressionName) {
        MtNative.setInteraction(expressionName);
    }

    /**
     * 获取面具道具下载地址
     * @return               地址
     */
    @Keep
    public String getMaskUrl() {
        return SdkConfig.resUrl + "mask/";
    }

    /**
     * 加载指定的面具道具
     * @param maskName       道具名称
     */
    @Keep
    public void setMaskName(String maskName) {
        MtNative.setMask(maskName);
    }

    /**
     * 获取环境氛围道具下载地址
     * @return              地址
     */
    @Keep
    public String getAtmosphereUrl() {
        return SdkConfig.resUrl + "atmosphere/";
    }

    /**
     * 加载指定的环境氛围道具
     * @param atmosphereName 道具名称
     */
    @Keep
    public void setAtmosphereItemName(String atmosphereName) {
        // The atmosphere item name is handed to the native gift setter.
        MtNative.setGift(atmosphereName);
    }

    /**
     * 设置艺术风格滤镜类型
     * @param magicFilterType 艺术风格滤镜类型
     */
    @Keep
    public void setMagicFilterType(MtMagicFilter magicFilterType) {
        // Only the enum's int code crosses to native; a null filter throws NullPointerException
        // here before any native call, and the same holds for the other enum setters.
        MtNative.setMagicFilter(magicFilterType.getValue());
    }

    /**
     * 设置趣味滤镜类型
     * @param funnyFilterType 趣味滤镜类型
     */
    @Keep
    public void setFunnyFilterType(MtFunnyFilter funnyFilterType) {
        MtNative.setFunnyFilter(funnyFilterType.getValue());
    }

    /**
     * 设置效果滤镜类型
     * @param effectFilterType 效果滤镜类型
     * @param value 效果滤镜强度
     */
    @Keep
    public void setEffectFilterType(MtEffectFilter effectFilterType, int value) {
        MtNative.setEffectFilter(effectFilterType.getValue(), value);
    }

    /**
     * 设置色调滤镜类型
     * @param toneFilterType 色调滤镜类型
     * @param value 色调滤镜值
     */
    @Keep
    public void setToneFilterType(MtToneFilter toneFilterType, int value) {
        MtNative.setToneFilter(toneFilterType.getValue(), value);
    }

    /**
     * 设置水印
     * @param waterMarkName 水印名称
     * @param lineNum 行数
     * @param offset  边距
     */
    @Keep
    public void setWatermark(String waterMarkName, int lineNum, int offset, int count) {
        // The native call takes the three numbers first and the name last, so its argument order
        // differs from this method's.
        MtNative.setWatermark(lineNum, offset, count, waterMarkName);
    }

    /**
     * 初始化原始帧渲染，没有当前OpenGL上下文时创建离屏上下文
     * @param format        图像格式
     * @param width         图像宽度
     * @param height        图像高度
     * @param cameraType    相机方向
     * @param enableFlip    是否翻转
     * @param bufferSize    图像内存大小
     * @return              初始化状态
     */
    @Keep
    public boolean initRenderPixels(MtPixelsFormat format, int width, int height, MtRotation cameraType, boolean enableFlip, int bufferSize) {
        // A new offscreen context is built only when the calling thread has no current context;
        // when the caller's context is current, native init runs on it and mtEGLPBuffer is not
        // touched.
        if (((EGL10) EGLContext.getEGL()).eglGetCurrentContext() ==  EGL10.EGL_NO_CONTEXT) {
            // destroyRenderPixels sets the holder to null, so an init after a destroy needs a
            // fresh holder.
            if (mtEGLPBuffer == null)
                mtEGLPBuffer = new EglPBuffer();
            EglPBuffer pBuffer = mtEGLPBuffer;
            pBuffer.egl = (EGL10) EGLContext.getEGL();
            EGLDisplay display = pBuffer.egl.eglGetDisplay(EGL11.EGL_DEFAULT_DISPLAY);
            pBuffer.display = display;
            // Each EGL step below throws RuntimeException carrying the EGL error text on failure,
            // leaving in pBuffer whatever handles were already stored.
            if (display == EGL11.EGL_NO_DISPLAY) {
                throw new RuntimeException("eglGetDisplay failed : "
                        + GLUtils.getEGLErrorString(pBuffer.egl.eglGetError()));
            }
            int[] version = new int[2];
            if (!pBuffer.egl.eglInitialize(display, version)) {
                throw new RuntimeException("eglInitialize failed : "
                        + GLUtils.getEGLErrorString(pBuffer.egl.eglGetError()));
            }
            int[] configCount = new int[1];
            // Only one matching config is requested, and configs[0] is used for both the context
            // and the surface.
            EGLConfig[] configs = new EGLConfig[1];
            // OpenGL ES 2 渲染、PBuffer表面、RGBA8888
            int[] configAttributes = {12352, 4, 12339, 1, 12321, 8, 12322, 8, 12323, 8, 12324, 8, 12344};
            if (!pBuffer.egl.eglChooseConfig(pBuffer.display, configAttributes, configs, 1, configCount)) {
                throw new RuntimeException("eglChooseConfig failed : "
                        + GLUtils.getEGLErrorString(pBuffer.egl.eglGetError()));
            }
            // The holder's existing context field is passed as the share context.
            pBuffer.context = pBuffer.egl.eglCreateContext(pBuffer.display, configs[0], pBuffer.context,
                    new int[]{12440, 2, 12344});
            // The PBuffer surface takes the frame's width and height.
            int[] surfaceAttributes = {12375, width, 12374, height, 12344};
            EGLSurface surface = pBuffer.egl.eglCreatePbufferSurface(pBuffer.display, configs[0], surfaceAttributes);
            pBuffer.surface = surface;
            if (surface == null) {
                throw new RuntimeException("eglCreatePbufferSurface failed : "
                        + GLUtils.getEGLErrorString(pBuffer.egl.eglGetError()));
            }
            // Once this succeeds, the new context is current on this thread, which is the state
            // the native pixel init below runs in.
            if (!pBuffer.egl.eglMakeCurrent(pBuffer.display, surface, surface, pBuffer.context)) {
                throw new RuntimeException("eglMakeCurrent failed : "
                        + GLUtils.getEGLErrorString(pBuffer.egl.eglGetError()));
            }
        }
        // Returns the native init result as-is, with the format and rotation enums reduced to
        // their int codes.
        return MtNative.initRenderPixels(format.getValue(), width, height, cameraType.getValue(), enableFlip, bufferSize);
    }

    /**
     * 原始帧渲染接口，需要在每一帧采集预览界面的原始图像帧
     * @param pixels        图像原始数据
     */
    @Keep
    public void renderPixels(byte[] pixels) {
        MtNative.renderPixels(pixels);
    }

    /**
     * 销毁原始帧渲染
     */
    @Keep
    public void destroyRenderPixels() {
        // Native teardown runs first, while the offscreen context may still be current.
        MtNative.destroyRenderPixels();
        EglPBuffer pBuffer = mtEGLPBuffer;
        if (pBuffer != null) {
            // initRenderPixels assigns egl only when it builds its own context; when egl is null,
            // no EGL object is released and only the field is cleared below.
            EGL10 egl = pBuffer.egl;
            if (egl != null) {
                EGLSurface noSurface = EGL11.EGL_NO_SURFACE;
                // The context is unbound before it and the surface are destroyed and the display
                // is terminated.
                egl.eglMakeCurrent(pBuffer.display, noSurface, noSurface, EGL11.EGL_NO_CONTEXT);
                pBuffer.egl.eglDestroyContext(pBuffer.display, pBuffer.context);
                pBuffer.egl.eglDestroySurface(pBuffer.display, pBuffer.surface);
                pBuffer.egl.eglTerminate(pBuffer.display);
                // The handles are reset to EGL's no-display, no-surface and no-context values, so
                // the holder no longer refers to released objects.
                pBuffer.display = EGL11.EGL_NO_DISPLAY;
                pBuffer.surface = EGL11.EGL_NO_SURFACE;
                pBuffer.context = EGL11.EGL_NO_CONTEXT;
            }
            // Dropping the holder makes the next initRenderPixels create a new one.
            mtEGLPBuffer = null;
        }
    }

    /**
     * RGB纹理渲染接口
     * @param textureWidth   纹理宽度
     * @param textureHeight  纹理高度
     * @param cameraType     相机方向
     * @param enableFlip     是否翻转
     * @param bufferSize     纹理内存大小
     * @return               初始化状态
     */
    @Keep
    public boolean initRenderTexture(int textureWidth, int textureHeight, MtRotation cameraType, boolean enableFlip, int bufferSize) {
        // Unlike the pixel path, no EGL context is created here, so this relies on whatever
        // context is current on the calling thread.
        return MtNative.initRenderTexture2D(textureWidth, textureHeight, cameraType.getValue(), enableFlip, bufferSize);
    }

    /**
     * 美颜纹理处理入口，所有的美颜功能和滤镜都是在该接口内加载
     * @param textureID      纹理ID
     * @return               纹理处理后的ID
     */
    @Keep
    public int renderTexture(int textureID) {
        // The returned ID is the processed texture, which may differ from the input ID.
        return MtNative.renderTexture2D(textureID);
    }

    /**
     * 销毁美颜纹理渲染
     */
    @Keep
    public void destroyRenderTexture() {
        MtNative.destroyRenderTexture2D();
    }

    /**
     * YUV纹理渲染接口
     * @param textureWidth   纹理宽度
     * @param textureHeight  纹理高度
     * @param cameraType     相机方向
     * @param enableFlip     是否翻转
     * @param bufferSize     纹理内存大小
     * @return               初始化状态
     */
    @Keep
    public boolean initRenderTextureOES(int textureWidth, int textureHeight, MtRotation cameraType, boolean enableFlip, int bufferSize) {
        // Mirrors initRenderTexture with the native OES entry points; again, no context is
        // created.
        return MtNative.initRenderTextureOES(textureWidth, textureHeight, cameraType.getValue(), enableFlip, bufferSize);
    }

    /**
     * YUV纹理处理入口
     * @param textureID      纹理ID
     * @return               纹理处理后的ID
     */
    @Keep
    public int renderTextureOES(int textureID) {
        return MtNative.renderTextureOES(textureID);
    }

    /**
     * 销毁美颜纹理渲染
     */
    @Keep
    public void destroyRenderTextureOES() {
        MtNative.destroyRenderTextureOES();
    }

    /**
     * 获取应用上下文
     * @return               应用上下文
     */
    public Context getContext() {
        return applicationContext;
    }

    /**
     * 获取贴纸路径
     * @return               路径
     */
    @Keep
    public String getStickerPath() {
        // Uses the same root and folder name as the prepare call in initSDK, so it points at the
        // folder set up there; it depends on applicationContext having been stored by initSDK.
        return SdkConfig.getRootDir(applicationContext) + File.separator + "sticker";
    }

    /**
     * 获取表情路径
     * @return               路径
     */
    @Keep
    public String getExpressionPath() {
        return SdkConfig.getRootDir(applicationContext) + File.separator + "expression";
    }

    /**
     * 获取面具路径
     * @return               路径
     */
    @Keep
    public String getMaskPath() {
        return SdkConfig.getRootDir(applicationContext) + File.separator + "mask";
    }

    /**
     * 获取环境氛围道具路径
     * @return               路径
     */
    @Keep
    public String getAtmospherePath() {
        return SdkConfig.getRootDir(applicationContext) + File.separator + "atmosphere";
    }

}
