/*
 * Lists the beauty style presets, pairing a name string and an icon drawable, given as resource
 * ids, with a default BeautyPreset value. The ids resolve through a Context only when getName or
 * getIcon is called; the preset is held directly and needs no context.
 */
package app.beauty;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.resources.ids.DrawableRes;
import app.resources.ids.StringIds;

public enum BeautyStyleType {
    /**
     * Arguments run name id, preset, icon id; each style takes the BeautyPreset constant of the
     * same name with a _DEFAULT suffix.
     */
    STANDARD(StringIds.standard, BeautyPreset.STANDARD_DEFAULT, DrawableRes.icon_standard),
    LOLITA(StringIds.lolita, BeautyPreset.LOLITA_DEFAULT, DrawableRes.icon_lolita),
    GODDESS(StringIds.goddess, BeautyPreset.GODDESS_DEFAULT, DrawableRes.icon_goddess),
    CELEBRITY(StringIds.celebrity, BeautyPreset.CELEBRITY_DEFAULT, DrawableRes.icon_celebrity),
    NATURAL(StringIds.natural, BeautyPreset.NATURAL_DEFAULT, DrawableRes.icon_natural),
    MILK(StringIds.milk, BeautyPreset.MILK_DEFAULT, DrawableRes.icon_milk),
    CARMEL(StringIds.carmel, BeautyPreset.CARMEL_DEFAULT, DrawableRes.icon_carmel),
    PAINTING(StringIds.painting, BeautyPreset.PAINTING_DEFAULT, DrawableRes.icon_painting),
    NECTARINE(StringIds.nectarine, BeautyPreset.NECTARINE_DEFAULT, DrawableRes.icon_nectarine),
    HOLIDAY(StringIds.holiday, BeautyPreset.HOLIDAY_DEFAULT, DrawableRes.icon_holiday);

    public int nameRes;
    public BeautyPreset defaultStyle;
    public int iconRes;

    BeautyStyleType(int nameRes, BeautyPreset defaultStyle, int iconRes) {
        this.nameRes = nameRes;
        this.defaultStyle = defaultStyle;
        this.iconRes = iconRes;
    }

    public Drawable getIcon(Context ctx) {
        return ctx.getResources().getDrawable(iconRes);
    }

    /**
     * Returns the preset constant set at construction, the same object for every caller.
     */
    public BeautyPreset getDefaultStyle() {
        return defaultStyle;
    }

    public String getName(Context ctx) {
        return ctx.getResources().getString(nameRes);
    }
}
