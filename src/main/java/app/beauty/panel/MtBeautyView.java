/*
 * Builds a beauty and sticker control panel: bindSdk inflates the layout, hands the SDK to the
 * slider bar, then wires listeners and a fragment pager whose tabs come from tabTitles. The int
 * field category decides which tab titles appear, which fragment each page gets, and what the
 * enable toggle and cancel button act on. showBeautyCategory and showStickerCategory rewrite
 * category and tabTitles, then force the adapter to rebuild every page. Switch and sticker state
 * is read from and written back to SettingsStore, and the SDK is told directly.
 */
package app.beauty.panel;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.zenrovo.mt.views.MtBarView;
import com.zenrovo.sdk.MtSDK;

import app.resources.ids.ColorIds;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIds;
import app.resources.ids.StringIds;

import app.sticker.ui.AtmosphereFragment;
import app.sticker.ui.DefaultStickerFragment;
import app.sticker.ui.ExpressionFragment;
import app.sticker.ui.JieriStickerFragment;
import app.sticker.ui.MengxiStickerFragment;
import app.sticker.ui.MagicFilterFragment;
import app.sticker.ui.FaceShapeFragment;
import app.sticker.ui.BeautyFilterFragment;
import app.sticker.ui.FunnyFilterFragment;
import app.sticker.ui.EffectFilterFragment;
import app.sticker.ui.ToneFilterFragment;
import app.sticker.ui.SkinBeautyFragment;
import app.sticker.ui.QuickBeautyFragment;
import app.sticker.ui.MaskFragment;
import app.sticker.ui.WatermarkFragment;

import app.beauty.data.ResetDialogFragment;
import app.beauty.data.SettingsStore;

import java.util.ArrayList;
import java.util.List;

/**
 * A LinearLayout that does nothing until bindSdk is called. Its view fields stay null until
 * initViews runs, and pagerAdapter stays null until setupListeners runs, so the show*Category
 * methods must not be called before bindSdk.
 */
public class MtBeautyView extends LinearLayout {

    public LinearLayout beautyLayout;

    public MtBarView barView;

    public ScrollIndicatorView indicatorView;
    public LinearLayout enableLayout;
    public TextView enableText;
    public ImageView enableIcon;
    public View divider;
    public ViewPager viewPager;

    public TextView resetButton;
    public View cancelButton;

    /**
     * Set by bindSdk and passed to the bar view, the fragments and the toggle handlers. Every SDK
     * call here assumes it is non-null.
     */
    public MtSDK sdk;

    public MtBeautyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Local mirrors of the two SettingsStore switches. They are reloaded from the store in
     * setupListeners and showBeautyCategory, and flipped by the enable toggle.
     */
    public boolean faceBeautyEnabled = false;
    public boolean faceShapeEnabled = false;
    /**
     * Selects the panel's mode. 0 is face beauty, 1 is face shape, 3 is the five filter pages, 4
     * is quick beauty, and 5 to 9 are the sticker groups. It starts at 0, which matches the tab
     * that setupListeners builds first.
     */
    public int category = 0;

    /**
     * Bus handler, also called directly from setupListeners with the stored value. It only reacts
     * when the button's state actually changes, so repeated events with the same value cause no
     * store write.
     */
    @Subscribe(tags = {@Tag("ACTION_RESET_IS_ENABLED")}, thread = EventThread.MAIN_THREAD)
    public void changeResetStatus(Boolean isEnabled) {
        if (isEnabled) {
            if (!resetButton.isEnabled()) {
                resetButton.setEnabled(true);
                SettingsStore.instance().setResetEnabled(true);
            }
        } else {
            if (resetButton.isEnabled()) {
                resetButton.setEnabled(false);
                SettingsStore.instance().setResetEnabled(false);
                // Only when reset turns off in the face beauty or face shape category is the bar's
                // current action handed back to barView.busCurrentAction.
                if (category == 0 || category == 1) {
                    barView.busCurrentAction(barView.currentAction);
                }
            }
        }
    }

    /**
     * -1 is the "nothing selected" value for each sticker slot. getFragmentForPage and the cancel
     * button both test against it.
     */
    private void resetCuteSticker() {
        SettingsStore.instance().setCuteSticker(-1);
        if (cuteFragment != null)
            cuteFragment.release();
    }

