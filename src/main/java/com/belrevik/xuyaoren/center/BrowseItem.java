/*
 * Data holder for one browsed job: jobId, companyName, title, subtitle, time and description, all
 * strings set without checks.
 */
package com.belrevik.xuyaoren.center;

public class BrowseItem {
	/**
	 * Sent as the "id" extra when a row opens JobContent.
	 */
	private String jobId;
	private String companyName;
	private String title;
	private String subtitle;
	/**
	 * Seconds since the epoch as decimal text, parsed by BrowseAdapter.
	 */
	private String time;
	private String description;

	
	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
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

	public String getJobId() {
		return jobId;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	public void setJobId(String jobId) {
		this.jobId = jobId;
	}
}
