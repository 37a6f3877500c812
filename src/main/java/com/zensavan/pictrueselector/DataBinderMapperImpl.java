package com.zensavan.pictrueselector;

/**
 * Written in place of the data-binding compiler's output for this module, which has no data-binding
 * layouts and no bindable properties: it maps nothing, as resources' mapper.
 */
public class DataBinderMapperImpl extends com.zensavan.resources.DataBinderMapperImpl {
}
