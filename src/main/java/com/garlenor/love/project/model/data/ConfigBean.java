/*
 * Represents one selectable option with a numeric type and key plus a display string. It serves
 * both as a picker text provider and as a multi-item list row. The picker shows val, and isChecked
 * holds selection state that callers toggle.
 */
package com.garlenor.love.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import pickerview.provider.PickerViewTextProvider;

public class ConfigBean implements PickerViewTextProvider, MultiItemEntity {

    public int type;
    public int key;
    public String val;
    public boolean isChecked;

    /**
     * The no-arg constructor leaves type and key at 0, val null and isChecked false.
     */
    public ConfigBean() {
    }

    public ConfigBean(int type, int key, String val) {
        this.type = type;
        this.key = key;
        this.val = val;
    }

    public int getKey() {
        return key;
    }

    @Override
    public String getPickerViewText() {
        // A null val is returned as is.
        return val;
    }

    public int getType() {
        return type;
    }

    public String getVal() {
        return val;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * This is the only setter for the selection flag, which starts false.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVal(String val) {
        this.val = val;
    }

    @Override
    public int getItemType() {
        // Item type 4 selects this option's row layout.
        return 4;
    }
}
