package com.zensavan.lib_autosize.internal;

/**
 * ================================================
 * Marker interface: a class implementing it is not to be adapted.
 *
 * ================================================
 */
public interface CancelAdapt {}
