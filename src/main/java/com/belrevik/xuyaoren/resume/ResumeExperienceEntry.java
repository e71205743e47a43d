package com.belrevik.xuyaoren.resume;

/**
 * Plain holder for one work-experience record. All fields are strings with no parsing or
 * validation, so dates keep whatever format the source supplied and may be null.
 */
public class ResumeExperienceEntry {

	private String id;

	private String company;

	private String startDate;

	private String endDate;

	private String jobTitle;

	private String description;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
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

	public String getJobTitle() {
		return jobTitle;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getName() {
		return company;
	}

	public String getRole() {
		return company;
	}

	public String getTitle() {
		return jobTitle;
	}

	public String getContent() {
		return description;
	}

}
