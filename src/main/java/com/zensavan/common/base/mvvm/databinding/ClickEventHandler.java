/*
 * Single click callback, implemented by BaseMVVMFragment so its subclasses receive the clicked
 * view.
 */
package com.zensavan.common.base.mvvm.databinding;

import android.view.View;

public interface ClickEventHandler {
    public void onClick(View view);
}
