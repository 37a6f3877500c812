/*
 * Serializable holder for one lucky-bag record tied to a live record number, with its id, code,
 * name, count and timing fields, read and written through plain getters and setters.
 */
package com.zensavan.common.model.bean;

import java.io.Serializable;

public class BlessBagInfo implements Serializable {
    private String liveRecordNo;
    /**
     * Boxed types here and below let an absent value stay null rather than 0; a caller that
     * unboxes getLuckyBagId or getLuckyNum into a primitive must check for null first, or it
     * throws NullPointerException.
     */
    private Long luckyBagId;
    private String luckyBagCode;
    private String luckyBagName;
    private Integer luckyNum;
    private String openStartTime;//开奖时间
    /**
     * The unit of luckyDuration is not set by this class; it only stores the Integer it is given.
     */
    private Integer luckyDuration;
    private String openTime;

    public String getLiveRecordNo() {
        return liveRecordNo;
    }

    public void setLiveRecordNo(String liveRecordNo) {
        this.liveRecordNo = liveRecordNo;
    }

    public Long getLuckyBagId() {
        return luckyBagId;
    }

    public void setLuckyBagId(Long luckyBagId) {
        this.luckyBagId = luckyBagId;
    }

    public String getLuckyBagCode() {
        return luckyBagCode;
    }

    public void setLuckyBagCode(String luckyBagCode) {
        this.luckyBagCode = luckyBagCode;
    }

    public String getLuckyBagName() {
        return luckyBagName;
    }

    public void setLuckyBagName(String luckyBagName) {
        this.luckyBagName = luckyBagName;
    }

    public Integer getLuckyNum() {
        return luckyNum;
    }

    public void setLuckyNum(Integer luckyNum) {
        this.luckyNum = luckyNum;
    }

    public String getOpenStartTime() {
        return openStartTime;
    }

    public void setOpenStartTime(String openStartTime) {
        this.openStartTime = openStartTime;
    }

    public Integer getLuckyDuration() {
        return luckyDuration;
    }

    public void setLuckyDuration(Integer luckyDuration) {
        this.luckyDuration = luckyDuration;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }
}
