/*
 * Declares an empty class with no fields or methods, so its type alone carries meaning.
 */
package com.zensavan.zt_livecast.modules;

public class EventShareDismiss {
}
