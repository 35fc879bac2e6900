/*
 * Runs an on-device face liveness check. Each camera frame passes through a face-detection model,
 * then a head-pose model, then a check for the current motion, and frames that pass are stored as
 * JPEGs until every motion in the sequence is done. processFrame drives the flow: detectFace runs
 * the 160x160 detector and screens face count, eye spacing and landmark bounds, and dispatchPose
 * crops the face, checks brightness and runs the head-pose model. The check methods then read the
 * shared result arrays filled by those runs. Progress lives in currentIndex, poseResults, the
 * blink flags and the static blur threshold, so callers must set a callback, call start(), feed
 * frames, and finally call release().
 */
package app.liveness;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;

import cn.linkface.liveness.transformation.AffineJNI;

import liveness.callback.DetectListener;
import liveness.model.ImageFrame;
import liveness.model.ImageResult;
import app.liveness.core.report.LogRecord;
import app.liveness.core.report.ReportManager;
import liveness.type.Difficulty;
import liveness.type.ErrorCode;
import liveness.type.ImageMode;
import liveness.type.Motion;
import liveness.util.ConvertUtils;
import liveness.util.DebugLog;
import liveness.util.ImageUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.tensorflow.lite.Interpreter;

/**
 * 活体检测客户端，实现功能：
 * 图片有效性判断、检测数据返回、活体检测错误类型与逻辑
 */
public class LivenessDetector {

  public static final String TAG = "a";
  // 最小清晰度
  public static double blurThreshold = 6;
  /**
   * Accepted eye spacing in dp. detectFace returns LARGE_EYE_SPACING above 140 and
   * SMALL_EYE_SPACING below 70.
   */
  public static int minEyeSpacing = 70;
  public static int maxEyeSpacing = 140;
  /**
   * Closed and nulled by closeModels; after that detectFace returns SDK_INIT_ERROR.
   */
  public Interpreter detectModel;
  public ByteBuffer detectInput = null;
  public DetectListener callback;
  public ArrayList<Motion> motionSequence;
  public Context context;
  /**
   * The constructor keeps timeoutSeconds positive. currentIndex points at the motion in
   * motionSequence being checked; processFrame advances it or resets it to 0.
   */
  public int timeoutSeconds = -1,currentIndex;
  /**
   * Set by start() and by each step advance; isTimeout measures elapsed time from it.
   */
  public long lastActionTime = 0;

  /**
   * Replaced at the start of each processFrame call; the check methods fill it before it goes to
   * ReportManager.
   */
  public LogRecord logRecord;
  /**
   * Area of the normalized face box as a fraction of the frame, reset to 0 every frame and passed
   * to the callbacks.
   */
  public float faceArea = 0;
  /**
   * Receives the ARGB pixels of the 160x160 scaled frame, so the bitmap must be exactly that size
   * for getPixels to fit.
   */
  public int[] detectPixels = new int[160 * 160];
  /**
   * Maps output tensor index to the arrays that detectModel fills; those same arrays are then
   * decoded by AffineJNI.precessDetections.
   */
  public HashMap<Integer, Object> detectOutputs = new HashMap<>();
  public float[] smallFeatures = null, largeFeatures = null,
      boxBuffer = null, anchorBuffer = null;
  /**
   * A head-pose run writes headPoseResult and an eye-pose run writes eyePoseResult, through the
   * output maps below.
   */
  public Interpreter eyePoseModel, headPoseModel;
  public ByteBuffer eyePoseInput = null;
  public Difficulty config;
  public ImageMode mode;
  public ByteBuffer headPoseInput = null;
  public int[] eyePosePixels = new int[64 * 64];
  public HashMap<Integer, Object> headPoseOutputs = new HashMap<>();
  public int[] headPosePixels = new int[64 * 64];
  public HashMap<Integer, Object> eyePoseOutputs = new HashMap<>();
  /**
   * JPEG results per motion in insertion order. A non-null value means the step is done and its
   * check returns NEXT; a null NO_POSE value forces the frontal check to run again.
   */
  public LinkedHashMap<Motion, ImageResult> poseResults;

  /**
   * Shape [1][3], overwritten by every head-pose run; the checks read [0][0] and [0][1], which are
   * only current after dispatchPose has run for this frame.
   */
  public float[][] headPoseResult = null;
  /**
   * Shape [1][2], overwritten by every eye-model run, so left-eye values must be copied before the
   * right eye is run.
   */
  public float[][] eyePoseResult = null;
  /**
   * Blink progress that carries across frames; only start() clears it.
   */
  public boolean leftBlinked = false, rightBlinked = false;

  /**
   * Sliding window of up to frameNum blur scores used by isBlurry.
   */
  public List<Double> blurHistory = new ArrayList<>(frameNum);

  /**
   * Static, so it is set when the class loads, before the instance field above uses it as a
   * capacity.
   */
  private final static int frameNum = 3;

