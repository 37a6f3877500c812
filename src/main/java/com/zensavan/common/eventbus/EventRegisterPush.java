/*
 * Holder for one regId string; the no-arg constructor leaves it null.
 */
package com.zensavan.common.eventbus;

public class EventRegisterPush {
    public String regId;

    public EventRegisterPush(String regId) {
        this.regId = regId;
    }

    public EventRegisterPush() {

    }
}
