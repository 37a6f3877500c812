/*
 * Builds a main-thread countdown Observable that counts down to 0 one second at a time.
 */
package com.zensavan.basic.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 倒计时
 */
public class CountDownUtil {

    private CountDownUtil() {
    }

    /**
     * 在主线程依次发出 time, time-1, ... 0，第一个立即发出，之后每秒一个
     */
    public static Observable<Integer> countdown(int time) {
        // Negative input is clamped to 0 and emits a single 0. With time 3, the interval ticks 0,
        // 1, 2, 3 map to 3, 2, 1, 0. Ticks run on RxJava's computation scheduler, and only
        // delivery moves to the main thread.
        final int count = Math.max(time, 0);
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count + 1)
                .map(increase -> count - increase.intValue())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