  /**
   * 构建者 初始化检测器
   *
   * @param context 传context对象
   * @param sequence 动作检测队列
   * @param config 活体检测难度配置
   * @param timeout 过期时长，单位为秒
   * @param mode 图片返回模式
   * */
  public LivenessDetector(Context context, ArrayList<Motion> sequence, Difficulty config,
      int timeout, ImageMode mode) {
    // All five arguments are validated, and any bad one throws IllegalArgumentException with the
    // same message.
    this.context = context;
    if (sequence == null) {
      throw new IllegalArgumentException("检测参数错误");
    }
    if (sequence.size() == 0) {
      throw new IllegalArgumentException("检测参数错误");
    }
    if (config == null) {
      throw new IllegalArgumentException("检测参数错误");
    }
    if (timeout <= 0) {
      throw new IllegalArgumentException("检测参数错误");
    }
    if (mode == null) {
      throw new IllegalArgumentException("检测参数错误");
    }
    // The caller's list is stored by reference; start() later inserts NO_POSE at its front.
    this.motionSequence = sequence;
    this.config = config;
    this.timeoutSeconds = timeout;
    this.mode = mode;

    // loadModel returns null on any IOException, which becomes an IllegalArgumentException here.
    MappedByteBuffer model = loadModel(context, "live_face.model");
    if (model == null) {
      throw new IllegalArgumentException("模型初始化失败");
    }
    detectModel = new Interpreter(model, 1);

    // Sizes: 3240*4/6 = 2160, 22680, 360*6/2 = 1080 and 2160 floats. Map keys 0 to 3 bind them to
    // the model's output tensors in that order.
    smallFeatures = new float[3240 * 4 / 6];
    largeFeatures = new float[22680];
    boxBuffer = new float[360 * 6 / 2];
    anchorBuffer = new float[3240 * 4 / 6];
    detectOutputs.put(0, smallFeatures);
    detectOutputs.put(1, largeFeatures);
    detectOutputs.put(2, boxBuffer);
    detectOutputs.put(3, anchorBuffer);
    // 160*160 pixels * 3 channels * 4 bytes = 307,200 bytes; native byte order makes putFloat
    // match the layout the interpreter reads.
    detectInput = ByteBuffer.allocateDirect(160 * 160 * 4 * 3);
    detectInput.order(ByteOrder.nativeOrder());
    init_head_pose_model();
    initEyePoseModel();
  }

  /**
   * 检测眨眼是否正确
   *
   * @param frame 原始image
   * @param actionBitmap 动作检测图像
   * @param originBitmap 原始图片
   * @param features 人脸特征
   * */
  public final ErrorCode checkBlink(ImageFrame frame, Bitmap actionBitmap, Bitmap originBitmap,
      float[] features) {
    ErrorCode status;
    // The head must be near frontal: [0][0] within 8±15 (-7..23) and [0][1] within -5±15
    // (-20..10). Unlike checkNoPose, the limits here are inclusive.
    if (Math.abs(headPoseResult[0][0] - 8) > 15 || Math.abs(headPoseResult[0][1] + 5) > 15) {
      status = ErrorCode.FACING_THE_SCREEN_ERROR;
      return status;
    }
    // 眨眼判断是否面对屏幕
    int imgWidth = originBitmap.getWidth();
    int imgHeight = originBitmap.getHeight();
    // The eye box is the landmark gap scaled by 1.2 wide and 1.6 high, centred on points 39/40.
    // For example, features[7]=0.30 and features[11]=0.40 at width 480 give 0.1*480*1.2 = 57.6, so
    // 57 px. createBitmap throws if the box leaves the bitmap.
    double leftW = (features[11] - features[7]) * imgWidth * 1.2;
    double leftH = (features[40] - features[10]) * imgHeight * 1.6;
    double leftCenterX = features[39] * imgWidth;
    double leftCenterY = features[40] * imgHeight;
    int left = (int) (leftCenterX - leftW / 2);
    int top = (int) (leftCenterY - leftH / 2);
    int l_w = (int) leftW; // 左眼区域框
    int l_h = (int) leftH;
    Bitmap eye = Bitmap.createBitmap(originBitmap, left, top, l_w, l_h);
    fillEyePoseInput(ImageUtils.scaleBitmap(eye, 64, 64));
    eyePoseModel.runForMultipleInputsOutputs(new Object[]{eyePoseInput}, eyePoseOutputs);

    // 已标记的状态再次超过阈值则判定眨眼失败
    if ((leftBlinked && eyePoseResult[0][0] > config.getFaceRatio()) || (rightBlinked
        && eyePoseResult[0][1] > config.getFaceRatio())) {
      status = ErrorCode.BLINK_ERROR;
      return status;
    }

    // The left-eye scores are copied because the right-eye run below overwrites eyePoseResult.
    float[][] l_eyeValue = new float[1][2];
    for (int i = 0; i < eyePoseResult.length; i++) {
      System.arraycopy(eyePoseResult[i], 0, l_eyeValue[i], 0, eyePoseResult[i].length);
    }

    DebugLog.log("left eyes open value："
        + l_eyeValue[0][0]
        + " right eyes close value："
        + l_eyeValue[0][1]
        + " threshold value: "
        + config.getFaceRatio());
    logRecord.setLeftEyeInfo(
        "开：" + l_eyeValue[0][0] + "|闭：" + l_eyeValue[0][1]);
    logRecord.setLeftEyeBitmap(eye);
    logRecord.setLeftEyeRect(new Rect(left, top, l_w, l_h));

    // 右眼区域
    double rightW = (features[17] - features[13]) * imgWidth * 1.2;
    double rightH = (features[42] - features[16]) * imgHeight * 1.6;
    double rightCenterX = features[41] * imgWidth;
    double rightCenterY = features[42] * imgHeight;
    int right = (int) (rightCenterX - rightW / 2);
    int top_r = (int) (rightCenterY - rightH / 2);
    int width = (int) rightW;
    int high = (int) rightH;
    Bitmap rightEye = Bitmap.createBitmap(originBitmap, right, top_r, width, high);
    rightEye = ImageUtils.scaleBitmap(rightEye, 64, 64);

    fillEyePoseInput(rightEye);
    eyePoseModel.runForMultipleInputsOutputs(new Object[]{eyePoseInput}, eyePoseOutputs);

    DebugLog.log("right eyes open value："
        + eyePoseResult[0][0]
        + " right eyes close value："
        + eyePoseResult[0][1]
        + " threshold value: "
        + config.getFaceRatio());

    logRecord.setRightEyeInfo("开：" + eyePoseResult[0][0] + "|闭：" + eyePoseResult[0][1]);
    logRecord.setRightEyeBitmap(rightEye);
    logRecord.setRightEyeRect(new Rect(right, top_r, width, high));

    // 左右眼独立闭上标志
    if (eyePoseResult[0][1] > config.getFaceRatio() && l_eyeValue[0][1] > config.getFaceRatio()) {
      rightBlinked = true;
    }
    if (eyePoseResult[0][0] > config.getFaceRatio() && l_eyeValue[0][0] > config.getFaceRatio()) {
      if (!isBlurry(actionBitmap, Motion.BLINK)) {
        recordPose(frame, Motion.BLINK);
        this.leftBlinked = true;
      }
    }

    // The two flags may be set on different frames. Until both are set, each frame reports
    // BLINK_ERROR to onMotionError.
    if (this.leftBlinked && this.rightBlinked) {
      status = ErrorCode.OK;
    } else {
      status = ErrorCode.BLINK_ERROR;
    }

    return status;
  }

