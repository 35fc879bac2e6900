/*
 * Lists the beauty filters offered, each tied to a title string, a name string and an icon
 * drawable, all given as resource ids. The ids are stored as plain ints and resolved only when a
 * getter is called with a Context, so the text and image come from that context's resources.
 */
package app.beauty;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.resources.ids.DrawableRes;
import app.resources.ids.StringIds;

public enum BeautyFilterType {
    /**
     * Arguments run title, name, icon, which differs from the field order below; NO_FILTER comes
     * first, so it has ordinal 0.
     */
    NO_FILTER(StringIds.none, StringIds.name_none, DrawableRes.mt_nobeautyfilter_icon),
    CHUNZHEN(StringIds.chunzhen,StringIds.name_chunzhen,DrawableRes.mt_chunzhen_icon),
    WHITE(StringIds.white,StringIds.name_white,DrawableRes.mt_white_icon),
    QINGXIN(StringIds.qingxin,StringIds.name_qingxin,DrawableRes.mt_qingxin_icon),
    ROMANTIC(StringIds.romantic, StringIds.name_romantic, DrawableRes.mt_langman_icon),
    RIXI(StringIds.rixi, StringIds.name_rixi, DrawableRes.mt_rixi_icon),
    QINGLIANG(StringIds.qingliang, StringIds.name_qingliang, DrawableRes.mt_qingliang_icon),
    BAILAN(StringIds.bailan, StringIds.name_bailan, DrawableRes.mt_bailan_icon),
    LANDIAO(StringIds.landiao, StringIds.name_landiao, DrawableRes.mt_landiao_icon),
    CHAOTUO(StringIds.chaotuo, StringIds.name_chaotuo, DrawableRes.mt_chaotuo_icon),
    FENNEN(StringIds.fennen, StringIds.name_fennen, DrawableRes.mt_fennen_icon),
    STANDARD(StringIds.standard_filter, StringIds.name_standard_filter, DrawableRes.mt_biaozhun_icon),
    HUAIJIU(StringIds.huaijiu, StringIds.name_huaijiu, DrawableRes.mt_huaijiu_icon),
    WEIMEI(StringIds.weimei, StringIds.name_weimei, DrawableRes.mt_weimei_icon),
    XIANGFEN(StringIds.xiangfen, StringIds.name_xiangfen, DrawableRes.mt_xiangfen_icon),
    YINGHONG(StringIds.yinghong, StringIds.name_yinghong, DrawableRes.mt_yinghong_icon),
    YUANQI(StringIds.yuanqi, StringIds.name_yuanqi, DrawableRes.mt_yuanqi_icon),
    YUNSHANG(StringIds.yunshang, StringIds.name_yunshang, DrawableRes.mt_yunshang_icon);

    public int titleRes;
    public int iconRes;
    public int nameRes;

    /**
     * Takes the name id second and the icon id third; swapping them would still compile, since
     * both are ints, but would load the wrong resource.
     */
    BeautyFilterType(int titleRes, int nameRes, int iconRes) {
        this.titleRes = titleRes;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }

    public String getName(Context ctx) {
        return ctx.getResources().getString(nameRes);
    }

    public Drawable getIcon(Context ctx) {
        return ctx.getResources().getDrawable(iconRes);
    }

    /**
     * Resolves titleRes, which is distinct from the nameRes used by getName.
     */
    public String getTitle(Context ctx) {
        return ctx.getResources().getString(titleRes);
    }
}
