/*
 * Public fields for a related company's id and name.
 */
package com.zensavan.common.model.bean;

/**
 * 直播场次关联的一家公司
 */
public class LiveRoomRecordCompanyItemBean {
    public String companyId;
    public String companyName;
}
