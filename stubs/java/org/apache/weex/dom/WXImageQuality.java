// Stand-in for Weex's image quality setting handed to the image adapter.
package org.apache.weex.dom;

public enum WXImageQuality {
    LOW,
    NORMAL,
    HIGH,
    ORIGINAL
}
