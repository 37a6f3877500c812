/*
 * Result of scanning a write-off code: an int type with its description and the resulting code,
 * read and written through plain getters and setters.
 */
package com.zensavan.common.model.bean;

//扫描二维码

public class ScanBean {

    /**
     * writeOffType : 核销类型 1优惠券核销  2 提货单核销  3 活动核销
     * writeOffTypeDesc : 核销描述
     * writeOffResultCode : 核销码
     */

    private int writeOffType;
    private String writeOffTypeDesc;
    private String writeOffResultCode;

    /**
     * Reads 0 if the type was never set, which lies outside the documented range of 1 to 3.
     */
    public int getWriteOffType() {
        return writeOffType;
    }

    public void setWriteOffType(int writeOffType) {
        this.writeOffType = writeOffType;
    }

    public String getWriteOffTypeDesc() {
        return writeOffTypeDesc;
    }

    public void setWriteOffTypeDesc(String writeOffTypeDesc) {
        this.writeOffTypeDesc = writeOffTypeDesc;
    }

    public String getWriteOffResultCode() {
        return writeOffResultCode;
    }

    public void setWriteOffResultCode(String writeOffResultCode) {
        this.writeOffResultCode = writeOffResultCode;
    }
}
