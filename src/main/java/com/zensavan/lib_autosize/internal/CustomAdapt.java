package com.zensavan.lib_autosize.internal;

/**
 * ================================================
 * This is an interface, when an activity implement it, AndroidAutoSize can be customized.
 *
 */
public interface CustomAdapt {
    /**
     * {@code true} means AndroidAutoSize adapts in horizontal direction, {@code false} adapts in vertical direction.<br>
     *
     * @return {@code true} or {@code false}
     */
    boolean isBaseOnWidth();

    /**
     * Return a number that is greater than 0
     *
     * @return a number that is greater than 0
     */
    float getSizeInDp();
}
