/*
 * Stores each beauty setting under its own SharedPreferences key and replays them all into the
 * SDK. init must run first: it binds the application context, the SDK and the prefs file, and
 * every getter and setter reads prefs directly. Getters fall back to defaults when a key is
 * absent, and save methods write one key or a small group in a single apply. applySettings reads
 * everything back through those getters, and reset wipes the file except the version, so later
 * reads see defaults again.
 */
package app.beauty.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenrovo.sdk.MtSDK;

import app.beauty.BeautyPreset;
import app.beauty.EffectFilterType;
import app.beauty.ToneFilter;
import app.beauty.WatermarkType;

/**
 * The beauty panel's selections and intensities, kept in SharedPreferences so that they survive a
 * restart, and pushed into the SDK by applySettings. The skin values run 0 to 100; the face-shape
 * values that the sliders centre are kept as offsets from the middle. Where the panels use two
 * names for one value (getInstance/instance, isFaceEnabled/isFaceBeautyEnabled, the sticker
 * positions and the per-group sticker selections) both names reach the same stored value.
 */
public class SettingsStore {
    /**
     * The single shared store. Both accessors return it, so a value set through one is seen
     * through the other.
     */
    private static final SettingsStore INSTANCE = new SettingsStore();
    /**
     * Key names of the skin values. Each index is shared with SKIN_DEFAULTS and with the skin
     * getters below, so the order matters.
     */
    private static final String[] SKIN = {"whiteness", "blurriness", "rosiness", "clearness", "brightness"};
    /**
     * Defaults matched to SKIN by index: whiteness 70, blurriness 70, rosiness 40, clearness 60,
     * brightness 0.
     */
    private static final int[] SKIN_DEFAULTS = {70, 70, 40, 60, 0};
    /**
     * Key names of the shape values, in the order the shape getters and applyQuickBeautyPreset
     * index them. A shape key missing from prefs reads as 0.
     */
    private static final String[] SHAPE = {"eyeEnlarging", "cheekThinning", "cheekNarrowing", "cheekboneThinning",
            "jawboneThinning", "templeEnlarging", "headLessening", "faceLessening", "chinTrimming", "philtrumTrimming",
            "foreheadTrimming", "eyeSpacingTrimming", "eyeCornerTrimming", "eyeCornerEnlarging", "noseEnlarging",
            "noseThinning", "noseApexLessening", "noseRootEnlarging", "mouthTrimming", "mouthSmiling"};
    /**
     * Intensity returned for a look, effect, tone or quick preset that has no stored value.
     */
    private static final int FILTER_DEFAULT = 100;

    private Context context;
    private MtSDK sdk;
    private SharedPreferences prefs;

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    public static SettingsStore instance() {
        return INSTANCE;
    }

    /**
     * Keeps the application context rather than the caller's, so this singleton holds no activity.
     * The prefs file is private to the app.
     */
    public void init(Context context, MtSDK sdk) {
        this.context = context.getApplicationContext();
        this.sdk = sdk;
        prefs = this.context.getSharedPreferences("beauty_settings", Context.MODE_PRIVATE);
    }

    /** Puts what is stored back into the SDK, as the panel opens. */
    public void restoreSettings() {
        applySettings();
    }

