/*
 * Wraps a single NoticeBean that holds six independent boolean notification switches, read and
 * written through get and set accessors. Nothing here links the switches or checks how they
 * combine.
 */
package com.garlenor.love.project.model.data;

public class NoticeSettingData {

    /**
     * getNotice returns null until a NoticeBean is assigned, and reading any switch through that
     * null result throws a NullPointerException.
     */
    public NoticeBean notice;

    public NoticeBean getNotice() {
        return notice;
    }

    public void setNotice(NoticeBean notice) {
        this.notice = notice;
    }

    /**
     * Every switch is a primitive boolean, so a switch that was never set reads as false and there
     * is no separate unknown state. NoticeBean is not an adapter item.
     */
    public static class NoticeBean {

        public boolean chat_msg_notice;
        public boolean friend_apply_notice;
        public boolean msg_shock;
        public boolean msg_tone;
        public boolean notice_msg_show_detail;
        public boolean receive_msg_tips;

        public boolean getChat_msg_notice() {
            return chat_msg_notice;
        }

        public void setChat_msg_notice(boolean chat_msg_notice) {
            this.chat_msg_notice = chat_msg_notice;
        }

        public boolean getFriend_apply_notice() {
            return friend_apply_notice;
        }

        public void setFriend_apply_notice(boolean friend_apply_notice) {
            this.friend_apply_notice = friend_apply_notice;
        }

        public boolean getMsg_shock() {
            return msg_shock;
        }

        public void setMsg_shock(boolean msg_shock) {
            this.msg_shock = msg_shock;
        }

        public boolean getMsg_tone() {
            return msg_tone;
        }

        public void setMsg_tone(boolean msg_tone) {
            this.msg_tone = msg_tone;
        }

        public boolean getNotice_msg_show_detail() {
            return notice_msg_show_detail;
        }

        public void setNotice_msg_show_detail(boolean notice_msg_show_detail) {
            this.notice_msg_show_detail = notice_msg_show_detail;
        }

        public boolean getReceive_msg_tips() {
            return receive_msg_tips;
        }

        public void setReceive_msg_tips(boolean receive_msg_tips) {
            this.receive_msg_tips = receive_msg_tips;
        }
    }
}
