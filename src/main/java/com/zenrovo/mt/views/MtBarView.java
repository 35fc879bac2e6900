/*
 * Drives one slider bar that edits whichever beauty, face-shape, look, effect, tone or preset
 * value is selected elsewhere in the app. Selections arrive as RxBus events on the main thread.
 * The bus handlers set currentAction, load the stored value from SettingsStore into the seek bar
 * and refresh the labels. User drags then go through seekBarListener, which routes by
 * currentAction to the matching MtSDK setter and SettingsStore save. Centred values use progress
 * 0..100 on the bar but -50..50 in the SDK and the store. bindSdk must run first, because it
 * inflates the layout, finds the child views and registers with the bus; onDetachedFromWindow
 * unregisters.
 */
package com.zenrovo.mt.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zenrovo.sdk.MtSDK;

import app.resources.ids.ColorIds;
import app.resources.ids.DrawableRes;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIds;
import app.beauty.BeautyPreset;
import app.beauty.EffectFilterType;
import app.beauty.FilterSettings;
import app.beauty.ToneFilter;
import app.beauty.data.SettingsStore;

public class MtBarView extends LinearLayout {


    /**
     * Set by bindSdk. Every handler and the touch listener dereference it, so bindSdk must run
     * before any event or touch reaches this view.
     */
    public MtSDK sdk;

    /**
     * Fixed label that shows the current value with a percent sign, for example 40%, or -10% on a
     * centred scale.
     */
    public TextView numberText;
    /**
     * Floating copy of the same text, shown only during a drag and moved along the track by the
     * two label methods.
     */
    public TextView bubbleText;

    public SeekBar seekBar;

    /**
     * progressView is sized by updateCenteredLabel to fill part of the track on centred scales.
     * middleView marks the centre and is hidden when progress is near 50.
     */
    public View progressView;
    public View middleView;

    /**
     * Icon that suspends rendering while it is held; its image follows changeColor.
     */
    public ImageView renderEnableIcon;

    /**
     * Selector that seekBarListener reads to choose which setter and store key a drag updates;
     * every bus handler rewrites it before loading values.
     */
    public String currentAction = "ACTION_WHITENESS";

    /**
     * Last face action chosen, so showFaceAction can return to it; only the face branches of
     * busCurrentAction update it.
     */
    public String faceAction = "ACTION_WHITENESS";

    /**
     * Last shape action chosen, kept for showShapeAction; only the shape branches of
     * busCurrentAction update it.
     */
    public String shapeAction = "ACTION_EYE_ENLARGING";


    /**
     * These four start from the shared FilterSettings selection, and each tagged handler writes
     * its new choice back there, so a bar created later begins from the same selection.
     */
    public BeautyPreset quickBeauty = FilterSettings.currentPreset;

    public String beautyFilterName = FilterSettings.currentLookName;

    public EffectFilterType effectFilter = FilterSettings.currentEffectFilter;

    public ToneFilter toneFilter = FilterSettings.currentToneFilter;

    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            // Programmatic setProgress calls from the bus handlers and from initListeners also
            // arrive here with fromUser false. Without this return, merely showing a stored value
            // would save it again, resend it to the SDK and post the reset event.
            if(!fromUser){
                Log.e("myLog","not from user");
                return;
            }