    /** Pushes every stored value into the SDK. */
    public void applySettings() {
        // Before init nothing is stored or bound, so there is nothing to push.
        if (prefs == null) {
            return;
        }
        // Skin values are pushed after their on/off switch. Absent keys go in as their
        // SKIN_DEFAULTS values.
        sdk.setFaceBeautyEnable(isFaceBeautyEnabled());
        sdk.setWhitenessValue(getWhiteness());
        sdk.setBlurrinessValue(getBlurriness());
        sdk.setRosinessValue(getRosiness());
        sdk.setClearnessValue(getClearness());
        sdk.setBrightnessValue(getBrightness());
        // Shape values follow their own switch. Absent ones go in as 0.
        sdk.setFaceShapeEnable(isFaceShapeEnabled());
        sdk.setEyeEnlargingValue(getEyeEnlarging());
        sdk.setCheekThinningValue(getCheekThinning());
        sdk.setCheekNarrowingValue(getCheekNarrowing());
        sdk.setCheekboneThinningValue(getCheekboneThinning());
        sdk.setJawboneThinningValue(getJawboneThinning());
        sdk.setTempleEnlargingValue(getTempleEnlarging());
        sdk.setHeadLesseningValue(getHeadLessening());
        sdk.setFaceLesseningValue(getFaceLessening());
        sdk.setChinTrimmingValue(getChinTrimming());
        sdk.setPhiltrumTrimmingValue(getPhiltrumTrimming());
        sdk.setForeheadTrimmingValue(getForeheadTrimming());
        sdk.setEyeSpacingTrimmingValue(getEyeSpacingTrimming());
        sdk.setEyeCornerTrimmingValue(getEyeCornerTrimming());
        sdk.setEyeCornerEnlargingValue(getEyeCornerEnlarging());
        sdk.setNoseEnlargingValue(getNoseEnlarging());
        sdk.setNoseThinningValue(getNoseThinning());
        sdk.setNoseApexLesseningValue(getNoseApexLessening());
        sdk.setNoseRootEnlargingValue(getNoseRootEnlarging());
        sdk.setMouthTrimmingValue(getMouthTrimming());
        sdk.setMouthSmilingEnlargingValue(getMouthSmiling());
        String filter = prefs.getString("beautyFilter", "");
        // An empty name means no look was ever saved, so the SDK keeps whatever look it already
        // has.
        if (!TextUtils.isEmpty(filter)) {
            sdk.setBeautyFilterName(filter, getBeautyFilter(filter));
        }
        String effect = prefs.getString("effectFilter", "");
        // The stored effect is a key from EffectFilterType.getKey, so each type's key is computed
        // and compared. Only a matching type is applied, with its stored intensity or 100.
        for (EffectFilterType type : EffectFilterType.values()) {
            if (!TextUtils.isEmpty(effect) && effect.equals(type.getKey(context))) {
                sdk.setEffectFilterType(type.getFilter(), getEffectFilter(effect));
            }
        }
        String tone = prefs.getString("toneFilter", "");
        for (ToneFilter type : ToneFilter.values()) {
            // Tones match the same way, but by comparing against each ToneFilter label.
            if (!TextUtils.isEmpty(tone) && tone.equals(type.getLabel(context))) {
                sdk.setToneFilterType(type.getToneFilter(), getToneFilter(tone));
            }
        }
        // Unlike the filters, these four names are pushed even when empty. An empty name is sent
        // whenever nothing was saved.
        sdk.setDynamicStickerName(prefs.getString("sticker", ""));
        sdk.setExpressionRecreationName(prefs.getString("expression", ""));
        sdk.setMaskName(prefs.getString("mask", ""));
        sdk.setAtmosphereItemName(prefs.getString("atmosphere", ""));
        String watermark = prefs.getString("watermark", "");
        for (WatermarkType type : WatermarkType.values()) {
            // The watermark is stored as the type's toString text. Its position and size come from
            // the matching type, not from prefs.
            if (type.toString().equals(watermark)) {
                sdk.setWatermark(type.getName(), type.getX(), type.getY(), type.getSize());
            }
        }
    }

    /** Forgets every selection and intensity, so that the defaults apply again. */
    public void reset() {
        // The version is read before clear so it survives. Everything else goes, including
        // resetEnabled and every sticker position.
        String version = getSavedVersion();
        prefs.edit().clear().putString("version", version).apply();
        // With nothing stored, applySettings sets no look, filter or watermark: turn them off as the
        // panels' "none" items do.
        sdk.setBeautyFilterName("", 0);
        sdk.setEffectFilterType(EffectFilterType.NO_FILTER.getFilter(), 0);
        sdk.setToneFilterType(ToneFilter.NO_FILTER.getToneFilter(), 0);
        sdk.setWatermark("", 0, 0, 0);
        // This now pushes the defaults: skin 70/70/40/60/0, shape 0, and both switches on.
        applySettings();
    }

