/*
 * Describes one conversation-type option by an int type, two resource ids for the selected and
 * normal look, and a checked flag. Unlike most entries here, it implements no adapter interface.
 */
package com.garlenor.love.project.model.data;

public class ConversationData  {

    public int type;
    public int selectResId;
    public int normalResId;
    public boolean isChecked;

    /**
     * Every field must be supplied here, because the class has no no-arg constructor.
     */
    public ConversationData(int type, int selectResId, int normalResId, boolean isChecked) {
        this.type = type;
        this.selectResId = selectResId;
        this.normalResId = normalResId;
        this.isChecked = isChecked;
    }

    public int getNormalResId() {
        return normalResId;
    }

    public int getSelectResId() {
        return selectResId;
    }

    public int getType() {
        return type;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setNormalResId(int normalResId) {
        this.normalResId = normalResId;
    }

    public void setSelectResId(int selectResId) {
        this.selectResId = selectResId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
