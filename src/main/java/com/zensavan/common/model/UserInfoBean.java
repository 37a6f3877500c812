/*
 * Holds one user's account, organisation and contact fields as a plain mutable bean, and sorts the
 * user into one of four roles from userType and companyType. The four is* checks read those two
 * fields through their getters, and getChannelJsonString runs the checks in turn to pick one of
 * four constant JSON strings listing business channels. No field is checked or given a default
 * beyond Java's own, so a new instance has userType 0 and counts as headquarters until setUserType
 * is called.
 */
package com.zensavan.common.model;

public class UserInfoBean {

	//公司类型 0内部 1外部
	private String companyType;
	//帐号类型
	private int mainAccount;
	//员工编号
	private String employeeNum;
	//订单来源渠道id
	private String orderChannel;
	//用户名称
	private String username;
	/**
	 * Boxed Long, so loginTime stays null until set, unlike the int fields, which start at 0.
	 */
	private Long loginTime;
	private String mobile;
	private String headPicUrl;
	private String id;
	private String name;
	//所属机构id
	private String belongOrgId;
	private String belongOrgName;
	//所属机构地址
	private String belongOrgAddress;
	//所属机构电话
	private String belongOrgTel;
	//所属机构代办人
	private String belongOrgAgent;
	//密码
	private String password;
	//用户类型 0:总部 1:公司 2:商户
	private int userType;

	public String getCompanyType() {
		return companyType;
	}

	public void setCompanyType(String companyType) {
		this.companyType = companyType;
	}

	public int getMainAccount() {
		return mainAccount;
	}

	public void setMainAccount(int mainAccount) {
		this.mainAccount = mainAccount;
	}

	public String getEmployeeNum() {
		return employeeNum;
	}

	public void setEmployeeNum(String employeeNum) {
		this.employeeNum = employeeNum;
	}

	public String getOrderChannel() {
		return orderChannel;
	}

	public void setOrderChannel(String orderChannel) {
		this.orderChannel = orderChannel;
	}

	public String getBelongOrgId() {
		return belongOrgId;
	}

	public void setBelongOrgId(String belongOrgId) {
		this.belongOrgId = belongOrgId;
	}

	public Long getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(Long loginTime) {
		this.loginTime = loginTime;
	}

	public String getBelongOrgName() {
		return belongOrgName;
	}

	public void setBelongOrgName(String belongOrgName) {
		this.belongOrgName = belongOrgName;
	}

	public String getHeadPicUrl() {
		return headPicUrl;
	}