    /**
     * Every int read goes through here, and an absent key yields the fallback.
     */
    private int get(String key, int fallback) {
        return prefs.getInt(key, fallback);
    }

    /**
     * Each call writes one key with its own apply. Grouped writes elsewhere use one editor
     * instead.
     */
    private void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * index must be 0 to 4, matching SKIN and SKIN_DEFAULTS.
     */
    private int skin(int index) {
        return get(SKIN[index], SKIN_DEFAULTS[index]);
    }

    /**
     * index must be 0 to 19, matching SHAPE.
     */
    private int shape(int index) {
        return get(SHAPE[index], 0);
    }

    public String getSavedVersion() {
        // Empty when no version was ever saved.
        return prefs.getString("version", "");
    }

    public void setSavedVersion(String version) {
        prefs.edit().putString("version", version).apply();
    }

    public boolean isFaceBeautyEnabled() {
        // Face beauty and face shape are both on until set otherwise.
        return prefs.getBoolean("faceBeauty", true);
    }

    public boolean isFaceEnabled() {
        return isFaceBeautyEnabled();
    }

    public void setFaceBeautyEnabled(boolean enabled) {
        prefs.edit().putBoolean("faceBeauty", enabled).apply();
    }

    public boolean isFaceShapeEnabled() {
        return prefs.getBoolean("faceShape", true);
    }

    public boolean isShapeEnabled() {
        return isFaceShapeEnabled();
    }

    public void setFaceShapeEnabled(boolean enabled) {
        prefs.edit().putBoolean("faceShape", enabled).apply();
    }

    public boolean isResetEnabled() {
        // Off until set, and reset turns it off again by clearing it.
        return prefs.getBoolean("resetEnabled", false);
    }

    public void setResetEnabled(boolean enabled) {
        prefs.edit().putBoolean("resetEnabled", enabled).apply();
    }

    /**
     * Each getter/saver pair shares one SKIN index, from 0 for whiteness to 4 for brightness.
     * Saved values are stored as given, with no clamping.
     */
    public int getWhiteness() { return skin(0); }
    public void saveWhiteness(int value) { put(SKIN[0], value); }
    public int getBlurriness() { return skin(1); }
    public void saveBlurriness(int value) { put(SKIN[1], value); }
    public int getRosiness() { return skin(2); }
    public void saveRosiness(int value) { put(SKIN[2], value); }
    public int getClearness() { return skin(3); }
    public void saveClearness(int value) { put(SKIN[3], value); }
    public int getBrightness() { return skin(4); }
    public void saveBrightness(int value) { put(SKIN[4], value); }

