/*
 * Maps each magic filter choice to the SDK's MtMagicFilter value, with a display name and an icon
 * held as resource ids. The SDK value comes back directly from getFilter; getName and getIcon need
 * a Context to resolve their ids.
 */
package app.beauty;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.resources.ids.DrawableRes;
import app.resources.ids.StringIds;

import com.zenrovo.sdk.model.MtMagicFilter;

public enum MagicFilterType {

    /**
     * NO_FILTER uses the common none string and the SDK's no-filter value, and as the first entry
     * it has ordinal 0.
     */
    NO_FILTER(StringIds.none, MtMagicFilter.NO_MAGIC_FILTER, DrawableRes.icon_magic_none),
    RHYTHM_SPLIT(StringIds.magic_rhythm_split, MtMagicFilter.RHYTHM_SPLIT_MAGIC_FILTER, DrawableRes.icon_magic_rhythm_split),
    VIRTUAL_MIRROR(StringIds.magic_virtual_mirror, MtMagicFilter.VIRTUAL_MIRROR_MAGIC_FILTER, DrawableRes.icon_magic_virtual_mirror),
    BLACK_WHITE(StringIds.magic_black_white, MtMagicFilter.BLACK_WHITE_MAGIC_FILTER, DrawableRes.icon_magic_black_white),
    GRID_VIEW(StringIds.magic_grid_view, MtMagicFilter.GRID_VIEW_MAGIC_FILTER, DrawableRes.icon_magic_grid_view),
    FOUR_SCREEN(StringIds.magic_four_screen, MtMagicFilter.FOUR_SCREEN_MAGIC_FILTER, DrawableRes.icon_magic_four_screen),
    /**
     * The constant name DUMP_BEAT_WAVE differs from the SDK value DRUMBEAT_WAVE_MAGIC_FILTER it
     * maps to, so a search by one name misses the other.
     */
    DUMP_BEAT_WAVE(StringIds.magic_dump_beat_wave, MtMagicFilter.DRUMBEAT_WAVE_MAGIC_FILTER, DrawableRes.icon_magic_dump_beat_wave),
    ANGEL_LIGHT(StringIds.magic_angel_light, MtMagicFilter.ANGEL_LIGHT_MAGIC_FILTER, DrawableRes.icon_magic_angel_light),
    COLOR_DANCE(StringIds.magic_color_dance, MtMagicFilter.COLOR_DANCE_MAGIC_FILTER, DrawableRes.icon_magic_color_dance),
    FLASH_BURR(StringIds.magic_flash_burr, MtMagicFilter.FLASH_BURR_MAGIC_FILTER, DrawableRes.icon_magic_flash_burr),
    ILLUSION_VIGNETTE(StringIds.magic_illusion_vignette, MtMagicFilter.ILLUSION_VIGNETTE_MAGIC_FILTER, DrawableRes.icon_magic_illusion_vignette);

    public int nameRes;
    public MtMagicFilter filter;
    public int iconRes;

    /**
     * Takes name id, SDK filter, icon id, in the same order as the fields.
     */
    MagicFilterType(int nameRes, MtMagicFilter filter, int iconRes) {
        this.nameRes = nameRes;
        this.filter = filter;
        this.iconRes = iconRes;
    }

    public Drawable getIcon(Context ctx) {
        return ctx.getResources().getDrawable(iconRes);
    }

    public MtMagicFilter getFilter() {
        return filter;
    }

    public String getName(Context ctx) {
        return ctx.getResources().getString(nameRes);
    }
}
