package com.zensavan.common.model.bean;

//区级实体
public class Street {
	/**
	 * id is numeric while code is text, the same shape as Province.
	 */
	public int id;
	//区级code
	public String code;
	//区级名
	public String name;
}