    /**
     * Each pair shares one SHAPE index from 0 to 19. Values are stored as given, negatives
     * included.
     */
    public int getEyeEnlarging() { return shape(0); }
    public void saveEyeEnlarging(int value) { put(SHAPE[0], value); }
    public int getCheekThinning() { return shape(1); }
    public void saveCheekThinning(int value) { put(SHAPE[1], value); }
    public int getCheekNarrowing() { return shape(2); }
    public void saveCheekNarrowing(int value) { put(SHAPE[2], value); }
    public int getCheekboneThinning() { return shape(3); }
    public void saveCheekboneThinning(int value) { put(SHAPE[3], value); }
    public int getJawboneThinning() { return shape(4); }
    public void saveJawboneThinning(int value) { put(SHAPE[4], value); }
    public int getTempleEnlarging() { return shape(5); }
    public void saveTempleEnlarging(int value) { put(SHAPE[5], value); }
    public int getHeadLessening() { return shape(6); }
    public void saveHeadLessening(int value) { put(SHAPE[6], value); }
    public int getFaceLessening() { return shape(7); }
    public void saveFaceLessening(int value) { put(SHAPE[7], value); }
    public int getChinTrimming() { return shape(8); }
    public void saveChinTrimming(int value) { put(SHAPE[8], value); }
    public int getPhiltrumTrimming() { return shape(9); }
    public void savePhiltrumTrimming(int value) { put(SHAPE[9], value); }
    public int getForeheadTrimming() { return shape(10); }
    public void saveForeheadTrimming(int value) { put(SHAPE[10], value); }
    public int getEyeSpacingTrimming() { return shape(11); }
    public void saveEyeSpacingTrimming(int value) { put(SHAPE[11], value); }
    public int getEyeCornerTrimming() { return shape(12); }
    public void saveEyeCornerTrimming(int value) { put(SHAPE[12], value); }
    public int getEyeCornerEnlarging() { return shape(13); }
    public void saveEyeCornerEnlarging(int value) { put(SHAPE[13], value); }
    public int getNoseEnlarging() { return shape(14); }
    public void saveNoseEnlarging(int value) { put(SHAPE[14], value); }
    public int getNoseThinning() { return shape(15); }
    public void saveNoseThinning(int value) { put(SHAPE[15], value); }
    public int getNoseApexLessening() { return shape(16); }
    public void saveNoseApexLessening(int value) { put(SHAPE[16], value); }
    public int getNoseRootEnlarging() { return shape(17); }
    public void saveNoseRootEnlarging(int value) { put(SHAPE[17], value); }
    public int getMouthTrimming() { return shape(18); }
    public void saveMouthTrimming(int value) { put(SHAPE[18], value); }
    public int getMouthSmiling() { return shape(19); }
    public void saveMouthSmiling(int value) { put(SHAPE[19], value); }

    /** The intensity of a look; saving one also makes it the look that applySettings restores. */
    public int getBeautyFilter(String name) {
        // Each look keeps its own intensity under "beautyFilter:" plus its name: a look A saved at
        // 60 is stored as beautyFilter:A = 60. An unsaved look reads 100.
        return get("beautyFilter:" + name, FILTER_DEFAULT);
    }

    public void saveBeautyFilter(String name, int value) {
        // One apply writes the intensity and makes this name the current look, so both land
        // together.
        prefs.edit().putInt("beautyFilter:" + name, value).putString("beautyFilter", name).apply();
    }

    public int getEffectFilter(String key) {
        return get("effectFilter:" + key, FILTER_DEFAULT);
    }

    public void saveEffectFilter(String key, int value) {
        // Works as for looks: one intensity per key, plus the key as the current effect that
        // applySettings matches.
        prefs.edit().putInt("effectFilter:" + key, value).putString("effectFilter", key).apply();
    }

    public int getToneFilter(String label) {
        return get("toneFilter:" + label, FILTER_DEFAULT);
    }

    public void saveToneFilter(String label, int value) {
        // The tone is stored by its label, which applySettings compares with the ToneFilter
        // labels.
        prefs.edit().putInt("toneFilter:" + label, value).putString("toneFilter", label).apply();
    }

    public int getQuickBeauty(String preset) {
        // Strength per preset, 100 when unsaved. applySettings does not read it.
        return get("quickBeauty:" + preset, FILTER_DEFAULT);
    }

    public void saveQuickBeauty(String preset, int value) {
        put("quickBeauty:" + preset, value);
    }

