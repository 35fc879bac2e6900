/*
 * Lists the skin beauty adjustments, each with a name string and an icon drawable held as resource
 * ids that resolve through the Context given to getName or getIcon.
 */
package app.beauty;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.resources.ids.DrawableRes;
import app.resources.ids.StringIds;

public enum SkinBeautyType {
    WHITENESS(StringIds.whiteness, DrawableRes.icon_whitening),
    BLURRINESS(StringIds.blurriness, DrawableRes.icon_blemish_removal),
    ROSINESS(StringIds.rosiness, DrawableRes.icon_tenderness),
    CLEARNESS(StringIds.clearness, DrawableRes.icon_sharpness),
    BRIGHTNESS(StringIds.brightness, DrawableRes.icon_brightness);

    public int nameRes;
    public int iconRes;

    /**
     * Takes the name id, then the icon id; both are ints, so swapping them would still compile.
     */
    SkinBeautyType(int nameRes, int iconRes) {
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }

    public Drawable getIcon(Context ctx) {
        return ctx.getResources().getDrawable(iconRes);
    }

    public String getName(Context ctx) {
        return ctx.getResources().getString(nameRes);
    }
}
