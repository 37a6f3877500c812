// Stand-in for Weex's native navigation-bar hook, asked first on a page's push and pop.
package org.apache.weex.appfram.navigator;

public interface IActivityNavBarSetter {
    boolean push(String param);

    boolean pop(String param);
}