  /**
   * 判断是否超时
   * */
  public final boolean isTimeout() {
    // With a timeout of 10, this returns true once more than 10,000 ms have passed since
    // lastActionTime.
    return (timeoutSeconds > 0) && (System.currentTimeMillis() - lastActionTime
        > timeoutSeconds * 1000);
  }

  /**
   * @param model 模型
   * @return 模型缓冲，加载失败时返回 null
   * */
  public final MappedByteBuffer loadModel(Context context, String model) {

    AssetFileDescriptor fileDescriptor;
    try {
      // Maps only the asset's byte range [startOffset, startOffset + declaredLength] read-only.
      // openFd throws an IOException for compressed assets, which leads to null here.
      fileDescriptor = context.getAssets().openFd(model);
      FileInputStream inputStream = new FileInputStream(fileDescriptor.getFileDescriptor());
      FileChannel fileChannel = inputStream.getChannel();
      long startOffset = fileDescriptor.getStartOffset();
      long declaredLength = fileDescriptor.getDeclaredLength();

      MappedByteBuffer buffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset,
          declaredLength);

      int length = buffer.remaining();
      byte[] byArray = new byte[length];
      // 数据拷贝
      buffer.get(byArray, 0, length);
      // The mapping stays valid after the stream and descriptor are closed.
      inputStream.close();
      fileDescriptor.close();
      return buffer;
    } catch (IOException e) {
      // Any IOException, including a missing asset, yields null; the init methods turn that into
      // an IllegalArgumentException.
      Log.e(TAG, "no model file");
      return null;
    }
  }

  /**
   * 清空缓存数据
   * */
  public void release() {
    // With the input buffers null, the fill methods return early. With callback null, processFrame
    // stops at its callback check.
    smallFeatures = null;
    largeFeatures = null;
    boxBuffer = null;
    anchorBuffer = null;
    headPoseResult = null;

    detectInput = null;
    headPoseInput = null;

    detectPixels = null;
    headPosePixels = null;

    if (poseResults != null) {
      poseResults.clear();
    }
    poseResults = null;
    callback = null;
    closeModels();
  }

  /**
   * 填充人脸检测模型的输入缓冲
   * */
  public final void fillDetectInput(Bitmap bitmap) {
    // Returns early once release() has dropped the buffer.
    if (detectInput == null) {
      return;
    }
    // Rewinding makes each frame overwrite the buffer from byte 0.
    detectInput.rewind();
    bitmap.getPixels(detectPixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(),
        bitmap.getHeight());
    int index = 0;
    for (int j = 0; j < 160; ++j) {
      for (int k = 0; k < 160; ++k) {
        int pixelValue = detectPixels[index++];
        // Maps 0..255 to -1..1: 0 becomes -1, 127.5 becomes 0 and 255 becomes 1. Floats are
        // written R, G, B per pixel, row by row.
        float r = ((((pixelValue >> 16) & 0xFF) - 127.5f) / 127.5f);
        float g = ((((pixelValue >> 8) & 0xFF) - 127.5f) / 127.5f);
        float b = (((pixelValue & 0xFF) - 127.5f) / 127.5f);
        detectInput.putFloat(r);
        detectInput.putFloat(g);
        detectInput.putFloat(b);
      }
    }
  }

  /**
   * @param actionImage 处理后的帧图片，检测时调用
   * @param originImage 原始帧图片，检测时调用
   *
   * 帧处理，并返回回调结果
   * */
  public void processFrame(ImageFrame actionImage, ImageFrame originImage) {

    // The record and faceArea are reset before the early returns, so ignored frames never reuse
    // stale data.
    logRecord = new LogRecord();
    this.faceArea = 0;

    // Frames arriving before setCallback, or after release, are ignored.
    if (callback == null) {
      return;
    }
    // Once every motion is done, further frames are ignored.
    if (currentIndex >= motionSequence.size()) {
      return;
    }
    // After a timeout, every later frame calls onStart without moving the index, until start()
    // resets lastActionTime.
    if (isTimeout()) {
      callback.onStart();
      return;
    }
    Bitmap actionBitmap = null;
    if (actionImage != null && actionImage.getData() != null) {
      // The action frame's data is used directly, with height and width swapped. The fallback
      // first rotates the original NV21 data and then swaps the dimensions the same way.
      actionBitmap = ImageUtils.nv21ToBitmap(actionImage.getData(), actionImage.getHeight(),
          actionImage.getWidth());
    } else if (originImage != null && originImage.getData() != null) {
      byte[] rotated = ImageUtils.rotateNv21(originImage.getData(), originImage.getWidth(),
          originImage.getHeight());
      actionBitmap = ImageUtils.nv21ToBitmap(rotated, originImage.getHeight(),
          originImage.getWidth());
    } else {
      return;
    }

    // Right after start(), index 0 is the NO_POSE frontal step.
    Motion live = motionSequence.get(currentIndex);
    // originImage supplies the stored JPEGs, and actionBitmap is used for detection and cropping.
    ErrorCode error = detectFace(originImage, actionBitmap, live);

    logRecord.setBitmap(actionBitmap);
    logRecord.setTime(System.currentTimeMillis());
    logRecord.setMotionValue(live.getValue());
    logRecord.setResult(error.getCode() + "-" + error.getMessage());
    // Every frame that reaches detection is reported, whatever its result.
    ReportManager.getInstance().addRecord(logRecord);

    // NEXT advances the same way as OK. After a reset to 0, steps already captured are therefore
    // skipped one per frame. Each advance re-arms the timeout and announces the next motion.
    if (ErrorCode.OK.equals(error) || ErrorCode.NEXT.equals(error)) {
      currentIndex++;
      if (currentIndex < motionSequence.size()) {
        Motion next = motionSequence.get(currentIndex);
        callback.onMotionScore(next, this.faceArea);
        lastActionTime = System.currentTimeMillis();
      } else {
        // The last step has passed, so the results are delivered.
        finishDetection();
      }
    } else {
      if (ErrorCode.NO_FACE.equals(error) || ErrorCode.MORE_THAN_ONE_FACE.equals(error)) {
        // Putting a null NO_POSE entry does not count as recorded. poseResults.get returns null,
        // so checkNoPose runs again: the index goes back to the frontal step below.
        poseResults.put(Motion.NO_POSE, null);
      }

      // currentIndex is tested before the reset below. Losing the face, or seeing an extra face,
      // past the second step reports onProgress(0) or onProgress(1) instead of onMotionError.
      if (motionSequence.size() > 1 && (currentIndex > 1) && ErrorCode.NO_FACE.equals(error)) {
        poseResults.put(Motion.NO_POSE, null);
        callback.onProgress(0);
      } else if (motionSequence.size() > 1 && (currentIndex > 1) && ErrorCode.MORE_THAN_ONE_FACE.equals(error)) {
        poseResults.put(Motion.NO_POSE, null);
        callback.onProgress(1);
      } else {
        callback.onMotionError(live, error, this.faceArea);
      }
      if (ErrorCode.NO_FACE.equals(error) || ErrorCode.MORE_THAN_ONE_FACE.equals(error)) {
        // Returns to the frontal step; motions already captured keep their entries in poseResults.
        currentIndex = 0;
      }
    }
  }

  /**
   * 结果记录
   * */
  public final void recordPose(ImageFrame image, Motion motion) {
    // The frame is rotated and built with swapped dimensions like the action frame, then
    // compressed. A second result for the same motion replaces the first.
    byte[] rotated = ImageUtils.rotateNv21(image.getData(), image.getWidth(), image.getHeight());
    Bitmap bitmap = ImageUtils.nv21ToBitmap(rotated, image.getHeight(), image.getWidth());
    byte[] jpgImg = ImageUtils.compressToJpeg(bitmap);
    poseResults.put(motion, new ImageResult(jpgImg, motion));
  }

  public void setCallback(DetectListener callback) {
    this.callback = callback;
  }

  /**
   * 模糊判断，滑窗队列
   *
   * @param bitmap 待判断的图像
   * @param motion 待判断的动作
   * */
  public final boolean isBlurry(Bitmap bitmap, Motion motion) {
    // Returns true when the score is at or above blurThreshold. The first three calls fill the
    // window. The fourth averages it, raises the threshold to average+0.2 if the average is
    // higher, clears the window and does not store its own score. For example, scores 7, 8 and 9
    // average to 8, which is above 6, so the threshold becomes 8.2. The field is static and never
    // lowered, so every detector shares it.
    double blur = computeBlur(bitmap);
    if (blurHistory.size() == frameNum) {
      double sum = 0;
      for (int i = 0; i < blurHistory.size(); i++) {
        sum = sum + blurHistory.get(i);
      }
      if (blurThreshold < sum / frameNum) {
        blurThreshold = (sum / frameNum) + 0.2;
      }
      blurHistory.clear();
    } else {
      blurHistory.add(blur);
    }
    return blur >= blurThreshold;
  }

  /**
   * 特征点位有效性判断，如特征点越出图像范围，判断为无效
   *
   * @param features 人脸特征
   * */
  public final boolean isFaceValid(float[] features) {
    // Each face takes 49 floats, the same stride detectFace uses to count faces.
    if (features == null || features.length < 49) {
      return false;
    }
    // The coordinate pairs (19,20), (25,26) and (37,38) must each lie within [0.02, 0.95]; a value
    // of 0.96 rejects the face as PART_OF_FACE.
    if (features[19] < 0.02f || features[19] > 0.95f || features[20] < 0.02f
        || features[20] > 0.95f) {
      return false;
    }
    if (features[25] < 0.02f || features[25] > 0.95f || features[26] < 0.02f
        || features[26] > 0.95f) {
      return false;
    }
    if (features[37] < 0.02f || features[37] > 0.95f || features[38] < 0.02f
        || features[38] > 0.95f) {
      return false;
    }
    return true;
  }

  // 启动检测
  public void start() {
    if (motionSequence == null || motionSequence.size() == 0) {
      throw new IllegalArgumentException("Motion sequence is empty.");
    }
    // poseResults is created here and read by the check methods and finishDetection, so start()
    // must run before any frame is fed in.
    if (poseResults != null) {
      poseResults.clear();
    } else {
      poseResults = new LinkedHashMap<>();
    }

    // 重置各个动作的库的值，方便一直启用
    leftBlinked = false;
    rightBlinked = false;
    // Calls each AffineJNI motion detector's reset so a new session starts from its initial state.
    AffineJNI.nodHeadReset();
    AffineJNI.openMouthReset();
    AffineJNI.shakeHeadReset();
    blurHistory.clear();

    ReportManager.getInstance().clear();
    Motion noMotion = Motion.NO_POSE;
    noMotion.setTip("正对屏幕");
    noMotion.setSoundId(-1);
    // Each session begins with the frontal check, which puts NO_POSE at the front of the caller's
    // list.
    motionSequence.add(0, noMotion);
    currentIndex = 0;
    lastActionTime = System.currentTimeMillis();
    // setCallback must come first; the first announced motion is NO_POSE.
    callback.onMotionStart(motionSequence.get(currentIndex));
  }

  /**
   * 填充眼部模型的输入缓冲
   *
   * @param droppedEye 眼部图像
   *
   * */
  public final void fillEyePoseInput(Bitmap droppedEye) {
    // Unlike the detector input, values stay as raw 0..255 floats. The bitmap must be 64x64 to fit
    // eyePosePixels.
    if (eyePoseInput == null) return;
    eyePoseInput.rewind();
    droppedEye.getPixels(eyePosePixels, 0, droppedEye.getWidth(), 0, 0, droppedEye.getWidth(),
        droppedEye.getHeight());

    int pixel = 0;
    // 进行遍历
    for (int i = 0; i < 64; ++i) {
      for (int j = 0; j < 64; ++j) {
        final int val = eyePosePixels[pixel++];
        float r = (((val >> 16) & 0xff) - 0.0f) / 1.0f;
        float g = (((val >> 8) & 0xff) - 0.0f) / 1.0f;
        float b = (((val) & 0xff) - 0.0f) / 1.0f;
        eyePoseInput.putFloat(r);
        eyePoseInput.putFloat(g);
        eyePoseInput.putFloat(b);
      }
    }
  }

  /**
   * 检测摇头动作
   *
   * @param frame 原始帧
   * @param actionImg 动作帧
   * @param motion 动作
   * @param face 面部特征提取
   * */
  public final ErrorCode checkShakeHead(ImageFrame frame, Bitmap actionImg, Motion motion,
      float[] face) {
    // Returns NEXT once a shake frame has been stored.
    if (poseResults.get(Motion.SHAKE_HEAD) != null) {
      return ErrorCode.NEXT;
    }
    // The native call receives all three head-pose values and getMaxAngle, and its boolean alone
    // decides success.
    boolean ok = AffineJNI.newShakeHeadDetection(headPoseResult[0], config.getMaxAngle());
    // 判断是否摇头自然
    logRecord.setShakeHeadInfo(headPoseResult[0][0] + "阈值：" + config.getMaxAngle());
    DebugLog.log(
        "shake head：" + headPoseResult[0][0] + " threshold value ：" + config.getMaxAngle());
    if (!ok) return ErrorCode.SHAKE_HEAD_ERROR;
    // Blur is measured on the full action bitmap.
    if (isBlurry(actionImg, motion)) {
      return ErrorCode.CLIP_IMAGE_BLUR;
    }
    recordPose(frame, Motion.SHAKE_HEAD);
    return ErrorCode.OK;
  }

  /**
   * 加载眨眼模型
   */
  public final void initEyePoseModel() {
    MappedByteBuffer modelBuffer = loadModel(context, "live_eye_pose.model");
    if (modelBuffer == null) {
      throw new IllegalArgumentException("眨眼模型初始化失败");
    }
    eyePoseModel = new Interpreter(modelBuffer, 3);
    // Index 0 is bound to this [1][2] array, so every run overwrites it in place.
    eyePoseResult = new float[1][2];
    eyePoseOutputs.put(0, eyePoseResult);
    // 64*64*3*4 = 49,152 bytes of floats.
    eyePoseInput = ByteBuffer.allocateDirect(64 * 64 * 4 * 3);
    eyePoseInput.order(ByteOrder.nativeOrder());
  }

  /**
   * 张嘴动作判断
   * */
  public final ErrorCode checkOpenMouth(ImageFrame frame, Bitmap actionImg, Motion motion,
      float[] face) {

    if (poseResults.get(Motion.OPEN_MOUTH) != null) {
      return ErrorCode.NEXT;
    }

    // 张嘴比值仅用于调试日志
    if (DebugLog.isEnabled()) {
      float x1, y1, x2, y2, x3, y3, x4, y4;
      x1 = face[45];
      y1 = face[46];
      x2 = face[47];
      y2 = face[48];
      x3 = face[33];
      y3 = face[34];
      x4 = face[37];
      y4 = face[38];
      float len = (x3 - x4) * (x3 - x4) + (y3 - y4) * (y3 - y4);
      float len1 = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
      DebugLog.log("open mouth value："
          + len / (len1 + 1e-10)
          + " threshold value: "
          + config.getBlinkRatio());
    }

    // Passes face[7] through face[48], the same 42 values checkNoPose uses.
    float[] mouth = new float[6 * 7];
    System.arraycopy(face, 7, mouth, 0, 6 * 7);

    // 根据新算法，判断是否张嘴
    boolean ok = AffineJNI.newOpenMouthDetection(mouth, config.getBlinkRatio());
    logRecord.setOpenMouthInfo(ok + "阈值：" + config.getBlinkRatio());
    if (!ok) return ErrorCode.OPEN_MOUTH_ERROR;

    if (isBlurry(actionImg, motion)) {
      return ErrorCode.CLIP_IMAGE_BLUR;
    }
    recordPose(frame, Motion.OPEN_MOUTH);
    return ErrorCode.OK;
  }

  /**
   * 根据检测出的单个人脸区域根据不同的
   * 动作回调对应的分析方法
   *
   * @param originFrame 原始帧
   * @param face 提取的人脸特征
   * @param motion 动作
   *
   */
  public final ErrorCode dispatchPose(ImageFrame originFrame, Bitmap original_ACTION_Bmp, Motion motion,
      float[] face, float[] headPose) {
    int imgWidth = original_ACTION_Bmp.getWidth();
    int imgHeight = original_ACTION_Bmp.getHeight();

    // 1.裁剪人脸区域数据
    // 裁剪并且提取头部面部特征坐标背景亮度判断，如果过亮或者过暗就不进行判断
    float faceRectWidth = (headPose[2] * imgWidth) - (headPose[0] * imgWidth);
    float faceRectHeight = (headPose[3] * imgHeight) - (headPose[1] * imgHeight);
    int rectx = (int) (headPose[0] * imgWidth);
    int recty = (int) (headPose[1] * imgHeight);
    Bitmap faceRectBmp = Bitmap.createBitmap(original_ACTION_Bmp, rectx, recty, (int) faceRectWidth,
        (int) faceRectHeight);
    byte[] faceRectByte = ImageUtils.bitmapToBytes(faceRectBmp);
    long brightValue = ImageUtils.measureBrightness(faceRectByte, faceRectBmp.getWidth(),
        faceRectBmp.getHeight());
    // Brightness from 40 to 250 inclusive is accepted.
    if (brightValue < 40) {
      return ErrorCode.BACKGROUND_TOO_DARK;
    }
    if (brightValue > 250) {
      return ErrorCode.BACKGROUND_TOO_BRIGHT;
    }

    // 头部姿态估计
    Bitmap headPoseBitmap = ImageUtils.scaleBitmap(faceRectBmp, 64, 64);

    // This run fills headPoseResult, which every check below reads, so it must come before the
    // switch.
    fillHeadPoseInput(headPoseBitmap);
    headPoseModel.runForMultipleInputsOutputs(new Object[]{headPoseInput}, headPoseOutputs);

    switch (motion) {
      case NO_POSE:
        return checkNoPose(face, originFrame, original_ACTION_Bmp, faceRectBmp);
      case OPEN_MOUTH:
        return checkOpenMouth(originFrame, original_ACTION_Bmp, motion, face);
      case SHAKE_HEAD:
        return checkShakeHead(originFrame, original_ACTION_Bmp, motion, face);
      case NOD_HEAD:
        return checkNodHead(originFrame, original_ACTION_Bmp, motion, face);
      // BLINK gets the face crop for its blur test and the full bitmap for eye crops; NO_POSE gets
      // the face crop as rect for the same purpose.
      case BLINK:
        return checkBlink(originFrame, faceRectBmp, original_ACTION_Bmp, face);
      default:
        // Motions without a check pass straight through as NEXT.
        return ErrorCode.NEXT;
    }
  }

  /**
   * 清晰度检测
   * */
  public final double computeBlur(Bitmap bitmap) {
    byte[] faceRectByte = ImageUtils.bitmapToBytes(bitmap);
    // The AffineJNI score over the bitmap's bytes is the value isBlurry compares with the
    // threshold.
    double value = AffineJNI.blurDetection(faceRectByte, bitmap.getWidth(), bitmap.getHeight());
    return value;
  }

  public final ErrorCode checkNoPose(float[] face, ImageFrame frame, Bitmap bitmap, Bitmap rect) {
    // Like the other checks, returns NEXT once the frontal frame has been stored.
    if (poseResults.get(Motion.NO_POSE) != null) {
      return ErrorCode.NEXT;
    }
    // A strict test that both pose values lie within 15 of 8 and -5.
    if (!(Math.abs(headPoseResult[0][0] - 8) < 15) || !(Math.abs(headPoseResult[0][1] + 5) < 15)) {
      return ErrorCode.FACING_THE_SCREEN_ERROR;
    }
    float[] floats = new float[42];
    System.arraycopy(face, 7, floats, 0, 42);
    float openMouthDegrees = AffineJNI.getOpenMouthDegrees(floats);
    // getFaceRatio serves here as the open-mouth limit.
    if (openMouthDegrees > config.getFaceRatio()) {
      // 张嘴
      return ErrorCode.FACING_THE_SCREEN_ERROR;
    }

    // 左眼区域
    int imgWidth = bitmap.getWidth();
    int imgHeight = bitmap.getHeight();
    double leftW = (face[11] - face[7]) * imgWidth * 1.2;
    double leftH = (face[40] - face[10]) * imgHeight * 1.6;
    double leftCenterX = face[39] * imgWidth;
    double leftCenterY = face[40] * imgHeight;
    int leftX = (int) (leftCenterX - leftW / 2);
    int leftY = (int) (leftCenterY - leftH / 2);
    int leftWidth = (int) leftW;
    int leftHeight = (int) leftH;
    Bitmap leftEye = Bitmap.createBitmap(bitmap, leftX, leftY, leftWidth, leftHeight);
    leftEye = ImageUtils.scaleBitmap(leftEye, 64, 64);

    fillEyePoseInput(leftEye);
    eyePoseModel.runForMultipleInputsOutputs(new Object[]{eyePoseInput}, eyePoseOutputs);
    // Only the [0][0] score is used; each eye must exceed getFaceRatio.
    if (eyePoseResult[0][0] <= config.getFaceRatio()) {
      return ErrorCode.BLINK_FACING_THE_SCREEN_ERROR;
    }
    DebugLog.logWithTag("devlog", "left:" + eyePoseResult[0][0]);

    // 右眼区域
    double rightW = (face[17] - face[13]) * imgWidth * 1.2;
    double rightH = (face[42] - face[16]) * imgHeight * 1.6;
    double rightCenterX = face[41] * imgWidth;
    double rightCenterY = face[42] * imgHeight;
    int rightX = (int) (rightCenterX - rightW / 2);
    int rightY = (int) (rightCenterY - rightH / 2);
    int rightWidth = (int) rightW;
    int rightHeight = (int) rightH;

    Bitmap rightEye = Bitmap.createBitmap(bitmap, rightX, rightY, rightWidth, rightHeight);
    rightEye = ImageUtils.scaleBitmap(rightEye, 64, 64);

    fillEyePoseInput(rightEye);
    eyePoseModel.runForMultipleInputsOutputs(new Object[]{eyePoseInput}, eyePoseOutputs);
    // The frame is stored only if both eyes pass and the face crop is sharp.
    if (eyePoseResult[0][0] > config.getFaceRatio()) {
      if (isBlurry(rect, Motion.NO_POSE)) {
        return ErrorCode.CLIP_IMAGE_BLUR;
      }
      recordPose(frame, Motion.NO_POSE);
    } else {
      return ErrorCode.BLINK_FACING_THE_SCREEN_ERROR;
    }
    return ErrorCode.OK;
  }

  /**
   * 填充头部姿态模型的输入缓冲
   * */
  public final void fillHeadPoseInput(Bitmap inputImg) {
    // Same layout as the eye input: 64x64 raw RGB floats.
    if (headPoseInput == null) return;
    headPoseInput.rewind();
    inputImg.getPixels(headPosePixels, 0, inputImg.getWidth(), 0, 0, inputImg.getWidth(),
        inputImg.getHeight());
    int pixel = 0;
    // 进行遍历
    for (int i = 0; i < 64; ++i) {
      for (int j = 0; j < 64; ++j) {
        final int val = headPosePixels[pixel++];
        float r = (((val >> 16) & 0xff) - 0.0f) / 1.0f;
        float g = (((val >> 8) & 0xff) - 0.0f) / 1.0f;
        float b = (((val) & 0xff) - 0.0f) / 1.0f;
        headPoseInput.putFloat(r);
        headPoseInput.putFloat(g);
        headPoseInput.putFloat(b);
      }
    }
  }

  /**
   * 模型初始化
   */
  public final void init_head_pose_model() {
    MappedByteBuffer modelBuffer = loadModel(context, "live_head_pose.model");
    if (modelBuffer == null) {
      throw new IllegalArgumentException("姿态模型初始化失败");
    }
    // Index 0 is bound to this [1][3] array, read as headPoseResult after each run.
    headPoseResult = new float[1][3];
    headPoseOutputs.put(0, headPoseResult);
    // 缓存初始化
    headPoseModel = new Interpreter(modelBuffer, 2);
    headPoseInput = ByteBuffer.allocateDirect(64 * 64 * 4 * 3);
    headPoseInput.order(ByteOrder.nativeOrder());
  }

  /**
   * 检测点头动作
   *
   * @param frame 帧图像
   * @param actionImg 动作图像
   * @param motion 动作
   * @param face 面部特征提取
   * */
  public final ErrorCode checkNodHead(ImageFrame frame, Bitmap actionImg, Motion motion, float[] face) {
    if (poseResults.get(Motion.NOD_HEAD) != null) {
      return ErrorCode.NEXT;
    }

    // The native call receives all three pose values and getMinAngle; only [0][1] is logged.
    boolean ok = AffineJNI.newNodHeadDetection(headPoseResult[0], config.getMinAngle());

    DebugLog.log(
        "nod head value："
            + headPoseResult[0][1]
            + " threshold value："
            + config.getMinAngle());
    logRecord.setNodHeadInfo(headPoseResult[0][1] + "阈值：" + config.getMinAngle());
    if (!ok) return ErrorCode.NOD_HEAD_ERROR;

    if (isBlurry(actionImg, motion)) {
      return ErrorCode.CLIP_IMAGE_BLUR;
    }
    recordPose(frame, Motion.NOD_HEAD);
    return ErrorCode.OK;
  }

  public final void closeModels() {
    // Nulling detectModel makes later detectFace calls return SDK_INIT_ERROR.
    detectModel.close();
    detectModel = null;

    eyePoseModel.close();
    eyePoseModel = null;

    headPoseModel.close();
    headPoseModel = null;
  }

  // 检测人脸，返回检测状态码
  public final ErrorCode detectFace(ImageFrame frame, Bitmap actionFrame, Motion motion) {
    if (detectModel == null)  {
      Log.e(TAG, "sdk init error.");
      return ErrorCode.SDK_INIT_ERROR;
    }
    // The frame is scaled to the 160x160 the detector input expects.
    Bitmap frameRGB = ImageUtils.scaleBitmap(actionFrame, 160, 160);
    fillDetectInput(frameRGB);
    detectModel.runForMultipleInputsOutputs(new Object[]{detectInput}, detectOutputs);
    // 解析检测模型输出
    float[] faces = AffineJNI.precessDetections(2, 540, 0.2f, smallFeatures, largeFeatures,
            boxBuffer,
            anchorBuffer);

    // faces[1] above 0.99 counts as a face present.
    if (faces[1] > 0.99f) {
      // 检测到人脸
      if ((faces.length / 49) > 1) {
        DebugLog.log("more than one face");
        return ErrorCode.MORE_THAN_ONE_FACE;
      }
      // 头部姿态
      float[] headPose = AffineJNI.headPoseEstimationProcess(faces, 1);
      if (headPose == null || headPose.length != 4) {
        DebugLog.log("model no results");
        return ErrorCode.NO_FACE;
      }
      // For example, a box 0.5 wide and 0.6 high gives faceArea 0.3.
      faceArea = (headPose[2] - headPose[0]) * (headPose[3] - headPose[1]);
      int width = ConvertUtils.pxToDp(context,
          context.getResources().getDisplayMetrics().widthPixels);
      // Each eye centre x is the mean of three landmark x values, scaled by the screen width in
      // dp. At 360 dp, leftX 0.4 and rightX 0.65 give 90, which is inside [70, 140].
      float leftX = (faces[19] + faces[21] + faces[39]) / 3.0f;
      float rightX = (faces[23] + faces[25] + faces[41]) / 3.0f;
      float eyeSpacing = (rightX - leftX) * width;
      if (eyeSpacing > maxEyeSpacing) {
        return ErrorCode.LARGE_EYE_SPACING;
      }
      if (eyeSpacing < minEyeSpacing) {
        return ErrorCode.SMALL_EYE_SPACING;
      }
      if (!isFaceValid(faces)) {
        return ErrorCode.PART_OF_FACE;
      }
      // Spacing and landmark bounds are checked before any cropping in dispatchPose.
      return dispatchPose(frame, actionFrame, motion, faces, headPose);
    } else {
      DebugLog.log("no face");
      return ErrorCode.NO_FACE;
    }
  }

  public final void finishDetection() {
    // No results are delivered unless a frontal image was captured.
    if (poseResults == null || poseResults.get(Motion.NO_POSE) == null
        || poseResults.get(Motion.NO_POSE).getImageData() == null) {
      return;
    }
    ImageResult[] results;
    // SINGLE_IMAGE returns only the frontal image; otherwise all stored results are returned in
    // insertion order.
    if (ImageMode.SINGLE_IMAGE.equals(mode)) {
      results = new ImageResult[]{poseResults.get(Motion.NO_POSE)};
    } else {
      results = new ImageResult[poseResults.size()];
      int index = 0;
      for (Map.Entry<Motion, ImageResult> entry : poseResults.entrySet()) {
        results[index++] = entry.getValue();
      }
    }
    if (callback != null) {
      callback.onResults(results);
    }
  }

  /**
   * timeoutSeconds defaults to -1 and config to null, so build() throws from the constructor
   * unless setTimeout with a positive value and setConfig are called.
   */
  public static class Builder {

    public ImageMode mode;
    public ArrayList<Motion> motions;
    public int timeoutSeconds = -1;
    public Difficulty config = null;
    public Context context;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder setTimeout(int seconds) {
      this.timeoutSeconds = seconds;
      return this;
    }

    public Builder setConfig(Difficulty config) {
      this.config = config;
      return this;
    }

    public Builder setMode(ImageMode mode) {
      this.mode = mode;
      return this;
    }

    public Builder setMotions(ArrayList<Motion> motions) {
      // Rejects an empty list here, before build() is reached.
      if (motions == null || motions.size() <= 0) {
        throw new IllegalArgumentException("Motion list is empty.");
      }
      this.motions = motions;
      return this;
    }

    public LivenessDetector build() {
      // The constructor loads three models from assets, so build() does file I/O and throws if any
      // model is missing.
      LivenessDetector detector = new LivenessDetector(context, motions, config, timeoutSeconds,
          mode);
      return detector;
    }
  }
}
