/*
 * Declares an empty class with no fields or methods.
 */
package com.zensavan.lib_share_weixin;

public class ShareHelp {
}