	public void setHeadPicUrl(String headPicUrl) {
		this.headPicUrl = headPicUrl;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	/**
	 * 是否是总部
	 */
	public boolean isHeadQuarters(){
		// True only for userType 0, whatever companyType holds.
		return (0==getUserType())?true:false;
	}
	/**
	 * 是否是内部公司
	 */
	public boolean isInternalCompany(){
		// Needs userType 1 and companyType exactly "0"; equals is called on the literal, so a null
		// companyType gives false instead of throwing. A type-1 user whose companyType is neither
		// "0" nor "1" is neither internal nor external.
		return (1==getUserType() && "0".equals(getCompanyType()))?true:false;
	}

	/**
	 * 是否是外部公司
	 */
	public boolean isExternalCompany(){
		// Same shape as isInternalCompany but matches companyType "1"; for example, userType 1
		// with companyType "1" is true here and false there.
		return (1==getUserType() && "1".equals(getCompanyType()))?true:false;
	}

	/**
	 * 是否是商户
	 */
	public boolean isMerchant() {
		// Only userType 2 matches; any userType outside 0 to 2 makes all four checks false.
		return 2==getUserType()?true:false;
	}
	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getBelongOrgAddress() {
		return belongOrgAddress;
	}

	public void setBelongOrgAddress(String belongOrgAddress) {
		this.belongOrgAddress = belongOrgAddress;
	}

	public String getBelongOrgTel() {
		return belongOrgTel;
	}

	public void setBelongOrgTel(String belongOrgTel) {
		this.belongOrgTel = belongOrgTel;
	}

	public String getBelongOrgAgent() {
		return belongOrgAgent;
	}

	public void setBelongOrgAgent(String belongOrgAgent) {
		this.belongOrgAgent = belongOrgAgent;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	//按用户类型返回可用的业务渠道JSON
	public String getChannelJsonString(){
		// "{}" is what callers get when no check matches, for example userType 5, or userType 1
		// with a null companyType.
		String json="{}";
		// The four checks never hold together, so at most one branch runs and their order does not
		// change the result; userType 1 with companyType "1" fails the first two and returns
		// JSON3.
		if(isHeadQuarters()){
			json=UserInfoBean.JSON1;
		}else if(isInternalCompany()){
			json=UserInfoBean.JSON2;
		}else if(isExternalCompany()){
			json=UserInfoBean.JSON3;
		}else if(isMerchant()){
			json=UserInfoBean.JSON4;
		}
		// The returned value is always one of the shared constants or the literal, never built
		// from this user's fields.
		return json;
	}
	/**
	 * Two categories, wholesale and retail, each with two channel entries (codes 10011 and 10014,
	 * then 10003 and 10006); the embedded newline sits between JSON members, where it counts only
	 * as whitespace.
	 */
	public static final String JSON1="{\"批发业务\":[{\"identityType\":3,\"channelCode\":\"10011\",\"channelDesc\":\"由远航总部开设的供事业部公司（自营公司）和渠道商公司（外部公司）之间在线平台批发商城渠道，总部自己不卖货\",\"channelName\":\"批发商城\",\"lineType\":0,\"type\":0,\"selfSupportType\":1},{\"identityType\":3,\"channelCode\":\"10014\",\"channelDesc\":\"由远航总部开设的供事业部公司（自营公司）和渠道商公司（外部公司）之间线下批发渠道，总部自己不卖货\",\"channelName\":\"线下批发\",\"lineType\":1,\"type\":0,\"selfSupportType\":1}],\n                    \"零售业务\":[{\"identityType\":3,\"channelCode\":\"10003\",\"channelDesc\":\"由远航总部开设的供事业部公司（自营公司）和渠道商公司（外部公司）之间在线平台批发商城渠道，总部自己不卖货\",\"channelName\":\"零售商城\",\"lineType\":0,\"type\":0,\"selfSupportType\":1},{\"identityType\":3,\"channelCode\":\"10006\",\"channelDesc\":\"由远航总部开设的供事业部公司（自营公司）和渠道商公司（外部公司）之间线下批发渠道，总部自己不卖货\",\"channelName\":\"线下零售\",\"lineType\":1,\"type\":0,\"selfSupportType\":1}]}";
	/**
	 * Wholesale category only, so internal companies get channel codes 10011 and 10014 and no
	 * retail entries.
	 */
	public static final String JSON2="{\"批发业务\":[{\"identityType\":3,\"channelCode\":\"10011\",\"channelDesc\":\"由远航总部开设的供事业部公司（自营公司）和渠道商公司（外部公司）之间在线平台批发商城渠道，总部自己不卖货\",\"channelName\":\"批发商城\",\"lineType\":0,\"type\":0,\"selfSupportType\":1},{\"identityType\":3,\"channelCode\":\"10014\",\"channelDesc\":\"由远航总部开设的供事业部公司（自营公司）和渠道商公司（外部公司）之间线下批发渠道，总部自己不卖货\",\"channelName\":\"线下批发\",\"lineType\":1,\"type\":0,\"selfSupportType\":1}]}";
	/**
	 * Same text as JSON1, so external companies get the same four channels as headquarters.
	 */
	public static final String JSON3="{\"批发业务\":[{\"identityType\":3,\"channelCode\":\"10011\",\"channelDesc\":\"由远航总部开设的供事业部公司（自营公司）和渠道商公司（外部公司）之间在线平台批发商城渠道，总部自己不卖货\",\"channelName\":\"批发商城\",\"lineType\":0,\"type\":0,\"selfSupportType\":1},{\"identityType\":3,\"channelCode\":\"10014\",\"channelDesc\":\"由远航总部开设的供事业部公司（自营公司）和渠道商公司（外部公司）之间线下批发渠道，总部自己不卖货\",\"channelName\":\"线下批发\",\"lineType\":1,\"type\":0,\"selfSupportType\":1}],\n                    \"零售业务\":[{\"identityType\":3,\"channelCode\":\"10003\",\"channelDesc\":\"由远航总部开设的供事业部公司（自营公司）和渠道商公司（外部公司）之间在线平台批发商城渠道，总部自己不卖货\",\"channelName\":\"零售商城\",\"lineType\":0,\"type\":0,\"selfSupportType\":1},{\"identityType\":3,\"channelCode\":\"10006\",\"channelDesc\":\"由远航总部开设的供事业部公司（自营公司）和渠道商公司（外部公司）之间线下批发渠道，总部自己不卖货\",\"channelName\":\"线下零售\",\"lineType\":1,\"type\":0,\"selfSupportType\":1}]}";
	/**
	 * Retail category only, so merchants get channel codes 10003 and 10006 and no wholesale
	 * entries.
	 */
	public static final String JSON4="{\"零售业务\":[{\"identityType\":3,\"channelCode\":\"10003\",\"channelDesc\":\"由远航总部开设的供事业部公司（自营公司）和渠道商公司（外部公司）之间在线平台批发商城渠道，总部自己不卖货\",\"channelName\":\"零售商城\",\"lineType\":0,\"type\":0,\"selfSupportType\":1},{\"identityType\":3,\"channelCode\":\"10006\",\"channelDesc\":\"由远航总部开设的供事业部公司（自营公司）和渠道商公司（外部公司）之间线下批发渠道，总部自己不卖货\",\"channelName\":\"线下零售\",\"lineType\":1,\"type\":0,\"selfSupportType\":1}]}";
}
