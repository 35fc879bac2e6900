/*
 * Result and error codes reported during detection, each pairing an integer code with a
 * user-facing message.
 */
package liveness.type;

public enum ErrorCode {
    /**
     * Negative codes mark unknown or startup failures, 1 to 14 mark problems with the current
     * frame or motion, 100 marks moving on and 999 marks success; several messages are empty.
     */
    UNKNOW(-2, "未知错误"),
    SDK_INIT_ERROR(-1, "SDK初始化失败"),
    NO_FACE(1, "未检测到人脸"),
    MORE_THAN_ONE_FACE(2, "检测到多个人脸"),
    SMALL_EYE_SPACING(3, "凑近一点"),
    LARGE_EYE_SPACING(4, "请离远一点"),
    BACKGROUND_TOO_BRIGHT(5, "当前光线过强"),
    BACKGROUND_TOO_DARK(6, "光线再亮一点"),
    OPEN_MOUTH_ERROR(7, ""),
    NOD_HEAD_ERROR(8, ""),
    SHAKE_HEAD_ERROR(9, ""),
    CLIP_IMAGE_BLUR(10, ""),
    PART_OF_FACE(11, ""),
    BLINK_ERROR(12, ""),
    FACING_THE_SCREEN_ERROR(13, "请正对屏幕"),
    BLINK_FACING_THE_SCREEN_ERROR(14, ""),
    NEXT(100, "下一个动作"),
    OK(999, "检测成功");

    ErrorCode(int e_code, String message){
        this.code = e_code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public int code;
    public String message;
}
