/*
 * Receives a VersionCompare flag and the server's UpdateInfo, which may be null.
 */
package com.zensavan.common.update;

public interface UpdateCheckCallback {

    void callback(int result, UpdateInfo info);

}
