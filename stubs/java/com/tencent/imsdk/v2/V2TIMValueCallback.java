// Stand-in for Tencent IM's V2TIMValueCallback (the served SDK runs only on Android's native
// libraries): the result of an IM call with a value.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
