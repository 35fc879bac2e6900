/*
 * Lists the face shape adjustments, each with a name string and an icon drawable given as resource
 * ids and a fixed int value. Names and icons resolve through the Context passed to their getters;
 * getValue needs none.
 */
package app.beauty;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.resources.ids.DrawableRes;
import app.resources.ids.StringIds;

public enum FaceShapeType {
    /**
     * Arguments run name id, icon id, value; across all entries the value is either 1 or 2, with
     * CHEEK_THINNING, FOREHEAD_TRIMMING, EYE_CORNER_ENLARGING and NOSE_ROOT_ENLARGING carrying 2
     * and the rest 1.
     */
    EYE_ENLARGING(StringIds.eye_enlarging, DrawableRes.icon_eye_magnifying, 1),
    CHEEK_THINNING(StringIds.cheek_thinning, DrawableRes.icon_chin_slimming, 2),
    CHEEK_NARROWING(StringIds.cheek_narrowing, DrawableRes.icon_face_narrowing, 1),
    CHEEK_BONE_THINNING(StringIds.cheek_bone_thinning, DrawableRes.icon_cheek_bone_thinning, 1),
    JAW_BONE_THINNING(StringIds.jaw_bone_thinning, DrawableRes.icon_jaw_bone_thinning, 1),
    TEMPLE_ENLARGING(StringIds.temple_enlarging, DrawableRes.icon_temple_enlarging, 1),
    HEAD_LESSENING(StringIds.head_lessening, DrawableRes.icon_head_lessening, 1),
    FACE_LESSENING(StringIds.face_lessening, DrawableRes.icon_face_lessening, 1),
    CHIN_TRIMMING(StringIds.chin_trimming, DrawableRes.icon_jaw_transforming, 1),
    PHILTRUM_TRIMMING(StringIds.philtrum_trimming, DrawableRes.icon_philtrum_trimming, 1),
    FOREHEAD_TRIMMING(StringIds.forehead_trimming, DrawableRes.icon_forehead_transforming, 2),
    EYE_SPACING(StringIds.eye_sapcing, DrawableRes.icon_eye_spacing, 1),
    EYE_CORNER_TRIMMING(StringIds.eye_corner_trimming, DrawableRes.icon_eye_corner_trimming, 1),
    EYE_CORNER_ENLARGING(StringIds.eye_corner_enlarging, DrawableRes.icon_eye_corner_enlarging, 2),
    NOSE_ENLARGING(StringIds.nose_enlarging, DrawableRes.icon_nose_elongating, 1),
    NOSE_THINNING(StringIds.nose_thinning, DrawableRes.icon_nose_minifying, 1),
    NOSE_APEX_LESSENING(StringIds.nose_apex_lessening, DrawableRes.icon_nose_apex_lessening, 1),
    NOSE_ROOT_ENLARGING(StringIds.nose_root_enlarging, DrawableRes.icon_nose_root_enlarging, 2),
    MOUTH_TRIMMING(StringIds.mouth_trimming, DrawableRes.icon_mouth_trimming, 1),
    MOUTH_SMILING(StringIds.mouth_smiling, DrawableRes.icon_mouth_smiling, 1);

    /**
     * The fields are public, so callers may read the ids directly instead of through the getters.
     */
    public int nameRes;
    public int iconRes;
    public int value;

    FaceShapeType(int nameRes, int iconRes, int value) {
        this.nameRes = nameRes;
        this.iconRes = iconRes;
        this.value = value;
    }

    /**
     * Loads the drawable for iconRes from the given context's resources on each call.
     */
    public Drawable getIcon(Context ctx) {
        return ctx.getResources().getDrawable(iconRes);
    }

    public String getName(Context ctx) {
        return ctx.getResources().getString(nameRes);
    }

    /**
     * Returns the value given at construction, 1 or 2 unless the field is reassigned.
     */
    public int getValue() {
        return value;
    }
}
