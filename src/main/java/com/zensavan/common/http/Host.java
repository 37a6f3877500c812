/*
 * Enumerates four backend environments, each with API, Weex and H5 base URLs, an encryption flag,
 * a name and an index. The static host field holds the active environment and starts as online.
 * Every field has a setter, so a constant's values can be changed at runtime and the change is
 * seen process-wide. The lookups scan values() in declaration order and return null when nothing
 * matches.
 */
package com.zensavan.common.http;

public enum Host {

    demo                   ("http://demo-api.example/",                                  "https://static.example/mobileapp/01static/weex/zhuangtai/dev",                              "https://dev-h5.example", false, "demo", 0),
    dev                    ("https://dev-gateway.example/dev/app/",                      "http://203.0.113.10:8081",                                                                  "https://dev-h5.example", false, "dev", 1),
    test                   ("https://dev-gateway.example/test/app/",                     "https://test-weex.example",                                                                 "https://dev-h5.example/",  false, "test", 2),
    online                 ("https://api.example/",                                       "https://weex.example/",                                                                     "",  false, "online", 3);



    private String url;
    private String urlWeex;

    private String name;

    private int index = 0;

    private boolean needEncryt = false;

    private String urlH5;

    public static Host host = Host.online;

    Host(String url, String urlWeex, String urlH5, boolean needEncryt, String name, int index) {
        this.url = url;
        this.name = name;
        this.index = index;
        this.needEncryt = needEncryt;
        this.urlWeex =urlWeex;
        this.urlH5 = urlH5;
    }

    public String getUrlH5() {
        return urlH5;
    }

    public void setUrlH5(String urlH5) {
        this.urlH5 = urlH5;
    }

    public String getUrlWeex() {
        return urlWeex;
    }

    public void setUrlWeex(String urlWeex) {
        this.urlWeex = urlWeex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean needEncryt() {
        return needEncryt;
    }

    public void setNeedEncryt(boolean needEncryt) {
        this.needEncryt = needEncryt;
    }

    /**
     * Matches on the index field, which setIndex can change, not on ordinal(). For example,
     * getUrl(1) returns dev's API URL unless indexes were reassigned.
     */
    public static String getUrl(int index) {
        for (Host host : Host.values()) {
            if (host.getIndex() == index) {
                return host.url;
            }
        }
        return null;
    }

    /**
     * equals is called on each constant's name, so a null argument simply returns null, but a
     * constant whose name was set to null throws NullPointerException.
     */
    public static String getUrl(String name) {
        for (Host host : Host.values()) {
            if (host.getName().equals(name)) {
                return host.url;
            }
        }

        return null;
    }

    /**
     * Same matching as getUrl(String) but returns the constant itself; for example,
     * getHost("test") gives test.
     */
    public static Host getHost(String name) {
        for (Host host : Host.values()) {
            if (host.getName().equals(name)) {
                return host;
            }
        }

        return null;
    }
}
