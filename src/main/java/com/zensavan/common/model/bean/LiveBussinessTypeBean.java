/*
 * Pairs a list of SaleChannel entries with a businessType that starts empty.
 */
package com.zensavan.common.model.bean;

import com.zensavan.common.model.SaleChannel;

import java.util.List;

/**
 * 主播 业务类
 */
public class LiveBussinessTypeBean {
    public List<SaleChannel> channelInfos;
    public String businessType = "";
}
