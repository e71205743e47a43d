package com.belrevik.xuyaoren.record;

/**
 * 简历投递记录对象
 */
public class RecordItem {
	/**
	 * 工作ID
	 */
	private String id;
	/**
	 * 用户ID
	 */
	private String uid;
	/**
	 * 工作题目
	 */
	private String title;
	/**
	 * 公司名
	 */
	private String company;
	/**
	 * 投递时间
	 */
	private String time;
	/**
	 * 回复状态
	 */
	private String status;
	/**
	 * 姓名
	 */
	private String name;
	/**
	 * 获取工作ID
	 * @return 工作ID
	 */
	public String getId() {
		// This is the job ID, which AskRecord passes to JobContent as "id".
		return id;
	}
	/**
	 * 设置工作ID
	 * @param id 工作ID
	 */
	public void setId(String id) {
		this.id = id;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	/**
	 * 获取工作题目
	 * @return 工作题目
	 */
	public String getTitle() {
		return title;
	}
	/**
	 * 设置工作题目
	 * @param title 工作题目
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * 获取公司名
	 * @return 公司名
	 */
	public String getCompany() {
		return company;
	}
	/**
	 * 设置公司名
	 * @param company 公司名
	 */
	public void setCompany(String company) {
		this.company = company;
	}
	/**
	 * 获取投递时间
	 * @return 投递时间
	 */
	public String getTime() {
		// Seconds since the epoch as a string. RecordAdapter multiplies it by 1000.
		return time;
	}
	/**
	 * 设置投递时间
	 * @param time 投递时间
	 */
	public void setTime(String time) {
		this.time = time;
	}
	/**
	 * 获取回复状态
	 * @return 回复状态
	 */
	public String getStatus() {
		// RecordAdapter checks only "1" and "2".
		return status;
	}
	/**
	 * 设置回复状态
	 * @param status 回复状态 1为未阅,2为已阅
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	public void setName(String name) {
		this.name = name;
	}
}
