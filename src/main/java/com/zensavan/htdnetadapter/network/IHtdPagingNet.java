package com.zensavan.htdnetadapter.network;

/**
 * 分页专用
 */
public interface IHtdPagingNet extends IHtdNet {

    /**
     * 结束加载ui
     *
     * @param isLastPage 是否最后一页
     */
    void finishLoadUi(boolean isLastPage);

    void pagingSuccess();
}
