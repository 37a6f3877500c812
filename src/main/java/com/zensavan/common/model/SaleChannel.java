/*
 * Selectable channel or organisation entry: the code and name come from the constructor or the
 * setters, and checked is list selection state that starts false.
 */
package com.zensavan.common.model;

/**
 * 销售渠道（或机构）：编码、名称，以及在选择列表中是否勾选
 */
public class SaleChannel {
    private String channelCode;
    private String channelName;
    private boolean checked;

    /**
     * The empty constructor leaves the code and name null for callers that fill them through the
     * setters.
     */
    public SaleChannel() {
    }

    public SaleChannel(String channelCode, String channelName) {
        this.channelCode = channelCode;
        this.channelName = channelName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
