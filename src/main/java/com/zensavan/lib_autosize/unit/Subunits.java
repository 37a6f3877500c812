package com.zensavan.lib_autosize.unit;

/**
 * ================================================
 * Subunits for the design diagram, currently only these units are possible
 *
 */
public enum Subunits {
    /**
     * The constant names and order are fixed by use, since valueOf() and ordinal() depend on them.
     */
    NONE, PT, IN, MM
}
