/*
 * Data holder for one browse row: uid, resumeId, title, subtitle and time, all kept as strings and
 * set without checks.
 */
package com.belrevik.xuyaoren.center;

public class BeBrowseItem {
	private String uid;
	private String title;
	private String subtitle;
	/**
	 * Seconds since the epoch as decimal text, parsed by BeBrowseAdapter.
	 */
	private String time;
	private String resumeId;
	
	

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}


	
	public String getResumeId() {
		return resumeId;
	}

	public void setResumeId(String resumeId) {
		this.resumeId = resumeId;
	}
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
