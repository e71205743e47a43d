/*
 * Holder for one dated resume record; every value is a String stored and returned exactly as set,
 * null included, with no checks.
 */
package com.belrevik.xuyaoren.resume;

/**
 * 记录内容匹配类
 * */
public class ResumeRecord {
	
	/**
	 * recordId is only stored here; this class neither generates nor compares it.
	 */
	private String recordId;//记录id
	/**
	 * Start and end dates are plain text and are never parsed, so nothing here keeps the end after
	 * the start.
	 */
	private String startDate;//开始时间
	private String name;//名称
	private String content;//内容
	private String endDate;//结束时间
	private String department;//部门
	private String title;//职位
	
	public String getRecordId() {
		return recordId;
	}
	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getDepartment() {
		return department;
	}
	public void setDepartment(String department) {
		this.department = department;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
}
