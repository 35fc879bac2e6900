/*
 * Variant of BeautyPanel driven by a class index from 1 to 5 instead of the mode container.
 * attachClassSdk runs the base attachSdk, which calls the overridden inflateLayout and
 * setupListeners, then picks a class; reveal or showClassPanel opens it. The static selectedTab
 * carries the last chosen class into later panels, and onClassSelected routes each index to a tab,
 * a sub-tab or the cute list. showBeautyContainer is disabled so the mode container stays hidden,
 * and dark theme requests are redirected to the light theme.
 */
package app.beauty.panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zenrovo.sdk.MtSDK;

import app.resources.ids.ColorIds;
import app.resources.ids.DrawableRes;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIds;

public class ClassBeautyPanel extends BeautyPanel implements ClassSelectionListener {

    /**
     * Static, shared by all instances; 0 means no class has been chosen, and attachClassSdk then
     * replaces it with the view's default.
     */
    public static int selectedTab = 0;
    public ImageView classBackButton;
    public LinearLayout classIndicatorLayout;

    public ClassBeautyPanel(Context context) {
        super(context);
    }

    @Override
    public void inflateLayout() {
        // Uses the custom layout and registers this panel as beautyView's class listener,
        // otherwise caching the same views as the base method.
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_beauty_panel_custom, this);
        beautyIcon = findViewById(ResourceIds.beautyIV);
        cuteClassView = findViewById(ResourceIds.cute_class_view);
        beautyView = findViewById(ResourceIds.mtBeautyView);
        beautyView.classListener = this;
        beautyContainer = findViewById(ResourceIds.beautyModeContainer);
        beautyButton = findViewById(ResourceIds.beauty);
        faceTrimButton = findViewById(ResourceIds.face_trim);
        cuteButton = findViewById(ResourceIds.cute);
        filterButton = findViewById(ResourceIds.filter);
        quickBeautyButton = findViewById(ResourceIds.quick_beauty);
        hintView = findViewById(ResourceIds.interaction_hint);
    }

    @Override
    public void setupListeners() {
        // The base wiring runs first so the header view fields are set; the listeners assigned
        // afterwards replace the base ones.
        super.setupListeners();
        // The second back button is hidden but keeps its space, and its click handler below does
        // nothing.
        backButton2.setVisibility(INVISIBLE);
        classIndicatorLayout = (LinearLayout) beautyView.findViewById(ResourceIds.indicatorLL_class);
        classBackButton = beautyView.findViewById(ResourceIds.btn_back_class);
        beautyIcon.setOnClickListener(null);
        // Expanding from the icon reopens the last selected class instead of the mode container.
        beautyIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //show indicatorLL & beautyView
                classIndicatorLayout.setVisibility(VISIBLE);
                beautyView.setVisibility(VISIBLE);
                onClassSelected(selectedTab);
                if (beautyIcon != null) {
                    beautyIcon.setVisibility(GONE);
                }
                RxBus.get().post("HIDE_BTN_CAPTURE", true);
            }

        });
        backButton.setOnClickListener(null);
        // Back returns to the top of the selected class, for example from a sticker category to
        // the cute list when class 3 is selected.
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // return to the selected class
                onClassSelected(selectedTab);
            }
        });
        classBackButton.setOnClickListener(null);
        // Collapses everything back to the icon and lets bus listeners show the capture button
        // again, the same steps resetPanel takes in a different order.
        classBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closePanel();
                hideCuteClassView();
                beautyContainer.setVisibility(GONE);
                beautyIcon.setVisibility(VISIBLE);
                RxBus.get().post("HIDE_BTN_CAPTURE", false);
            }
        });
        backButton2.setOnClickListener(null);
        backButton2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        setOnTouchListener(null);
        // Any touch on the panel resets it to the collapsed icon; returning false leaves the event
        // unconsumed.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.performClick();
                resetPanel();
                return false;
            }
        });
    }

    /**
     * Empty, so base paths that would reopen the mode container, such as the backButton2 handler
     * or the base closePanel, leave it hidden.
     */
    @Override
    public void showBeautyContainer() {
    }

    public void resetPanel() {
        beautyContainer.setVisibility(GONE);
        closePanel();
        hideCuteClassView();
        beautyIcon.setVisibility(VISIBLE);
        RxBus.get().post("HIDE_BTN_CAPTURE", false);
    }

    /**
     * Returns this for chaining; the container is hidden after setup so the panel starts collapsed
     * to the icon.
     */
    public ClassBeautyPanel attachClassSdk(MtSDK sdk) {
        super.attachSdk(sdk);
        // fall back to the view's default class when none was selected
        if(selectedTab == 0) {
            selectedTab = beautyView.getDefaultClass();
        }
        beautyView.setClassEnable(selectedTab);

        beautyContainer.setVisibility(GONE);
        return this;
    }

    /**
     * Opens the beauty view on selectedTab; setClassEnable runs after onClassSelected has stored
     * that index.
     */
    public void showClassPanel() {
        classIndicatorLayout.setVisibility(VISIBLE);
        beautyView.setVisibility(VISIBLE);
        onClassSelected(selectedTab);
        beautyView.setClassEnable(selectedTab);
        if (beautyIcon != null) {
            beautyIcon.setVisibility(GONE);
        }
    }

    @Override
    public void hideCuteClassView() {
        super.hideCuteClassView();
    }

    @Override
    public void showCuteMode() {
        // Only shows the cute list, skipping the base header and container changes, which
        // onClassSelected applies itself.
        showCuteClassView();
    }

    public ClassBeautyPanel reveal() {
        showClassPanel();
        return this;
    }

    /**
     * Stores the index first so the icon and back button return here. Indices 1, 2, 4 and 5 open
     * tabs 0, 1, 3 and 4, while 3 opens the cute list with beauty content and indicator INVISIBLE
     * so they keep their space. Only filter keeps the indicator visible, and any other index just
     * updates selectedTab.
     */
    @Override
    public void onClassSelected(int tabIndex) {
        selectedTab = tabIndex;
        switch (tabIndex) {
            case 1: // Beauty
                selectTab(TAB_BEAUTY);
                hideCuteClassView();
                beautyLayout.setVisibility(VISIBLE);
                indicatorLayout.setVisibility(GONE);
                backButton.setVisibility(GONE);
                applyDarkTheme();
                showBottomBar();
                break;
            case 2: // Face Trim
                selectTab(TAB_FACE_TRIM);
                hideCuteClassView();
                beautyLayout.setVisibility(VISIBLE);
                indicatorLayout.setVisibility(GONE);
                backButton.setVisibility(GONE);
                applyDarkTheme();
                showBottomBar();
                break;
            case 3: // Cute
                showBackButton();
                applyLightTheme();
                hideBeautyContainer();
                showCuteMode();
                beautyLayout.setVisibility(INVISIBLE);
                indicatorLayout.setVisibility(INVISIBLE);
                backButton.setVisibility(GONE);
                applyLightTheme();

                break;
            case 4: // Filter
                showBackButton();
                selectSubTab(TAB_FILTER);
                hideCuteClassView();
                beautyLayout.setVisibility(VISIBLE);
                indicatorLayout.setVisibility(VISIBLE);
                backButton.setVisibility(GONE);
                applyDarkTheme();
                hideBeautyContainer();
                break;
            case 5: // Quick beauty
                showBackButton();
                selectSubTab(TAB_QUICK_BEAUTY);
                hideCuteClassView();
                beautyLayout.setVisibility(VISIBLE);
                indicatorLayout.setVisibility(GONE);
                backButton.setVisibility(GONE);
                applyDarkTheme();
                hideBeautyContainer();
                break;
        }
    }

    @Override
    public void closePanel() {
        // Only hides the beauty view; unlike the base version it neither touches cuteMode nor
        // reopens another view.
        beautyView.setVisibility(GONE);
    }

    @Override
    @Subscribe(tags = {@Tag("ACTION_CUTE_CLASS_SELECTED")}, thread = EventThread.MAIN_THREAD)
    public void selectCuteClass(Integer actionIndex) {
        // Restores the beauty content, indicator and back button that class 3 hid, then maps
        // indices 0 to 4 to sticker categories 5 to 9 as the base handler does.
        applyLightTheme();
        beautyLayout.setVisibility(VISIBLE);
        indicatorLayout.setVisibility(VISIBLE);
        backButton.setVisibility(VISIBLE);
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

    @Override
    public void applyLightTheme() {
        // Base colours come first; the class indicator, cute list, bottom bar and class back
        // button are recoloured only once classBackButton, classIndicatorLayout and cuteRecycler
        // have been found. Every call also posts MT_TEXTVIEW_CUSTOM_TO_BLACK to the bus.
        super.applyLightTheme();

        if (classBackButton != null && classIndicatorLayout != null && cuteRecycler != null) {
            if (ratioFull) {
                classIndicatorLayout.setBackgroundColor(getResources().getColor(ColorIds.bg_tab_cute_70_transparent));
                cuteRecycler.setBackgroundColor(getResources().getColor(ColorIds.bg_tab_cute_70_transparent));
                bottomBar.setBackgroundColor(getResources().getColor(ColorIds.bg_tab_cute_70_transparent));
            } else {
                classIndicatorLayout.setBackgroundColor(getResources().getColor(ColorIds.bg_tab_cute));
                cuteRecycler.setBackgroundColor(getResources().getColor(ColorIds.bg_tab_cute));
                bottomBar.setBackgroundColor(getResources().getColor(ColorIds.bg_panel_content));
            }
            classBackButton.setImageResource(DrawableRes.icon_back_white);
        }

        RxBus.get().post("MT_TEXTVIEW_CUSTOM_TO_BLACK", true);

    }
    /**
     * Redirects to the light theme, so every dark-theme request from the base flow, such as in
     * selectTab, still gives light colours and a white back icon.
     */
    @Override
    public void applyDarkTheme()
    {
       applyLightTheme();
    }
}
