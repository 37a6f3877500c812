/*
 * Wraps one page of related stores in a public data list.
 */
package com.zensavan.common.model.bean;

import java.util.ArrayList;

/**
 * 直播场次关联门店的一页
 */
public class LiveRoomRecordOrgBean {
    public ArrayList<LiveRoomItemBean> data;
}
