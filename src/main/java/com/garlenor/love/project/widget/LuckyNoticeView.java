/*
 * Shows one TextView per gift in a ViewFlipper that advances every three seconds while flipping;
 * setGiftList rebuilds every line and leaves the flipper stopped, so the caller starts it again.
 */
package com.garlenor.love.project.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garlenor.love.project.model.data.GiftListData;

import java.util.List;

/**
 * A ticker of gifts just sent, one line each: "A 送给 B 玫瑰 x1".
 */
public class LuckyNoticeView extends ViewFlipper {
    public LuckyNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setGiftList(List<GiftListData.GiftListBean> gifts) {
        stopFlipping();
        removeAllViews();
        for (GiftListData.GiftListBean gift : gifts) {
            TextView line = new TextView(getContext());
            // Padding is in pixels: 24 left and right, 16 top and bottom.
            line.setPadding(24, 16, 24, 16);
            line.setText(gift.getSenderName() + " 送给 " + gift.getAcceptName() + " " + gift.getGiftName()
                    + " x" + gift.getGiftCount());
            addView(line);
        }
    }
}
