package com.zensavan.common.model.bean;

/** * 描述：省级实体 */
public class Province {
	//省级id
	public int id;
	//省级code
	public String code;
	//省级名
	public String name;

}
