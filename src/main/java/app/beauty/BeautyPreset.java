/*
 * Defines fixed beauty presets as enum constants. Each one bundles 25 signed face and skin
 * adjustment levels with a named look, that look's level and its position. The constructor copies
 * every argument into a public, non-final field of the same name. Code that reads a constant gets
 * these numbers directly, and any code that assigns a field changes it for every holder of that
 * constant. Every constant passes 60 for clearness and 0 for brightness; they differ in the other
 * levels and in the look they pair with.
 */
package app.beauty;

/**
 * Each constant passes 28 values in constructor order: 25 adjustment levels, then the look's name,
 * level and position. Rows are wrapped at varying widths, so count arguments rather than trusting
 * line breaks when editing.
 */
public enum BeautyPreset {
    /**
     * 默认预设 -- 标准
     */
    STANDARD_DEFAULT(70, 70, 40, 60, 0, 60, 60, 20, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            "", 0, 0),
    /**
     * 默认预设 -- 萝莉
     */
    LOLITA_DEFAULT(70, 50, 40, 60, 0, 70,
            45, 20, 10, 10, 20, 30,
            30, 0, 6, -10, 0, 0,
            0, 0, 10, 20,20, 10, 30,
            "fennen", 40,10),
    /**
     * 默认预设 -- 女神
     */
    GODDESS_DEFAULT(60, 40, 40, 60, 0, 60,
            50, 30, 40, 40, 10, 40,
            40, 10, -10, -10, -8, 0,
            0, 10, 30, 30, 30, -10, 20,
            "white", 40, 2),
    /**
     * 默认预设 -- 明星
     */
    CELEBRITY_DEFAULT(70, 50, 30, 60, 0, 70,
            60, 40, 50, 50, 30, 50,
            50, 20, -10, -20, -10, 0,
            20, 20, 40, 40, 40, 30, 38,
            "xiangfen", 80, 14),
    /**
     * 默认预设 -- 自然
     */
    NATURAL_DEFAULT(40, 30, 20, 60, 0, 50,
            40, 30, 20, 20, 0, 30,
            30, 6, 0, 0, 0, 0,
            0, 0, 20, 20, 10, 10, 10,
            "chunzhen", 40,1),
    /**
     * 默认预设 -- 牛奶
     */
    MILK_DEFAULT(60, 50, 40, 60, 0, 60, 40,
            20, 20, 20, 10, 30, 40,0,
            0, -10, 0, 0,
            0, 0, 10, 20, 10,10,30,
            "bailan", 100, 7),
    /**
     * 默认预设 -- 焦糖
     */
    CARMEL_DEFAULT(40, 20, 20, 60, 0, 50,
            40, 30, 20, 30, 10, 40,
            40, 10, 0, -6, -10, 0,
            0, 6, 10, 30, 20, 20, 0,
            "weimei", 100, 13),
    /**
     * 默认预设 -- 油画
     */
    PAINTING_DEFAULT(50, 40, 50, 60, 0, 60, 50,
            30, 30, 40, 20, 40, 40,0,
            -10, -10, -8, 0, 0, 0, 30, 30, 20, 20, 30,
            "yunshang", 100, 17),
    /**
     * 默认预设 -- 油桃
     */
    NECTARINE_DEFAULT(60, 50, 60, 60, 0, 60, 40,
            20, 20, 20, 30, 30, 30,
            0, 0, -10, 0, 0, 0,
            0, 20, 30, 20, 10, 20,"chaotuo",
            100, 9),
    /**
     * 默认预设 -- 节日
     */
    HOLIDAY_DEFAULT(50, 50, 40, 60, 0, 50,
            40, 20, 20, 20, 10, 40,
            40, 10, -10, -20, -10, 0,
            10, 10, 30, 40, 30, 20, 20,
            "yinghong", 100, 15);

