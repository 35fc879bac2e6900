/*
 * Holds the current filter and preset choice as mutable static fields, shared by every reader in
 * the process without any instance. Defaults select no effect or tone filter, STANDARD_DEFAULT,
 * empty names and position 0 in every list.
 */
package app.beauty;

/**
 * 滤镜设置类
 */
public class FilterSettings {
    public static String currentLookName = ""; // 当前滤镜名称
    public static EffectFilterType currentEffectFilter = EffectFilterType.NO_FILTER; // 当前特效滤镜类型
    public static ToneFilter currentToneFilter = ToneFilter.NO_FILTER; // 当前调色滤镜类型
    public static BeautyPreset currentPreset = BeautyPreset.STANDARD_DEFAULT; // 当前美颜预设
    public static int beautyFilterPosition = 0;
    public static int effectFilterPosition = 0;
    public static int funnyFilterPosition = 0;
    public static int magicFilterPosition = 0;
    public static int toneFilterPosition = 0;
    public static int quickBeautyPosition = 0;
    public static String currentFilterName = ""; // 当前滤镜名称
}