    /** Keeps the values a preset applied at the given strength, as MtBarView.applyQuickBeauty sets them. */
    public void applyQuickBeautyPreset(BeautyPreset preset, float multiplier) {
        // The preset's skin values, in SKIN order.
        int[] skin = {preset.whiteness, preset.blurriness, preset.rosiness, preset.clearness,
                preset.brightness};
        // The preset's shape values, in SHAPE order, so index i of this array lands under
        // SHAPE[i].
        int[] shape = {preset.eyeEnlarging, preset.cheekThinning, preset.cheekNarrowing, preset.cheekboneThinning, preset.jawboneThinning,
                preset.templeEnlarging, preset.headLessening, preset.faceLessening, preset.chinTrimming, preset.philtrumTrimming,
                preset.foreheadTrimming, preset.eyeSpacingTrimming, preset.eyeCornerTrimming, preset.eyeCornerEnlarging, preset.noseEnlarging, preset.noseThinning,
                preset.noseApexLessening, preset.noseRootEnlarging, preset.mouthTrimming, preset.mouthSmiling};
        // One editor and a single apply write the whole preset together. The SDK only sees it once
        // applySettings runs.
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < skin.length; i++) {
            // Values are scaled and truncated toward zero. Whiteness 80 at multiplier 0.5 stores
            // 40, and a shape value of -15 stores -7.
            editor.putInt(SKIN[i], (int) (skin[i] * multiplier));
        }
        for (int i = 0; i < shape.length; i++) {
            editor.putInt(SHAPE[i], (int) (shape[i] * multiplier));
        }
        // The preset's look becomes the current look, with its level scaled the same way.
        editor.putInt("beautyFilter:" + preset.presetLookName, (int) (preset.presetLookLevel * multiplier))
                .putString("beautyFilter", preset.presetLookName).apply();
    }

    /** The hot and cute sticker tabs share one dynamic sticker. */
    public int getStickerPosition() {
        // -1 when nothing is selected.
        return get("stickerPosition", -1);
    }

    public void setStickerPosition(int position) {
        put("stickerPosition", position);
    }

    public void setStickerName(String name) {
        // This is the name applySettings pushes as the dynamic sticker.
        prefs.edit().putString("sticker", name).apply();
    }

    public void setDynamicStickerName(String name) {
        setStickerName(name);
    }

    /**
     * Hot and cute read and write the same position, so a choice in one tab changes the other.
     */
    public int getHotSticker() {
        return getStickerPosition();
    }

    public void setHotSticker(int position) {
        setStickerPosition(position);
    }

    public int getCuteSticker() {
        return getStickerPosition();
    }

    public void setCuteSticker(int position) {
        setStickerPosition(position);
    }

    public int getHolidayStickerPosition() {
        // The holiday and festival methods share this key, which is -1 when unset.
        return get("holidayStickerPosition", -1);
    }

    public void setHolidayStickerPosition(int position) {
        put("holidayStickerPosition", position);
    }

    public int getFestivalSticker() {
        return getHolidayStickerPosition();
    }

    public void setFestivalSticker(int position) {
        setHolidayStickerPosition(position);
    }

    public int getExpressionPosition() {
        return get("expressionPosition", -1);
    }

    public int getExpressionSticker() {
        return getExpressionPosition();
    }

    public void setExpression(String name, int position) {
        // Name and position are written in one apply. Only the name is pushed to the SDK.
        prefs.edit().putString("expression", name).putInt("expressionPosition", position).apply();
    }

    /** The mask tab's selection. */
    public void saveStickerSelection(String name, int position) {
        // Writes the name applySettings pushes as the mask and the position getMaskSticker
        // returns.
        prefs.edit().putString("mask", name).putInt("maskPosition", position).apply();
    }

    public int getMaskSticker() {
        return get("maskPosition", -1);
    }

    public int getAtmospherePosition() {
        return get("atmospherePosition", -1);
    }

    public int getAtmosphereSticker() {
        return getAtmospherePosition();
    }

    public void setAtmosphere(String name, int position) {
        // The name is pushed by applySettings as the atmosphere item. The position is -1 when
        // unset.
        prefs.edit().putString("atmosphere", name).putInt("atmospherePosition", position).apply();
    }

    public int getWatermarkPosition() {
        return get("watermarkPosition", -1);
    }

    public int getWatermarkSticker() {
        return getWatermarkPosition();
    }

    public void saveWatermark(String name, int position) {
        // The name must be a WatermarkType's toString text for applySettings to place it. Any
        // other string is stored but applies nothing.
        prefs.edit().putString("watermark", name).putInt("watermarkPosition", position).apply();
    }
}
