package com.zensavan.common.model;

/**
 * Named as a field or list element type by the order and goods beans; no member of it is read.
 */
public class GoodsListKeyBean {
}
