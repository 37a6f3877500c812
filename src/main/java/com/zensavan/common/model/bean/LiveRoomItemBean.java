/*
 * Holds one store's name, read as a public field.
 */
package com.zensavan.common.model.bean;

/**
 * 直播场次关联的一家门店
 */
public class LiveRoomItemBean {
    public String merchantName;
}
