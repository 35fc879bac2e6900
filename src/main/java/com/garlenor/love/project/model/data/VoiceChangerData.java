/*
 * Pairs a voice name and a configuration string with a checked flag for one entry in a selectable
 * list.
 */
package com.garlenor.love.project.model.data;

public class VoiceChangerData {


    /**
     * 变声配置
     */
    public String voiceConfig;
    /**
     * 变声名称
     */
    public String voiceName;
    /**
     * 是否选中
     */
    public boolean isChecked;

    /**
     * Arguments come as checked, name, config; voiceName and voiceConfig are both Strings, so
     * swapping them compiles without error.
     */
    public VoiceChangerData(boolean isChecked, String voiceName, String voiceConfig) {
        this.isChecked = isChecked;
        this.voiceName = voiceName;
        this.voiceConfig = voiceConfig;
    }



    public String getVoiceConfig() {
        return voiceConfig;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setVoiceConfig(String voiceConfig) {
        this.voiceConfig = voiceConfig;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }

}
