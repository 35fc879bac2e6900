/*
 * Builds a camera beauty panel that wraps an MtSDK beauty view, a cute class list and a
 * collapsible mode container, and moves the user between them. attachSdk must run first: it
 * initializes the settings store, subscribes the panel to RxBus, refreshes sticker assets,
 * inflates the layout and then wires listeners, so the view fields stay null until it has run.
 * Clicks, touches on the panel and bus events then switch which of the three views is visible.
 * They also recolor the headers through the ratio and theme methods, which are keyed on ratioFull
 * and the static cuteMode flag. Subclasses override inflation, listeners and handlers to change
 * the interaction model.
 */
package app.beauty.panel;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zenrovo.mt.views.MtBeautyViewCustom;
import com.zenrovo.mt.views.MtCuteClassView;
import com.zenrovo.sdk.MtSDK;

import app.resources.ids.ColorIds;
import app.resources.ids.DrawableRes;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIds;
import app.beauty.FilterSettings;
import app.beauty.data.SettingsStore;
import app.beauty.data.StickerRepository;

/**
 * Shared beauty panel UI and behavior.
 * Subclasses override methods for different interaction models.
 */
public class BeautyPanel extends ConstraintLayout {

    // Tab indices passed to MtBeautyViewCustom
    protected static final int TAB_BEAUTY = 0;
    protected static final int TAB_FACE_TRIM = 1;
    protected static final int TAB_FILTER = 3;
    protected static final int TAB_QUICK_BEAUTY = 4;

    // Core components
    public MtSDK sdk;
    public MtCuteClassView cuteClassView;
    public MtBeautyViewCustom beautyView;
    public View indicatorLayout;
    public View beautyLayout;
    public View bottomBar;
    public ImageView backButton;
    public View backButton2;
    public RecyclerView cuteRecycler;
    public TextView hintView;

    // Toggle button and tab buttons
    public FrameLayout beautyContainer;
    public ImageView beautyIcon;
    /**
     * Static, so the flag is shared by every panel instance; applyRatioColors picks the cute
     * header colours from it and closePanel clears it.
     */
    public static boolean cuteMode = false;

    public View beautyButton;
    public View faceTrimButton;
    public View cuteButton;
    public View filterButton;
    public View quickBeautyButton;

    /**
     * Chooses between the translucent (true) and opaque colour sets in every theme method; change
     * it through setRatioFull so the colours are reapplied.
     */
    public boolean ratioFull = true;
    /**
     * Seeded once at construction from the shared current filter name and shown by setupListeners;
     * showHint later writes new hints back into that shared field.
     */
    public String hintText = FilterSettings.currentFilterName;

    public BeautyPanel(Context context) {
        super(context);
    }


    /**
     * Recolours panel backgrounds for the current ratioFull and cuteMode, and returns without
     * change until setupListeners has found all five views. In cute mode the bottom bar keeps its
     * previous colour, since only the non-cute branches set it.
     */
    public void applyRatioColors() {
        if (beautyContainer == null || cuteRecycler == null
                || indicatorLayout == null || beautyLayout == null
                || bottomBar == null) return;
        if (ratioFull) {
            beautyContainer.setBackgroundColor(getResources().getColor(ColorIds.bg_panel_80_transparent));
            cuteRecycler.setBackgroundColor(getResources().getColor(ColorIds.bg_panel_80_transparent));
            if (cuteMode) {
                indicatorLayout.setBackgroundColor(getResources().getColor(ColorIds.bg_tab_cute_70_transparent));
                beautyLayout.setBackgroundColor(getResources().getColor(ColorIds.bg_tab_cute_70_transparent));
            } else {
                indicatorLayout.setBackgroundColor(getResources().getColor(ColorIds.bg_panel_80_transparent));
                beautyLayout.setBackgroundColor(getResources().getColor(ColorIds.bg_panel_80_transparent));
                bottomBar.setBackgroundColor(getResources().getColor(ColorIds.bg_panel_80_transparent));
            }
        } else {
            beautyContainer.setBackgroundColor(getResources().getColor(ColorIds.bg_panel_content));
            cuteRecycler.setBackgroundColor(getResources().getColor(ColorIds.bg_panel_content));
            if (cuteMode) {
                indicatorLayout.setBackgroundColor(getResources().getColor(ColorIds.bg_tab_cute));
                beautyLayout.setBackgroundColor(getResources().getColor(ColorIds.bg_tab_cute));
            } else {
                indicatorLayout.setBackgroundColor(getResources().getColor(ColorIds.bg_panel_tab));
                beautyLayout.setBackgroundColor(getResources().getColor(ColorIds.bg_panel_content));
                bottomBar.setBackgroundColor(getResources().getColor(ColorIds.bg_panel_content));
            }
        }
    }

