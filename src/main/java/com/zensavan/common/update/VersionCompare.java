/*
 * Sorts the running version into one of three int flags by comparing it with the latest and the
 * lowest allowed versions. Each string is split on dots and compared part by part as integers.
 * Because Integer.parseInt is used, a non-numeric part that the loop reaches throws
 * NumberFormatException to the caller.
 */
package com.zensavan.common.update;

/**
 * 版本比较
 */
public class VersionCompare {
    public static final int MustUpdate = 2;//当前版本已经老旧(低于最低版本)，强制更新
    public static final int ShouldUpdate = 1;//当前版本不是最新版本，可更新
    public static final int DoNothing = 0;//已是最新版本，无需更新

    /**
     * 比较版本，
     *
     * @param lastestVersion 最新版本
     * @param miniVersion    最低版本
     * @param currentVersion 当前版本
     * @return 更新状态
     */
    public static int compareVersionString(String lastestVersion, String miniVersion, String currentVersion) {
        String lastestVersionArr[] = lastestVersion.split("\\.");
        String miniVersionArr[] = miniVersion.split("\\.");
        String currentVersionArr[] = currentVersion.split("\\.");

        // Worked example with latest 2.0 and lowest 1.5. Current 1.3: 1<2 makes it older than
        // latest; against lowest, 1=1 and then 3<5, so it is below the minimum and MustUpdate is
        // returned. Current 1.6 gives ShouldUpdate, and current 2.0 gives DoNothing.
        if (isSmallerThanMaxVersion(currentVersionArr, lastestVersionArr)) {
            if (isBigerOrEqualThanMinVersion(currentVersionArr, miniVersionArr)) {
                return ShouldUpdate;
            } else {
                return MustUpdate;
            }
        } else {
            return DoNothing;
        }
    }


    /**
     * Walks only as many parts as the shorter of the two versions has. An equal prefix returns
     * false.
     */
    private static Boolean isSmallerThanMaxVersion(String[] currentVersionArr, String[] lastestVersionArr) {
        int length = Math.min(currentVersionArr.length, lastestVersionArr.length);
        for (int i = 0; i < length; i++) {
            int currentVersion = Integer.parseInt(currentVersionArr[i]);
            // Parts compare as numbers, not text, so "1.10" against "1.9" compares 10 with 9 and
            // counts 1.10 as newer.
            int lastestVersion = Integer.parseInt(lastestVersionArr[i]);

            if (currentVersion < lastestVersion) {
                return true;
            } else if (currentVersion > lastestVersion) {
                return false;
            }
        }
        // 相等
        return false;
    }

    /**
     * Same walk as isSmallerThanMaxVersion with the test reversed; its second array is the minimum
     * version. An equal prefix counts as meeting the minimum, so current 1.2 against lowest 1.2.3
     * returns true.
     */
    private static Boolean isBigerOrEqualThanMinVersion(String[] currentVersionArr, String[] lastestVersionArr) {
        int length = Math.min(currentVersionArr.length, lastestVersionArr.length);
        for (int i = 0; i < length; i++) {
            int currentVersion = Integer.parseInt(currentVersionArr[i]);
            int lastestVersion = Integer.parseInt(lastestVersionArr[i]);

            if (currentVersion > lastestVersion) {
                return true;
            } else if (currentVersion < lastestVersion) {
                return false;
            }
        }
        //相等
        return true;
    }

}