            // An action string with no case here changes nothing. The face and shape strings must
            // match those in busCurrentAction, and the last four must match the strings the tagged
            // handlers assign.
            switch (currentAction) {
                case "ACTION_WHITENESS":
                    updateLabel(progress);
                    sdk.setWhitenessValue(progress);
                    SettingsStore.getInstance().saveWhiteness(progress);
                    // Each face or shape change tells subscribers that a reset is now possible.
                    notifyResetEnabled();
                    break;
                case "ACTION_BLURRINESS":
                    updateLabel(progress);
                    sdk.setBlurrinessValue(progress);
                    SettingsStore.getInstance().saveBlurriness(progress);
                    notifyResetEnabled();
                    break;
                case "ACTION_ROSINESS":
                    updateLabel(progress);
                    sdk.setRosinessValue(progress);
                    SettingsStore.getInstance().saveRosiness(progress);
                    notifyResetEnabled();
                    break;
                case "ACTION_CLEARNESS":
                    updateLabel(progress);
                    sdk.setClearnessValue(progress);
                    SettingsStore.getInstance().saveClearness(progress);
                    notifyResetEnabled();
                    break;
                // Centred scale: the bar's 0..100 maps to -50..50, so progress 70 sends and stores
                // 20, and progress 50 sends 0.
                case "ACTION_BRIGHTNESS":
                    updateCenteredLabel(progress);
                    sdk.setBrightnessValue(progress - 50);
                    SettingsStore.getInstance().saveBrightness(progress - 50);
                    notifyResetEnabled();
                    break;

                case "ACTION_EYE_ENLARGING":
                    updateLabel(progress);
                    sdk.setEyeEnlargingValue(progress);
                    SettingsStore.getInstance().saveEyeEnlarging(progress);
                    notifyResetEnabled();
                    break;
                case "ACTION_CHEEK_THINNING":
                    updateLabel(progress);
                    sdk.setCheekThinningValue(progress);
                    SettingsStore.getInstance().saveCheekThinning(progress);
                    notifyResetEnabled();
                    break;
                case "ACTION_CHEEK_NARROWING":
                    updateLabel(progress);
                    sdk.setCheekNarrowingValue(progress);
                    SettingsStore.getInstance().saveCheekNarrowing(progress);
                    notifyResetEnabled();
                    break;
                case "ACTION_CHEEK_BONE_THINNING":
                    updateLabel(progress);
                    sdk.setCheekboneThinningValue(progress);
                    SettingsStore.getInstance().saveCheekboneThinning(progress);
                    notifyResetEnabled();
                    break;
                case "ACTION_JAW_BONE_THINNING":
                    updateLabel(progress);
                    sdk.setJawboneThinningValue(progress);
                    SettingsStore.getInstance().saveJawboneThinning(progress);
                    notifyResetEnabled();
                    break;
                case "ACTION_TEMPLE_ENLARGING":
                    updateLabel(progress);
                    sdk.setTempleEnlargingValue(progress);
                    SettingsStore.getInstance().saveTempleEnlarging(progress);
                    notifyResetEnabled();
                    break;
                case "ACTION_HEAD_LESSENING":
                    updateLabel(progress);
                    sdk.setHeadLesseningValue(progress);
                    SettingsStore.getInstance().saveHeadLessening(progress);
                    notifyResetEnabled();
                    break;
                case "ACTION_FACE_LESSENING":
                    updateLabel(progress);
                    sdk.setFaceLesseningValue(progress);
                    SettingsStore.getInstance().saveFaceLessening(progress);
                    notifyResetEnabled();
                    break;
                case "ACTION_CHIN_TRIMMING":
                    updateCenteredLabel(progress);
                    sdk.setChinTrimmingValue(progress - 50);
                    SettingsStore.getInstance().saveChinTrimming(progress - 50);
                    notifyResetEnabled();
                    break;
                case "ACTION_PHILTRUM_TRIMMING":
                    updateCenteredLabel(progress);
                    // Inverted centred scale: progress 70 gives -(70 - 50) = -20, so dragging
                    // right lowers the stored value; busCurrentAction reverses it the same way.
                    sdk.setPhiltrumTrimmingValue(-(progress - 50));
                    SettingsStore.getInstance().savePhiltrumTrimming(-(progress - 50));
                    notifyResetEnabled();
                    break;
                case "ACTION_FOREHEAD_TRIMMING":
                    updateCenteredLabel(progress);
                    sdk.setForeheadTrimmingValue(progress - 50);
                    SettingsStore.getInstance().saveForeheadTrimming(progress - 50);
                    notifyResetEnabled();
                    break;
                case "ACTION_EYE_SPACING":
                    updateCenteredLabel(progress);
                    sdk.setEyeSpacingTrimmingValue(progress - 50);
                    SettingsStore.getInstance().saveEyeSpacingTrimming(progress - 50);
                    notifyResetEnabled();
                    break;
                case "ACTION_EYE_CORNER_TRIMMING":
                    updateCenteredLabel(progress);
                    sdk.setEyeCornerTrimmingValue(progress - 50);
                    SettingsStore.getInstance().saveEyeCornerTrimming(progress - 50);
                    notifyResetEnabled();
                    break;
                case "ACTION_EYE_CORNER_ENLARGING":
                    updateLabel(progress);
                    sdk.setEyeCornerEnlargingValue(progress);
                    SettingsStore.getInstance().saveEyeCornerEnlarging(progress);
                    notifyResetEnabled();
                    break;
                case "ACTION_NOSE_ENLARGING":
                    updateCenteredLabel(progress);
                    sdk.setNoseEnlargingValue(progress - 50);
                    SettingsStore.getInstance().saveNoseEnlarging(progress - 50);
                    notifyResetEnabled();
                    break;
                case "ACTION_NOSE_THINNING":
                    updateCenteredLabel(progress);
                    // Inverted like the philtrum case: progress 30 gives -(30 - 50) = 20.
                    sdk.setNoseThinningValue(-(progress - 50));
                    SettingsStore.getInstance().saveNoseThinning(-(progress - 50));
                    notifyResetEnabled();
                    break;
                case "ACTION_NOSE_APEX_LESSENING":
                    updateLabel(progress);
                    sdk.setNoseApexLesseningValue(progress);
                    SettingsStore.getInstance().saveNoseApexLessening(progress);
                    notifyResetEnabled();
                    break;
                case "ACTION_NOSE_ROOT_ENLARGING":
                    updateLabel(progress);
                    sdk.setNoseRootEnlargingValue(progress);
                    SettingsStore.getInstance().saveNoseRootEnlarging(progress);
                    notifyResetEnabled();
                    break;
                case "ACTION_MOUTH_TRIMMING":
                    updateCenteredLabel(progress);
                    sdk.setMouthTrimmingValue(progress - 50);
                    SettingsStore.getInstance().saveMouthTrimming( progress - 50);
                    notifyResetEnabled();
                    break;
                case "ACTION_MOUTH_SMILING":
                    updateLabel(progress);
                    sdk.setMouthSmilingEnlargingValue(progress);
                    SettingsStore.getInstance().saveMouthSmiling(progress);
                    notifyResetEnabled();
                    break;

                // The four filter and preset cases below save values per name and do not post the
                // reset event here; the preset case posts it inside applyQuickBeauty.
                case "ACTION_FILTER":
                    updateLabel(progress);
                    sdk.setBeautyFilterName(beautyFilterName, progress);
                    SettingsStore.getInstance().saveBeautyFilter(beautyFilterName, progress);
                    break;
                case "ACTION_EFFECT_FILTER":
                    updateLabel(progress);
                    sdk.setEffectFilterType(effectFilter.getFilter(), progress);
                    // The level is stored under the selected type's context-dependent key, so each
                    // effect keeps its own strength.
                    SettingsStore.getInstance().saveEffectFilter(effectFilter.getKey(getContext()), progress);
                    break;
                case "ACTION_TONE_FILTER":
                    updateLabel(progress);
                    sdk.setToneFilterType(toneFilter.getToneFilter(), progress);
                    // Tone levels are stored under the tone's context-dependent label, one level
                    // per tone.
                    SettingsStore.getInstance().saveToneFilter(toneFilter.getLabel(getContext()), progress);
                    break;
                case "ACTION_QUICK_BEAUTY":
                    updateLabel(progress);
                    // Rescales every preset value by progress, then saves the preset's level under
                    // its enum name.
                    applyQuickBeauty(quickBeauty, progress);
                    SettingsStore.getInstance().saveQuickBeauty(quickBeauty.name(), progress);
                    break;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // The bubble is visible only for the length of a drag, while numberText stays shown
            // throughout.
            bubbleText.setVisibility(View.VISIBLE);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            bubbleText.setVisibility(View.GONE);
        }
    };

    /**
     * Handles untagged String events, which select a face or shape slider. currentAction is set
     * even for strings that match no case, and a later drag then does nothing.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void busCurrentAction(String action) {
        currentAction = action;
        switch (action) {
            case "ACTION_WHITENESS":
                seekBar.setProgress(SettingsStore.getInstance().getWhiteness());
                updateLabel(SettingsStore.getInstance().getWhiteness());
                faceAction = "ACTION_WHITENESS";
                break;
            case "ACTION_BLURRINESS":
                seekBar.setProgress(SettingsStore.getInstance().getBlurriness());
                updateLabel(SettingsStore.getInstance().getBlurriness());
                faceAction = "ACTION_BLURRINESS";
                break;
            case "ACTION_ROSINESS":
                seekBar.setProgress(SettingsStore.getInstance().getRosiness());
                updateLabel(SettingsStore.getInstance().getRosiness());
                faceAction = "ACTION_ROSINESS";
                break;
            case "ACTION_CLEARNESS":
                seekBar.setProgress(SettingsStore.getInstance().getClearness());
                updateLabel(SettingsStore.getInstance().getClearness());
                faceAction = "ACTION_CLEARNESS";
                break;
            case "ACTION_BRIGHTNESS":
                // Stored brightness is -50..50, and adding 50 puts it back on the bar: a stored
                // -20 shows at 30 and is labelled -20%.
                seekBar.setProgress(50 + SettingsStore.getInstance().getBrightness());
                updateCenteredLabel(50 + SettingsStore.getInstance().getBrightness());
                faceAction = "ACTION_BRIGHTNESS";
                break;
            case "ACTION_EYE_ENLARGING":
                seekBar.setProgress(SettingsStore.getInstance().getEyeEnlarging());
                updateLabel(SettingsStore.getInstance().getEyeEnlarging());
                shapeAction = "ACTION_EYE_ENLARGING";
                break;
            case "ACTION_CHEEK_THINNING":
                seekBar.setProgress(SettingsStore.getInstance().getCheekThinning());
                updateLabel(SettingsStore.getInstance().getCheekThinning());
                shapeAction = "ACTION_CHEEK_THINNING";
                break;
            case "ACTION_CHEEK_NARROWING":
                seekBar.setProgress(SettingsStore.getInstance().getCheekNarrowing());
                updateLabel(SettingsStore.getInstance().getCheekNarrowing());
                shapeAction = "ACTION_CHEEK_NARROWING";
                break;
            case "ACTION_CHEEK_BONE_THINNING":
                seekBar.setProgress(SettingsStore.getInstance().getCheekboneThinning());
                updateLabel(SettingsStore.getInstance().getCheekboneThinning());
                shapeAction = "ACTION_CHEEK_BONE_THINNING";
                break;
            case "ACTION_JAW_BONE_THINNING":
                seekBar.setProgress(SettingsStore.getInstance().getJawboneThinning());
                updateLabel(SettingsStore.getInstance().getJawboneThinning());
                shapeAction = "ACTION_JAW_BONE_THINNING";
                break;
            case "ACTION_TEMPLE_ENLARGING":
                seekBar.setProgress(SettingsStore.getInstance().getTempleEnlarging());
                updateLabel(SettingsStore.getInstance().getTempleEnlarging());
                shapeAction = "ACTION_TEMPLE_ENLARGING";
                break;
            case "ACTION_HEAD_LESSENING":
                seekBar.setProgress(SettingsStore.getInstance().getHeadLessening());
                updateLabel(SettingsStore.getInstance().getHeadLessening());
                shapeAction = "ACTION_HEAD_LESSENING";
                break;
            case "ACTION_FACE_LESSENING":
                seekBar.setProgress(SettingsStore.getInstance().getFaceLessening());
                updateLabel(SettingsStore.getInstance().getFaceLessening());
                shapeAction = "ACTION_FACE_LESSENING";
                break;
            case "ACTION_CHIN_TRIMMING":
                seekBar.setProgress(SettingsStore.getInstance().getChinTrimming() + 50);
                updateCenteredLabel(SettingsStore.getInstance().getChinTrimming() + 50);
                shapeAction = "ACTION_CHIN_TRIMMING";
                break;
            case "ACTION_PHILTRUM_TRIMMING":
                // Undoes the inversion used when dragging: a stored -20 gives -(-20 - 50) = 70,
                // the same bar position it was saved from.
                seekBar.setProgress(-(SettingsStore.getInstance().getPhiltrumTrimming() - 50));
                updateCenteredLabel(-(SettingsStore.getInstance().getPhiltrumTrimming() - 50));
                shapeAction = "ACTION_PHILTRUM_TRIMMING";
                break;
            case "ACTION_FOREHEAD_TRIMMING":
                seekBar.setProgress(SettingsStore.getInstance().getForeheadTrimming() + 50);
                updateCenteredLabel(SettingsStore.getInstance().getForeheadTrimming() + 50);
                shapeAction = "ACTION_FOREHEAD_TRIMMING";
                break;
            case "ACTION_EYE_SPACING":
                seekBar.setProgress(SettingsStore.getInstance().getEyeSpacingTrimming() + 50);
                updateCenteredLabel(SettingsStore.getInstance().getEyeSpacingTrimming() + 50);
                shapeAction = "ACTION_EYE_SPACING";
                break;
            case "ACTION_EYE_CORNER_TRIMMING":
                seekBar.setProgress(SettingsStore.getInstance().getEyeCornerTrimming() + 50);
                updateCenteredLabel(SettingsStore.getInstance().getEyeCornerTrimming() + 50);
                shapeAction = "ACTION_EYE_CORNER_TRIMMING";
                break;
            case "ACTION_EYE_CORNER_ENLARGING":
                seekBar.setProgress(SettingsStore.getInstance().getEyeCornerEnlarging());
                updateLabel(SettingsStore.getInstance().getEyeCornerEnlarging());
                shapeAction = "ACTION_EYE_CORNER_ENLARGING";
                break;
            case "ACTION_NOSE_ENLARGING":
                seekBar.setProgress(SettingsStore.getInstance().getNoseEnlarging() + 50);
                updateCenteredLabel(SettingsStore.getInstance().getNoseEnlarging() + 50);
                shapeAction = "ACTION_NOSE_ENLARGING";
                break;
            case "ACTION_NOSE_THINNING":
                seekBar.setProgress(-(SettingsStore.getInstance().getNoseThinning() - 50));
                updateCenteredLabel(-(SettingsStore.getInstance().getNoseThinning() - 50));
                shapeAction = "ACTION_NOSE_THINNING";
                break;
            case "ACTION_NOSE_APEX_LESSENING":
                seekBar.setProgress(SettingsStore.getInstance().getNoseApexLessening());
                updateLabel(SettingsStore.getInstance().getNoseApexLessening());
                shapeAction = "ACTION_NOSE_APEX_LESSENING";
                break;
            case "ACTION_NOSE_ROOT_ENLARGING":
                seekBar.setProgress(SettingsStore.getInstance().getNoseRootEnlarging());
                updateLabel(SettingsStore.getInstance().getNoseRootEnlarging());
                shapeAction = "ACTION_NOSE_ROOT_ENLARGING";
                break;
            case "ACTION_MOUTH_TRIMMING":
                seekBar.setProgress(SettingsStore.getInstance().getMouthTrimming() + 50);
                updateCenteredLabel(SettingsStore.getInstance().getMouthTrimming() + 50);
                shapeAction = "ACTION_MOUTH_TRIMMING";
                break;
            case "ACTION_MOUTH_SMILING":
                seekBar.setProgress(SettingsStore.getInstance().getMouthSmiling());
                updateLabel(SettingsStore.getInstance().getMouthSmiling());
                shapeAction = "ACTION_MOUTH_SMILING";
                break;
        }
    }

    /**
     * Selects an effect filter. NO_FILTER hides the bar and sends level 0. Any other type shows
     * the bar, reloads that type's saved level and applies it at once, so switching type takes
     * effect without a drag.
     */
    @Subscribe(tags = {
            @Tag("ACTION_EFFECT_FILTER")
    }, thread = EventThread.MAIN_THREAD)
    public void busCurrentEffectFilter(EffectFilterType effectFilter) {
        currentAction = "ACTION_EFFECT_FILTER";
        this.effectFilter = effectFilter;
        FilterSettings.currentEffectFilter = effectFilter;

        if(effectFilter == EffectFilterType.NO_FILTER){
            hideControls();
            sdk.setEffectFilterType(effectFilter.getFilter(),0);
        }else{
            showControls();
            int progress = SettingsStore.getInstance().getEffectFilter(effectFilter.getKey(getContext()));
            seekBar.setProgress(progress);
            updateLabel(progress);
            sdk.setEffectFilterType(effectFilter.getFilter(),progress);
        }
    }

    /**
     * Selects a look by name. TextUtils.isEmpty treats null and "" alike: both hide the controls
     * and pass the name to the SDK with level 0.
     */
    @Subscribe(tags = {
            @Tag("ACTION_FILTER")
    }, thread = EventThread.MAIN_THREAD)
    public void busCurrentFilter(String filterName) {
        currentAction = "ACTION_FILTER";
        this.beautyFilterName = filterName;
        FilterSettings.currentLookName = filterName;

        if(TextUtils.isEmpty(filterName)){
            hideControls();
            sdk.setBeautyFilterName(filterName, 0);
        }else{
            showControls();
            int progress = SettingsStore.getInstance().getBeautyFilter(filterName);
            seekBar.setProgress(progress);
            updateLabel(progress);
            sdk.setBeautyFilterName(filterName, progress);
        }
    }

    /**
     * Presets have no off case. Visibility is left unchanged, and the level stored under
     * beauty.name() is applied at once through applyQuickBeauty.
     */
    @Subscribe(tags = {
            @Tag("ACTION_QUICK_BEAUTY")
    }, thread = EventThread.MAIN_THREAD)
    public void busCurrentQuickBeauty(BeautyPreset beauty){
        currentAction = "ACTION_QUICK_BEAUTY";
        this.quickBeauty = beauty;
        FilterSettings.currentPreset = beauty;

        int progress = SettingsStore.getInstance().getQuickBeauty(beauty.name());
        seekBar.setProgress(progress);
        updateLabel(progress);
        applyQuickBeauty(beauty,progress);
    }

    /**
     * Selects a tone. NO_FILTER hides the bar and sends 0; any other tone reloads its saved level
     * and applies it immediately.
     */
    @Subscribe(tags = {
     @Tag("ACTION_TONE_FILTER")
    }, thread = EventThread.MAIN_THREAD)
    public void busCurrentToneFilter(ToneFilter toneFilter){
        currentAction = "ACTION_TONE_FILTER";
        this.toneFilter = toneFilter;
        FilterSettings.currentToneFilter = toneFilter;

        if(toneFilter == ToneFilter.NO_FILTER){
            hideControls();
            sdk.setToneFilterType(toneFilter.getToneFilter(), 0);
        }else{
            showControls();
            int progress = SettingsStore.getInstance().getToneFilter(toneFilter.getLabel(getContext()));
            seekBar.setProgress(progress);
            updateLabel(progress);
            sdk.setToneFilterType(toneFilter.getToneFilter(),progress);
        }
    }

    /**
     * Switches the value label and the render icon between the mt_text colour with the black icon
     * and white with the plain icon. The Boolean payload is unboxed, so a null event would throw.
     */
    @Subscribe(tags = {
            @Tag("MT_BAR_TO_BLACK")
    }, thread = EventThread.MAIN_THREAD)
    public void changeColor(Boolean toBlack) {
        if (toBlack) {
            numberText.setTextColor(getResources().getColor(ColorIds.mt_text));
            renderEnableIcon.setImageResource(DrawableRes.icon_render_black);
        } else {
            numberText.setTextColor(Color.WHITE);
            renderEnableIcon.setImageResource(DrawableRes.icon_render);
        }
    }

    /**
     * The only constructor, used for inflation from XML. It builds no children, so every view
     * field stays null until bindSdk runs.
     */
    public MtBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * INVISIBLE hides the number and bar but keeps their space in the row; the centred-scale
     * overlays are removed entirely with GONE.
     */
    public void hideControls(){
        numberText.setVisibility(View.INVISIBLE);
        seekBar.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.GONE);
        middleView.setVisibility(View.GONE);
    }

    /**
     * Required setup step; it returns this for chaining. initListeners must follow initViews
     * because it uses the children that initViews looks up.
     */
    public MtBarView bindSdk(MtSDK sdk) {
        this.sdk = sdk;
        RxBus.get().register(this);

        initViews();
        initListeners();

        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initListeners() {

        seekBar.setOnSeekBarChangeListener(seekBarListener);
        // The listener is already attached, but this programmatic change arrives with fromUser
        // false and is ignored, so it only resets the thumb.
        seekBar.setProgress(0);

        renderEnableIcon.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Holding the icon turns rendering off and releasing it, or a cancelled touch,
                // turns rendering back on.
                // Returning true on ACTION_DOWN is what lets the view receive the matching
                // ACTION_UP.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        sdk.setRenderEnable(false);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        sdk.setRenderEnable(true);
                        return true;
                }
                // Other actions, such as moves, are not consumed.
                return false;
            }
        });
    }

    public final void initViews() {

        // Inflates into this view as the parent, so the findViewById calls below search the new
        // children.
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_mt_bar, this);

        bubbleText = findViewById(ResourceIds.bubbleTV);
        numberText = findViewById(ResourceIds.numberTV);
        seekBar = findViewById(ResourceIds.seekBar);
        progressView = findViewById(ResourceIds.progressV);
        middleView = findViewById(ResourceIds.middleV);
        renderEnableIcon = findViewById(ResourceIds.renderEnableIV);

    }

    /**
     * Posts true under the reset tag. applyQuickBeauty posts false on the same tag for the default
     * preset at full strength.
     */
    public final void notifyResetEnabled() {
        RxBus.get().post("ACTION_RESET_IS_ENABLED", true);
    }

    /**
     * Pairs with the register call in bindSdk, so the bus stops calling into a detached view.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.get().unregister(this);
    }

    /**
     * Shows the bar for the face group, allows dragging only if the store reports face beauty
     * enabled, then replays the last face action so the bar and labels reload from the store.
     */
    public void showFaceAction() {
        numberText.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setEnabled(SettingsStore.getInstance().isFaceEnabled());
        busCurrentAction(faceAction);
    }

    /**
     * The effect, look, preset and tone bars are always enabled. The replayed handler may hide the
     * bar again when the current choice is the off value.
     */
    public void showEffectFilter(){
        numberText.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setEnabled(true);
        busCurrentEffectFilter(effectFilter);
    }

    /**
     * Same as showFaceAction for the shape group, gated by the store's shape-enabled flag and
     * replaying shapeAction.
     */
    public void showShapeAction() {
        numberText.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setEnabled(SettingsStore.getInstance().isShapeEnabled());
        busCurrentAction(shapeAction);
    }

    public void showBeautyFilter(){
        numberText.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setEnabled(true);
        busCurrentFilter(beautyFilterName);
    }

    public void showQuickBeauty() {
        numberText.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setEnabled(true);
        busCurrentQuickBeauty(quickBeauty);
    }

    public void showToneFilter(){
        numberText.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setEnabled(true);
        busCurrentToneFilter(toneFilter);
    }

    /**
     * Scales every preset value by progress / 100 and sends it, switching face beauty and face
     * shape on first. With progress 60, a preset whiteness of 70 gives 42.0 and sends 42; the
     * casts truncate toward zero, so -15 × 0.6 sends -9.
     */
    public final void applyQuickBeauty(BeautyPreset beautyPreset, int progress) {

        float multiplier = (float) progress / 100;
        sdk.setFaceBeautyEnable(true);
        sdk.setWhitenessValue((int) (beautyPreset.whiteness * multiplier));
        sdk.setBlurrinessValue((int) (beautyPreset.blurriness * multiplier));
        sdk.setRosinessValue((int) (beautyPreset.rosiness * multiplier));
        sdk.setClearnessValue((int) (beautyPreset.clearness * multiplier));
        sdk.setBrightnessValue((int) (beautyPreset.brightness * multiplier));

        sdk.setFaceShapeEnable(true);
        sdk.setEyeEnlargingValue((int) (beautyPreset.eyeEnlarging * multiplier));
        sdk.setCheekThinningValue((int) (beautyPreset.cheekThinning * multiplier));
        sdk.setCheekNarrowingValue((int) (beautyPreset.cheekNarrowing * multiplier));
        sdk.setCheekboneThinningValue((int) (beautyPreset.cheekboneThinning * multiplier));
        sdk.setJawboneThinningValue((int) (beautyPreset.jawboneThinning * multiplier));
        sdk.setTempleEnlargingValue((int) (beautyPreset.templeEnlarging * multiplier));
        sdk.setHeadLesseningValue((int) (beautyPreset.headLessening * multiplier));
        sdk.setFaceLesseningValue((int) (beautyPreset.faceLessening * multiplier));
        sdk.setChinTrimmingValue((int) (beautyPreset.chinTrimming * multiplier));
        sdk.setPhiltrumTrimmingValue((int) (beautyPreset.philtrumTrimming * multiplier));
        sdk.setForeheadTrimmingValue((int) (beautyPreset.foreheadTrimming * multiplier));
        sdk.setEyeSpacingTrimmingValue((int) (beautyPreset.eyeSpacingTrimming * multiplier));
        sdk.setEyeCornerTrimmingValue((int) (beautyPreset.eyeCornerTrimming * multiplier));
        sdk.setEyeCornerEnlargingValue((int) (beautyPreset.eyeCornerEnlarging * multiplier));
        sdk.setNoseEnlargingValue((int) (beautyPreset.noseEnlarging * multiplier));
        sdk.setNoseThinningValue((int) (beautyPreset.noseThinning * multiplier));
        sdk.setNoseApexLesseningValue((int) (beautyPreset.noseApexLessening * multiplier));
        sdk.setNoseRootEnlargingValue((int) (beautyPreset.noseRootEnlarging * multiplier));
        sdk.setMouthTrimmingValue((int) (beautyPreset.mouthTrimming * multiplier));
        sdk.setMouthSmilingEnlargingValue((int) (beautyPreset.mouthSmiling * multiplier));

        // The preset also picks a look. Its level is scaled the same way, and the look becomes the
        // current filter selection, including its list position in FilterSettings.
        sdk.setBeautyFilterName(beautyPreset.presetLookName,(int)(beautyPreset.presetLookLevel * multiplier));
        beautyFilterName = beautyPreset.presetLookName;
        FilterSettings.currentLookName = beautyFilterName;
        FilterSettings.beautyFilterPosition = beautyPreset.presetLookPosition;

        // The store receives the multiplier rather than the progress, for example 0.6 for progress
        // 60.
        SettingsStore.getInstance().applyQuickBeautyPreset(beautyPreset, multiplier);

        // Notify reset status

        if ((beautyPreset == BeautyPreset.STANDARD_DEFAULT) && (progress == 100)) {
            RxBus.get().post("ACTION_RESET_IS_ENABLED", false);
        } else {
            notifyResetEnabled();
        }
    }

    /**
     * Both overlays are set to GONE here; the next updateCenteredLabel call brings them back for
     * centred scales.
     */
    public void showControls() {
        numberText.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        middleView.setVisibility(View.GONE);
    }

    /**
     * Renders a plain 0..100 scale: it clears the secondary progress and the overlays, writes a
     * label such as 40%, and positions the bubble.
     */
    public final void updateLabel(int progress) {
        seekBar.setSecondaryProgress(0);
        middleView.setVisibility(View.GONE);

        String percent = progress + "%";
        numberText.setText(percent);

        // Adjust bubble label position
        float offset = 16f;
        float df = getContext().getResources().getDisplayMetrics().density;

        // Usable track width is the bar width less 16 dp on each side, converted with density and
        // rounded. At density 2 on a 600 px bar, 600 - 64.5 = 535.5.
        float scaleWidth = seekBar.getWidth() - (df * (2 * offset) + 0.5f);
        bubbleText.setText(percent);
        // Moves the bubble in proportion to progress. With the numbers above and progress 40, the
        // result is 2.5 + 5.355 × 40 = 216.7 px.
        bubbleText.setX((df * 1.0f + 0.5f) + scaleWidth / 100.0f * progress);
        progressView.setVisibility(View.GONE);
    }

    /**
     * Uses secondary progress 50 to mark the midpoint, positions the bubble as updateLabel does,
     * then sizes progressView.
     */
    public final void updateCenteredLabel(int progress) {   // Shows progress - 50, centered at 0

        seekBar.setSecondaryProgress(50);
        // The centre marker is hidden for progress 49, 50 and 51 and shown farther out.
        middleView.setVisibility((progress > 48) && (progress < 52) ? View.GONE : View.VISIBLE);

        String percent = (progress - 50) + "%";
        numberText.setText(percent);

        // Adjust bubble label position
        float offset = 16f;
        float df = getContext().getResources().getDisplayMetrics().density;

        float scaleWidth = seekBar.getWidth() - (df * (2 * offset) + 0.5f);
        bubbleText.setText(percent);
        bubbleText.setX((df * 1.0f + 0.5f) + scaleWidth / 100.0f * progress);
        progressView.setVisibility(View.VISIBLE);

        // Minimum fill of 5 dp, which is 10.5 px at density 2; positions whose offset does not
        // exceed it get width 0.
        float min = (5.0f * df + 0.5f);
        ViewGroup.LayoutParams params = progressView.getLayoutParams();

        float ref = scaleWidth / 100.0f * progress;
        if (ref > min) {
            // Below 53 the width is the offset minus that minimum: with scaleWidth 535.5, progress
            // 30 gives 160.65 - 10.5, which truncates to 150 px. From 53 up it is fixed at half
            // the track, 267 px. Progress 1 gives 5.355, under the minimum, so the width is 0.
            params.width = (int) (progress < 53 ? ref - min : scaleWidth / 2.0f);
        } else {
            params.width = 0;
        }
        // Setting the params again makes the view lay out with the new width.
        progressView.setLayoutParams(params);
    }
}
