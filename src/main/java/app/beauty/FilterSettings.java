package app.beauty;

/**
 * 滤镜设置类
 */
public class FilterSettings {
    /**
     * These are mutable statics shared process-wide. Any thread or screen may change them, and
     * they reset to these defaults only when the class is reloaded.
     */
    public static String currentLookName = ""; // 当前滤镜名称
    public static EffectFilterType currentBeautyFilter = EffectFilterType.NO_FILTER; // 当前美颜滤镜类型
    public static ToneFilter currentToneFilter = ToneFilter.NO_FILTER; // 当前调色滤镜类型
    /**
     * Starts on STANDARD_DEFAULT, whose adjustments past the first eight are all zero.
     */
    public static BeautyPreset currentPreset = BeautyPreset.STANDARD_DEFAULT; // 当前美颜预设
    public static int beautyLevel = 0; // 美颜等级
    public static int smoothLevel = 0; // 美肤等级
    public static int whitenLevel = 0; // 美白等级
    public static int ruddyLevel = 0; // 红润等级
    public static int eyeLevel = 0; // 眼睛等级
    public static int faceLevel = 0; // 面部等级
    public static String currentFilterName = ""; // 当前滤镜名称
}
