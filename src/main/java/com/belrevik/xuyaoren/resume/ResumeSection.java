package com.belrevik.xuyaoren.resume;

/**
 * 简历预览界面上的一个部分，如工作经验、教育经历
 * */
public class ResumeSection {
	
	/**
	 * Every field is a plain string, returned exactly as set. The dates are not parsed, so
	 * any format passes through.
	 */
	private String sectionId;
	private String name;//名称
	private String startDate;//开始时间
	private String endDate;//结束时间
	private String title;//标题
	private String content;//内容
	
	public String getSectionId() {
		return sectionId;
	}
	public void setSectionId(String sectionId) {
		this.sectionId = sectionId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}	
	
}
