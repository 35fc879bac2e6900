/*
 * Extends the beauty panel with a row of class tabs. initViews inflates a custom layout, looks up
 * the panel's shared widgets and the five class views, hides all but two, and wires one click
 * listener to the visible pair. A click marks only the clicked tab as selected and reports its
 * class number to classListener. setClassEnable lets callers mark a tab, and getDefaultClass
 * returns the first offered class. changeResetStatus runs on the main thread for bus events tagged
 * ACTION_RESET_IS_ENABLED and keeps the reset button and SettingsStore in step.
 */
package com.zenrovo.mt.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import app.beauty.data.SettingsStore;
import app.beauty.panel.ClassSelectionListener;
import app.beauty.panel.MtBeautyView;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIds;

import java.util.ArrayList;

public class MtBeautyViewCustom extends MtBeautyView {

    /**
     * Tabs that take part in selection and clicks; getDefaultClass reads index 0, so the order
     * they are added in decides the default.
     */
    public ArrayList<MtTextViewCustom> classViews = new ArrayList<>();

    public MtTextViewCustom class1View , class2View , class3View,class4View,class5View;

    /**
     * Receives the class number of a clicked tab; while it is null, clicks leave the selection
     * untouched and report nothing.
     */
    public ClassSelectionListener classListener;

    public MtBeautyViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    @Subscribe(
            tags = {
                    @Tag("ACTION_RESET_IS_ENABLED")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void changeResetStatus(Boolean isEnabled) {
        // Both branches act only on a change of state, so SettingsStore is written once per
        // transition and repeated events with the same value do nothing.
        if (isEnabled) {
            if (!this.resetButton.isEnabled()) {
                this.resetButton.setEnabled(true);
                SettingsStore.getInstance().setResetEnabled(true);
            }
        } else if (this.resetButton.isEnabled()) {
            this.resetButton.setEnabled(false);
            SettingsStore.getInstance().setResetEnabled(false);
            // When disabling while category is 0 or 1, the bar view re-sends its current action
            // through busCurrentAction.
            if (this.category == 0 || this.category == 1) {
                this.barView.busCurrentAction(this.barView.currentAction);
            }
        }
    }

    public int getDefaultClass(){
        // Maps the first offered tab's id to its class number; after initViews that tab is
        // class2View, so the result is 2. Before initViews fills the list, this throws
        // IndexOutOfBoundsException.
        int id = classViews.get(0).getId();
        if (id == ResourceIds.tvclass1){
            return 1;
        }else if (id == ResourceIds.tvclass2){
            return 2;
        }else if (id == ResourceIds.tvclass3){
            return 3;
        }else if (id == ResourceIds.tvclass4){
            return 4;
        }else if (id == ResourceIds.tvclass5){
            return 5;
        }

        // An id matching none of the five tabs also falls back to class 2.
        return 2;
    }



    @Override
    public void initViews(){
        // Inflating into this view must come first, since every findViewById below searches the
        // children it adds.
        LayoutInflater.from(this.getContext()).inflate(LayoutIds.layout_mt_beauty_custom, this);
        barView = findViewById(ResourceIds.mtBarView);
        barView.bindSdk(sdk);
        indicatorView = findViewById(ResourceIds.indicatorView);
        enableLayout = findViewById(ResourceIds.enableLL);
        enableText = findViewById(ResourceIds.enableTV);
        enableIcon = findViewById(ResourceIds.enableIV);
        divider = findViewById(ResourceIds.dividerV);
        viewPager = findViewById(ResourceIds.viewPager);
        resetButton = findViewById(ResourceIds.btn_reset);
        cancelButton = findViewById(ResourceIds.btn_cancel);

        class1View = findViewById(ResourceIds.tvclass1);
        class2View = findViewById(ResourceIds.tvclass2);
        class3View = findViewById(ResourceIds.tvclass3);
        class4View = findViewById(ResourceIds.tvclass4);
        class5View = findViewById(ResourceIds.tvclass5);
        // only classes 2 and 5 are offered; the rest are hidden
        classViews.add(class2View);
        classViews.add(class5View);
        class1View.setVisibility(GONE);
        class3View.setVisibility(GONE);
        class4View.setVisibility(GONE);

        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (classListener == null)
                    return;
                for(MtTextViewCustom Item : classViews){
                    // Clears only the tabs in classViews, so the hidden tabs keep whatever state
                    // they had.
                    Item.setSelectState(false);
                }
                ((MtTextViewCustom)v).setSelectState(true);
                int id = v.getId();
                // The listener is attached only to the tabs in classViews, so with the list built
                // above only tvclass2 and tvclass5 reach this chain, giving 2 or 5.
                if (id == ResourceIds.tvclass1) {
                    classListener.onClassSelected(1);
                }else if (id == ResourceIds.tvclass2) {
                    classListener.onClassSelected(2);
                }else if(id == ResourceIds.tvclass3){
                    classListener.onClassSelected(3);
                }else if(id == ResourceIds.tvclass4){
                    classListener.onClassSelected(4);
                }else if(id == ResourceIds.tvclass5){
                    classListener.onClassSelected(5);
                }
            }
        };
        for (MtTextViewCustom pi : classViews) {
            pi.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void showStickerCategory(int categoryId) {
        super.showStickerCategory(categoryId);
    }

    @Override
    public void showBeautyCategory(int categoryId) {
        super.showBeautyCategory(categoryId);
    }

    /**
     * Marks the tab for class id 1 to 5 as selected without clearing the others or notifying
     * classListener; any other id changes nothing.
     */
    public void setClassEnable(int id ){
        MtTextViewCustom imageView = null;
        if (id == 1){
            imageView = class1View;
        }else if (id == 2)
            imageView = class2View;
        else if(id == 3)
            imageView  = class3View;
        else if(id == 4){
            imageView = class4View;
        }else if(id == 5){
            imageView = class5View;
        }
        if (imageView != null){
            imageView.setSelectState(true);
        }
    }
}
