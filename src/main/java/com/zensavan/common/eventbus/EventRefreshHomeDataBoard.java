package com.zensavan.common.eventbus;

/**
 * 通知首页刷新数据看板事件
 */
public class EventRefreshHomeDataBoard {

}
