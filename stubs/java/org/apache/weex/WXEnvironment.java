// Stand-in for Weex's environment: the application the engine was initialised with.
package org.apache.weex;

import android.app.Application;

public final class WXEnvironment {
    static Application sApplication;

    private WXEnvironment() {
    }

    public static Application getApplication() {
        return sApplication;
    }
}