    /**
     * Bus handler that fires when a sticker is applied. Stickers from the three sticker-group
     * pages exclude one another, so the slots of the other two pages are cleared. For example,
     * pageCode "jieri" clears the hot and cute slots and keeps the festival one. Any other
     * non-empty code clears all three. A null or empty code only enables cancel.
     */
    @Subscribe(tags = {@Tag("ACTION_ENABLE_CANCEL")}, thread = EventThread.MAIN_THREAD)
    public void enableBtnCancel(String pageCode) {
        // The null check covers events that arrive before initViews has looked up the button.
        if (cancelButton != null) cancelButton.setEnabled(true);

        if (!TextUtils.isEmpty(pageCode)) {

            if (!pageCode.equals("default"))
                resetHotSticker();

            if (!pageCode.equals("jieri"))
                resetFestivalSticker();

            if (!pageCode.equals("mengxi"))
                resetCuteSticker();
        }

    }

    private void resetFestivalSticker() {
        SettingsStore.instance().setFestivalSticker(-1);
        if (festivalFragment != null)
            festivalFragment.release();
    }

    private void resetHotSticker() {
        SettingsStore.instance().setHotSticker(-1);
        if (hotFragment != null)
            hotFragment.release();
    }

    /**
     * Order matters: sdk must be set before initViews(), because barView.bindSdk(sdk) runs there, and
     * initViews() must run before setupListeners(), which uses every view it looks up. The bus
     * registration here is undone in onDetachedFromWindow().
     */
    public MtBeautyView bindSdk(MtSDK sdk) {
        this.sdk = sdk;
        RxBus.get().register(this);

        initViews();

        setupListeners();

        return this;
    }

