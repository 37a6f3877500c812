/*
 * One editable tier of a live-stream points ladder; the minutes and points stay strings as entered
 * or received, and Serializable lets the list travel in a Bundle.
 */
package com.zensavan.common.model.bean;

import java.io.Serializable;

/**
 * 直播积分阶梯的一档：观看满 fullMinute 分钟得 pointValue 积分；id 和 showDelete 只在编辑列表里用
 */
public class LiveRoomRecordPointLadderDTO implements Serializable {
    private String id;
    private String fullMinute;
    private String pointValue;
    private boolean showDelete;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFullMinute() {
        return fullMinute;
    }

    public void setFullMinute(String fullMinute) {
        this.fullMinute = fullMinute;
    }

    public String getPointValue() {
        return pointValue;
    }

    public void setPointValue(String pointValue) {
        this.pointValue = pointValue;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    /**
     * This flag marks whether the row shows its delete control and does not change the tier
     * values.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
