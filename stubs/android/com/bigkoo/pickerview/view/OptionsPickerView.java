// Stand-in for Android-PickerView (not served): a dialog with the caller's layout over a wheel of
// the options; returnData reports the option the wheel stands on.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

import pickerview.provider.PickerViewTextProvider;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final NumberPicker wheel;
    private final View custom;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        LinearLayout content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        custom = builder.layoutRes == 0 ? null : LayoutInflater.from(builder.context).inflate(builder.layoutRes, content, false);
        if (custom != null) {
            content.addView(custom);
        }
        wheel = new NumberPicker(builder.context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        content.addView(wheel);
        dialog.setContentView(content);
        if (custom != null && builder.customListener != null) {
            builder.customListener.customLayout(custom);
        }
    }

    public void setPicker(List<T> options) {
        String[] texts = new String[Math.max(1, options.size())];
        texts[0] = "";
        for (int i = 0; i < options.size(); i++) {
            T option = options.get(i);
            texts[i] = option instanceof PickerViewTextProvider ? ((PickerViewTextProvider) option).getPickerViewText()
                    : String.valueOf(option);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Only one wheel is built, so the second and third options are always 0 here.
     */
    public void returnData() {
        builder.listener.onOptionsSelect(wheel.getValue(), 0, 0, custom);
    }
}
