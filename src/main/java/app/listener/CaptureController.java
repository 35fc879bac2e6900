/*
 * Bridges liveness detection callbacks to a CaptureListener. setup stores the token, the expected
 * motions and the listener, and each detection event goes out through a notify method that
 * switches to the main thread. Motion events become a mapped position plus an index into
 * pendingItems. On results, the first image is Base64-encoded together with the token into JSON
 * and AES-encrypted with a key and IV split from a derived secret. The secret itself is
 * RSA-encrypted with a bundled public key, and both ciphertexts are sent as one JSON result with
 * code 1000, or code 1002 on any failure.
 */
package app.listener;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import app.model.ImageHolder;
import app.util.AesUtils;
import app.util.Base64Utils;
import app.util.CodeMapper;
import app.util.KeyDeriver;
import app.util.RsaUtils;
import app.util.SecretGenerator;
import liveness.callback.DetectListener;
import liveness.model.ImageResult;
import liveness.type.ErrorCode;
import liveness.type.Motion;

import java.util.ArrayList;

import org.json.JSONObject;

public class CaptureController implements DetectListener {

    /**
     * Checked both when a notification is issued and again on the main thread, so a listener
     * cleared in between is skipped rather than called.
     */
    public CaptureListener listener = null;

    /**
     * Holds the motions expected in this session, in order; setup replaces its contents and
     * onMotionScore searches it for the scored motion's index.
     */
    public ArrayList<Motion> pendingItems = new ArrayList<Motion>();

    public String token;

    /**
     * The outer check avoids posting when no listener is set. The inner check in run repeats it
     * because a posted runnable may run later, after the listener has changed.
     */
    public final void notifyResult(final int code, final String message) {
        if (listener != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (getListener() != null) {
                        getListener().onResult(code, message);

                    }

                }
            });
        }
    }

    public final void notifyDone() {
        if (listener != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (getListener() != null) {
                        getListener().onFinish();
                    }

                }
            });
        }
    }

    public final void notifyProgress(final int progress) {
        if (listener != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (getListener() != null) {
                        getListener().onProgress(progress);
                    }

                }
            });
        }
    }

    public final void notifyPosition(final int position, final int index)
    {
        if (listener != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (getListener() != null) {
                        getListener().onPosition(position, index);
                    }
                }
            });
        }
    }

    public final void notifyError(final int code, final String message) {
        if (listener != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (getListener() != null) {
                        getListener().onError(code, message);
                    }
                }
            });
        }
    }

    /**
     * Runs the runnable inline when already on the main looper, so callbacks stay synchronous
     * there. From any other thread it posts to a new main-looper Handler and runs after this
     * method returns.
     */
    public final void runOnMainThread(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(runnable);
        }
    }

    private CaptureListener getListener() {
        return this.listener;
    }

    /**
     * Replaces the expected motions instead of appending: the list is cleared before items are
     * copied in, so repeated calls do not accumulate. items must be non-null, or addAll throws.
     */
    public void setup(String appId, String token, ArrayList<Motion> items, CaptureListener listener) {
        this.token = token;
        if (this.pendingItems.size() != 0) {
            this.pendingItems.clear();
        }
        this.pendingItems.addAll(items);
        this.listener = listener;
    }

    @Override
    public void onProgress(int progress) {
        notifyProgress(progress);
    }

    @Override
    public void onStart() {
        // The detector's start event reaches the listener as onFinish.
        notifyDone();
    }

    @Override
    public void onMotionScore(Motion motion, float score) {
        // Falls back to index 0 when no motion matches; if several match, the last one wins. For
        // example, with pending values A, B, A and a score for A, index ends as 2.
        int index = 0;
        if (pendingItems != null && pendingItems.size() > 0) {
            for (int i = 0; i < pendingItems.size(); i++) {
                if (pendingItems.get(i).getValue() == motion.getValue()) {
                    index = i;
                }
            }
        }
        // Reports the mapped value of the pending entry at index together with that index.
        notifyPosition(CodeMapper.map(pendingItems.get(index).getValue()), index);
    }

    @Override
    public void onResults(ImageResult[] results) {
        try {
            ImageHolder imageHolder = new ImageHolder();

            // Only the first result is used; an empty array throws here, and the catch below turns
            // that into code 1002.
            imageHolder.imageBytes = results[0].getImageData();

            int len = results[0].getImageData().length;

            String imageBase64 = Base64Utils.encode(imageHolder.imageBytes, Base64.NO_WRAP);

            //进行AES加密
            JSONObject json = new JSONObject();
            json.put("image", imageBase64);
            json.put("token", token);

            // A fresh secret is generated for each result. The derived string gives the AES key
            // from its first 16 characters and the IV from the rest.
            String secret = SecretGenerator.generate();

            String derivedSecret = KeyDeriver.derive(secret);
            String secret_key = derivedSecret.substring(0, 16);
            String secret_iv = derivedSecret.substring(16);

            //用RSA公钥加密密钥
            String afauth = "MIGfMA0GCSiDBKv2BBHWALCRJ0ZGZITUvDMItRLxCyAcEFdjopNlLpKz7F07bKj9pnnyFprxNe7aOZ73kpB2VuxpVZa48Kh+RiMcBm6OID1kYL4P+jngrJ9AIipKTsb915jtJoGhd5RRKd440dV/2bYHXSyWei+oWKsnL7ldENIcRgy97c6YlvyMCGaMW2CYxMokh+v0/fQPuxYZvvZREAFK";

            // The RSA payload carries the raw secret rather than the derived key and IV, encoded
            // with the platform default charset.
            String authenticationCode = RsaUtils.encrypt(secret.getBytes(), RsaUtils.getPublicKey(afauth));

            // The whole JSON, image plus token, is encrypted as a single string.
            String black_data_2 = AesUtils.encrypt(json.toString(), secret_key, secret_iv);

            JSONObject data = new JSONObject();
            data.put("imageData", black_data_2);
            data.put("authenticationCode", authenticationCode);
            // Code 1000 marks success, and the message is the JSON that holds both ciphertexts.
            notifyResult(1000, data.toString());


        } catch (Exception e) {
            // Any failure along the way, from a missing image to key parsing or encryption, is
            // reported as code 1002 instead of being thrown.
            e.printStackTrace();
            notifyResult(1002, "获取图片失败");
        }
    }

    @Override
    public void onMotionError(Motion motion, ErrorCode errorCode, float score) {
        // The motion and score are dropped; only the error code's number and message reach the
        // listener.
        notifyError(errorCode.getCode(), errorCode.getMessage());
    }

    @Override
    public void onMotionStart(Motion motion) {
        // Always reports the mapped value of 5001 at index 1, whichever motion has started.
        notifyPosition(CodeMapper.map(5001), 1);
    }

}
