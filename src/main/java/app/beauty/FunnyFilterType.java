/*
 * Maps each funny face filter choice to the SDK's MtFunnyFilter value, with a display name and an
 * icon held as resource ids. getFilter returns the SDK value directly, while getName and getIcon
 * resolve their ids through the Context they are given.
 */
package app.beauty;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.resources.ids.DrawableRes;
import app.resources.ids.StringIds;

import com.zenrovo.sdk.model.MtFunnyFilter;

public enum FunnyFilterType {
    /**
     * NO_FILTER uses the common none string and maps to the SDK's no-filter value; it comes first,
     * so its ordinal is 0.
     */
    NO_FILTER(StringIds.none, MtFunnyFilter.NO_FUNNY_FILTER, DrawableRes.icon_funny_none),
    ALIEN(StringIds.funny_alien, MtFunnyFilter.ALIEN_FUNNY_FILTER, DrawableRes.icon_funny_alien),
    BIG_NOSE(StringIds.funny_big_nose, MtFunnyFilter.BIG_NOSE_FUNNY_FILTER, DrawableRes.icon_funny_bignose),
    BIG_MOUTH(StringIds.funny_big_mouth, MtFunnyFilter.BIG_MOUTH_FUNNY_FILTER, DrawableRes.icon_funny_bigmouth),
    SQUARE_FACE(StringIds.funny_square_face, MtFunnyFilter.SQUARE_FACE_FUNNY_FILTER, DrawableRes.icon_funny_square_face),
    BIG_HEAD(StringIds.funny_big_head, MtFunnyFilter.BIG_HEAD_FUNNY_FILTER, DrawableRes.icon_funny_bighead),
    PLUMP_FACE(StringIds.funny_plump_face, MtFunnyFilter.PLUMP_FACE_FUNNY_FILTER, DrawableRes.icon_funny_plump_face),
    PEAS_EYES(StringIds.funny_peas_eyes, MtFunnyFilter.PEAS_EYES_FUNNY_FILTER, DrawableRes.icon_funny_peas_eyes),
    LARGE_FOREHEAD(StringIds.funny_large_forehead, MtFunnyFilter.LARGE_FOREHEAD_FUNNY_FILTER, DrawableRes.icon_funny_large_forehead),
    ARCH_FACE(StringIds.funny_arch_face, MtFunnyFilter.ARCH_FACE_FUNNY_FILTER, DrawableRes.icon_funny_arch_face),
    SNAKE_SPIRIT(StringIds.funny_snake_spirit_face, MtFunnyFilter.SNAKE_SPIRIT_FUNNY_FILTER, DrawableRes.icon_funny_snake_spirit_face);

    public int nameRes;
    public MtFunnyFilter filter;
    public int iconRes;

    /**
     * Argument order is name id, SDK filter, icon id, the same as the field order.
     */
    FunnyFilterType(int nameRes, MtFunnyFilter filter, int iconRes) {
        this.nameRes = nameRes;
        this.filter = filter;
        this.iconRes = iconRes;
    }

    public MtFunnyFilter getFilter() {
        return filter;
    }

    public Drawable getIcon(Context ctx) {
        return ctx.getResources().getDrawable(iconRes);
    }

    /**
     * Reads nameRes from the given context's resources, so the text follows that context's
     * configuration.
     */
    public String getName(Context ctx) {
        return ctx.getResources().getString(nameRes);
    }
}
