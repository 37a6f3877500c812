// Stand-in for Weex's app-wide navigator hook, asked on a page's pop.
package org.apache.weex.appfram.navigator;

import android.app.Activity;

public interface INavigator {
    boolean pop(Activity activity, String param);
}
