/*
 * Maps each effect filter choice to the SDK's MtEffectFilter value, together with a display name,
 * a key string and an icon, all held as resource ids. Only getFilter needs no Context; the other
 * getters resolve their ids through the Context passed in.
 */
package app.beauty;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.resources.ids.DrawableRes;
import app.resources.ids.StringIds;

import com.zenrovo.sdk.model.MtEffectFilter;

public enum EffectFilterType {
    /**
     * NO_FILTER uses the shared none and name_none strings as its name and key, while each other
     * entry has its own key_ string.
     */
    NO_FILTER(StringIds.none, StringIds.name_none, MtEffectFilter.NO_FILTER, DrawableRes.mt_noeffectfilter_icon),
    KA_TONG(StringIds.katong, StringIds.key_katong, MtEffectFilter.KA_TONG, DrawableRes.mt_katong_icon),
    YOU_HUA(StringIds.youhua, StringIds.key_youhua, MtEffectFilter.YOU_HUA, DrawableRes.mt_youhua_icon),
    SU_MIAO(StringIds.sumiao, StringIds.key_sumiao, MtEffectFilter.SU_MIAO, DrawableRes.mt_sumiao_icon),
    BAN_HUA(StringIds.banhua, StringIds.key_banhua, MtEffectFilter.BAN_HUA, DrawableRes.mt_banhua_icon),
    FU_DIAO(StringIds.fudiao, StringIds.key_fudiao, MtEffectFilter.FU_DIAO, DrawableRes.mt_fudiao_icon),
    MA_SAI_KE(StringIds.masaike, StringIds.key_masaike, MtEffectFilter.MA_SAI_KE, DrawableRes.mt_masaike_icon),
    YUN_DONG(StringIds.yundong, StringIds.key_yundong, MtEffectFilter.YUN_DONG, DrawableRes.mt_yundong_icon),
    JIAO_PIAN(StringIds.jiaopian, StringIds.key_jiaopian, MtEffectFilter.JIAO_PIAN, DrawableRes.mt_jiaopian_icon),
    YUN_YING(StringIds.yunying, StringIds.key_yunying, MtEffectFilter.YUN_YING, DrawableRes.mt_yunying_icon),
    LAO_ZHAO_PIAN(StringIds.laozhaopian, StringIds.key_laozhaopian, MtEffectFilter.LAO_ZHAO_PIAN, DrawableRes.mt_laozhaopian_icon);

    public int nameRes;
    public int iconRes;
    public int keyRes;
    public MtEffectFilter filter;

    /**
     * Argument order is name id, key id, SDK filter, icon id, unlike the field order above.
     */
    private EffectFilterType(int nameRes, int keyRes, MtEffectFilter filter, int iconRes) {
        this.nameRes = nameRes;
        this.keyRes = keyRes;
        this.filter = filter;
        this.iconRes = iconRes;
    }

    public MtEffectFilter getFilter() {
        return filter;
    }

    /**
     * Looks up the key string in the context's resources, so its text depends on that context's
     * configuration.
     */
    public String getKey(Context ctx) {
        return ctx.getResources().getString(keyRes);
   }

    public Drawable getIcon(Context ctx) {
        return ctx.getResources().getDrawable(iconRes);
    }

    public String getName(Context ctx) {
        return ctx.getResources().getString(nameRes);
    }
}
