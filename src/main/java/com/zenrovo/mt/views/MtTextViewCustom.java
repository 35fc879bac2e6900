/*
 * Text tab whose colour depends on its selected flag and on a black mode sent over RxBus with the
 * tag MT_TEXTVIEW_CUSTOM_TO_BLACK. The mode arrives through changeColor, which stores it in
 * blackMode, so setSelectState can recolour later using the last mode received.
 */
package com.zenrovo.mt.views;

import android.content.Context;
import android.util.AttributeSet;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources.ids.ColorIds;

public class MtTextViewCustom extends AppCompatTextView{

    /**
     * Last mode received; it starts false, so a tab selected before any event uses the non-black
     * colours.
     */
    public boolean blackMode = false;
    public boolean selected = false;

    /** Whether the view is on the bus: from creation until detached, and again once reattached. */
    public boolean registered;

    public MtTextViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers on creation and unregisters on detach; a view reattached after detaching
        // registers again.
        RxBus.get().register(this);
        registered = true;

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!registered) {
            RxBus.get().register(this);
            registered = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops bus events from reaching a view that has left the window.
        RxBus.get().unregister(this);
        registered = false;
    }

    public boolean getSelectState(){
        return selected;
    }
    public void setSelectState(boolean bool){
        selected = bool;
        changeColor(blackMode);
    }

    @Subscribe(
            tags = {
                    @Tag("MT_TEXTVIEW_CUSTOM_TO_BLACK")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void changeColor(Boolean isBlack) {
        // Selected tabs get the same colour in both modes; only the unselected colour differs
        // between them.
        if (isBlack){
            blackMode = true;
            if (selected)
                setTextColor(getResources().getColor(ColorIds.mt_selected));
            else
                setTextColor(getResources().getColor(ColorIds.mt_unselected_cute));

        }else {
            blackMode = false;
            if (selected)
                setTextColor(getResources().getColor(ColorIds.mt_selected));
            else
                setTextColor(getResources().getColor(ColorIds.mt_unselected));

        }
    }
}
