/*
 * Pairs each tone filter choice with a display name, a key text, a drawable icon and the SDK tone
 * filter value it maps to. The name, key and icon fields hold resource ids, which are resolved
 * only when getName, getLabel or getIcon is called with a Context, so the result follows that
 * context's resources. getToneFilter returns the SDK value as stored.
 */
package app.beauty;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.zenrovo.sdk.model.MtToneFilter;

import app.resources.ids.DrawableRes;
import app.resources.ids.StringIds;

/**
 * 调色滤镜类型
 */
public enum ToneFilter {
    /**
     * Uses StringIds.none for both name and key, so getName and getLabel return the same text for
     * this constant only.
     */
    NO_FILTER(StringIds.none, StringIds.none, MtToneFilter.NO_TONE_FILTER, DrawableRes.icon_tone_none),
    LIGHT_EXPOSURE(StringIds.tone_light_exposure, StringIds.tone_key_light_exposure, MtToneFilter.LIGHT_EXPOSURE_TONE_FILTER, DrawableRes.icon_tone_light_exposure),
    HIGHLIGHT(StringIds.tone_highlight, StringIds.tone_key_highlight, MtToneFilter.HIGHLIGHT_TONE_FILTER, DrawableRes.icon_tone_highlight),
    GRAY(StringIds.tone_gray, StringIds.tone_key_gray, MtToneFilter.GRAY_TONE_FILTER, DrawableRes.icon_tone_gray),
    AMERICAN(StringIds.tone_american, StringIds.tone_key_american, MtToneFilter.AMERICAN_TONE_FILTER, DrawableRes.icon_tone_american),
    BURLY_WOOD(StringIds.tone_burly_wood, StringIds.tone_key_burly_wood, MtToneFilter.BURLYWOOD_TONE_FILTER, DrawableRes.icon_tone_burly_wood),
    LOW_KEY(StringIds.tone_low_key, StringIds.tone_key_low_key, MtToneFilter.LOW_KEY_TONE_FILTER, DrawableRes.icon_tone_low_key),
    LUCENCY(StringIds.tone_lucency, StringIds.tone_key_lucency, MtToneFilter.LUCENCY_TONE_FILTER, DrawableRes.icon_tone_lucency);

    /**
     * These fields are public and not final, so reassigning one changes what every use of that
     * constant returns.
     */
    public int nameRes;
    public int keyRes;
    public MtToneFilter toneFilter;
    public int iconRes;

    /**
     * 构造方法
     *
     * @param nameRes    名称资源ID
     * @param keyRes     关键字资源ID
     * @param toneFilter 调色滤镜
     * @param iconRes    图标资源ID
     */
    ToneFilter(int nameRes, int keyRes, MtToneFilter toneFilter, int iconRes) {
        this.nameRes = nameRes;
        this.keyRes = keyRes;
        this.toneFilter = toneFilter;
        this.iconRes = iconRes;
    }

    /**
     * 获取关键字
     *
     * @param context 上下文
     * @return String
     */
    public String getLabel(Context context) {
        // Resolves keyRes, not nameRes, so this returns the key text while getName returns the
        // display name.
        return context.getResources().getString(keyRes);
    }

    /**
     * 获取图标
     *
     * @param context 上下文
     * @return Drawable
     */
    public Drawable getIcon(Context context) {
        return context.getResources().getDrawable(iconRes);
    }

    /**
     * 获取名称
     *
     * @param context 上下文
     * @return String
     */
    public String getName(Context context) {
        return context.getResources().getString(nameRes);
    }

    /**
     * 获取调色滤镜
     *
     * @return MtToneFilter
     */
    public MtToneFilter getToneFilter() {
        return toneFilter;
    }
}
