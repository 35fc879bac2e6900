/*
 * Wraps a fee-settings object read from a response. It holds text, voice and video fees as ints,
 * plus two int switches for the voice and video fees. The outer field is annotated so its Java
 * name can differ from its JSON key. The inner fields carry no annotations, so under Gson's
 * default naming they match keys by their own names.
 */
package com.garlenor.love.project.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeeSettingData {

    // Mapped from the "fee" key of the response
    @Expose
    @SerializedName("fee")
    public FeeSettingsBean fee_settings;

    public FeeSettingsBean getFee_settings() {
        return fee_settings;
    }

    public void setFee_settings(FeeSettingsBean fee_settings) {
        this.fee_settings =fee_settings;
    }

    public static class FeeSettingsBean {

        /**
         * The fees are ints and stay 0 when their keys are absent.
         */
        public int text_fee;
        public int voice_fee;
        public int video_fee;
        /**
         * The switches are ints rather than booleans, and this class gives their values no
         * meaning.
         */
        public int voice_fee_switch;
        public int video_fee_switch;

        public int getText_fee() {
            return text_fee;
        }

        public int getVideo_fee() {
            return video_fee;
        }

        public int getVideo_fee_switch() {
            return video_fee_switch;
        }

        public int getVoice_fee() {
            return voice_fee;
        }

        public int getVoice_fee_switch() {
            return voice_fee_switch;
        }

        public void setText_fee(int text_fee) {
            this.text_fee = text_fee;
        }

        public void setVideo_fee(int video_fee) {
            this.video_fee = video_fee;
        }

        public void setVideo_fee_switch(int video_fee_switch) {
            this.video_fee_switch = video_fee_switch;
        }

        public void setVoice_fee(int voice_fee) {
            this.voice_fee = voice_fee;
        }

        public void setVoice_fee_switch(int voice_fee_switch) {
            this.voice_fee_switch = voice_fee_switch;
        }
    }
}
