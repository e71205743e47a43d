package com.belrevik.xuyaoren.resume;

/**
 * 记录内容匹配类
 * */
public class ResumeRecord {
	
	/**
	 * All fields are plain strings, returned exactly as set. Dates and times are not parsed, so
	 * any format passes through unchanged.
	 */
	private String recordId;//记录id
	private String recordName;//记录的名称
	private String recordDate;//记录的日期
	private String recordStart;//记录的开始时间
	private String recordEnd;//记录的结束时间
	private String recordNote;//记录的时间
	private String recordExtra;//备注或单位
	
	public String getRecordId() {
		return recordId;
	}
	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	public String getRecordName() {
		return recordName;
	}
	public void setRecordName(String recordName) {
		this.recordName = recordName;
	}
	public String getRecordDate() {
		return recordDate;
	}
	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}
	public String getRecordStart() {
		return recordStart;
	}
	public void setRecordStart(String recordStart) {
		this.recordStart = recordStart;
	}
	public String getRecordEnd() {
		return recordEnd;
	}
	public void setRecordEnd(String recordEnd) {
		this.recordEnd = recordEnd;
	}
	public String getRecordNote() {
		return recordNote;
	}
	public void setRecordNote(String recordNote) {
		this.recordNote = recordNote;
	}
	public String getRecordExtra() {
		return recordExtra;
	}
	public void setRecordExtra(String recordExtra) {
		this.recordExtra = recordExtra;
	}
	
}
