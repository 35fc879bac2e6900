package app.beauty;

/**
 * Each constant passes 28 values in constructor order: 25 adjustment levels, then look name, sort
 * index and presetId. Rows are wrapped at varying widths, so count arguments rather than trusting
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
     * Set from the last constructor argument. STANDARD_DEFAULT uses 0, the others use distinct
     * values between 1 and 17.
     */
    public int presetId;
    public int beautySmooth;//磨皮
    public int beautyWhiten;//美白
    public int beautyRuddy;//红润
    public int beautyBrighten;//提亮
    public int beautySharpen;//锐化
    public int beautyEyeSize;//美眼

    public int faceSlim;//瘦脸
    public int noseSlim;//瘦鼻
    public int mouthSize;//嘴形
    public int eyeBrighten;//亮眼
    public int teethWhiten;//美牙
    public int eyeLength;//大眼
    public int jawSlim;//瘦脸型
    public int neckSlim;//瘦脖子
    public int shoulderSlim;//瘦肩
    public int legSlim;//瘦腿
    public int waistSlim;//瘦腰
    public int hipSlim;//瘦胯
    public int faceLift;//小脸
    public int skinTone;//肤色
    public int blush;//腮红
    public int lipTint;//唇部着色
    public int contrast;//对比度
    public int lightness;//亮度
    public int saturation;//饱和度

    /**
     * STANDARD_DEFAULT uses an empty name, so code reading this must handle "" as well as a real
     * look name.
     */
    public String presetLookName;// 预设滤镜名称
    /**
     * Ordering value for display. STANDARD_DEFAULT shares 0 with no other preset, while several
     * presets share 40 or 100, so ties are possible.
     */
    public int presetSortIndex;

    /**
     * Parameter order here must match every constant above. Swapping two int parameters still
     * compiles but silently moves values between adjustments.
     */
    BeautyPreset(int beautySmooth, int beautyWhiten, int beautyRuddy,
                 int beautyBrighten, int beautySharpen, int beautyEyeSize,
                 int faceSlim, int noseSlim, int mouthSize, int eyeBrighten,
                 int teethWhiten, int eyeLength, int jawSlim, int neckSlim,
                 int shoulderSlim, int legSlim, int waistSlim, int hipSlim,
                 int faceLift, int skinTone, int blush, int lipTint, int contrast,
                 int lightness, int saturation, String presetLookName, int presetSortIndex, int presetId) {
        this.beautySmooth = beautySmooth;
        this.beautyWhiten = beautyWhiten;
        this.beautyRuddy = beautyRuddy;
        this.beautyBrighten = beautyBrighten;
        this.beautySharpen = beautySharpen;
        this.beautyEyeSize = beautyEyeSize;
        this.faceSlim = faceSlim;
        this.noseSlim = noseSlim;
        this.mouthSize = mouthSize;
        this.eyeBrighten = eyeBrighten;
        this.teethWhiten = teethWhiten;
        this.eyeLength = eyeLength;
        this.jawSlim = jawSlim;
        this.neckSlim = neckSlim;
        this.shoulderSlim = shoulderSlim;
        this.legSlim = legSlim;
        this.waistSlim = waistSlim;
        this.hipSlim = hipSlim;
        this.faceLift = faceLift;
        this.skinTone = skinTone;
        this.blush = blush;
        this.lipTint = lipTint;
        this.contrast = contrast;
        this.lightness = lightness;
        this.saturation = saturation;
        this.presetLookName = presetLookName;
        this.presetSortIndex = presetSortIndex;
        this.presetId = presetId;
    }
}
