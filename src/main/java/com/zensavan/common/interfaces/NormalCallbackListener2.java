/*
 * Generic callback passing a value of type T plus an extra string.
 */
package com.zensavan.common.interfaces;

public interface NormalCallbackListener2<T>{
    void callback(T obj, String other);
}
