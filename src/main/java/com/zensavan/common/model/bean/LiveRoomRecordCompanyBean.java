/*
 * Wraps one page of related companies in a public data list.
 */
package com.zensavan.common.model.bean;

import java.util.ArrayList;

/**
 * 直播场次关联公司的一页
 */
public class LiveRoomRecordCompanyBean {
    public ArrayList<LiveRoomRecordCompanyItemBean> data;
}
