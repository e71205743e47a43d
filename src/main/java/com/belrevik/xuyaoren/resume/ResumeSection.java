package com.belrevik.xuyaoren.resume;

/**
 * 简历预览界面上的一个部分，如工作经验、教育经历
 * */
public class ResumeSection {
	
	/**
	 * Every field is a plain string, returned exactly as set. sectionDate is not parsed, so any
	 * format passes through.
	 */
	private String sectionId;
	private String sectionTitle;//部分标题
	private String sectionBody;//部分内容
	private String sectionDate;//部分日期
	private String sectionStatus;//部分状态
	private String sectionNote;//部分备注
	
	public String getSectionId() {
		return sectionId;
	}
	public void setSectionId(String sectionId) {
		this.sectionId = sectionId;
	}
	public String getSectionTitle() {
		return sectionTitle;
	}
	public void setSectionTitle(String sectionTitle) {
		this.sectionTitle = sectionTitle;
	}
	public String getSectionBody() {
		return sectionBody;
	}
	public void setSectionBody(String sectionBody) {
		this.sectionBody = sectionBody;
	}
	public String getSectionDate() {
		return sectionDate;
	}
	public void setSectionDate(String sectionDate) {
		this.sectionDate = sectionDate;
	}
	public String getSectionStatus() {
		return sectionStatus;
	}
	public void setSectionStatus(String sectionStatus) {
		this.sectionStatus = sectionStatus;
	}
	public String getSectionNote() {
		return sectionNote;
	}
	public void setSectionNote(String sectionNote) {
		this.sectionNote = sectionNote;
	}	
	
}
