/*
 * Generic callback: the implementer receives one value of type T.
 */
package com.zensavan.common.interfaces;

public interface NormalCallbackListener<T> {
    void callback(T value);
}
