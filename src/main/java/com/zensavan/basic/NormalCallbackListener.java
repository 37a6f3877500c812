/*
 * Single-method callback that passes one value of type T.
 */
package com.zensavan.basic;

/**
 * 通用回调监听
 */
public interface NormalCallbackListener<T> {
    void callback(T t);
}
