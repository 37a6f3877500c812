/*
 * Callback contract for a download: progress updates, the finished APK file, and separate failure
 * and exception outcomes.
 */
package com.zensavan.appupdatelib.interfaces;

import java.io.File;

/**
 * 下载进度监听
 */
public interface DownloadListener {
    void onProgress(int progress);

    void onSuccess(File apk);

    void onFailure();

    void onException();
}
