/*
 * Pins compareVersionString(latest, minimum, local) case by case. A local version below the
 * minimum gives MustUpdate. One below latest but at least the minimum gives ShouldUpdate. One at
 * or above latest gives DoNothing. Parts compare as integers, so 1.10 ranks above 1.9.
 */
package com.zensavan.common.update;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The rule behind the update check: which answer AppUpdateManager gets for a stored version. */
public class VersionCompareTest {

    @Test
    public void olderThanLatestButNotBelowMinimumMayUpdate() {
        assertEquals(VersionCompare.ShouldUpdate, VersionCompare.compareVersionString("1.3.17", "1.3.0", "1.3.16"));
        assertEquals(VersionCompare.ShouldUpdate, VersionCompare.compareVersionString("1.4.0", "1.3.16", "1.3.16"));
    }

    @Test
    public void belowMinimumMustUpdate() {
        assertEquals(VersionCompare.MustUpdate, VersionCompare.compareVersionString("2.0.0", "1.4.0", "1.3.16"));
    }

    @Test
    public void partsCompareAsNumbers() {
        assertEquals(VersionCompare.ShouldUpdate, VersionCompare.compareVersionString("1.10.0", "1.0.0", "1.9.0"));
        // In reverse: latest 1.9.0 against local 1.10.0 gives DoNothing.
        assertEquals(VersionCompare.DoNothing, VersionCompare.compareVersionString("1.9.0", "1.0.0", "1.10.0"));
    }

    @Test
    public void sameOrNewerDoesNothing() {
        assertEquals(VersionCompare.DoNothing, VersionCompare.compareVersionString("1.3.16", "1.3.16", "1.3.16"));
        // The local version 1.3.16 is newer than latest 1.3.15, so the answer is DoNothing even
        // though the minimum, 1.3.17, is higher.
        assertEquals(VersionCompare.DoNothing, VersionCompare.compareVersionString("1.3.15", "1.3.17", "1.3.16"));
    }

    @Test
    public void aLocalVersionWithMorePartsIsComparedOnTheSharedParts() {
        // Only the two parts the versions share are compared: 1.3 against 1.3 is equal, so
        // DoNothing. In the next case, 1.4 against 1.3 gives ShouldUpdate.
        assertEquals(VersionCompare.DoNothing, VersionCompare.compareVersionString("1.3", "1.0", "1.3.16"));
        assertEquals(VersionCompare.ShouldUpdate, VersionCompare.compareVersionString("1.4", "1.3", "1.3.16"));
    }
}