    /**
     * Gives the indicator and beauty content the cute tab colour, translucent when ratioFull, plus
     * a white back icon; the bottom bar is left untouched here.
     */
    public void applyLightTheme() {
        if (indicatorLayout == null || beautyLayout == null || backButton == null) return;
        if (ratioFull) {
            indicatorLayout.setBackgroundColor(getResources().getColor(ColorIds.bg_tab_cute_70_transparent));
            beautyLayout.setBackgroundColor(getResources().getColor(ColorIds.bg_tab_cute_70_transparent));
        } else {
            indicatorLayout.setBackgroundColor(getResources().getColor(ColorIds.bg_tab_cute));
            beautyLayout.setBackgroundColor(getResources().getColor(ColorIds.bg_tab_cute));
        }
        backButton.setImageResource(DrawableRes.icon_back_white);
    }

    /**
     * Apply dark panel theme to indicator, beauty content, back button and bottom bar.
     */
    public void applyDarkTheme() {
        // Unlike applyLightTheme this also needs bottomBar, so it does nothing until all four
        // views are resolved.
        if (indicatorLayout == null || beautyLayout == null || backButton == null || bottomBar == null) return;
        if (ratioFull) {
            indicatorLayout.setBackgroundColor(getResources().getColor(ColorIds.bg_panel_80_transparent));
            beautyLayout.setBackgroundColor(getResources().getColor(ColorIds.bg_panel_80_transparent));
            bottomBar.setBackgroundColor(getResources().getColor(ColorIds.bg_panel_80_transparent));
        } else {
            indicatorLayout.setBackgroundColor(getResources().getColor(ColorIds.bg_panel_tab));
            beautyLayout.setBackgroundColor(getResources().getColor(ColorIds.bg_panel_content));
            bottomBar.setBackgroundColor(getResources().getColor(ColorIds.bg_panel_content));
        }
        backButton.setImageResource(DrawableRes.icon_back_black);
    }

    /**
     * Final, so subclasses keep this asset refresh. Example: a saved version of 1.1 parses below
     * 1.2, so sticker assets are copied to the cache and 1.2 is stored; once 1.2 is saved, later
     * calls skip the copy. An empty saved version also triggers the copy.
     */
    public final void checkSdkVersion() {
        String oldVersion = SettingsStore.getInstance().getSavedVersion();

        if (oldVersion.equals("") || Float.parseFloat("1.2") > Float.parseFloat(oldVersion)) {
            StickerRepository.getInstance().copyAssetsToCache(getContext());
            SettingsStore.getInstance().setSavedVersion("1.2");
        }
    }
    /**
     * Stores the flag and recolours immediately, so callers need not call applyRatioColors
     * themselves.
     */
    public void setRatioFull(boolean ratioFull) {
        this.ratioFull = ratioFull;
        applyRatioColors();
    }

    /**
     * The order matters: the settings store must be initialized before setupListeners restores
     * settings, bus registration lets showHint and selectCuteClass receive events, and
     * setupListeners needs the views that inflateLayout found. Returns this for chaining.
     */
    public BeautyPanel attachSdk(MtSDK sdk) {
        this.sdk = sdk;
        SettingsStore.getInstance().init(getContext(), sdk);
        RxBus.get().register(this);
        checkSdkVersion();
        inflateLayout();
        setupListeners();
        return this;
    }

