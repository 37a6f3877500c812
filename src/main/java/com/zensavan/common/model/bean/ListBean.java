/*
 * Generic list holder: a public data list of T plus a total kept as a String.
 */
package com.zensavan.common.model.bean;

import java.util.List;

public class ListBean<T> {
    public List<T> data;
    public String total;
}