    /**
     * Must run after initViews. It syncs the SDK with the stored switches, attaches the click
     * handlers, puts the panel into its category 0 state, and builds the pager adapter that the
     * show*Category methods later refresh.
     */
    public void setupListeners() {
        // Passing a listener, even null, makes the panel itself clickable, so taps on its empty
        // areas are taken here.
        setOnClickListener(null);
        faceBeautyEnabled = SettingsStore.instance().isFaceBeautyEnabled();
        sdk.setFaceBeautyEnable(faceBeautyEnabled);

        faceShapeEnabled = SettingsStore.instance().isFaceShapeEnabled();
        sdk.setFaceShapeEnable(faceShapeEnabled);

        enableIcon.setSelected(faceBeautyEnabled);
        enableText.setSelected(faceBeautyEnabled);
        enableText.setText(faceBeautyEnabled ? StringIds.beauty_on : StringIds.beauty_off);

        // Applies the stored reset state. When the stored value matches the button's current
        // enabled state, nothing changes.
        changeResetStatus(SettingsStore.instance().isResetEnabled());
        resetButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showResetDialog();
            }
        });

        // Cancel undoes the selection of the current sticker category. Categories 6 to 9 call
        // release on their fragment field directly, which relies on getFragmentForPage having
        // already created that fragment for the category.
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hot, festival and cute tabs share one dynamic sticker in the SDK. Its name
                // is cleared in both the SDK and the store, then all three slots and fragments are
                // reset.
                if (category == 5) {
                    sdk.setDynamicStickerName("");
                    SettingsStore.instance().setDynamicStickerName("");
                    resetHotSticker();
                    resetFestivalSticker();
                    resetCuteSticker();
                } else if (category == 6) {
                    expressionFragment.release();
                } else if (category == 7) {
                    maskFragment.release();
                } else if (category == 8) {
                    atmosphereFragment.release();
                } else if (category == 9) {
                    watermarkFragment.release();
                }
                cancelButton.setEnabled(false);
            }
        });

        // The toggle only acts in categories 0 and 1, where showBeautyCategory makes it visible.
        // Each tap flips the switch, pushes it to the SDK, persists it, and updates the icon, text
        // and bar.
        enableLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (category == 0) {
                    faceBeautyEnabled = !faceBeautyEnabled;
                    sdk.setFaceBeautyEnable(faceBeautyEnabled);
                    SettingsStore.instance().setFaceBeautyEnabled(faceBeautyEnabled);
                    enableIcon.setSelected(faceBeautyEnabled);
                    enableText.setSelected(faceBeautyEnabled);
                    enableText.setText(faceBeautyEnabled ? StringIds.beauty_on : StringIds.beauty_off);
                    barView.showFaceAction();
                } else if (category == 1) {
                    faceShapeEnabled = !faceShapeEnabled;
                    sdk.setFaceShapeEnable(faceShapeEnabled);
                    SettingsStore.instance().setFaceShapeEnabled(faceShapeEnabled);
                    enableIcon.setSelected(faceShapeEnabled);
                    enableText.setSelected(faceShapeEnabled);
                    enableText.setText(faceShapeEnabled ? StringIds.face_trim_on : StringIds.face_trim_off);
                    barView.showShapeAction();
                }
            }
        });

        // The initial tab list matches the default category 0. The same steps are repeated in
        // showBeautyCategory for later switches.
        tabTitles.clear();
        tabTitles.add(StringIds.face_beauty);
        enableIcon.setSelected(faceBeautyEnabled);
        enableText.setSelected(faceBeautyEnabled);
        enableText.setText(faceBeautyEnabled ? StringIds.beauty_on : StringIds.beauty_off);
        RxBus.get().post("ACTION_WHITENESS");

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicatorView.getIndicatorAdapter().notifyDataSetChanged();
                if (category == 3) {
                    switch (position) {
                        case 0:
                            barView.showBeautyFilter();
                            break;
                        case 1:
                            barView.showEffectFilter();
                            break;
                        case 2:
                        case 3:
                            barView.hideControls();
                            break;
                        case 4:
                            barView.showToneFilter();
                            break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

        indicatorView.setSplitAuto(false);

        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
        // Up to six offscreen pages are requested, which is more than the five pages the largest
        // category has.
        indicatorViewPager.setPageOffscreenLimit(6);
        // The cast assumes this view was inflated with a FragmentActivity as its context.
        // Fragments go into that activity's support fragment manager.
        pagerAdapter = new IndicatorViewPager.IndicatorFragmentPagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // The page count always equals tabTitles.size(), so tabTitles must be rebuilt
                // before notifyDataSetChanged is called.
                return tabTitles.size();
            }

            // Builds a fresh fragment for each page, chosen by category and then by position. It
            // returns null for any pair not listed.
            @Override
            public Fragment getFragmentForPage(int position) {
                if (category == 0) {
                    return new SkinBeautyFragment();
                } else if (category == 1) {
                    return new FaceShapeFragment();
                } else if (category == 3) {
                    if (position == 0) {
                        return new BeautyFilterFragment();
                    } else if (position == 1) {
                        return new EffectFilterFragment();
                    } else if (position == 2) {
                        FunnyFilterFragment funnyFilterFragment = new FunnyFilterFragment();
                        funnyFilterFragment.setSdk(sdk);
                        return funnyFilterFragment;
                    } else if (position == 3) {
                        MagicFilterFragment magicFilterFragment = new MagicFilterFragment();
                        magicFilterFragment.setSdk(sdk);
                        return magicFilterFragment;
                    } else if (position == 4) {
                        return new ToneFilterFragment();
                    }
                } else if (category == 4) {
                    return new QuickBeautyFragment();
                } else if (category == 5) {
                    // Each page creation in category 5 recomputes the cancel state: cancel is
                    // enabled if any of the three slots holds a selection other than -1.
                    int hotSticker = SettingsStore.instance().getHotSticker();
                    int festivalSticker = SettingsStore.instance().getFestivalSticker();
                    int cuteSticker = SettingsStore.instance().getCuteSticker();
                    cancelButton.setEnabled((hotSticker != -1 || festivalSticker != -1 || cuteSticker != -1));
                    if (position == 0) {
                        // The created fragments are kept in fields so that resetHotSticker,
                        // resetFestivalSticker and resetCuteSticker can release them later.
                        hotFragment = new DefaultStickerFragment();
                        hotFragment.setSdk(sdk);
                        return hotFragment;
                    } else if (position == 1) {
                        festivalFragment = new JieriStickerFragment();
                        festivalFragment.setSdk(sdk);
                        return festivalFragment;
                    } else if (position == 2) {
                        cuteFragment = new MengxiStickerFragment();
                        cuteFragment.setSdk(sdk);
                        return cuteFragment;
                    }
                } else if (category == 6) {
                    // Categories 6 to 9 each have a single page. The cancel state is refreshed
                    // from that category's stored selection, and the fragment is kept for the
                    // cancel handler.
                    int expressionSticker = SettingsStore.instance().getExpressionSticker();
                    cancelButton.setEnabled(expressionSticker != -1);
                    expressionFragment = new ExpressionFragment();
                    expressionFragment.setSdk(sdk);
                    return expressionFragment;
                } else if (category == 7) {
                    int maskSticker = SettingsStore.instance().getMaskSticker();
                    cancelButton.setEnabled(maskSticker != -1);
                    maskFragment = new MaskFragment();
                    maskFragment.setSdk(sdk);
                    return maskFragment;
                } else if (category == 8) {
                    int atmosphereSticker = SettingsStore.instance().getAtmosphereSticker();
                    cancelButton.setEnabled(atmosphereSticker != -1);
                    atmosphereFragment = new AtmosphereFragment();
                    atmosphereFragment.setSdk(sdk);
                    return atmosphereFragment;
                } else if (category == 9) {
                    int watermarkSticker = SettingsStore.instance().getWatermarkSticker();
                    cancelButton.setEnabled(watermarkSticker != -1);
                    watermarkFragment = new WatermarkFragment();
                    watermarkFragment.setSdk(sdk);
                    return watermarkFragment;
                }
                return null;
            }

            // Always recreate pages when the data set changes
            @Override
            public int getItemPosition(Object object) {
                return PagerAdapter.POSITION_NONE;
            }

            @Override
            public View getViewForTab(int position, View convertView, ViewGroup container) {
                // The convertView passed in is not reused: a new tab view is inflated on every
                // call, and the code expects its root to be a TextView.
                convertView = LayoutInflater.from(getContext()).inflate(LayoutIds.item_indicator_tab, container, false);

                // In beauty mode only the first tab gets a 16dp left margin. It is converted with
                // rounding: at density 2.0, 16 × 2.0 + 0.5 = 32.5, which becomes 32px; at density
                // 1.5 it becomes 24px.
                if (position == 0 && !BeautyPanel.cuteMode) {
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) convertView.getLayoutParams();
                    int leftMargin = (int) (convertView.getContext().getResources().getDisplayMetrics().density * 16 + 0.5f);
                    mlp.setMargins(leftMargin, 0, 0, 0);
                    convertView.requestLayout();
                } else {
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) convertView.getLayoutParams();
                    mlp.setMargins(0, 0, 0, 0);
                    convertView.requestLayout();
                }

                TextView textView = (TextView) convertView;
                // tabTitles holds string resource ids, which are resolved to text here.
                textView.setText(convertView.getContext().getResources().getString(tabTitles.get(position)));
                return convertView;
            }
        };
        indicatorViewPager.setAdapter(pagerAdapter);

    }

    /**
     * The layout is inflated straight into this LinearLayout. barView gets the SDK right away, so
     * the sdk field must be set first.
     */
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_mt_beauty, this);

        barView = (MtBarView) findViewById(ResourceIds.mtBarView);
        barView.bindSdk(sdk);

        indicatorView = (ScrollIndicatorView) findViewById(ResourceIds.indicatorView);
        enableLayout = (LinearLayout) findViewById(ResourceIds.enableLL);
        enableText = (TextView) findViewById(ResourceIds.enableTV);
        enableIcon = (ImageView) findViewById(ResourceIds.enableIV);
        divider = findViewById(ResourceIds.dividerV);
        viewPager = (ViewPager) findViewById(ResourceIds.viewPager);

        resetButton = (TextView) findViewById(ResourceIds.btn_reset);
        cancelButton = findViewById(ResourceIds.btn_cancel);
        beautyLayout = (LinearLayout) findViewById(ResourceIds.beautyLL);
    }

    /**
     * String resource ids for the current tabs, rebuilt by setupListeners and both show*Category
     * methods. The adapter reads its page count and tab text from this list.
     */
    public List<Integer> tabTitles = new ArrayList<>();

    /**
     * Switches the panel to a sticker category. cuteMode is set before the adapter refresh so that
     * getViewForTab drops the first tab's left margin. The enable toggle and divider are hidden,
     * and the bar controls are hidden.
     */
    public void showStickerCategory(int category) {
        BeautyPanel.cuteMode = true;
        if (cancelButton != null) {
            cancelButton.setVisibility(View.VISIBLE);
        }

        this.category = category;
        // The pager is moved to page 0 before the list changes, so the current item stays inside
        // the smaller page count the new category may have.
        viewPager.setCurrentItem(0);
        tabTitles.clear();
        switch (category) {
            case 5:
                tabTitles.add(StringIds.hot);
                tabTitles.add(StringIds.festival);
                tabTitles.add(StringIds.cute_series);
                break;

            case 6:
                tabTitles.add(StringIds.expression_recreation);
                break;

            case 7:
                tabTitles.add(StringIds.mask);
                break;

            case 8:
                tabTitles.add(StringIds.atmosphere_sticker);
                break;

            case 9:
                tabTitles.add(StringIds.watermark);
                break;
        }
        enableLayout.setVisibility(GONE);
        divider.setVisibility(GONE);
        barView.hideControls();
        ScrollIndicatorView scrollIndicatorView = indicatorView;
        OnTransitionTextListener colorBar = new OnTransitionTextListener();
        // The sticker tabs use a different unselected color from the beauty tabs. A new transition
        // listener replaces the previous one on each switch.
        colorBar.setColor(getResources().getColor(ColorIds.mt_selected),
                getResources().getColor(ColorIds.mt_unselected_cute));
        scrollIndicatorView.setOnTransitionListener(colorBar);
        // Because getItemPosition returns POSITION_NONE, this rebuilds every page through
        // getFragmentForPage with the new category.
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Switches to a beauty category. Categories 0 and 1 show the enable toggle and reload their
     * switch from SettingsStore. 3 and 4 hide the toggle. Each case sets the bar controls for its
     * tabs.
     */
    public void showBeautyCategory(int category) {
        BeautyPanel.cuteMode = false;
        if (cancelButton != null)
            cancelButton.setVisibility(View.GONE);

        this.category = category;
        viewPager.setCurrentItem(0);
        tabTitles.clear();
        if (this.category == 0) {
            tabTitles.add(StringIds.face_beauty);
            enableLayout.setVisibility(VISIBLE);
            divider.setVisibility(VISIBLE);
            barView.showFaceAction();

            faceBeautyEnabled = SettingsStore.instance().isFaceBeautyEnabled();
            enableIcon.setSelected(faceBeautyEnabled);
            enableText.setSelected(faceBeautyEnabled);
            enableText.setText(faceBeautyEnabled ? StringIds.beauty_on : StringIds.beauty_off);
            // The bus event selects a default action for the tab just shown: whiteness for face
            // beauty, and eye enlarging for face shape below.
            RxBus.get().post("ACTION_WHITENESS");

        } else if (this.category == 1) {
            tabTitles.add(StringIds.face_shape);
            enableLayout.setVisibility(VISIBLE);
            divider.setVisibility(VISIBLE);
            barView.showShapeAction();

            faceShapeEnabled = SettingsStore.instance().isFaceShapeEnabled();
            enableIcon.setSelected(faceShapeEnabled);
            enableText.setSelected(faceShapeEnabled);
            enableText.setText(faceShapeEnabled ? StringIds.face_trim_on : StringIds.face_trim_off);
            RxBus.get().post("ACTION_EYE_ENLARGING");

        } else if (this.category == 3) {
            tabTitles.add(StringIds.beauty_filter);
            tabTitles.add(StringIds.effect_filter);
            tabTitles.add(StringIds.funny_filter);
            tabTitles.add(StringIds.magic_filter);
            tabTitles.add(StringIds.tone_filter);
            enableLayout.setVisibility(GONE);
            divider.setVisibility(GONE);
            barView.showBeautyFilter();

        } else if (this.category == 4) {
            tabTitles.add(StringIds.quick_beauty);
            enableLayout.setVisibility(GONE);
            divider.setVisibility(GONE);
            barView.showQuickBeauty();

        }
        ScrollIndicatorView scrollIndicatorView = indicatorView;
        OnTransitionTextListener colorBar = new OnTransitionTextListener();
        colorBar.setColor(getResources().getColor(ColorIds.mt_selected),
                getResources().getColor(ColorIds.mt_unselected));
        scrollIndicatorView.setOnTransitionListener(colorBar);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * These fragment references are only assigned in getFragmentForPage and stay null until their
     * page has been created at least once.
     */
    public DefaultStickerFragment hotFragment;
    public JieriStickerFragment festivalFragment;
    public MengxiStickerFragment cuteFragment;

    public ExpressionFragment expressionFragment;

    public MaskFragment maskFragment;

    public AtmosphereFragment atmosphereFragment;
    public WatermarkFragment watermarkFragment;

    public IndicatorViewPager.IndicatorFragmentPagerAdapter pagerAdapter;

    /**
     * The reset confirmation runs in a dialog fragment. This view only shows it; any reset it
     * performs reaches this panel through the bus, such as the reset-enabled event.
     */
    private void showResetDialog() {
        FragmentActivity activity = (FragmentActivity) getContext();
        ResetDialogFragment fragment = new ResetDialogFragment();
        fragment.show(activity.getSupportFragmentManager(), "MtResetDialogFragment");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        RxBus.get().unregister(this);
    }

}
