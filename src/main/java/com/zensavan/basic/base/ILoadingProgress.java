/*
 * Shows a loading indicator, optionally with a message, and hides it.
 */
package com.zensavan.basic.base;

/**
 * 加载进度接口
 */
public interface ILoadingProgress {
    void showLoadingProgress();

    void showLoadingProgress(String message);

    void hideLoadingProgress();
}
