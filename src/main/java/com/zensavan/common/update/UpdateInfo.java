/*
 * Holds the server's update answer as plain strings, filled from the response and read by
 * AppUpdateManager. VersionCompare splits the two version strings on dots and parses their parts
 * as numbers. versionUrl decides whether any update is offered, and versionContext becomes the
 * dialog text.
 */
package com.zensavan.common.update;

/**
 * 版本更新信息
 */
public class UpdateInfo {
    // 最新版本号
    private String latestVersionno;
    // 最低版本号，低于这个版本号必须强制更新
    private String lowestVersionno;
    // 新版本下载地址
    private String versionUrl;
    // 更新内容
    private String versionContext;

    public String getLatestVersionno() {
        return latestVersionno;
    }

    public void setLatestVersionno(String latestVersionno) {
        this.latestVersionno = latestVersionno;
    }

    public String getLowestVersionno() {
        return lowestVersionno;
    }

    public void setLowestVersionno(String lowestVersionno) {
        this.lowestVersionno = lowestVersionno;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public void setVersionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
    }

    public String getVersionContext() {
        return versionContext;
    }

    public void setVersionContext(String versionContext) {
        this.versionContext = versionContext;
    }
}
