/*
 * getName, getTitle and getContent repeat projectName, role and description under generic names.
 * Setting projectName therefore also changes what getName returns, since both read one field. id,
 * startDate, endDate and system have only their own getters.
 */
package com.belrevik.xuyaoren.resume;

/**
 * Plain holder for one project record. Dates and system are unvalidated strings, and every
 * field is null until set.
 */
public class ResumeProjectEntry {

	private String id;

	private String projectName;

	private String role;

	private String startDate;

	private String endDate;

	private String description;

	private String system;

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

	public String getSystem() {
		return system;
	}

	public void setSystem(String system) {
		this.system = system;
	}

	public String getName() {
		return projectName;
	}

	/**
	 * Returns role, not any separate title field.
	 */
	public String getTitle() {
		return role;
	}

	public String getContent() {
		return description;
	}

}
