package com.zensavan.common.model;

/**
 * Named as a field type by the goods beans; no member of it is read.
 */
public class GoodsDetailsBean {

    /**
     * Element type of GoodsSKUBean's series goods list; no member of it is read.
     */
    public static class HxgSeriesGoodsListBean {
    }
}
