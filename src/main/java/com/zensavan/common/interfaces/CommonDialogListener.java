/*
 * Single no-argument callback, fired without data, for a click.
 */
package com.zensavan.common.interfaces;

public interface CommonDialogListener {

    void onClick();
}