    /**
     * Adds the panel layout as children of this view and caches the views that sit directly in it;
     * the header views inside beautyView are looked up later in setupListeners, after the view is
     * bound to the SDK.
     */
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_beauty_panel, this);

        beautyIcon = findViewById(ResourceIds.beautyIV);
        cuteClassView = findViewById(ResourceIds.cute_class_view);

        beautyView = findViewById(ResourceIds.mtBeautyView);
        beautyContainer = findViewById(ResourceIds.beautyModeContainer);

        beautyButton = findViewById(ResourceIds.beauty);
        faceTrimButton = findViewById(ResourceIds.face_trim);
        cuteButton = findViewById(ResourceIds.cute);
        filterButton = findViewById(ResourceIds.filter);
        quickBeautyButton = findViewById(ResourceIds.quick_beauty);
        hintView = findViewById(ResourceIds.interaction_hint);
    }

    /**
     * Runs after inflateLayout; every view it dereferences must have been found there.
     */
    public void setupListeners() {
        cuteClassView.setup();
        beautyView.bindSdk(sdk);
        // These views belong to beautyView's own layout, so they are looked up through it rather
        // than through this panel.
        indicatorLayout = beautyView.findViewById(ResourceIds.indicatorLL);
        beautyLayout = beautyView.findViewById(ResourceIds.beautyLL);
        backButton = beautyView.findViewById(ResourceIds.btn_back);
        bottomBar = beautyView.findViewById(ResourceIds.btn_bottom);
        backButton2 = beautyView.findViewById(ResourceIds.btn_back_2);
        cuteRecycler = cuteClassView.findViewById(ResourceIds.cute_recyclerview);
        // Runs after the lookups above so applyRatioColors finds all its views and applies the
        // full-ratio colours.
        setRatioFull(true);
        // Restoring relies on the store initialized in attachSdk.
        SettingsStore.getInstance().restoreSettings();
        showHint(hintText);
        // Tapping the collapsed icon expands the mode container and asks bus listeners to hide the
        // capture button.
        beautyIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (beautyContainer != null && beautyContainer.getVisibility() == GONE) {
                    beautyContainer.setVisibility(VISIBLE);
                }
                if (beautyIcon != null) {
                    beautyIcon.setVisibility(GONE);
                }
                RxBus.get().post("HIDE_BTN_CAPTURE", true);
            }

        });

        // Beauty and face trim open the beauty view with the bottom bar; filter and quick beauty
        // go through selectSubTab, which shows a back button instead.
        beautyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(TAB_BEAUTY);
            }
        });
        faceTrimButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(TAB_FACE_TRIM);
            }
        });
        cuteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showCuteMode();
            }
        });
        filterButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSubTab(TAB_FILTER);
            }
        });
        quickBeautyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSubTab(TAB_QUICK_BEAUTY);
            }
        });

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closePanel();
            }
        });
        // Leaves the beauty view for the mode container without touching cuteMode, unlike
        // closePanel.
        backButton2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               if((beautyView != null && beautyView.getVisibility() == VISIBLE)) {
                   beautyView.setVisibility(GONE);
                   showBeautyContainer();
               }
            }
        });
        // Touches on the panel step back one level per event: an open beauty view closes,
        // otherwise an open cute list gives way to the container, otherwise an open container
        // collapses to the icon and the capture button is shown again. Returning false leaves the
        // event unconsumed.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.performClick();
                // Auto-close panel when clicking outside
                if ((beautyView != null && beautyView.getVisibility() == VISIBLE)) {
                    closePanel();
                } else if(cuteClassView != null && cuteClassView.getVisibility() == VISIBLE)  {
                    cuteClassView.setVisibility(GONE);
                    showBeautyContainer();
                }
                else if(beautyContainer != null && beautyContainer.getVisibility() == VISIBLE)  {
                   
                        beautyContainer.setVisibility(GONE);
                        if (beautyIcon != null) {
                            beautyIcon.setVisibility(VISIBLE);
                        }
                    RxBus.get().post("HIDE_BTN_CAPTURE", false);
                }
                return false;
            }
        });
    }

    /**
     * The bottom bar and back button are exclusive: showing one hides the other, and neither
     * changes unless both views exist.
     */
    public void showBottomBar() {
        if (bottomBar != null && backButton != null) {
            bottomBar.setVisibility(VISIBLE);
            backButton.setVisibility(GONE);
        }
    }
    public void showBackButton() {
        if (bottomBar != null && backButton != null) {
            bottomBar.setVisibility(GONE);
            backButton.setVisibility(VISIBLE);
        }
    }
    // --- Visibility toggles ---

    public void showBeautyContainer() {
        // Each toggle is a no-op when its view is missing or already in the requested state.
        if (beautyContainer != null && beautyContainer.getVisibility() != VISIBLE) {
            beautyContainer.setVisibility(VISIBLE);
        }
    }

    public void hideBeautyContainer() {
        if (beautyContainer != null && beautyContainer.getVisibility() == VISIBLE) {
            beautyContainer.setVisibility(GONE);
        }
    }

    public void showCuteClassView() {
        if (cuteClassView != null && cuteClassView.getVisibility() != VISIBLE) {
            cuteClassView.setVisibility(VISIBLE);
        }
    }

    public void hideCuteClassView() {
        if (cuteClassView != null && cuteClassView.getVisibility() == VISIBLE) {
            cuteClassView.setVisibility(GONE);
        }
    }

    // --- Interaction handlers ---

    public void showCuteMode() {
        // back button to white
        if (beautyView != null && beautyView.getVisibility() == GONE) {
            showBackButton();
            applyLightTheme();
             hideBeautyContainer();
        }
        // The cute list is shown even when the beauty view is open; the header switch only happens
        // while that view is hidden.
        showCuteClassView();
    }

    /**
     * Clearing cuteMode here makes the next applyRatioColors use the non-cute colours; either
     * branch leaves the beauty view hidden.
     */
    public void closePanel() {
        beautyView.setVisibility(GONE);
        // return to the cute class list when leaving cute mode
        if (cuteMode) {
            cuteMode = false;
            showCuteClassView();
        }
        else showBeautyContainer();
    }

    /**
     * The category changes on every call, but header, theme and visibility are set up only while
     * the beauty view is hidden; a later call just swaps the shown category.
     */
    public void selectTab(int tabIndex) {
        beautyView.showBeautyCategory(tabIndex);
        // back button to black
        if( beautyView != null && beautyView.getVisibility() == GONE) {
            showBottomBar();
            applyDarkTheme();
            beautyView.setVisibility(VISIBLE);
            hideBeautyContainer();
        }
    }
    /**
     * Same flow as selectTab except the header shows the back button rather than the bottom bar.
     */
    public void selectSubTab(int tabIndex) {
        beautyView.showBeautyCategory(tabIndex);
        if (beautyView != null && beautyView.getVisibility() == GONE) {
            showBackButton();
            applyDarkTheme();
            beautyView.setVisibility(VISIBLE);
            hideBeautyContainer();
        }
    }

    /**
     * Unregisters from RxBus to balance the register call in attachSdk.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.get().unregister(this);
    }

    /**
     * Bus event delivered on the main thread. Indices 0 to 4 map to sticker categories 5 to 9, so
     * 2 opens category 7; any other index leaves the category unchanged but still hides the cute
     * list and shows the beauty view.
     */
    @Subscribe(tags = {@Tag("ACTION_CUTE_CLASS_SELECTED")}, thread = EventThread.MAIN_THREAD)
    public void selectCuteClass(Integer actionIndex) {
        applyLightTheme();

        switch (actionIndex) {
            case 0:
                beautyView.showStickerCategory(5);
                break;
            case 1:
                beautyView.showStickerCategory(6);
                break;
            case 2:
                beautyView.showStickerCategory(7);
                break;
            case 3:
                beautyView.showStickerCategory(8);
                break;
            case 4:
                beautyView.showStickerCategory(9);
                break;
        }
        if (beautyView != null) {
            hideCuteClassView();
            beautyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called directly from setupListeners and by ACTION_SHOW_INTERACTION events. It writes the
     * hint into the shared filter name and hides the view for a null or empty hint, showing it
     * otherwise; hintView must already be inflated.
     */
    @Subscribe(tags = {@Tag("ACTION_SHOW_INTERACTION")}, thread = EventThread.MAIN_THREAD)
    public void showHint(String hint) {
        FilterSettings.currentFilterName = hint;
        hintView.setVisibility(TextUtils.isEmpty(hint) ? GONE : VISIBLE);
        hintView.setText(hint);
    }
}
