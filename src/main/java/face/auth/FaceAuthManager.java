/*
 * Runs a face liveness check in two stages. First, init saves the context and app id and sends a
 * signed status request. Its result is saved through AuthStateStore and reported to a
 * ResultListener. Second, startDetection goes ahead only once that saved state reads verified. The
 * settings from applyConfig (motions, a key and mode string, and a timeout count) are read when
 * initDetector builds a LivenessDetector that reports to the shared CaptureController session.
 * Camera preview frames come in through onPreviewFrame, which reuses one callback buffer and
 * passes the converted frames to the detector, while listener callbacks are delivered on the main
 * thread.
 */
package face.auth;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.obdalio.app.R;

import app.liveness.LivenessConfig;
import app.liveness.LivenessDetector;

import liveness.model.ImageFrame;
import liveness.type.Difficulty;
import liveness.type.ImageMode;
import liveness.type.Motion;

import app.listener.CaptureController;
import app.listener.CaptureListener;
import app.listener.ResultListener;

import app.model.ItemData;

import face.auth.util.AppInfoUtil;
import face.auth.util.AuthStateStore;
import face.auth.util.FrameConverter;
import face.auth.util.MotionUtil;
import face.auth.util.RandomUtil;
import face.auth.util.SignUtil;

import face.auth.net.AsyncHttpRequest;
import face.auth.net.RequestParamsBuilder;
import face.auth.net.TextResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceAuthManager {
    public static FaceAuthManager instance;
    /**
     * Motions for the detector. applyConfig replaces this list, and when it is null or empty
     * initDetector uses MotionUtil.defaultMotions() instead.
     */
    public ArrayList<Motion> models = new ArrayList<>();
    public LivenessDetector detector = null;
    /**
     * key and mode are set together by setConfig. parseImageType needs a non-empty key before it
     * switches on mode, and parseDifficulty reads only mode, so one mode string drives both
     * choices.
     */
    public String key="";
    public String mode="";
    public Context context;
    /**
     * Width and height of the buffer now held in previewBuffer. prepareBuffer compares the
     * incoming frame size against these to decide whether to reuse the buffer.
     */
    public int previewWidth=0;//预览宽
    public int previewHeight=0;//预览高
    public byte[] previewBuffer=null;//预览缓存数据
    public String token;//初始化时传入的 appId
    /**
     * Receives detector events through setCallback in initDetector. release sets it to null, and
     * startDetection creates a new one when it finds null.
     */
    public CaptureController session=new CaptureController();

    /**
     * Capture listener given to startDetection. notifyError reads it, and release clears it.
     */
    public CaptureListener callback;
    /**
     * Passed to the builder as the timeout. applyConfig sets it from ItemData.getType().
     */
    public int maxCount=10;

    /**
     * Double-checked locking: only calls made while instance is still null take the class lock.
     * The inner check stops two threads that both saw null from each building an instance.
     */
    public static FaceAuthManager getInstance() {
        if (instance == null) {
            synchronized (FaceAuthManager.class) {
                if (instance == null) {
                    instance = new FaceAuthManager();
                }
            }
        }
        return instance;
    }

    /**
     * Builds, wires and starts a new detector from the current setting fields, so applyConfig must
     * run before this for its values to take effect. Any Throwable during build or start leaves
     * detector null and reports code 1003 through notifyError.
     */
    public final void initDetector() {

        try {
            LivenessDetector.Builder builder = new LivenessDetector.Builder(context);
            builder.setConfig(parseDifficulty());
            if(models!=null&&models.size()>0){
                builder.setMotions(models);
            }else{
                builder.setMotions(MotionUtil.defaultMotions());
            }

            // Example: maxCount 0 or -5 gives a timeout of 10, while maxCount 20 passes through
            // unchanged.
            if(maxCount>0){
                builder.setTimeout(maxCount);
            }else{
                builder.setTimeout(10);
            }
            builder.setMode(parseImageType());
            detector = builder.build();
            // The detector reports through session, which startDetection has already set up with
            // the app id, the detection token, the motions and the callback.
            detector.setCallback(session);
            detector.start();

        } catch (Throwable e) {
            detector = null;
            e.printStackTrace();
            notifyError(MotionUtil.positionOf(-1000),1003);
        }
    }


    /**
     * The callback field is read again inside the posted task. If release() runs between posting
     * and running, the notification is dropped rather than sent to a cleared listener.
     */
    public final void notifyError(final int position,final int code){
            if(callback!=null){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(callback!=null){
                            callback.onPosition(position,code);
                        }
                    }
                });
            }
    }


    public final void startCheck(final Context context, String token, final ResultListener listener){
            checkStatus(context, token, listener);
    }

    /**
     * Delivers one status result to listener on the main thread. A null listener makes the call do
     * nothing.
     */
    public final void notifyCallback(final ResultListener listener,final int code,final String msg){
            if(listener!=null){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(listener!=null){
                            listener.onData(code,msg);
                        }
                    }
                });
            }
    }

    /**
     * Runs the task inline when already on the main looper, so callers on the main thread see the
     * callback before this method returns. Otherwise a new main-looper Handler posts it to run
     * later.
     */
    public final void runOnUiThread(Runnable mainThread){
        //主线程
        if(Looper.getMainLooper() == Looper.myLooper()){
            mainThread.run();
        }else{
            new Handler(Looper.getMainLooper()).post(mainThread);
        }
    }

    public final void setConfig(String modeName, String modeValue){
            key=modeName;
            mode=modeValue;
    }


    /**
     * Reuses previewBuffer when the size matches and is positive. Otherwise it records the new
     * size and allocates a buffer for it. Size is
     * width*height*(bitsPerPixel/8)*3/2. For NV21 (12 bits, and 12/8 = 1), 640x480 gives 460800
     * bytes. camera must be non-null, since both branches call it.
     */
    public final byte[] prepareBuffer(Camera camera, int width, int height) {
        if(previewWidth==width&&previewHeight>0&&previewHeight==height
                &&previewHeight>0&&previewBuffer!=null){
            camera.addCallbackBuffer(previewBuffer);
        }else{
            previewWidth=width;
            previewHeight=height;
            int previewFormat=ImageFormat.NV21;
            if(camera!=null){
                previewFormat = camera.getParameters().getPreviewFormat();
            }
            // getBitsPerPixel returns -1 for formats with no fixed size, and -1/8 is 0 in integer
            // division, which gives a zero-length buffer.
            int bytesPerPixel = ImageFormat.getBitsPerPixel(previewFormat) / 8;
            int bufsize = previewWidth * previewHeight
                    * bytesPerPixel * 3 / 2;
            previewBuffer = new byte[bufsize];
            camera.addCallbackBuffer(previewBuffer);
        }
        return previewBuffer;
    }



    /**
     * Null, empty and unknown mode values all give NORMAL. The match is case-sensitive, so "hell"
     * gives HELL but "Hard" gives NORMAL.
     */
    public final Difficulty parseDifficulty() {

        if(mode!=null&&!mode.equals("")){
            switch (mode) {
                case "easy":
                    return Difficulty.EASY;
                case "normal":
                    return Difficulty.NORMAL;
                case "hard":
                    return Difficulty.HARD;
                case "hell":
                    return Difficulty.HELL;
                default:
                    return Difficulty.NORMAL;
            }
        }else{
            return Difficulty.NORMAL;
        }
    }


    /**
     * 校验 appId 状态
     * @param context
     * @param listener
     */
    public final void checkStatus(final Context context, String token,
                             final ResultListener listener){
        HashMap<String,Object> map=new HashMap<>();
        // randoms and the millisecond timeStamp are new on every call, so the signed parameter set
        // differs each time, even for the same appId.
        String randoms = RandomUtil.randomString();
        String mPackageName= AppInfoUtil.getPackageName(context);
        String mSign= AppInfoUtil.getSignature(context);
        long millis = System.currentTimeMillis();
        String timeStamp=""+millis;

        // These eight values are the same ones passed to build below, which adds the result of
        // SignUtil.sign as a ninth entry named sign.
        Map<String,Object> params= new HashMap<>();
        params.put("appId",token);
        params.put("client",2+"");
        params.put("productType",0+"");
        params.put("packageName",mPackageName);
        params.put("randoms",randoms);
        params.put("version", "3.0.0");
        params.put("packageSign",mSign);
        params.put("timeStamp",timeStamp);
        String s=SignUtil.sign(params,SignUtil.getKey(token));
        Map<String,String> header = RequestParamsBuilder.getInstance().build(token,"3.0.0",2+"",
                0+"",mSign,mPackageName,randoms, s,timeStamp);
        // The endpoint comes from a string resource. HttpRequest.request uses HTTPS only when this
        // url starts with lowercase https.
        AsyncHttpRequest request = new AsyncHttpRequest(context.getString(R.string.face_auth_url));


        // The header map is sent as the form-encoded POST body through encodeParams, not as HTTP
        // headers. The handler methods run on the main thread, because HttpResponseHandler
        // dispatches through a main-looper Handler, so notifyCallback calls listeners inline.
        request.post(header, new TextResponseHandler() {
            @Override
            public void onText(String text) {
                Log.e("fff", "result length="+text.length());
                try {
                    JSONObject jsonObject = new JSONObject(text);

                    String code= jsonObject.optString("code");
                    // Success needs code "200000" and a non-empty data.preToken. The listener then
                    // gets 1000 with a body such as {"preToken":"abc"}, and the verified flag is
                    // stored as true. Missing data or preToken gives 1005, any other code gives
                    // 1004 with the server message, and unreadable JSON gives 1003; each of these
                    // stores false.
                    if(code.equals("200000")){
                        JSONObject json=jsonObject.optJSONObject("data");
                        String preToken=json!=null?json.optString("preToken"):"";
                        if(null==json||TextUtils.isEmpty(preToken)){
                            notifyCallback(listener,1005,"data为空");
                            AuthStateStore.setVerified(context,false);
                        }else{
                            // LivenessConfig is marked authorized before the report, so the flag
                            // is already set when the listener sees 1000.
                            LivenessConfig.getInstance(context).setAuthorized(true);
                            JSONObject jsonInfo = new JSONObject();
                            jsonInfo.put("preToken",preToken+"");
                            notifyCallback(listener,1000,jsonInfo.toString());
                            AuthStateStore.setVerified(context,true);
                            return;
                        }
                    }else {
                        notifyCallback(listener,1004,jsonObject.optString("message"));
                        AuthStateStore.setVerified(context,false);
                    }
                } catch (JSONException e) {
                    notifyCallback(listener,1003,"e="+e.getMessage());
                    AuthStateStore.setVerified(context,false);
                }

            }

            // Transport errors, non-2xx statuses and charset failures give 1002. These leave the
            // stored verified flag as it was, unlike the failures handled above.
            @Override
            public void onFailure(String errorInfo) {
                notifyCallback(listener,1002,errorInfo);
            }
        });
    }

    /**
     * Returns MULTI_IMAGE only when key is non-empty and mode is exactly "multiImg"; every other
     * combination gives SINGLE_IMAGE. Because parseDifficulty also reads mode, the mode "multiImg"
     * gives NORMAL difficulty there.
     */
    public final ImageMode parseImageType() {
        if(key!=null&&!key.equals("")){
            switch (mode) {
                case "singleImg":
                    return ImageMode.SINGLE_IMAGE;
                case "multiImg":
                    return ImageMode.MULTI_IMAGE;
                default:
                    return ImageMode.SINGLE_IMAGE;
            }
        }else{
            return ImageMode.SINGLE_IMAGE;
        }
    }


    /**************************************public方法**************************************/



    /**
     * 初始化SDK
     * @param context
     */
    public void init(Context context, String appId, ResultListener listener){
        // Stores context and appId before the check, because startDetection reads the verified
        // flag through this context and passes the appId to the session.
        this.context=context;
        this.token=appId;
        startCheck(context,appId,listener);
    }
    /**
     * SDK释放回收
     */
    public void release() {
        // After this runs, a later startDetection builds a new session and detector.
        if(callback!=null){
            callback=null;
        }
        session=null;
        if(detector != null) {
            detector.release();
            detector=null;
        }
    }

    /**
     * 开始检测，检测器已存在时重新开始
     */
    public void start() {
        // Restarts an existing detector with the settings it was built with. Setting changes made
        // since that build apply only when no detector exists yet, or when the next startDetection
        // runs.
        if(detector != null) {
            detector.start();
        } else {
            initDetector();
        }
    }



    public void applyConfig(ItemData config){
        // getType supplies the timeout count, and the name and value become key and mode. Nothing
        // is rebuilt here, so the changes apply at the next initDetector.
        models = MotionUtil.fromIds(config.getIds());
        setConfig(config.getName(),config.getValue());
        maxCount=config.getType();
    }

    /**
     * 执行检测
     * @param callback
     */

    public void startDetection(String token,CaptureListener callback) {

        // The callback is stored before the checks, and it must be non-null because both error
        // branches call it directly. Detection needs an earlier successful checkStatus (verified
        // flag true) and a non-empty token; otherwise the codes are 1001 and 1003.
        this.callback=callback;
        if(AuthStateStore.isVerified(context)){
            if(!TextUtils.isEmpty(token)){
                if(this.session==null){
                    this.session=new CaptureController();
                }
                // this.token is the appId from init, while token is the value passed in for this
                // detection. Both go to the session together with the current motions.
                this.session.setup(this.token,token,this.models,callback);
                // A detector left from an earlier run is released before a new one replaces it.
                if(this.detector!=null){
                    this.detector.release();
                }
                this.initDetector();
            }else{
                callback.onError(1003,"token不能为空");
            }
        }else{
            callback.onError(1001,"SDK初始化校验失败");
        }


    }


    /**
     * 帧数据回调
     * @param data
     * @param camera
     * @param width
     * @param height
     * @param retry
     */
    public void onPreviewFrame(byte[] data, Camera camera, int width, int height, int retry) {
        // A null camera drops the frame without touching the buffer.
        if(camera ==null){
            return;
        }
        // Re-queues or reallocates the callback buffer for this size, then copies data into it.
        // data.length must not exceed the buffer size, or arraycopy throws before the try block.
        this.prepareBuffer(camera,width,height);//重新赋值
        System.arraycopy(data,0,previewBuffer,0,data.length);
        // The buffer has already been handed back to the camera at this point, even when no
        // detector or context is set, so buffered preview callbacks can keep arriving.
        if (detector == null||context ==null) {
            return;
        }
        try {
            Camera.Size size = camera.getParameters().getPreviewSize(); // 获取预览大小
            // Frames the converter cannot produce are skipped. The detector gets both the
            // converted frame and a second frame that wraps the raw data with the camera's
            // reported preview size.
            ImageFrame frame = FrameConverter.getInstance().convert(context, data, size, null);
            if(frame==null||frame.getData()==null){return;}
            ImageFrame frame2=new ImageFrame();
            frame2.setData(data);
            frame2.setWidth(size.width);
            frame2.setHeight(size.height);
            detector.processFrame(frame, frame2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
