/*
 * Observable audience row whose setters raise a data-binding change for their own field, so a
 * bound list item refreshes as soon as a value is set.
 */
package com.zensavan.common.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zensavan.common.BR;

/**
 * 直播间的一位观众：会员、昵称、手机号、头像和发言权限（speakFlag 1 禁言，2 可发言）；
 * 变化时通知观众列表项刷新
 */
public class RspAudienceBean extends BaseObservable {
    /**
     * This public field raises no change notification when it is assigned, unlike the values set
     * through the setters below.
     */
    public String memberId;
    private String nickname;
    private String mobile;
    private String logoUrl;
    private int speakFlag;

    @Bindable
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        notifyPropertyChanged(BR.nickname);
    }

    @Bindable
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        notifyPropertyChanged(BR.mobile);
    }

    @Bindable
    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
        notifyPropertyChanged(BR.logoUrl);
    }

    public void setSpeakFlag(int speakFlag) {
        this.speakFlag = speakFlag;
        notifyPropertyChanged(BR.speakFlag);
    }

    /** 是否已被禁言 */
    public boolean isForbidden() {
        // Only 1 counts as muted; 2, the default 0 and any other value all read as allowed to
        // speak.
        return speakFlag == 1;
    }
}
