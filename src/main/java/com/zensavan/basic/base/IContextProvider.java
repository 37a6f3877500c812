/*
 * Supplies the Android Context an implementer runs in.
 */
package com.zensavan.basic.base;

import android.content.Context;

/**
 * 提供上下文接口
 */

public interface IContextProvider {

    Context getContext();
}
