package com.belrevik.xuyaoren.resume;

/**
 * Plain holder for one project record. Dates and link are unvalidated strings, link is never
 * checked to be a URL, and every field is null until set.
 */
public class ResumeProjectEntry {

	private String id;

	private String projectName;

	private String role;

	private String startDate;

	private String endDate;

	private String description;

	private String link;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getName() {
		return projectName;
	}

	public String getTitle() {
		return role;
	}

	public String getSystem() {
		return link;
	}

	public String getSummary() {
		return link;
	}

	public String getContent() {
		return description;
	}

}
