/*
 * Mutable holder of one int count; the no-arg constructor leaves zero.
 */
package com.zensavan.common.eventbus;

public class EventMessageNewCount {
    public int count;

    public EventMessageNewCount(int count) {
        this.count = count;
    }

    public EventMessageNewCount() {
    }
}