    /**
     * The look's position in the beauty filter list. STANDARD_DEFAULT uses 0, the others use
     * distinct values between 1 and 17.
     */
    public int presetLookPosition;
    /**
     * The first six constructor arguments land here in order. For LOLITA_DEFAULT that gives
     * whiteness 70, blurriness 50, rosiness 40, clearness 60, brightness 0 and eyeEnlarging 70.
     */
    public int whiteness;
    public int blurriness;
    public int rosiness;
    public int clearness;
    public int brightness;
    public int eyeEnlarging;

    /**
     * The seventh to twenty-fifth arguments fill these shape levels. They are signed: the presets
     * use values from -20, as in CELEBRITY_DEFAULT's foreheadTrimming, up to 60, as in its
     * cheekThinning, so code consuming them must accept negatives.
     */
    public int cheekThinning;
    public int cheekNarrowing;
    public int cheekboneThinning;
    public int jawboneThinning;
    public int templeEnlarging;
    public int headLessening;
    public int faceLessening;
    public int chinTrimming;
    public int philtrumTrimming;
    public int foreheadTrimming;
    public int eyeSpacingTrimming;
    public int eyeCornerTrimming;
    public int eyeCornerEnlarging;
    public int noseEnlarging;
    public int noseThinning;
    public int noseApexLessening;
    public int noseRootEnlarging;
    public int mouthTrimming;
    public int mouthSmiling;

    /**
     * This is argument 26. Field declaration order differs from argument order: presetLookPosition
     * is declared first but passed last, after this name and presetLookLevel. For
     * NECTARINE_DEFAULT the tail is "chaotuo", 100, 9.
     */
    public String presetLookName;// 预设滤镜名称
    /**
     * The look's level at the preset's full strength.
     */
    public int presetLookLevel;

    /**
     * Arguments are matched by position only, and all but one are int, so two swapped or shifted
     * levels still compile and land in the wrong fields. A row with one int too few or too many
     * fails to compile only because the string then meets an int slot.
     */
    BeautyPreset(int whiteness, int blurriness, int rosiness,
                 int clearness, int brightness, int eyeEnlarging,
                 int cheekThinning, int cheekNarrowing, int cheekboneThinning, int jawboneThinning,
                 int templeEnlarging, int headLessening, int faceLessening, int chinTrimming,
                 int philtrumTrimming, int foreheadTrimming, int eyeSpacingTrimming,
                 int eyeCornerTrimming, int eyeCornerEnlarging, int noseEnlarging, int noseThinning,
                 int noseApexLessening, int noseRootEnlarging, int mouthTrimming, int mouthSmiling,
                 String presetLookName, int presetLookLevel, int presetLookPosition) {
        this.whiteness = whiteness;
        this.blurriness = blurriness;
        this.rosiness = rosiness;
        this.clearness = clearness;
        this.brightness = brightness;
        this.eyeEnlarging = eyeEnlarging;
        this.cheekThinning = cheekThinning;
        this.cheekNarrowing = cheekNarrowing;
        this.cheekboneThinning = cheekboneThinning;
        this.jawboneThinning = jawboneThinning;
        this.templeEnlarging = templeEnlarging;
        this.headLessening = headLessening;
        this.faceLessening = faceLessening;
        this.chinTrimming = chinTrimming;
        this.philtrumTrimming = philtrumTrimming;
        this.foreheadTrimming = foreheadTrimming;
        this.eyeSpacingTrimming = eyeSpacingTrimming;
        this.eyeCornerTrimming = eyeCornerTrimming;
        this.eyeCornerEnlarging = eyeCornerEnlarging;
        this.noseEnlarging = noseEnlarging;
        this.noseThinning = noseThinning;
        this.noseApexLessening = noseApexLessening;
        this.noseRootEnlarging = noseRootEnlarging;
        this.mouthTrimming = mouthTrimming;
        this.mouthSmiling = mouthSmiling;
        this.presetLookName = presetLookName;
        this.presetLookLevel = presetLookLevel;
        this.presetLookPosition = presetLookPosition;
    }
}
