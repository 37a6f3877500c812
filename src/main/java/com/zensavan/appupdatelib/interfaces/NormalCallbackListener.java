/*
 * Single-method callback that passes one value of type T back to the caller.
 */
package com.zensavan.appupdatelib.interfaces;

/**
 * 普通回调监听器
 */
public interface NormalCallbackListener<T> {
    void callback(T data);
}
