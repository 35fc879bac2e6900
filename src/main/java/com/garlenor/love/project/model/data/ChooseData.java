package com.garlenor.love.project.model.data;

import pickerview.provider.PickerViewTextProvider;

/**
 * A picker option: the value it stands for and the text shown.
 */
public class ChooseData implements PickerViewTextProvider {
    public int value;
    public String desc;

    public ChooseData(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public int getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * The picker shows desc. Callers read value back from the chosen item.
     */
    @Override
    public String getPickerViewText() {
        return desc;
    }
}
