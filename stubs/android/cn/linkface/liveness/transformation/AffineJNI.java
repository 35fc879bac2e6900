// Stand-in for the LinkFace liveness engine's native library (not served, and a device engine):
// it finds no face in any frame and so never confirms a motion.
package cn.linkface.liveness.transformation;

public class AffineJNI {
    public static float[] precessDetections(int classes, int size, float threshold, float[] small, float[] large,
            float[] boxes, float[] anchors) {
        return new float[0];
    }

    public static float[] headPoseEstimationProcess(float[] faces, int count) {
        return new float[4];
    }

    public static double blurDetection(byte[] rgba, int width, int height) {
        return 0;
    }

    public static float getOpenMouthDegrees(float[] landmarks) {
        return 0;
    }

    public static boolean newOpenMouthDetection(float[] landmarks, float ratio) {
        return false;
    }

    public static boolean newShakeHeadDetection(float[] headPose, float angle) {
        return false;
    }

    public static boolean newNodHeadDetection(float[] headPose, float angle) {
        return false;
    }

    public static void nodHeadReset() {
    }

    public static void openMouthReset() {
    }

    public static void shakeHeadReset() {
    }
}
