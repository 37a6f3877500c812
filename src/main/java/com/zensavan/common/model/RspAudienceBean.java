package com.zensavan.common.model;

/**
 * 直播间的一位观众：会员、昵称、手机号、头像和发言权限（speakFlag 1 禁言，2 可发言）
 */
public class RspAudienceBean {
    public String memberId;
    private String nickname;
    private String mobile;
    private String logoUrl;
    private int speakFlag;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setSpeakFlag(int speakFlag) {
        this.speakFlag = speakFlag;
    }

    /** 是否已被禁言 */
    public boolean isForbidden() {
        return speakFlag == 1;
    }
}
