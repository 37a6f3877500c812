/*
 * Generic paged list reply, with data items of type ITEM and text totals.
 */
package com.zensavan.common.model.bean;

import java.util.List;

public class RspBaseListBean<ITEM> {
    public List<ITEM> data ;
    public String total ;
    public String totalPages ;
}
