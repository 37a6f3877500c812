/*
 * Carries a message string and a live type as an event payload; the one-argument constructor sets
 * only msg, so liveType stays 0.
 */
package com.zensavan.module.livecast;

public class EventRegisterReport {

    public int liveType;
    public String msg;

    public EventRegisterReport() {
    }
    public EventRegisterReport(String s) {
        msg=s;
    }
}
